/*
 * Runs the personal settings screens end to end against the test server. It covers profile editing
 * with a portrait upload, clearing recordings, logout and Wechat binding. It also covers phone and
 * pay-password changes with SMS codes, account log-off and the default home address. Each test
 * signs in with home, drives a screen through clicks, picker items and input dialogs, then checks
 * the user record or store the server changed. The share account and location are static and
 * outlive a test, so an @After method puts them back after each one.
 */
package com.obvifen.hitching.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.obvifen.hitching.R;
import com.obvifen.hitching.ServerTestBase;
import com.obvifen.hitching.app.LoginAty;
import com.obvifen.hitching.app.MainActivity;
import com.obvifen.hitching.dialog.DialogBindingWechat;
import com.obvifen.hitching.utils.UserInfo;
import com.umeng.socialize.UMShareAPI;
import com.xuexiang.xui.widget.textview.supertextview.SuperTextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import cn.jpush.android.api.JPushInterface;
import server.User;

@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest extends ServerTestBase {

    @After
    public void resetStandIns() {
        // Both are set through static calls, so without this reset a signed-in account or a set
        // location would carry into the next test.
        UMShareAPI.setSignedInAccount(null);
        AMapLocationClient.setLocation(new AMapLocation(12, "没有定位设备"));
    }

    /** Signs in and opens home as the app does after login: it sends the token from then on and saves the user. */
    private User home(User u) throws InterruptedException {
        // After signIn the app opens MainActivity as it would after login; the wait ends once
        // UserInfo holds this user's id, so the sign-in has been saved.
        signIn(u);
        start(MainActivity.class, new Intent());
        await(() -> String.valueOf(u.userId).equals(UserInfo.userId()));
        return u;
    }

    private static String right(Activity a, int id) {
        // Reads the value a SuperTextView row shows on its right side.
        return ((SuperTextView) a.findViewById(id)).getRightString();
    }

    /** Clicks a list row of the latest AlertDialog (the picker, MaterialDialog items). */
    private static void pickItem(int which) {
        // The latest dialog must be an AlertDialog with a list, or the cast or the click fails.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(which);
    }

    /** Types into the latest input dialog and presses its positive button. */
    private static void input(String text) {
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        // The first EditText found in the dialog gets the text; a dialog with none would make this
        // throw.
        editText(d.getWindow().getDecorView()).setText(text);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the positive button's handler and any queued work run before the test goes
        // on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search returning the first EditText at or below v, or null when there is none;
     * the loop runs only for ViewGroups.
     */
    private static EditText editText(View v) {
        if (v instanceof EditText) return (EditText) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            EditText e = editText(((ViewGroup) v).getChildAt(i));
            if (e != null) return e;
        }
        return null;
    }

    @Test
    public void profileUploadsPortraitAndSavesFields() throws Exception {
        User u = home(server.store.addUser("13800000011"));
        MyInfo info = start(MyInfo.class, new Intent());
        // The name 用户0011 comes from the number's last four digits; once it shows, the profile has
        // loaded, and the sex row then reads 未填写 while unset.
        await(() -> "用户0011".equals(((TextView) info.findViewById(R.id.tv_myinfo_name)).getText().toString()));
        settle();
        assertEquals("未填写", right(info, R.id.tv_myinfo_sex));

        // The store's file names are copied first so the uploaded one can be found as the only new
        // key.
        Set<String> before = new HashSet<>(server.store.files.keySet());
        click(info, R.id.iv_myinfo_header);
        // Item 1 of the portrait picker starts an activity for result, which the test answers
        // below with the URI of a four-byte file.
        pickItem(1);
        File photo = new File(info.getCacheDir(), "pick.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{1, 2, 3, 4});
        }
        shadowOf(info).receiveResult(shadowOf(info).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The upload is asynchronous: the test waits for a new file, then for the screen's
        // headPortraitUri field to name it, before saving.
        await(() -> server.store.files.size() > before.size());
        Set<String> added = new HashSet<>(server.store.files.keySet());
        added.removeAll(before);
        String imgName = added.iterator().next();
        await(() -> imgName.equals(ReflectionHelpers.getField(info, "headPortraitUri")));

        click(info, R.id.tv_myinfo_sex);
        // Item 0 of the sex picker is stored as "1", as the asserts below show.
        pickItem(0);
        click(info, R.id.tv_myinfo_birth);
        // The birth row takes an age: "30" ends up as age 30.
        input("30");
        click(info, R.id.tv_myinfo_nickname);
        input("小王");
        // Save sends every field at once and finishes the screen on success.
        click(info, R.id.bt_myinfo_save);
        await(info::isFinishing);
        assertEquals("小王", u.nickname);
        assertEquals("1", u.sex);
        assertEquals(30, u.age);
        assertEquals(imgName, u.headPortraitUri);
    }

    @Test
    public void profileRefusesEmptyNickname() throws Exception {
        User u = server.store.addUser("13800000012");
        // An empty nickname shows as 未填写, and save is refused with a toast, leaving the screen
        // open.
        u.nickname = "";
        home(u);
        MyInfo info = start(MyInfo.class, new Intent());
        await(() -> "未填写".equals(right(info, R.id.tv_myinfo_nickname)));
        click(info, R.id.bt_myinfo_save);
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        assertFalse(info.isFinishing());
    }

    @Test
    public void settingsClearsRecordingsAndOpensItsPages() throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "SoundRecorder");
        dir.mkdirs();
        // 1536 bytes is 1.5 KiB, which the clean row shows as 1.50KB; after clearing it shows
        // 0.00B and the folder is empty.
        try (FileOutputStream out = new FileOutputStream(new File(dir, "a.amr"))) {
            out.write(new byte[1536]);
        }
        SettingAty setting = start(SettingAty.class, new Intent());
        assertTrue(right(setting, R.id.tv_setting_clean).contains("1.50KB"));
        click(setting, R.id.tv_setting_clean);
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast());
        assertTrue(right(setting, R.id.tv_setting_clean).contains("0.00B"));
        assertEquals(0, dir.listFiles().length);

        // The remaining rows only open their pages.
        click(setting, R.id.tv_setting_accountsafe);
        opened(setting, AccountSafeAty.class);
        click(setting, R.id.tv_setting_address);
        opened(setting, DefaultAddressAty.class);
        click(setting, R.id.tv_setting_aboutus);
        opened(setting, AboutUsAty.class);
    }

    @Test
    public void logoutClearsPushAliasAndReturnsToLogin() throws Exception {
        home(server.store.addUser("13800000013"));
        // The token is read before logout so the test can check afterwards that the server dropped
        // it.
        String token = sp().getString("token", "");
        // An alias is set first so that its clearing can be seen.
        JPushInterface.setAlias(RuntimeEnvironment.getApplication(), "1", null);
        SettingAty setting = start(SettingAty.class, new Intent());
        // Logout asks for confirmation. The positive button signs out, opens LoginAty, sets
        // isLogin to false, removes the token on the server and clears the push alias.
        click(setting, R.id.bt_setting_logout);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        opened(setting, LoginAty.class);
        assertFalse(sp().getBoolean("isLogin", true));
        assertFalse(server.store.tokens.containsKey(token));
        assertNull(ReflectionHelpers.getStaticField(JPushInterface.class, "alias"));
    }

    @Test
    public void accountSafetyBindsAndUnbindsWechat() throws Exception {
        User u = home(server.store.addUser("13800000014"));
        AccountSafeAty safe = start(AccountSafeAty.class, new Intent());
        await(() -> "未绑定".equals(right(safe, R.id.tv_accountsafe_bindding)));
        // The number is masked as its first three digits, four stars and its last four.
        assertEquals("138****0014", right(safe, R.id.tv_accountsafe_phone));

        // With no signed-in share account, the first click binds nothing and unionid stays empty.
        click(safe, R.id.tv_accountsafe_bindding);
        assertEquals("", u.unionid);
        // Once a share account with unionid u-14 is signed in, a click binds it to the user and
        // the row turns 已绑定, with the toast checked after settle.
        UMShareAPI.setSignedInAccount(Collections.singletonMap("unionid", "u-14"));
        click(safe, R.id.tv_accountsafe_bindding);
        await(() -> "u-14".equals(u.unionid) && "已绑定".equals(right(safe, R.id.tv_accountsafe_bindding)));
        settle();
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());

        // Clicking while bound opens DialogBindingWechat, found by its empty tag; confirming
        // unbinds and empties unionid.
        click(safe, R.id.tv_accountsafe_bindding);
        DialogBindingWechat dialog = (DialogBindingWechat) safe.getSupportFragmentManager().findFragmentByTag("");
        dialog.getView().findViewById(R.id.bt_binddingwechat_confirm).performClick();
        await(() -> "未绑定".equals(right(safe, R.id.tv_accountsafe_bindding)));
        assertEquals("", u.unionid);
    }

    @Test
    public void modifyPhoneReplacesTheNumber() throws Exception {
        User u = home(server.store.addUser("13800000015"));
        AccountSafeAty safe = start(AccountSafeAty.class, new Intent());
        click(safe, R.id.tv_accountsafe_phone);
        ModifyPhoneAty modify = start(ModifyPhoneAty.class, opened(safe, ModifyPhoneAty.class));
        // The new number gets the code, which the test reads from the store's smsCodes as the
        // phone would receive it.
        type(modify, R.id.et_mofifyphone_phone, "13900000015");
        click(modify, R.id.bt_mofifyphone_getsms);
        await(() -> server.store.smsCodes.containsKey("13900000015"));
        type(modify, R.id.et_mofifyphone_sms, server.store.smsCodes.get("13900000015"));
        type(modify, R.id.et_mofifyphone_newpwd, "abc12345");
        click(modify, R.id.bt_login_submit);
        await(modify::isFinishing);
        // Both the login name and the password are replaced.
        assertEquals("13900000015", u.userName);
        assertEquals("abc12345", u.pwd);
    }

    @Test
    public void modifyPayPwdSetsThePassword() throws Exception {
        User u = home(server.store.addUser("13800000016"));
        AccountSafeAty safe = start(AccountSafeAty.class, new Intent());
        await(() -> "未设置".equals(right(safe, R.id.tv_accountsafe_paypwd)));
        click(safe, R.id.tv_accountsafe_paypwd);
        ModifyPayPwd pay = start(ModifyPayPwd.class, opened(safe, ModifyPayPwd.class));
        // No phone is typed here: the code goes to the account's own number.
        click(pay, R.id.bt_forget_getsms);
        await(() -> server.store.smsCodes.containsKey("13800000016"));
        type(pay, R.id.et_forget_sms, server.store.smsCodes.get("13800000016"));
        type(pay, R.id.et_forget_newpwd, "246810");
        click(pay, R.id.bt_login_submit);
        await(pay::isFinishing);
        assertEquals("246810", u.payPwd);
        // Setting the password also sets payPwdStatus to "Y", where the row showed 未设置 before.
        assertEquals("Y", u.payPwdStatus);
    }

    @Test
    public void phoneAndPayPasswordFormsRefuseBadInput() throws Exception {
        home(server.store.addUser("13800000017"));
        ModifyPhoneAty modify = start(ModifyPhoneAty.class, new Intent());
        // 12345678901 fails the phone check and is refused before any code is asked for.
        type(modify, R.id.et_mofifyphone_phone, "12345678901");
        click(modify, R.id.bt_login_submit);
        assertEquals("请输入正确手机号！", ShadowToast.getTextOfLatestToast());

        ModifyPayPwd pay = start(ModifyPayPwd.class, new Intent());
        // The pay form checks the code before the password, so each missing field gives its own
        // toast in turn.
        type(pay, R.id.et_forget_phone, "13800000017");
        click(pay, R.id.bt_login_submit);
        assertEquals("请输入验证码！", ShadowToast.getTextOfLatestToast());
        type(pay, R.id.et_forget_sms, "123456");
        click(pay, R.id.bt_login_submit);
        assertEquals("请输入密码！", ShadowToast.getTextOfLatestToast());
        assertFalse(modify.isFinishing() || pay.isFinishing());
        // Neither form was accepted and no code was requested, so both screens stay open and
        // smsCodes stays empty.
        assertTrue(server.store.smsCodes.isEmpty());
    }

    @Test
    public void logOffRemovesTheAccountAndOpensLogin() throws Exception {
        home(server.store.addUser("13800000018"));
        AccountSafeAty safe = start(AccountSafeAty.class, new Intent());
        click(safe, R.id.tv_accountsafe_zhuxiao);
        LogOffAty logOff = start(LogOffAty.class, opened(safe, LogOffAty.class));
        // Log-off removes the user from the store, so byPhone then finds nobody.
        click(logOff, R.id.bt_logoff_logoff);
        opened(logOff, LoginAty.class);
        assertEquals("申请注销成功", ShadowToast.getTextOfLatestToast());
        assertNull(server.store.byPhone("13800000018"));
    }

    @Test
    public void homeAddressIsPickedFromSearchAndShown() throws Exception {
        home(server.store.addUser("13800000019"));
        // The Hangzhou location is what makes the search screen show 杭州市 as its city.
        AMapLocationClient.setLocation(new AMapLocation(30.27, 120.16, "浙江省", "杭州市", "西湖区", "西湖"));
        DefaultAddressAty addresses = start(DefaultAddressAty.class, new Intent());
        TextView home = addresses.findViewById(R.id.tv_defaultaddress_home);
        await(() -> "设置家庭地址".equals(home.getText().toString()));
        // The home row opens SelectDefaultAddressAty; picking the first search result saves it and
        // closes that screen.
        click(addresses, R.id.rl_defaultaddress_home);

        SelectDefaultAddressAty select = start(SelectDefaultAddressAty.class, opened(addresses, SelectDefaultAddressAty.class));
        await(() -> "杭州市".equals(((TextView) select.findViewById(R.id.tv_defaultaddress_city)).getText().toString()));
        type(select, R.id.et_defaultaddress_edittext, "西湖文化广场");
        RecyclerView list = select.findViewById(R.id.rv_defaultaddress_rv);
        // Results arrive asynchronously, so the first child is clicked only once the list has one.
        await(() -> list.getChildCount() > 0);
        list.getChildAt(0).performClick();
        await(select::isFinishing);
        assertEquals("家庭地址设置成功", ShadowToast.getTextOfLatestToast());

        // A fresh DefaultAddressAty has to load the saved home address from the server; the
        // company row stays unset.
        DefaultAddressAty again = start(DefaultAddressAty.class, new Intent());
        await(() -> "西湖文化广场".equals(((TextView) again.findViewById(R.id.tv_defaultaddress_home)).getText().toString()));
        assertEquals("设置公司地址", ((TextView) again.findViewById(R.id.tv_defaultaddress_company)).getText().toString());
    }
}
