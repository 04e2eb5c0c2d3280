/*
 * requestPermission narrows the asked permissions to those not yet granted. If any remain, it adds
 * a RequestFragment that asks for them when it is created. The fragment gets its listener and list
 * through package-private fields and asks with request code 1. It folds the grant array into one
 * yes or no, removes itself and then calls the listener.
 */
package com.obvifen.hitching.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for runtime permissions and reports all-granted or not. Already granted permissions answer
 * at once; otherwise a headless fragment makes the request and receives the result, so the calling
 * activity (a FragmentActivity) needs no onRequestPermissionsResult of its own.
 */
public class PermissionHelper {

    /**
     * One array for callers that ask for location, microphone, camera and storage together.
     */
    public static final String[] PERMISSIONS_All_NEED = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    public interface OnRequestPermissionListener {
        void onRequestPermissionSucceed();

        void onRequestPermissionFailed();
    }

    public static void requestPermission(Activity activity, OnRequestPermissionListener listener, String[] permissions) {
        List<String> denied = new ArrayList<>();
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) {
                denied.add(p);
            }
        }
        // With nothing left to ask, the success callback runs synchronously, before
        // requestPermission returns.
        if (denied.isEmpty()) {
            listener.onRequestPermissionSucceed();
            return;
        }
        // The activity must be a FragmentActivity because of the cast below;
        // commitAllowingStateLoss lets the fragment be added even after the activity's state has
        // been saved.
        RequestFragment fragment = new RequestFragment();
        fragment.listener = listener;
        // Only the missing permissions are asked, so the system dialog never repeats ones already
        // granted.
        fragment.permissions = denied.toArray(new String[0]);
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                .add(fragment, "PermissionHelper").commitAllowingStateLoss();
    }

    public static class RequestFragment extends Fragment {

        /**
         * Set directly by requestPermission and not through arguments, so they are lost when the
         * system recreates the fragment.
         */
        OnRequestPermissionListener listener;
        String[] permissions;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (permissions == null) {
                // Recreated by the system without a caller: nothing to ask for.
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(permissions, 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] perms, @NonNull int[] grantResults) {
            // An empty grant array, which comes back when the request is interrupted, counts as a
            // refusal. Otherwise one denial fails the whole request, e.g. [GRANTED, DENIED] gives
            // false.
            boolean granted = grantResults.length > 0;
            for (int r : grantResults) {
                granted &= r == PackageManager.PERMISSION_GRANTED;
            }
            // The fragment removes itself before reporting, so the next request adds a fresh one.
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (granted) {
                listener.onRequestPermissionSucceed();
            } else {
                listener.onRequestPermissionFailed();
            }
        }
    }
}
