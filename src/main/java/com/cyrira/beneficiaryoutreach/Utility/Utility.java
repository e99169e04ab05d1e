/*
 * Helpers shared by the screens. Per instance, it holds one progress dialog and shows an error
 * dialog. Statically, it checks connectivity, runs Aadhaar's Verhoeff checksum, requests the
 * camera and storage permissions, and masks Aadhaar input. The progress methods share the
 * progressDialog field, so a screen should use one instance to show and hide its own dialog.
 */
package com.cyrira.beneficiaryoutreach.Utility;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.cyrira.beneficiaryoutreach.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The screens' shared helpers: a progress dialog, the error dialog, the network check, the
 * Aadhaar check digit, the camera permission and the Aadhaar mask.
 */
public class Utility {

    /**
     * Request code for checkPermission's request; the Activity's onRequestPermissionsResult
     * receives it with the answer.
     */
    public static final int PERMISSION_REQUEST_CODE = 123;

    // Verhoeff tables: multiplication in the dihedral group D5 and the position permutation.
    private static final int[][] D = {
            {0, 1, 2, 3, 4, 5, 6, 7, 8, 9}, {1, 2, 3, 4, 0, 6, 7, 8, 9, 5}, {2, 3, 4, 0, 1, 7, 8, 9, 5, 6},
            {3, 4, 0, 1, 2, 8, 9, 5, 6, 7}, {4, 0, 1, 2, 3, 9, 5, 6, 7, 8}, {5, 9, 8, 7, 6, 0, 4, 3, 2, 1},
            {6, 5, 9, 8, 7, 1, 0, 4, 3, 2}, {7, 6, 5, 9, 8, 2, 1, 0, 4, 3}, {8, 7, 6, 5, 9, 3, 2, 1, 0, 4},
            {9, 8, 7, 6, 5, 4, 3, 2, 1, 0}};
    /**
     * Eight permutation rows, cycled by digit position modulo 8.
     */
    private static final int[][] P = {
            {0, 1, 2, 3, 4, 5, 6, 7, 8, 9}, {1, 5, 7, 6, 2, 8, 3, 0, 9, 4}, {5, 8, 0, 3, 7, 9, 6, 1, 4, 2},
            {8, 9, 1, 6, 0, 4, 3, 5, 2, 7}, {9, 4, 5, 3, 1, 2, 6, 8, 7, 0}, {4, 2, 8, 6, 5, 7, 3, 9, 0, 1},
            {2, 7, 9, 3, 8, 0, 6, 4, 1, 5}, {7, 0, 4, 6, 9, 1, 3, 2, 5, 8}};

    /**
     * At most one progress dialog per Utility instance.
     */
    private ProgressDialog progressDialog;

    public void ShowProgressDialog(Activity activity) {
        // Dismisses any dialog still showing before building a new one, so repeated calls never
        // stack dialogs.
        HideProgressDialog();
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public void HideProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public boolean isShowing() {
        return progressDialog != null && progressDialog.isShowing();
    }

    /**
     * Unlike isShowing, this stays true after dismissal once any dialog has been shown.
     */
    public boolean isProgreesAlive() {
        return progressDialog != null;
    }

    public void showErrorAlert(Activity activity, String error) {
        final View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog, null);
        final AlertDialog builder = new AlertDialog.Builder(activity, R.style.MyAlertDialogStyle).create();
        builder.setView(dialogView);
        TextView text_dialog = (TextView) dialogView.findViewById(R.id.text_dialog);
        TextView btn_dialog = (TextView) dialogView.findViewById(R.id.btn_dialog);
        text_dialog.setText(error);
        // Back and outside taps do not close it; only btn_dialog does.
        builder.setCancelable(false);
        btn_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                builder.dismiss();
            }
        });
        builder.show();
    }

    public static boolean isInternetConnection(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager or no active network both count as offline.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** A 12-digit Aadhaar number whose last digit is its Verhoeff check digit. */
    public static boolean validateAadharNumber(String aadharNumber) {
        // Exactly 12 ASCII digits. Spaces, dashes or null give false before any checksum work.
        if (aadharNumber == null || !aadharNumber.matches("[0-9]{12}")) {
            return false;
        }
        int c = 0;
        // Reads the digits right to left, starting from the check digit. Position i permutes the
        // digit with P[i % 8] and folds it into c through D. For example, i = 0 uses the rightmost
        // digit with identity row P[0], i = 8 wraps back to P[0], and i = 11 applies P[3] to the
        // leftmost digit.
        for (int i = 0; i < 12; i++) {
            int digit = aadharNumber.charAt(11 - i) - '0';
            c = D[c][P[i % 8][digit]];
        }
        // The number is valid only when the fold ends at 0.
        return c == 0;
    }

    /** True when the camera (and, before Android 10, storage) may be used; otherwise asks for it. */
    public static boolean checkPermission(Activity activity) {
        List<String> needed = new ArrayList<>();
        needed.add(Manifest.permission.CAMERA);
        // Storage write permission is needed only below API 29.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            needed.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        List<String> missing = new ArrayList<>();
        for (String permission : needed) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        // Returns true with no dialog when everything needed is already granted.
        if (missing.isEmpty()) {
            return true;
        }
        // Only the missing permissions are requested. The answer arrives later, so false here
        // means "asked", and the caller has to wait for the result callback.
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), PERMISSION_REQUEST_CODE);
        return false;
    }

    /** Shows an Aadhaar number as '*' but for its last 4 digits. */
    public static class CustomPasswordTransformationMethod extends PasswordTransformationMethod {

        @Override
        public CharSequence getTransformation(CharSequence source, View view) {
            // Wraps the source rather than copying it, so the mask follows live edits.
            return new MaskedCharSequence(source);
        }

        private static class MaskedCharSequence implements CharSequence {
            private final CharSequence source;

            MaskedCharSequence(CharSequence source) {
                this.source = source;
            }

            @Override
            public char charAt(int index) {
                // The last four characters stay visible. With 12 characters, indices 0 to 7 read
                // '*' and 8 to 11 show the digits. With four or fewer, nothing is masked.
                return index < source.length() - 4 ? '*' : source.charAt(index);
            }

            @Override
            public int length() {
                return source.length();
            }

            @Override
            public CharSequence subSequence(int start, int end) {
                // Builds the slice through charAt, so substrings and toString also return the
                // masked characters, never the hidden digits.
                StringBuilder sb = new StringBuilder();
                for (int i = start; i < end; i++) {
                    sb.append(charAt(i));
                }
                return sb.toString();
            }

            @Override
            public String toString() {
                return subSequence(0, length()).toString();
            }
        }
    }
}
