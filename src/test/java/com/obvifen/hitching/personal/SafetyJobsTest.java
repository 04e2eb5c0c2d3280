/*
 * Tests the safety and identity screens of a signed-in user against the test server. Face
 * authentication checks a supplied photo against the user's real name and sets
 * faceRecognitionCertification. The blacklist shows and removes blocked drivers and pages with
 * retry. MyInfo's driver row leads to the certificate success or failure screen. The tests change
 * fields on the User returned by home(), and the server reads them from there.
 */
package com.obvifen.hitching.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.obvifen.hitching.R;
import com.obvifen.hitching.certification.CertificateFailedAty;
import com.obvifen.hitching.certification.CertificateSucceedAty;
import com.obvifen.hitching.certification.CertificationAty;
import com.obvifen.hitching.security.SignedInTestBase;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xuexiang.xui.widget.textview.supertextview.SuperTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import server.User;

@RunWith(RobolectricTestRunner.class)
public class SafetyJobsTest extends SignedInTestBase {

    /**
     * The photo's text stands for what the picture contains. After picking it, the helper waits
     * for a loading dialog newer than the one seen before to close, which marks the upload as
     * done. It then submits and presses the success button once that button exists. The screen is
     * returned so the caller can check what it opened.
     */
    private FaceAuthAty faceWithPhoto(String text) throws Exception {
        FaceAuthAty aty = start(FaceAuthAty.class, new Intent());
        click(aty, R.id.iv_face);
        Dialog before = ShadowDialog.getLatestDialog();
        photo(aty, text);
        await(() -> {
            Dialog loading = ShadowDialog.getLatestDialog();
            return loading != before && !loading.isShowing();
        });
        click(aty, R.id.bt_faceauth);
        await(() -> aty.findViewById(R.id.bt_faceauth_success) != null);
        click(aty, R.id.bt_faceauth_success);
        return aty;
    }

    @Test
    public void faceMatchingTheRealNameOpensFaceSuccess() throws Exception {
        User u = home("13800000001");
        u.realName = "张三";
        u.realNameCertification = "Y";
        FaceAuthAty empty = start(FaceAuthAty.class, new Intent());
        // Submitting without a photo is refused with a toast.
        click(empty, R.id.bt_faceauth);
        assertEquals("请选择图片", ShadowToast.getTextOfLatestToast());

        // A photo naming someone other than the real name opens nothing and leaves the
        // certification at "N".
        FaceAuthAty other = faceWithPhoto("姓名=李四");
        assertNull(next(other));
        assertEquals("N", u.faceRecognitionCertification);

        opened(faceWithPhoto("姓名=张三"), FaceSuccessAty.class);
        assertEquals("Y", u.faceRecognitionCertification);
    }

    @Test
    public void blacklistShowsBlockedDriverAndRemovesIt() throws Exception {
        User me = home("13800000001");
        User driver = server.store.addUser("13800000002");
        // The car certificate is keyed by the driver's user id, and the row's car number, brand
        // and colour are read from it.
        JsonObject car = new JsonObject();
        car.addProperty("carNumber", "京A12345");
        car.addProperty("carBrandName", "大众朗逸");
        car.addProperty("carColorName", "白色");
        server.store.certs.put(driver.userId, car);
        JsonObject black = new JsonObject();
        black.addProperty("blacklistOfPassengerId", 7);
        black.addProperty("passengerUserId", me.userId);
        black.addProperty("driverUserId", driver.userId);
        black.addProperty("createTime", "2026-01-02 10:00:00");
        server.store.blacklist.add(black);

        BlackListAty aty = start(BlackListAty.class, new Intent());
        View row = row(aty.findViewById(R.id.rv_blacklist), 0);
        assertEquals("用户0002", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("京A12345", ((TextView) row.findViewById(R.id.tv_carnum)).getText().toString());
        // The model line joins brand and colour with a space.
        assertEquals("大众朗逸 白色", ((TextView) row.findViewById(R.id.tv_carmodel)).getText().toString());
        row.findViewById(R.id.tv_delete).performClick();
        await(() -> "已移出黑名单".equals(ShadowToast.getTextOfLatestToast()));
        // Removal deletes the record on the server first, and the list then empties once its
        // reload lands.
        assertTrue(server.store.blacklist.isEmpty());
        RecyclerView rv = aty.findViewById(R.id.rv_blacklist);
        await(() -> ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().isEmpty());
    }

    @Test
    public void blacklistLoadMoreThatFailsAsksForThatPageAgain() throws Exception {
        User me = home("13800000001");
        // Sixteen entries are one more than the first page of fifteen.
        for (int i = 0; i < 16; i++) {
            JsonObject black = new JsonObject();
            black.addProperty("blacklistOfPassengerId", i + 1);
            black.addProperty("passengerUserId", me.userId);
            black.addProperty("driverUserId", 0);
            black.addProperty("createTime", "2026-01-02 10:00:" + (10 + i));
            server.store.blacklist.add(black);
        }
        BlackListAty aty = start(BlackListAty.class, new Intent());
        RecyclerView rv = aty.findViewById(R.id.rv_blacklist);
        await(() -> ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size() == 15);
        SmartRefreshLayout more = aty.findViewById(R.id.refresh);
        // The offline load-more fails, and the retry must fetch the page holding the sixteenth
        // entry.
        offline(() -> assertTrue(more.autoLoadMore()));
        assertTrue(more.autoLoadMore());
        await(() -> ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size() == 16);
    }

    private SuperTextView myInfoDriverRow(MyInfo info, String shown) throws Exception {
        SuperTextView rowView = info.findViewById(R.id.tv_myinfo_driverauth);
        // The driver row's status text arrives with the user info, so it is awaited and not read
        // at once.
        await(() -> shown.equals(rowView.getRightString()));
        return rowView;
    }

    @Test
    public void certifiedOwnerSeesSubmittedCertificates() throws Exception {
        User u = home("13800000001");
        u.carOwnerCertification = "Y";
        JsonObject cert = new JsonObject();
        cert.addProperty("idCardName", "张三");
        // idCardSex "1" is expected to show as 男.
        cert.addProperty("idCardSex", "1");
        cert.addProperty("idCard", "110101199001021232");
        cert.addProperty("driverReceiveTime", "2010-05-20T00:00:00");
        cert.addProperty("drivingLicenseNumberPlate", "京A12345");
        server.store.certs.put(u.userId, cert);
        MyInfo info = start(MyInfo.class, new Intent());
        myInfoDriverRow(info, "已认证").performClick();
        CertificateSucceedAty ok = start(CertificateSucceedAty.class, opened(info, CertificateSucceedAty.class));
        await(() -> "张三".equals(((TextView) ok.findViewById(R.id.tv_id_name)).getText().toString()));
        assertEquals("男", ((TextView) ok.findViewById(R.id.tv_id_sex)).getText().toString());
        // Only the date part of the licence time is shown.
        assertEquals("2010-05-20", ((TextView) ok.findViewById(R.id.tv_driver_license_fir_date)).getText().toString());
        assertEquals("京A12345", ((TextView) ok.findViewById(R.id.et_vehicle_license_car_num)).getText().toString());
    }

    @Test
    public void rejectedOwnerSeesReasonAndResubmits() throws Exception {
        User u = home("13800000001");
        u.carOwnerCertification = "N";
        u.certificationReason = "驾驶证姓名与身份证不一致";
        MyInfo info = start(MyInfo.class, new Intent());
        myInfoDriverRow(info, "未认证").performClick();
        CertificateFailedAty failed = start(CertificateFailedAty.class, opened(info, CertificateFailedAty.class));
        assertEquals("驾驶证姓名与身份证不一致", ((TextView) failed.findViewById(R.id.tv_reason)).getText().toString());
        click(failed, R.id.btn_resubmit);
        // Resubmitting opens CertificationAty at position 0 and closes the failure screen.
        assertEquals(0, opened(failed, CertificationAty.class).getIntExtra("position", -1));
        assertTrue(failed.isFinishing());
    }
}
