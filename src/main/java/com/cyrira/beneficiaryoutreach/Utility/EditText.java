/*
 * Plain AppCompatEditText subclass that only forwards each constructor to the superclass, so
 * layouts can name it and still get the AppCompat styling.
 */
package com.cyrira.beneficiaryoutreach.Utility;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/** The EditText the layouts name as com.cyrira.beneficiaryoutreach.Utility.EditText. */
public class EditText extends AppCompatEditText {

    public EditText(Context context) {
        super(context);
    }

    /**
     * Layout inflation calls this two-argument form, passing the XML attributes.
     */
    public EditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
