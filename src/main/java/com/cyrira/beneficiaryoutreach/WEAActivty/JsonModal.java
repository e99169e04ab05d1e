package com.cyrira.beneficiaryoutreach.WEAActivty;

import java.io.Serializable;

/** Element type of the screens' unused aadhaatlist lists; it holds nothing. */
public class JsonModal implements Serializable {
}
