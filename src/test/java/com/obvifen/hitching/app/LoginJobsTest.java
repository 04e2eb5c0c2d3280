/*
 * Robolectric tests that drive the login screens against the replacement backend: SMS, password
 * and WeChat login, the forward taken when a login is already saved, password reset, the
 * account-safety entry to the same form, the help pages, and what MainActivity does with a
 * rejected token or an incomplete profile. Each test builds a screen with start, types and clicks
 * by view id, then waits with await or opened because replies arrive on okhttp's threads. SMS
 * codes are read from server.store.smsCodes, as the phone would receive them. After each step the
 * test checks the server store, the preferences or the next started Intent.
 */
package com.obvifen.hitching.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.obvifen.hitching.R;
import com.obvifen.hitching.ServerTestBase;
import com.obvifen.hitching.index.ProblemAty;
import com.obvifen.hitching.index.WebAty;
import com.obvifen.hitching.personal.AccountSafeAty;
import com.obvifen.hitching.personal.BindPhoneAty;
import com.obvifen.hitching.personal.MyInfo;
import com.obvifen.hitching.utils.SPUtils;
import com.obvifen.hitching.utils.UserInfo;
import com.umeng.socialize.UMShareAPI;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import server.User;

/**
 * Each test starts with its own server and fresh preferences from ServerTestBase, so phone numbers
 * only need to differ within a test.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest extends ServerTestBase {

    @Test
    public void smsLoginRegistersNewPhoneAndOpensMain() throws Exception {
        LoginAty login = start(LoginAty.class, new Intent());
        type(login, R.id.et_login_account, "13800000001");
        click(login, R.id.bt_login_sms);
        // The code request is answered off the main thread, so the test waits for the store to
        // hold a code; settle then lets the reply's callback run before the field is checked.
        await(() -> server.store.smsCodes.containsKey("13800000001"));
        settle();
        // The code field is still empty after the reply, so the app never fills in the code
        // itself; the test has to type the one the server kept.
        assertEquals("", ((TextView) login.findViewById(R.id.et_login_sms)).getText().toString());
        type(login, R.id.et_login_sms, server.store.smsCodes.get("13800000001"));

        click(login, R.id.bt_login_login);
        Intent[] main = new Intent[1];
        // next consumes the started Intent, so it is kept in a one-slot array that the lambda can
        // assign, since a captured local must be effectively final.
        await(() -> (main[0] = next(login)) != null);
        assertEquals(MainActivity.class.getName(), main[0].getComponent().getClassName());
        assertNotNull(server.store.byPhone("13800000001"));
        SPUtils sp = SPUtils.getIntance(RuntimeEnvironment.getApplication());
        assertTrue(sp.getBoolean("isLogin", false));
        // The saved token must be one the store issued, which shows the login reply's token was
        // written to preferences unchanged.
        assertTrue(server.store.tokens.containsKey(sp.getString("token", "")));

        MainActivity home = start(MainActivity.class, main[0]);
        // MainActivity fills the drawer name from a later request, so the name is awaited rather
        // than read right after setup.
        await(() -> "用户0001".equals(((TextView) home.findViewById(R.id.tv_drawer_name)).getText().toString()));
    }

    /**
     * UMShareAPI.setSignedInAccount is static and outlives the activity, so it is cleared after
     * every test; otherwise the account set in the WeChat test would leak into later tests.
     */
    @After
    public void signOutOfWechat() {
        UMShareAPI.setSignedInAccount(null);
    }

    @Test
    public void passwordLoginOpensMainAndWrongPasswordShowsServerMessage() throws Exception {
        // The password is set directly on the store's record, so no registration step through the
        // app is needed.
        server.store.addUser("13800000002").pwd = "abc12345";
        LoginAty login = start(LoginAty.class, new Intent());
        // This tap switches the form to password login before anything is typed; the
        // forgot-password link is reached the same way.
        click(login, R.id.iv_login_password);
        type(login, R.id.et_login_account, "13800000002");
        type(login, R.id.et_login_password, "wrong123");
        click(login, R.id.bt_login_login);
        await(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A refused password starts no screen, and the same form is reused for the second attempt.
        assertNull(next(login));

        type(login, R.id.et_login_password, "abc12345");
        click(login, R.id.bt_login_login);
        opened(login, MainActivity.class);
        assertTrue(sp().getBoolean("isLogin", false));
    }

    @Test
    public void wechatLoginFailsWhenNotSignedInAndLogsInWhenSignedIn() throws Exception {
        LoginAty login = start(LoginAty.class, new Intent());
        click(login, R.id.iv_login_wechat);
        // With no signed-in WeChat account the failure toast appears at once, without waiting, and
        // nothing is started.
        assertEquals("登录失败", ShadowToast.getTextOfLatestToast());
        assertNull(next(login));

        Map<String, String> account = new HashMap<>();
        account.put("name", "微信用户");
        account.put("openid", "o-1");
        account.put("unionid", "u-1");
        UMShareAPI.setSignedInAccount(account);
        click(login, R.id.iv_login_wechat);
        opened(login, MainActivity.class);
        // After a WeChat login the account's openid is stored in preferences, next to a token the
        // server issued.
        assertEquals("o-1", sp().getString("openid", ""));
        assertTrue(server.store.tokens.containsKey(sp().getString("token", "")));
    }

    @Test
    public void savedLoginForwardsToMain() throws Exception {
        // Only isLogin is set and no token, yet the forward is already queued when start returns,
        // so LoginAty decides during setup and finishes itself.
        sp().putBoolean("isLogin", true);
        LoginAty login = start(LoginAty.class, new Intent());
        assertEquals(MainActivity.class.getName(), next(login).getComponent().getClassName());
        assertTrue(login.isFinishing());
    }

    @Test
    public void forgotPasswordResetsItAndTheNewOneLogsIn() throws Exception {
        server.store.addUser("13800000003");
        LoginAty login = start(LoginAty.class, new Intent());
        click(login, R.id.iv_login_password);
        click(login, R.id.tv_login_forget);
        Intent intent = next(login);
        // The title extra tells ForgetAty which entry opened it; the account-safety entry passes
        // 登录密码 instead.
        assertEquals("忘记密码", intent.getStringExtra("title"));

        ForgetAty forget = start(ForgetAty.class, intent);
        type(forget, R.id.et_forget_phone, "13800000003");
        click(forget, R.id.bt_forget_getsms);
        await(() -> server.store.smsCodes.containsKey("13800000003"));
        type(forget, R.id.et_forget_sms, server.store.smsCodes.get("13800000003"));
        type(forget, R.id.et_forget_newpwd, "newpass88");
        click(forget, R.id.bt_login_submit);
        await(() -> "密码修改成功".equals(ShadowToast.getTextOfLatestToast()));
        // The return to the login screen comes after a delay, so the main looper's clock is
        // advanced two seconds before the started Intent is looked for.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        LoginAty again = start(LoginAty.class, opened(forget, LoginAty.class));
        assertTrue(forget.isFinishing());

        click(again, R.id.iv_login_password);
        type(again, R.id.et_login_account, "13800000003");
        type(again, R.id.et_login_password, "newpass88");
        click(again, R.id.bt_login_login);
        opened(again, MainActivity.class);
    }

    @Test
    public void loginPasswordFromAccountSafetyLocksTheUsersPhone() throws Exception {
        signIn(server.store.addUser("13800000004"));
        start(MainActivity.class, new Intent());
        // The phone is awaited in UserInfo, filled by MainActivity's profile request, because
        // ForgetAty takes the locked phone from there.
        await(() -> "13800000004".equals(UserInfo.userName()));
        AccountSafeAty safe = start(AccountSafeAty.class, new Intent());
        click(safe, R.id.tv_accountsafe_loginpwd);
        Intent intent = next(safe);
        assertEquals("登录密码", intent.getStringExtra("title"));

        TextView phone = start(ForgetAty.class, intent).findViewById(R.id.et_forget_phone);
        assertEquals("13800000004", phone.getText().toString());
        assertFalse(phone.isEnabled());
    }

    @Test
    public void loginHelpShowsServerFaqAndAgreementOpensItsPage() throws Exception {
        LoginAty login = start(LoginAty.class, new Intent());
        click(login, R.id.tv_login_problem);
        WebView faq = start(ProblemAty.class, next(login)).findViewById(R.id.web);
        await(() -> shadowOf(faq).getLastLoadDataWithBaseURL() != null);
        // The FAQ page shows the HTML data the store holds under config key "1"; it is awaited
        // because the page is filled from a server reply.
        assertEquals(server.store.configs.get("1"), shadowOf(faq).getLastLoadDataWithBaseURL().data);

        click(login, R.id.tv_login_xieyi);
        Intent intent = next(login);
        assertEquals(server.host() + "/agreement.html", intent.getStringExtra("url"));
        assertFalse(intent.getBooleanExtra("isShare", true));
        WebView page = start(WebAty.class, intent).findViewById(R.id.web);
        assertEquals(server.host() + "/agreement.html", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void unknownTokenLogsOutToLogin() throws Exception {
        // A token the store never issued makes MainActivity's first request fail, which clears
        // isLogin, opens login and finishes the screen.
        sp().putString("token", "stale");
        sp().putBoolean("isLogin", true);
        MainActivity home = start(MainActivity.class, new Intent());
        opened(home, LoginAty.class);
        assertFalse(sp().getBoolean("isLogin", true));
        assertTrue(home.isFinishing());
    }

    @Test
    public void profileWithoutSexOpensMyInfo() throws Exception {
        User u = server.store.addUser("13800000005");
        // A profile with a real name but no sex makes MainActivity open MyInfo.
        u.realName = "张三";
        signIn(u);
        opened(start(MainActivity.class, new Intent()), MyInfo.class);
    }

    @Test
    public void wechatUserWithoutPhoneBindsOne() throws Exception {
        // An empty phone stands for a WeChat user with no phone; name and sex are filled so that
        // MainActivity opens BindPhoneAty instead of MyInfo.
        User u = server.store.addUser("");
        u.realName = "李四";
        u.sex = "1";
        signIn(u);
        BindPhoneAty bind = start(BindPhoneAty.class, opened(start(MainActivity.class, new Intent()), BindPhoneAty.class));
        type(bind, R.id.et_mofifyphone_phone, "13800000006");
        click(bind, R.id.bt_mofifyphone_getsms);
        await(() -> server.store.smsCodes.containsKey("13800000006"));
        type(bind, R.id.et_mofifyphone_sms, server.store.smsCodes.get("13800000006"));
        type(bind, R.id.et_mofifyphone_newpwd, "abc12345");
        click(bind, R.id.bt_login_submit);
        await(bind::isFinishing);
        // The bound phone is read back from u after submission, so the check relies on the store
        // updating this same record.
        assertEquals("13800000006", u.userName);
    }

    @Test
    public void smsButtonRejectsEmptyOrShortPhone() {
        LoginAty login = start(LoginAty.class, new Intent());
        click(login, R.id.bt_login_sms);
        assertEquals("请输入手机号！", ShadowToast.getTextOfLatestToast());
        // Seven digits, under the eleven required, gives the second toast; both checks run
        // locally, so no request reaches the server.
        type(login, R.id.et_login_account, "1380000");
        click(login, R.id.bt_login_sms);
        assertEquals("请不小于11位手机号！", ShadowToast.getTextOfLatestToast());
        assertTrue(server.store.smsCodes.isEmpty());
    }
}
