package com.obvifen.hitching;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;
import com.obvifen.hitching.app.ApiConfig;
import com.obvifen.hitching.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import server.BackendServer;
import server.User;

/** Starts the backend replacement on a free loopback port and points the app at it. */
public abstract class ServerTestBase {

    protected BackendServer server;

    @Before
    public void startServer() throws Exception {
        // ButterKnife re-enables clicks from a posted runnable, which a test's end can leave unrun
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        server = BackendServer.start(0);
        ApiConfig.getInstance().HOST = server.host();
    }

    @After
    public void stopServer() {
        server.stop();
        // Glide is a process-wide singleton: a new test's application needs a fresh one
        Glide.tearDown();
    }

    /** Runs the main looper until the condition holds (replies arrive on okhttp's threads). */
    protected static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** Waits until the app's requests are answered and their callbacks ran. */
    protected static void settle() throws InterruptedException {
        okhttp3.Dispatcher d = OkGo.getInstance().getOkHttpClient().dispatcher();
        await(() -> d.runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the step with the backend out of reach, lets its requests fail, then points the app back at it. */
    protected void offline(Runnable step) throws InterruptedException {
        ApiConfig.getInstance().HOST = "http://127.0.0.1:1";
        step.run();
        settle();
        ApiConfig.getInstance().HOST = server.host();
    }

    /** Waits, as a user does, until the screen's loading dialog (BaseActivity's 加载中) is gone. */
    protected static void loaded(Activity activity) throws InterruptedException {
        await(() -> {
            Object loading = ReflectionHelpers.getField(activity, "loadingTipDialog");
            return loading == null || !((Dialog) ReflectionHelpers.getField(loading, "mDialog")).isShowing();
        });
    }

    /** The app's preferences (SPUtils), fresh for each test. */
    protected static SPUtils sp() {
        return SPUtils.getIntance(RuntimeEnvironment.getApplication());
    }

    /** Saves a fresh server token for the user as a login does (sp token, isLogin). */
    protected String signIn(User u) {
        String token = server.store.login(u);
        sp().putString("token", token);
        sp().putBoolean("isLogin", true);
        return token;
    }

    /** Signs the user in as MainActivity leaves it: token saved and sent as the `token` header. */
    protected User signedIn(User u) {
        HttpHeaders headers = new HttpHeaders();
        headers.put("token", signIn(u));
        OkGo.getInstance().addCommonHeaders(headers);
        return u;
    }

    /** A new user with the phone, signed in as MainActivity leaves it. */
    protected User signedIn(String phone) {
        return signedIn(server.store.addUser(phone));
    }

    /**
     * POSTs the body as another app or service would: JSON, or a form unless it starts with "{".
     * The path is under /hhAppApi/ unless it starts with "/"; the token may be null. The reply.
     */
    protected JsonObject post(String token, String path, String body) throws IOException {
        URL url = new URL(server.host() + (path.startsWith("/") ? path : "/hhAppApi/" + path));
        HttpURLConnection c = (HttpURLConnection) url.openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        if (token != null) c.setRequestProperty("token", token);
        c.setRequestProperty("Content-Type", body.startsWith("{") ? "application/json" : "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        return new JsonParser().parse(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** POSTs the JSON with the token as another app would (see post); the reply, whose code must be "0". */
    protected JsonObject call(String token, String path, String json) throws IOException {
        JsonObject reply = post(token, path, json);
        assertEquals(path + ": " + reply, "0", reply.get("code").getAsString());
        return reply;
    }

    /** Adds the user's emergency contact (id 1) to the server's records. */
    protected void emergencyContact(int userId, String name, String phone) {
        JsonObject contact = new JsonObject();
        contact.addProperty("userId", userId);
        contact.addProperty("emergencyContactId", 1);
        contact.addProperty("name", name);
        contact.addProperty("phone", phone);
        server.store.contacts.add(contact);
    }

    /** Waits until the activity starts the given screen (skipping others it started); its Intent. */
    protected static Intent opened(Activity activity, Class<?> cls) throws InterruptedException {
        Intent[] found = new Intent[1];
        await(() -> {
            for (Intent i; found[0] == null && (i = next(activity)) != null; ) {
                if (i.getComponent() != null && cls.getName().equals(i.getComponent().getClassName())) found[0] = i;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The next activity the given one started, as the program starts it. */
    protected static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
