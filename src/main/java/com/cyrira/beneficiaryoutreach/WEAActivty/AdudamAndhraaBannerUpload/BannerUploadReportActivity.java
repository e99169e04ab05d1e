/*
 * Read-only list of the secretariat's uploaded banners. It supplies BannerUploadReportActivity's
 * title, report URL, request body, record field names, labels and back screen to
 * EntryListActivity.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty.AdudamAndhraaBannerUpload;

import com.cyrira.beneficiaryoutreach.Utility.ConfigUrl;
import com.cyrira.beneficiaryoutreach.WEAActivty.EntryListActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Report of the Aadudam Andhra banners the secretariat uploaded (BanneruploadActivity) and their status. Read only;
 * back returns to the banner home.
 */
public class BannerUploadReportActivity extends EntryListActivity {

    @Override
    protected String listTitle() {
        return "Upload Report";
    }

    @Override
    protected String dataUrl() {
        return ConfigUrl.GetAABannerReport;
    }

    @Override
    protected void putDataBody(JSONObject body) throws JSONException {
        // The report is requested with the key and the secretariat code inherited as sec_code.
        body.put("Key", ConfigUrl.Key_vasathideevena);
        body.put("sec_id", sec_code);
    }

    @Override
    protected String nameField() {
        // Uploaded_Date, ImageId and Status are keys in each report record. nameLabel and idLabel
        // give the captions for the first two.
        return "Uploaded_Date";
    }

    @Override
    protected String idField() {
        return "ImageId";
    }

    @Override
    protected String extraField() {
        return "Status";
    }

    @Override
    protected String nameLabel() {
        return "Uploaded Date";
    }

    @Override
    protected String idLabel() {
        return "Image ID";
    }

    @Override
    protected Class<?> backClass() {
        // HomeActivity here is the banner module's own home in this package.
        return HomeActivity.class;
    }
}
