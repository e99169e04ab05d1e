/*
 * Sets up the secretariat display-board photo upload by filling in the hooks that
 * ImageUploadActivity declares: the toolbar subtitle, the details line, the endpoint, the
 * multipart form fields and the back target. The scheme label in the "activity" extra appears both
 * in the subtitle and in the form.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty.PhotoUpload;

import android.content.Intent;

import com.cyrira.beneficiaryoutreach.Utility.AndroidMultiPartEntity;
import com.cyrira.beneficiaryoutreach.Utility.ConfigUrl;
import com.cyrira.beneficiaryoutreach.WEAActivty.HomeSchemesListWEAActivity;
import com.cyrira.beneficiaryoutreach.WEAActivty.ImageUploadActivity;

/**
 * PS/WAS/WES: photo of the secretariat's welfare-schemes display board ("Samkshema Pathakala Display Board
 * acknowledgement"), uploaded with the secretariat code. Back returns to the scheme list.
 */
public class photouploadActivity extends ImageUploadActivity {

    @Override
    protected String subtitleText() {
        // Needs the "activity" extra: when the Intent carries no extras at all, getExtras()
        // returns null and this line throws.
        return "Photo Upload [ " + getIntent().getExtras().getString("activity") + " ] ";
    }

    @Override
    protected String detailsText() {
        return "Secretariat Code : " + sec_code;
    }

    @Override
    protected String uploadUrl() {
        return ConfigUrl.SP_InsertDisplayBoardImage;
    }

    @Override
    protected void addUploadParts(AndroidMultiPartEntity entity) throws Exception {
        // Of these form fields, only Entry_User goes through encrypt(); sec_id and Scheme_name are
        // sent as plain text.
        entity.addPart("Key", part(ConfigUrl.Key_vasathideevena));
        entity.addPart("sec_id", part(sec_code));
        entity.addPart("Entry_User", part(encrypt(EntryUser, ConfigUrl.DEFALUT_KEY1)));
        // Sends the same "activity" label that the subtitle shows.
        entity.addPart("Scheme_name", part(getIntent().getExtras().getString("activity")));
    }

    @Override
    protected Intent backIntent() {
        return new Intent(this, HomeSchemesListWEAActivity.class);
    }
}
