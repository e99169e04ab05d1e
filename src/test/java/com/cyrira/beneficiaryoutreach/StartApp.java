/*
 * Starts the test portal with a pass-through data function, then builds the launcher login
 * activity in Robolectric with native graphics so that real drawing happens. The decor view is
 * rendered into a bitmap and saved as a PNG under target, and a depth-first walk of the view tree
 * prints each visible text. The portal is stopped once the picture and the texts are done.
 */
package com.cyrira.beneficiaryoutreach;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyrira.beneficiaryoutreach.WEAActivty.LoginAadhaarActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import portal.PortalStandIn;

/**
 * The start (README): runs the app in its host, Robolectric, against the portal's stand-in. Opens the launcher, writes
 * a picture of it to target/login.png and prints its texts. Not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // The identity lambda passes the portal's data through unchanged, and the address printed
        // next is read from the portal.url system property.
        PortalStandIn portal = PortalTestSupport.start(data -> data);
        System.out.println("portal stand-in at " + System.getProperty("portal.url"));
        LoginAadhaarActivity login = Robolectric.buildActivity(LoginAadhaarActivity.class).setup().get();
        View root = login.getWindow().getDecorView();
        // The bitmap takes the size the decor view got during setup's layout pass, so the picture
        // matches what was laid out.
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        try (FileOutputStream out = new FileOutputStream("target/login.png")) {
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("launcher: " + login.getClass().getSimpleName() + ", picture: target/login.png");
        printTexts(root);
        portal.stop();
    }

    /**
     * Pre-order walk: a shown TextView prints before its children. An empty text falls back to its
     * hint in brackets, so an empty field with no hint prints as "[null]".
     */
    private static void printTexts(View view) {
        if (view instanceof TextView && view.isShown()) {
            TextView text = (TextView) view;
            System.out.println("  " + (text.getText().length() > 0 ? text.getText() : "[" + text.getHint() + "]"));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
