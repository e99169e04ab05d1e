package com.cyrira.beneficiaryoutreach.VolunteerActivity;

import android.graphics.Bitmap;

import java.io.File;

/** A photo of the person taken or picked on a screen: its bitmap for the preview and its file for the upload. */
public class PersonImageModal {

    Bitmap bitmap;
    File file;

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }
}
