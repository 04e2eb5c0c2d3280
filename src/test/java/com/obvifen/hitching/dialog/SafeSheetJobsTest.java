/*
 * Robolectric tests for the safety sheet that MainActivity opens from its safety icon. Each test
 * first stores a user in the fake server store and signs in, so the sheet's labels reflect that
 * user's real-name, face and emergency-contact state. The `sheet` helper opens the dialog and
 * waits for the server-filled labels. Each test then clicks rows on that same dialog and checks
 * which activity each row starts.
 */
package com.obvifen.hitching.dialog;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.obvifen.hitching.R;
import com.obvifen.hitching.ServerTestBase;
import com.obvifen.hitching.app.MainActivity;
import com.obvifen.hitching.personal.BlackListAty;
import com.obvifen.hitching.personal.FaceAuthAty;
import com.obvifen.hitching.personal.FaceSuccessAty;
import com.obvifen.hitching.security.AudioProtectAty;
import com.obvifen.hitching.security.EmergencyAty;
import com.obvifen.hitching.security.PhoneProtectAty;
import com.obvifen.hitching.security.RealnameAty;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.User;

@RunWith(RobolectricTestRunner.class)
public class SafeSheetJobsTest extends ServerTestBase {

    /** The safety sheet opened from iv_main_safe, once its replies are in. */
    private static Dialog sheet(MainActivity home, String realName, String face) throws Exception {
        // The dialog is picked up as the latest one shown right after this click, so the click has
        // to be what opens it.
        click(home, R.id.iv_main_safe);
        Dialog sheet = ShadowDialog.getLatestDialog();
        // Both labels are filled in from server replies after the dialog shows. Waiting on both
        // keeps later assertions from reading the layout's initial text.
        await(() -> realName.equals(text(sheet, R.id.tv_dialog_safe_iscomplete_realname))
                && face.equals(text(sheet, R.id.tv_dialog_safe_iscomplete_face)));
        return sheet;
    }

    private static String text(Dialog sheet, int id) {
        // The id must belong to a TextView inside the dialog; a missing view fails here with a
        // null pointer.
        return ((TextView) sheet.findViewById(id)).getText().toString();
    }

    @Test
    public void completedSafetyShowsDoneAndEachRowOpensItsScreen() throws Exception {
        // The real name, sex, face flag "Y" and one emergency contact together are what make every
        // label read "已完善" and blank out both "去设置" prompts.
        User u = server.store.addUser("13800000031");
        u.realName = "张三";
        u.sex = "1";
        u.faceRecognitionCertification = "Y";
        emergencyContact(u.userId, "李四", "13900000000");
        signIn(u);
        MainActivity home = start(MainActivity.class, new Intent());
        settle();
        Dialog sheet = sheet(home, "已完善", "已完善");
        assertEquals("已完善", text(sheet, R.id.tv_dialog_safe_iscomplete));
        assertEquals("", text(sheet, R.id.tv_emergency_go));
        assertEquals("", text(sheet, R.id.tv_real_name_go));

        // The rows and screens arrays run in parallel: clicking rows[i] must start screens[i].
        // With face recognition done, the face row leads to FaceSuccessAty rather than
        // FaceAuthAty.
        int[] rows = {R.id.rl_dialog_safe_luyin, R.id.rl_dialog_safe_lianxiren, R.id.rl_dialog_safe_shiming,
                R.id.rl_dialog_safe_renlian, R.id.rl_dialog_safe_yinsi, R.id.rl_dialog_safe_black};
        Class<?>[] screens = {AudioProtectAty.class, EmergencyAty.class, RealnameAty.class, FaceSuccessAty.class,
                PhoneProtectAty.class, BlackListAty.class};
        for (int i = 0; i < rows.length; i++) {
            sheet.findViewById(rows[i]).performClick();
            // Each launch is checked before the next row is clicked, so one row's intent is never
            // mistaken for another's.
            opened(home, screens[i]);
        }
    }

    @Test
    public void newUserSeesNothingDoneAndFaceRowOpensFaceCheck() throws Exception {
        // A fresh user with no certification or contact, so every label reads "未完善".
        signIn(server.store.addUser("13800000032"));
        MainActivity home = start(MainActivity.class, new Intent());
        Dialog sheet = sheet(home, "未完善", "未完善");
        assertEquals("未完善", text(sheet, R.id.tv_dialog_safe_iscomplete));
        assertEquals("去设置", text(sheet, R.id.tv_emergency_go));
        assertEquals("去设置", text(sheet, R.id.tv_real_name_go));
        // An uncertified face row leads to the face check itself rather than the success screen.
        sheet.findViewById(R.id.rl_dialog_safe_renlian).performClick();
        opened(home, FaceAuthAty.class);
    }
}
