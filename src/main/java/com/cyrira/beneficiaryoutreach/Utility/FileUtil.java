/*
 * Copies whatever a content or file Uri points at into a new file under the app's cache directory
 * and returns that file. The file name is the Uri's display name or last path segment, prefixed
 * with the current time.
 */
package com.cyrira.beneficiaryoutreach.Utility;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Copies a picked image's content Uri into a file in the cache folder. */
public class FileUtil {

    private static final int BUFFER_SIZE = 8 * 1024;

    public static File from(Context context, Uri uri) throws IOException {
        InputStream inputStream = context.getContentResolver().openInputStream(uri);
        if (inputStream == null) {
            throw new IOException("Cannot open " + uri);
        }
        // The millisecond prefix keeps two picks of the same name from overwriting each other's
        // copy.
        File file = new File(context.getCacheDir(), System.currentTimeMillis() + "_" + getFileName(context, uri));
        try (InputStream in = inputStream; OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[BUFFER_SIZE];
            int n;
            // read returns -1 only at end of stream, and each chunk writes just the n bytes read.
            // The try-with-resources closes both streams even when a read or write throws.
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
        return file;
    }

    private static String getFileName(Context context, Uri uri) {
        String name = null;
        // Only content Uris carry a DISPLAY_NAME column; any query failure falls back to the path
        // segment.
        if ("content".equals(uri.getScheme())) {
            try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    name = cursor.getString(0);
                }
            } catch (Exception e) {
                name = null;
            }
        }
        if (name == null) {
            name = uri.getLastPathSegment();
        }
        // With no name at all it uses "image.jpg". Replacing '/' keeps the name a single entry in
        // the cache directory, for example "a/b.jpg" becomes "a_b.jpg".
        return name == null ? "image.jpg" : name.replace('/', '_');
    }
}
