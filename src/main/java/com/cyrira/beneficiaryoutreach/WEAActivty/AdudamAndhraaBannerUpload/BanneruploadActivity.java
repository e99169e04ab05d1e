package com.cyrira.beneficiaryoutreach.WEAActivty.AdudamAndhraaBannerUpload;

import android.content.Intent;

import com.cyrira.beneficiaryoutreach.Utility.AndroidMultiPartEntity;
import com.cyrira.beneficiaryoutreach.Utility.ConfigUrl;
import com.cyrira.beneficiaryoutreach.WEAActivty.ImageUploadActivity;

/**
 * PS/WAS/WES: photo of the Aadudam Andhra banner put up at the secretariat, uploaded with the secretariat code
 * (BannerUploadReportActivity lists these uploads). Back returns to the banner home.
 */
public class BanneruploadActivity extends ImageUploadActivity {

    @Override
    protected String subtitleText() {
        return "Banner Upload [ " + getIntent().getExtras().getString("activity") + " ] ";
    }

    @Override
    protected String detailsText() {
        return "Secretariat Code : " + sec_code;
    }

    @Override
    protected String uploadUrl() {
        return ConfigUrl.SP_InsertAABannerImage;
    }

    @Override
    protected void addUploadParts(AndroidMultiPartEntity entity) throws Exception {
        entity.addPart("Key", part(ConfigUrl.Key_vasathideevena));
        entity.addPart("sec_id", part(sec_code));
        entity.addPart("Entry_User", part(encrypt(EntryUser, ConfigUrl.DEFALUT_KEY1)));
    }

    @Override
    protected Intent backIntent() {
        return new Intent(this, HomeActivity.class);
    }
}
