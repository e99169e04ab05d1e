/*
 * Spots a blink from a tracked face's eye-open probabilities and then calls
 * MainActivity.captureImage. onUpdate steps through a three-state cycle: 0 waits for both eyes
 * open, 1 for both closed, and 2 for both open again before capturing and going back to 0.
 */
package com.cyrira.beneficiaryoutreach.WEAActivty;

import android.util.Log;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Tracker;
import com.google.android.gms.vision.face.Face;

public class GraphicFaceTracker extends Tracker<Face> {

    private int state;
    private static final float OPEN_THRESHOLD = 0.85f;
    private static final float CLOSE_THRESHOLD = 0.4f;
    private final MainActivity mainActivity;
    GraphicFaceTracker(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
        state = 0;
    }

    @Override
    public void onUpdate(Detector.Detections<Face> detections, Face face) {
        float left = face.getIsLeftEyeOpenProbability();
        float right = face.getIsRightEyeOpenProbability();

        // A value of -1 means the probability was not computed, so such frames leave the state as
        // it is.
        if ((left == -1) || (right == -1)) {
            return;
        }

        // Readings between 0.4 and 0.85 never change the state. For example, (0.9, 0.9), then
        // (0.3, 0.2), then (0.95, 0.9) trigger exactly one capture.
        switch(state) {
            case 0:
                if ((left > OPEN_THRESHOLD) && (right > OPEN_THRESHOLD)) {
                    // both eyes are initially open
                    state = 1;
                }
                break;

            case 1:
                if ((left < CLOSE_THRESHOLD) && (right < CLOSE_THRESHOLD)) {
                    // both eyes become closed
                    state = 2;
                }
                break;

            case 2:
                if ((left > OPEN_THRESHOLD) && (right > OPEN_THRESHOLD)) {
                    // Both eyes are open again, blink detected
                    Log.i("BlinkTracker", "blink occurred!");
                    state = 0;
                    mainActivity.captureImage();
                }
                break;
            default:
                break;
        }
    }
}
