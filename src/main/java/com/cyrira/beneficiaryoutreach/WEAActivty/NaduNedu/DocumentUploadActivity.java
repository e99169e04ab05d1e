/*
 * Supplies the Nadu-Nedu specifics to the generic image upload screen: the subtitle, the school
 * summary text, the upload endpoint, the multipart fields sent with the photo, and where back
 * leads. School values come from the launching intent's extras, and the key and URL come from
 * ConfigUrl.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty.NaduNedu;

import android.content.Intent;

import com.cyrira.beneficiaryoutreach.Utility.AndroidMultiPartEntity;
import com.cyrira.beneficiaryoutreach.Utility.ConfigUrl;
import com.cyrira.beneficiaryoutreach.WEAActivty.ImageUploadActivity;

/**
 * Nadu-Nedu: a photo of a document for the school picked in DocumentListActivity (scid, scname, secid, dis, vill,
 * mnd), uploaded with the school and secretariat ids. Back returns to DocumentListActivity.
 */
public class DocumentUploadActivity extends ImageUploadActivity {

    @Override
    protected String subtitleText() {
        return "Document Upload [ " + getIntent().getExtras().getString("activity") + " ] ";
    }

    @Override
    protected String detailsText() {
        // A missing extra is joined in as the text "null" and does not fail.
        return "School : " + getIntent().getExtras().getString("scname")
                + "\nSchool ID : " + getIntent().getExtras().getString("scid")
                + "\nDistrict : " + getIntent().getExtras().getString("dis")
                + "\nMandal : " + getIntent().getExtras().getString("mnd")
                + "\nVillage : " + getIntent().getExtras().getString("vill");
    }

    @Override
    protected String uploadUrl() {
        return ConfigUrl.SP_InsertNaduNeduDocument;
    }

    @Override
    protected void addUploadParts(AndroidMultiPartEntity entity) throws Exception {
        // Only Entry_User is encrypted; the school and secretariat ids are sent as plain text.
        entity.addPart("Key", part(ConfigUrl.Key_vasathideevena));
        entity.addPart("scid", part(getIntent().getExtras().getString("scid")));
        entity.addPart("sec_id", part(getIntent().getExtras().getString("secid")));
        entity.addPart("Entry_User", part(encrypt(EntryUser, ConfigUrl.DEFALUT_KEY1)));
    }

    @Override
    protected Intent backIntent() {
        Intent intent = new Intent(this, DocumentListActivity.class);
        // Only the scheme label travels back; the school extras are not returned to the list.
        intent.putExtra("activity", getIntent().getExtras().getString("activity"));
        return intent;
    }
}
