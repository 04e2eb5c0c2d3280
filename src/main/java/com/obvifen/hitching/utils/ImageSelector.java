/*
 * Runs one image pick as a chain of outside activities whose results come back through
 * onActivityResult, which the host must forward here. show offers camera or gallery, and each is
 * launched with its own request code through start, which uses the fragment when there is one so
 * the result returns to it. onActivityResult turns the result into a Uri, may send that Uri to a
 * crop activity, and on the crop's return reports to the listener. Camera and crop bitmaps are
 * written to a shared cache folder that clearCache empties.
 */
package com.obvifen.hitching.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;

import com.obvifen.hitching.app.App;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Takes a photo or picks one from the gallery and hands its Uri to the listener. The caller
 * forwards its onActivityResult here. A camera shot comes back as the camera's bitmap, saved to a
 * cache file (no file provider is needed); a gallery pick comes back as its content Uri.
 */
public class ImageSelector {

    /**
     * These request codes mark results as this selector's; onActivityResult ignores any other
     * code, so a host can forward every result here.
     */
    private static final int REQUEST_CAMERA = 1101;
    private static final int REQUEST_GALLERY = 1102;
    private static final int REQUEST_CROP = 1103;


    private final Activity activity;
    private final Fragment fragment;
    /**
     * facing true asks the camera for the front lens; crop true adds the crop step after camera or
     * gallery.
     */
    private final boolean facing;
    private final boolean crop;
    private final OnImageSelectListener listener;

    private ImageSelector(Builder builder) {
        activity = builder.activity;
        fragment = builder.fragment;
        facing = builder.facing;
        crop = builder.crop;
        listener = builder.listener;
    }

    private static File cacheDir() {
        return new File(App.app.getCacheDir(), "image_selector");
    }

    /** Deletes the photos saved by earlier selections. */
    public static void clearCache() {
        File[] files = cacheDir().listFiles();
        if (files != null) {
            for (File f : files) {
                f.delete();
            }
        }
    }

    /** Offers camera or gallery. */
    public void show() {
        // The dialog needs an Activity context, taken from the fragment when one was given.
        new AlertDialog.Builder(context())
                .setItems(new String[]{"拍照", "从相册选择"}, (dialog, which) -> {
                    if (which == 0) {
                        startCameraActivity();
                    } else {
                        startGalleryActivity();
                    }
                })
                .show();
    }

    public void startCameraActivity() {
        // No output file is passed, so the camera app returns a small Bitmap in the "data" extra,
        // which onActivityResult saves.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (facing) {
            // Front camera, where the camera app honours it.
            intent.putExtra("android.intent.extras.CAMERA_FACING", 1);
            intent.putExtra("android.intent.extras.LENS_FACING_FRONT", 1);
            intent.putExtra("android.intent.extra.USE_FRONT_CAMERA", true);
        }
        start(intent, REQUEST_CAMERA);
    }

    private void startGalleryActivity() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        start(intent, REQUEST_GALLERY);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CAMERA && requestCode != REQUEST_GALLERY && requestCode != REQUEST_CROP) {
            return;
        }
        // Every result that is not OK, including a back press in the camera, gallery or crop
        // screen, ends the pick with the failure callback.
        if (resultCode != Activity.RESULT_OK) {
            listener.onImageSelectFailed("已取消");
            return;
        }
        // A gallery pick carries a content Uri. A camera shot, or a crop with return-data, carries
        // only a Bitmap, which is written to the cache and turned into a file Uri.
        Uri uri = data == null ? null : data.getData();
        if (uri == null && data != null && data.getParcelableExtra("data") instanceof Bitmap) {
            uri = save((Bitmap) data.getParcelableExtra("data"));
        }
        if (uri == null) {
            listener.onImageSelectFailed("获取图片失败");
            return;
        }
        // A Uri from camera or gallery goes to the crop activity once. When the cropped result
        // comes back under REQUEST_CROP this branch is skipped and the cropped image is reported.
        // FLAG_GRANT_READ_URI_PERMISSION lets the crop app read a gallery content Uri.
        if (crop && requestCode != REQUEST_CROP) {
            Intent intent = new Intent("com.android.camera.action.CROP");
            intent.setDataAndType(uri, "image/*");
            intent.putExtra("crop", "true");
            intent.putExtra("return-data", true);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            start(intent, REQUEST_CROP);
            return;
        }
        listener.onImageSelectSucceed(uri);
    }

    private Uri save(Bitmap bitmap) {
        // mkdirs creates the folder on first use. Files are named after the current milliseconds
        // and written as JPEG at quality 95. A write failure returns null, which is then reported
        // as a failed pick.
        cacheDir().mkdirs();
        File file = new File(cacheDir(), "image_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
            return Uri.fromFile(file);
        } catch (IOException e) {
            return null;
        }
    }

    private void start(Intent intent, int requestCode) {
        // Each Builder constructor sets exactly one of fragment and activity, so the other one is
        // null here.
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    private Context context() {
        return fragment != null ? fragment.getActivity() : activity;
    }

    /**
     * Start from the Activity or Fragment that will forward onActivityResult. The listener must be
     * set, because every result path calls it.
     */
    public static class Builder {

        private Activity activity;
        private Fragment fragment;
        private boolean facing;
        private boolean crop;
        private OnImageSelectListener listener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder(Fragment fragment) {
            this.fragment = fragment;
        }

        /** true = front camera. */
        public Builder facing(boolean facing) {
            this.facing = facing;
            return this;
        }

        public Builder crop(boolean crop) {
            this.crop = crop;
            return this;
        }

        public Builder listener(OnImageSelectListener listener) {
            this.listener = listener;
            return this;
        }

        public ImageSelector build() {
            return new ImageSelector(this);
        }
    }
}
