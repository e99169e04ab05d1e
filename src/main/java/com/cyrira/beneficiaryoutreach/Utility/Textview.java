/*
 * Plain AppCompatTextView subclass that only forwards each constructor to the superclass, so
 * layouts can name it and still get the AppCompat styling.
 */
package com.cyrira.beneficiaryoutreach.Utility;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** The TextView the layouts name as com.cyrira.beneficiaryoutreach.Utility.Textview. */
public class Textview extends AppCompatTextView {

    public Textview(Context context) {
        super(context);
    }

    /**
     * Layout inflation calls this two-argument form, passing the XML attributes.
     */
    public Textview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Textview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
