package com.cyrira.beneficiaryoutreach.WEAActivty.WhyweNeedJagan;

/**
 * "Why AP Needs Jagan?" for PS/WAS/WES: the same households and their visit status, read only (the volunteers record
 * the visits in WNJListActivity).
 */
public class WNJListActivity_PS extends WNJListActivity {

    @Override
    protected String listTitle() {
        return "Household Status";
    }

    @Override
    protected String saveUrl() {
        return null;
    }
}
