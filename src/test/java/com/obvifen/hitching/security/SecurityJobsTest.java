/*
 * Exercises the safety screens (real-name verification, the recording agreement, number protection
 * and emergency contacts) under Robolectric against the test server, reading and setting the User
 * record held in server.store. home() signs the user in and prepares preferences before each
 * screen starts. Server answers are awaited, while local form checks are asserted right after the
 * click.
 */
package com.obvifen.hitching.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.obvifen.hitching.R;
import com.obvifen.hitching.personal.RecordingProtocolAty;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.Store;
import server.User;

@RunWith(RobolectricTestRunner.class)
public class SecurityJobsTest extends SignedInTestBase {

    @Test
    public void realNameVerifiesAndLocksTheForm() throws Exception {
        User u = home("13800000001");
        RealnameAty aty = start(RealnameAty.class, new Intent());
        settle();
        // An empty name is refused first, even when the ID number is valid.
        type(aty, R.id.et_realname_name, "");
        type(aty, R.id.et_realname_idcard, "110101199001021232");
        click(aty, R.id.bt_realname_submit);
        await(() -> "请输入真实姓名".equals(ShadowToast.getTextOfLatestToast()));
        type(aty, R.id.et_realname_name, "张三");
        // This ID number differs from the accepted one only in its last character, so the format
        // check covers that character; the user stays uncertified ("N").
        type(aty, R.id.et_realname_idcard, "110101199001021234");
        click(aty, R.id.bt_realname_submit);
        await(() -> "身份证号码格式不正确".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("N", u.realNameCertification);

        type(aty, R.id.et_realname_idcard, "110101199001021232");
        click(aty, R.id.bt_realname_submit);
        await(() -> "认证成功".equals(ShadowToast.getTextOfLatestToast()));
        // Confirming the success dialog finishes the screen, and the server record then holds the
        // verified name.
        click(aty, R.id.bt_confirm);
        assertTrue(aty.isFinishing());
        assertEquals("Y", u.realNameCertification);
        assertEquals("张三", u.realName);

        // A second visit shows the finished state: the stored ID number is filled in and the name
        // field is disabled.
        RealnameAty again = start(RealnameAty.class, new Intent());
        await(() -> "已完成实名认证".equals(((TextView) again.findViewById(R.id.tv_des)).getText().toString()));
        assertEquals("110101199001021232", ((TextView) again.findViewById(R.id.et_realname_idcard)).getText().toString());
        assertFalse(again.findViewById(R.id.et_realname_name).isEnabled());
    }

    @Test
    public void audioProtectOpensRecordingAgreement() throws Exception {
        home("13800000001");
        AudioProtectAty aty = start(AudioProtectAty.class, new Intent());
        click(aty, R.id.tv_audioprotect_xieyi);
        // opened hands back the started Intent, so the agreement screen starts with whatever
        // extras the click put in it.
        RecordingProtocolAty protocol = start(RecordingProtocolAty.class, opened(aty, RecordingProtocolAty.class));
        assertTrue(((TextView) protocol.findViewById(R.id.tv_content)).getText().toString().startsWith("为提升顺道儿产品安全能力"));
    }

    @Test
    public void phoneProtectSwitchShowsAndSetsServerFlag() throws Exception {
        User u = home("13800000001");
        // The flag is set on the server record before the screen starts, so the switch has to come
        // up checked from the reply.
        u.numberProtection = "Y";
        PhoneProtectAty aty = start(PhoneProtectAty.class, new Intent());
        CheckBox box = aty.findViewById(R.id.iv_phoneprotect_switch);
        await(box::isChecked);
        settle();
        // One tap turns protection off on the server.
        box.performClick();
        await(() -> "N".equals(u.numberProtection));
    }

    @Test
    public void emergencyContactIsAddedThenModified() throws Exception {
        User u = home("13800000001");
        EmergencyAty list = start(EmergencyAty.class, new Intent());
        await(() -> "添加联系人".equals(((TextView) list.findViewById(R.id.bt_emergency_savecontact)).getText().toString()));
        click(list, R.id.bt_emergency_savecontact);
        AddEmergencyAty add = start(AddEmergencyAty.class, opened(list, AddEmergencyAty.class));
        // An empty name is refused first.
        click(add, R.id.bt_emergency_save);
        assertEquals("紧急联系人姓名为空", ShadowToast.getTextOfLatestToast());
        type(add, R.id.et_emergency_name, "李四");
        // A 12-digit number fails a local check, which is asserted right after the click.
        type(add, R.id.et_emergency_phone, "139000000011");
        click(add, R.id.bt_emergency_save);
        assertEquals("请输入正确手机号", ShadowToast.getTextOfLatestToast());
        // A 7-digit number gets a differently worded message, and it is awaited, so it appears
        // some time after the click.
        type(add, R.id.et_emergency_phone, "1390000");
        click(add, R.id.bt_emergency_save);
        await(() -> "请输入正确的手机号".equals(ShadowToast.getTextOfLatestToast()));
        type(add, R.id.et_emergency_phone, "13900000001");
        click(add, R.id.bt_emergency_save);
        await(add::isFinishing);

        EmergencyAty again = start(EmergencyAty.class, new Intent());
        RecyclerView rv = again.findViewById(R.id.rv_emergency_rv);
        // The reopened list shows the saved contact, and its edit icon opens the form prefilled
        // with the saved phone.
        View row = row(rv, 0);
        assertEquals("李四", ((TextView) row.findViewById(R.id.tv_adapter_emergency_name)).getText().toString());
        row.findViewById(R.id.iv_adapter_emergency_edit).performClick();
        AddEmergencyAty edit = start(AddEmergencyAty.class, opened(again, AddEmergencyAty.class));
        assertEquals("13900000001", ((TextView) edit.findViewById(R.id.et_emergency_phone)).getText().toString());
        type(edit, R.id.et_emergency_phone, "13900000002");
        click(edit, R.id.bt_emergency_save);
        await(edit::isFinishing);
        // Saving the edit changes the one stored contact instead of adding a second.
        assertEquals(1, server.store.contacts.size());
        assertEquals("13900000002", Store.s(server.store.contacts.get(0), "phone"));
    }
}
