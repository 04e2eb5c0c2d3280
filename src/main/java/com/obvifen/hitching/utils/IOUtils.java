/*
 * Small stream helpers: decodeUri turns a picked image Uri into a File, and readAssets reads a
 * bundled text file. Both go through copy, and both log a failure and return null or "" rather
 * than throw.
 */
package com.obvifen.hitching.utils;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class IOUtils {

    /**
     * A file:// uri is its own file; any other uri (content://) is copied into the cache folder.
     * Returns null when the content cannot be read.
     */
    public static File decodeUri(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return new File(uri.getPath());
        }
        // Each call makes a new cache file named after the current milliseconds, always with a
        // .jpg suffix whatever the content is.
        File file = new File(context.getCacheDir(), "uri_" + System.currentTimeMillis() + ".jpg");
        // try-with-resources closes both streams even when copy throws, before null is returned.
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            copy(in, out);
            return file;
        } catch (IOException e) {
            Log.e("IOUtils", "decodeUri " + uri, e);
            return null;
        }
    }

    /** The text of an asset file (UTF-8); "" when it cannot be read. */
    public static String readAssets(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            copy(in, out);
            return out.toString("UTF-8");
        } catch (IOException e) {
            Log.e("IOUtils", "readAssets " + fileName, e);
            return "";
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buf = new byte[8192];
        int n;
        // read returns -1 at the end of the stream, which ends the loop; each chunk is at most
        // 8192 bytes.
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
    }
}
