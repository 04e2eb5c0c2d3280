/*
 * Tests for the about-us, invite and generic web screens. The about-us test covers the update
 * check (a toast or a dialog, depending on the server's version), the service-number dial, and an
 * agreement page with no share action. The invite tests cover its rules and share sheet, and the
 * toast shown when server config is missing. A final test checks that a plain web page offers
 * sharing by default. `titleAction` finds the title bar's action button by searching the window's
 * views.
 */
package com.obvifen.hitching.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import com.obvifen.hitching.R;
import com.obvifen.hitching.ServerTestBase;
import com.obvifen.hitching.index.WebAty;
import com.xuexiang.xui.widget.actionbar.TitleBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AboutShareJobsTest extends ServerTestBase {

    /** Signs in as MainActivity leaves it: token header and the image base URL saved. */
    private void login() {
        sp().putString("baseUplaodUrl", server.host() + "/files/");
        signedIn("13800000001");
    }

    /** The first title-bar action button under the view, or null. */
    private static View titleAction(View v) {
        // The search is depth-first and returns the first view whose tag is a TitleBar.Action.
        // Null means the page has no title action.
        if (v.getTag() instanceof TitleBar.Action) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = titleAction(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        return null;
    }

    private static void tap(View v) {
        v.performClick();
        // Idling the main looper runs the click's posted work, so a toast or dialog it causes
        // exists before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aboutChecksForUpdateDialsServiceAndOpensAgreement() throws Exception {
        AboutUsAty about = start(AboutUsAty.class, new Intent());
        click(about, R.id.tv_aboutus_checkupdate);
        await(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        // When the server's version matches, only a toast appears and no update dialog.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // Raising the server's version number makes the same tap show an update dialog titled with
        // that number.
        server.store.version.addProperty("no", "1.1");
        click(about, R.id.tv_aboutus_checkupdate);
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog update = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("发现新版本 1.1", shadowOf(update).getTitle().toString());

        click(about, R.id.tv_aboutus_kefudianhua);
        // The service-number row opens a confirmation first, and its first button is what sends
        // the dial intent.
        click(about, R.id.tv_message_button1);
        Intent dial = next(about);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0000-0000000", dial.getDataString());

        click(about, R.id.tv_aboutus_yonghuxieyi);
        Intent web = opened(about, WebAty.class);
        // The default here is true, so this passes only if the extra is explicitly false.
        assertFalse(web.getBooleanExtra("isShare", true));
        WebAty page = start(WebAty.class, web);
        assertEquals(server.host() + "/agreement.html", shadowOf((WebView) page.findViewById(R.id.web)).getLastLoadedUrl());
        // With sharing switched off, the title bar carries no action button.
        assertNull(titleAction(page.getWindow().getDecorView()));
    }

    @Test
    public void inviteShowsRulesAndSharesThroughTheSheet() throws Exception {
        login();
        ShareAty share = start(ShareAty.class, new Intent());
        WebView rules = share.findViewById(R.id.web);
        // The rules arrive as HTML through loadDataWithBaseURL rather than a URL load, so that
        // call is what the test waits for.
        await(() -> shadowOf(rules).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(rules).getLastLoadDataWithBaseURL().data.contains("邀请规则"));
        ImageView bg = share.findViewById(R.id.iv_bg);
        await(() -> bg.getDrawable() != null);
        // Remaining requests finish before the share sheet is opened.
        settle();

        click(share, R.id.bt_share_share);
        Dialog sheet = ShadowDialog.getLatestDialog();
        tap(sheet.findViewById(R.id.tv_dialog_wechat));
        // No WeChat client is installed in the test environment, so the share ends in this toast.
        assertEquals("未安装微信客户端，无法分享", ShadowToast.getTextOfLatestToast());
        tap(sheet.findViewById(R.id.bt_dialog_cancel));
        assertFalse(sheet.isShowing());
    }

    @Test
    public void inviteWithoutConfigShowsServerMessage() throws Exception {
        login();
        // With no system config stored, the server answers with a message that the screen shows as
        // a toast.
        server.store.systemConfigs.clear();
        start(ShareAty.class, new Intent());
        await(() -> "暂无内容".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void webPageOffersShareByDefault() throws Exception {
        // No isShare extra is given, so the page falls back to showing the share action.
        WebAty page = start(WebAty.class, new Intent().putExtra("url", server.host() + "/register.html"));
        tap(titleAction(page.getWindow().getDecorView()));
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertNotNull(sheet);
        tap(sheet.findViewById(R.id.tv_dialog_qq));
        assertEquals("未安装QQ客户端，无法分享", ShadowToast.getTextOfLatestToast());
    }
}
