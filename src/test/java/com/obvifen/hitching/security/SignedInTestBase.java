/*
 * Gives the security tests a signed-in user, plus the preferences and user id that the screens
 * read, and adds helpers for list rows and camera results. home() must run before a screen is
 * started, while row() and photo() act on a screen that is already running.
 */
package com.obvifen.hitching.security;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obvifen.hitching.ServerTestBase;
import com.obvifen.hitching.app.ApiConfig;
import com.obvifen.hitching.utils.UserInfo;

import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import server.User;

/** Signs the user in and sets up what MainActivity sets before it opens these screens. */
public abstract class SignedInTestBase extends ServerTestBase {

    protected User home(String phone) {
        User u = signedIn(phone);
        // Files are then served from the test server's /files/ path.
        sp().putString(ApiConfig.getInstance().BASEURL_KEY, server.host() + "/files/");
        UserInfo.userId(u.userId + "");
        return u;
    }

    /** The list's row at the position once the reply has filled it (laid out as a frame would). */
    protected static View row(RecyclerView rv, int position) throws InterruptedException {
        await(() -> ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size() > position);
        // Robolectric draws no frames, so the RecyclerView is measured and laid out at 1080×1920
        // by hand to bind the row; without this, findViewHolderForAdapterPosition returns null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Answers the camera the screen opened with a photo carrying the given text lines. */
    protected static void photo(Activity activity, String text) throws IOException {
        // If the screen started no activity for result, this is null and camera.intent below
        // throws NullPointerException.
        ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        next(activity);
        File f = File.createTempFile("photo", ".jpg", activity.getCacheDir());
        // The "photo" is just the UTF-8 text written to a .jpg temp file in the cache dir; its
        // file Uri comes back as the result data with RESULT_OK.
        Files.write(f.toPath(), text.getBytes(StandardCharsets.UTF_8));
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
    }
}
