/*
 * Walks a car owner through the three certification pages (personal documents, vehicle and face),
 * with recognised text supplied for each photo. shoot taps a photo slot, hands the text to photo,
 * and waits until the draft CertificationAty keeps in shared preferences holds a new upload under
 * that field. The pages are fragments in a ViewPager: page finds a page's view by fragment class,
 * and tap idles the main looper after each click. Server results are checked on the User and in
 * server.store.certs, and the draft is checked to be kept separately per signed-in user.
 */
package com.obvifen.hitching.certification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obvifen.hitching.R;
import com.obvifen.hitching.personal.FaceSuccessAty;
import com.obvifen.hitching.security.SignedInTestBase;
import com.obvifen.hitching.utils.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import server.Store;
import server.User;

@RunWith(RobolectricTestRunner.class)
public class CertificationJobsTest extends SignedInTestBase {

    /**
     * Each photo's recognised text is a set of key=value lines; the forms fill fields such as
     * birthday, ethnicity, licence class and plate from them.
     */
    static final String ID_FRONT = "姓名=张三\n性别=男\n民族=汉\n出生=1990年1月2日\n住址=北京市东城区正义路1号\n公民身份号码=110101199001021232";
    static final String ID_BACK = "签发机关=北京市公安局东城分局\n有效期限=2015.03.01-2035.03.01";
    static final String DRIVER = "姓名=张三\n证号=110101199001021232\n准驾车型=C1\n初次领证日期=2010-05-20\n有效起始日期=2016-05-20";
    static final String VEHICLE = "号牌号码=京A12345\n所有人=张三\n品牌型号=大众朗逸\n车辆识别代号=LSVAB2180E2000001\n发动机号码=E12345";

    /** The draft CertificationAty keeps for the signed-in user. */
    static JsonObject draft() {
        // The draft is JSON under a key ending in the user id; with nothing stored, "{}" gives an
        // empty object.
        String json = RuntimeEnvironment.getApplication().getSharedPreferences("hitch_data", Context.MODE_PRIVATE)
                .getString("CertificationBodyJson_" + UserInfo.userId(), "{}");
        return new JsonParser().parse(json).getAsJsonObject();
    }

    static View page(CertificationAty aty, Class<?> cls) {
        for (Fragment f : aty.getSupportFragmentManager().getFragments()) if (cls.isInstance(f)) return f.getView();
        // Failing with the class name shows which page fragment was not found.
        throw new AssertionError(cls.getSimpleName());
    }

    static void tap(View page, int id) {
        page.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Takes a photo for the slot and waits until the draft holds its new upload under the field. */
    static void shoot(CertificationAty aty, View page, int id, String text, String field) throws Exception {
        // Comparing with the earlier value makes a retake, as with the face photo, wait for the
        // new upload instead of passing on the old one.
        String before = Store.s(draft(), field);
        tap(page, id);
        photo(aty, text);
        await(() -> !Store.s(draft(), field).isEmpty() && !Store.s(draft(), field).equals(before));
    }

    static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private CertificationAty personalPageDone() throws Exception {
        CertificationAty aty = start(CertificationAty.class, new Intent());
        View personal = page(aty, CertificationPersonalInfoFgt.class);
        tap(personal, R.id.btn_next);
        // Next on an empty page is refused with a toast, and the page stays put.
        assertEquals("请填写身份证姓名", ShadowToast.getTextOfLatestToast());
        shoot(aty, personal, R.id.iv_front, ID_FRONT, "idCardFrontUri");
        shoot(aty, personal, R.id.iv_black, ID_BACK, "idCardBackUri");
        shoot(aty, personal, R.id.iv_driver_license, DRIVER, "driverFrontUri");
        await(() -> "C1".equals(text(personal, R.id.et_driver_license_type)) && "汉".equals(text(personal, R.id.et_ethnic))
                && "北京市公安局东城分局".equals(text(personal, R.id.et_agencies)));
        // The ID card's birthday is shown as year-month-day with zero-padded month and day.
        assertEquals("1990-01-02", text(personal, R.id.tv_birthday));
        tap(personal, R.id.btn_next);
        assertEquals("请选择发证省市", ShadowToast.getTextOfLatestToast());
        tap(personal, R.id.tv_driver_license_provice_city);
        // The issuing province and city are picked in two lists in turn, taking the first item
        // each time.
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 0, 0);
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 0, 0);
        ((TextView) personal.findViewById(R.id.et_driver_dabh)).setText("110100123456");
        return aty;
    }

    @Test
    public void ownerCertifiesInThreeStepsWithRecognisedPhotos() throws Exception {
        User u = home("13800000001");
        CertificationAty aty = personalPageDone();
        tap(page(aty, CertificationPersonalInfoFgt.class), R.id.btn_next);
        ViewPager pager = aty.findViewById(R.id.vp_content);
        // Index 1 is the vehicle page.
        assertEquals(1, pager.getCurrentItem());

        View car = page(aty, CertificationCarInfoFgt.class);
        tap(car, R.id.btn_next);
        assertEquals("请上传行驶证照片", ShadowToast.getTextOfLatestToast());
        tap(car, R.id.tv_look_vehicle_license);
        Intent example = opened(aty, CertificateShowAty.class);
        assertEquals(CertificateShowAty.TYPE_VEHICLE_LICENSE, example.getIntExtra(CertificateShowAty.TYPE, -1));
        // The example screen is started from the captured intent to check that its remark text
        // begins with the notice heading.
        assertTrue(((TextView) start(CertificateShowAty.class, example).findViewById(R.id.tv_remark)).getText().toString().startsWith("注意事项"));
        shoot(aty, car, R.id.iv_vehicle_license, VEHICLE, "drivingLicenceFrontUri");
        await(() -> "京A12345".equals(text(car, R.id.et_vehicle_license_car_num)));
        tap(car, R.id.tv_vehicle_license_color);
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 0, 0);
        shoot(aty, car, R.id.iv_people_car, "人车合照", "groupPhoto");
        tap(car, R.id.btn_next);
        await(() -> pager.getCurrentItem() == 2);
        // Passing the vehicle page sets the owner's status on the server to "W".
        assertEquals("W", u.carOwnerCertification);

        View face = page(aty, CertificationFaceFgt.class);
        tap(face, R.id.btn_submit);
        assertEquals("请拍摄本人正面照", ShadowToast.getTextOfLatestToast());
        // A face whose name differs from the ID card gives status "N" with a reason and a result
        // button; tapping the button closes the result so the photo can be retaken.
        shoot(aty, face, R.id.iv_face, "姓名=李四", "faceUri");
        tap(face, R.id.btn_submit);
        await(() -> aty.findViewById(R.id.bt_faceauth_success) != null);
        assertEquals("N", u.carOwnerCertification);
        assertEquals("人脸与身份证信息不符", u.certificationReason);
        aty.findViewById(R.id.bt_faceauth_success).performClick();
        await(() -> aty.findViewById(R.id.bt_faceauth_success) == null);

        // With the matching name the status becomes "Y", and the plate and the first colour picked
        // earlier reach the certificate record.
        shoot(aty, face, R.id.iv_face, "姓名=张三", "faceUri");
        tap(face, R.id.btn_submit);
        await(() -> aty.findViewById(R.id.bt_faceauth_success) != null);
        assertEquals("Y", u.carOwnerCertification);
        assertEquals("京A12345", Store.s(server.store.certs.get(u.userId), "carNumber"));
        assertEquals("白色", Store.s(server.store.certs.get(u.userId), "carColorName"));
        aty.findViewById(R.id.bt_faceauth_success).performClick();
        opened(aty, FaceSuccessAty.class);
    }

    @Test
    public void draftIsKeptPerUser() throws Exception {
        home("13800000001");
        // Finishing leaves the draft in preferences, so a new CertificationAty refills the name,
        // sex and file number.
        personalPageDone().finish();
        View again = page(start(CertificationAty.class, new Intent()), CertificationPersonalInfoFgt.class);
        assertEquals("张三", text(again, R.id.et_name));
        assertEquals("男", text(again, R.id.tv_sex));
        assertEquals("110100123456", text(again, R.id.et_driver_dabh));

        // Another user sees an empty form because the draft key includes the user id.
        home("13800000002");
        assertEquals("", text(page(start(CertificationAty.class, new Intent()), CertificationPersonalInfoFgt.class), R.id.et_name));
    }
}
