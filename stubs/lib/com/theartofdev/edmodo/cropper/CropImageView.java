/*
 * Stand-in for the image cropper library com.theartofdev.edmodo.cropper (not served by the
 * registry). Here: only the option enum the app passes to CropImage's builder.
 */
package com.theartofdev.edmodo.cropper;

public class CropImageView {

    public enum Guidelines {
        OFF, ON_TOUCH, ON
    }
}
