/*
 * Callback for ImageSelector: a Uri on success, otherwise a message text.
 */
package com.obvifen.hitching.utils;

import android.net.Uri;

public interface OnImageSelectListener {

    void onImageSelectSucceed(Uri uri);

    void onImageSelectFailed(String message);
}
