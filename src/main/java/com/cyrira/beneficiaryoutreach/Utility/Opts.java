/*
 * simple-xml mapping of the Opts element, with every capture setting held as a string attribute.
 */
package com.cyrira.beneficiaryoutreach.Utility;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/** The Opts element of PidOptions: counts and types of finger, iris and face captures, and the request's settings. */
@Root(name = "Opts")
public class Opts {

    /**
     * All attributes are optional. Null fields are left out when written, and absent attributes do
     * not fail a read.
     */
    @Attribute(name = "fCount", required = false)
    public String fCount;

    @Attribute(name = "fType", required = false)
    public String fType;

    @Attribute(name = "iCount", required = false)
    public String iCount;

    @Attribute(name = "iType", required = false)
    public String iType;

    @Attribute(name = "pCount", required = false)
    public String pCount;

    @Attribute(name = "pType", required = false)
    public String pType;

    @Attribute(name = "format", required = false)
    public String format;

    @Attribute(name = "pidVer", required = false)
    public String pidVer;

    @Attribute(name = "timeout", required = false)
    public String timeout;

    @Attribute(name = "wadh", required = false)
    public String wadh;

    @Attribute(name = "posh", required = false)
    public String posh;

    @Attribute(name = "env", required = false)
    public String env;
}
