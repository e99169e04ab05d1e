package com.cyrira.beneficiaryoutreach.VolunteerActivity;

import android.graphics.Bitmap;

/** An image of the signed acknowledgement, shown as a preview. */
public class AcknowledgeImageModal {

    Bitmap bitmap;

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
