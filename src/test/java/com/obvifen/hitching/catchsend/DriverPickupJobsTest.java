/*
 * Tests of the driver's screens from taking a passenger up to delivering them: the waiting list
 * with transfer and cancel, the pickup screen with navigation, track upload and arrival, the list
 * of passengers to deliver, and the delivery screen that records audio and reports the mileage.
 * waitingList, goPickUp and goDeliver each build the server state through direct calls and return
 * the screen, or the intent that the previous screen would have opened. Assertions compare the UI
 * with the statuses stored on the fake server. noFix resets the fake location and the navigation
 * step length after each test, so one test's movement does not carry into the next.
 */
package com.obvifen.hitching.catchsend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.media.MediaRecorder;
import android.view.View;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.AMapNavi;
import com.amap.api.track.AMapTrackClient;
import com.obvifen.hitching.R;
import com.obvifen.hitching.bean.WaitCatchPassagerBean;
import com.obvifen.hitching.bean.WaitSendBean;
import com.obvifen.hitching.utils.RecordHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;

import server.User;

/** Jobs 41-46: waiting passengers, transfer, drop one, picking up, passengers to deliver, delivering. */
@RunWith(RobolectricTestRunner.class)
public class DriverPickupJobsTest extends DriverTestBase {

    /**
     * The passenger's token from waitingList or goDeliver, used for the passenger's own calls such
     * as confirming boarding.
     */
    private String passenger;

    @After
    public void noFix() {
        AMapLocationClient.setLocation(new AMapLocation(12, "没有定位设备"));
        AMapNavi.setStepLength(0);
    }

    /**
     * Reads the text of a view in the dialog that is showing, waiting until that dialog appears.
     */
    private static String text(int id) throws InterruptedException {
        return ((TextView) dialogView(id)).getText().toString();
    }

    /** A trip with one passenger taken (抢单), not yet paid; the waiting list as HitchOrderAty opens it. */
    private WaitCatchPassagerAty waitingList() throws Exception {
        // The driver publishes a trip, one passenger asks for a ride, and the driver takes
        // sub-order 1. The passenger has not paid yet.
        driver("13900000001");
        publishTrip();
        passenger = passengerRequest("13700000001");
        call(driverToken, "mainOrder/receiptOrder", "{subOrderId:'1'}");
        return start(WaitCatchPassagerAty.class, new Intent());
    }

    /** 去接他 on the waiting list: the Intent it opens CatchSendAty with. */
    private Intent goPickUp() throws Exception {
        WaitCatchPassagerAty list = waitingList();
        tap(row(list, R.id.rv_waitcatch_rv, 0, R.id.bt_qujieta));
        return opened(list, CatchSendAty.class);
    }

    /** The passenger on board; 送他 on the WaitSendAty list: the Intent it opens SendPassagerAty with. */
    private Intent goDeliver() throws Exception {
        driver("13900000001");
        passenger = onBoard();
        WaitSendAty list = start(WaitSendAty.class, new Intent());
        // The row is found first and the screen settles before the tap, so the click acts on the
        // loaded row.
        View go = row(list, R.id.rv_waitsend_rv, 0, R.id.bt_qujieta);
        settle();
        tap(go);
        return opened(list, SendPassagerAty.class);
    }

    @Test
    public void waitingListShowsTheUnpaidPassengerAndGoesToPickThemUp() throws Exception {
        WaitCatchPassagerAty list = waitingList();
        // The passenger's row shows them as unpaid and shows a thanks fee of 5. After the tap, the
        // main order's status is "2" and it points at sub-order 1.
        TextView paid = (TextView) row(list, R.id.rv_waitcatch_rv, 0, R.id.tv_shifouzhifu);
        assertEquals("未支付", paid.getText().toString());
        assertEquals("李乘客", ((TextView) ((View) paid.getParent()).findViewById(R.id.tv_daijie_name)).getText().toString());
        TextView fee = (TextView) row(list, R.id.rv_waitcatch_rv, 0, R.id.bt_ganxiefei);
        assertEquals(View.VISIBLE, fee.getVisibility());
        assertEquals("感谢费5", fee.getText().toString());
        tap(row(list, R.id.rv_waitcatch_rv, 0, R.id.bt_qujieta));
        Intent pickUp = opened(list, CatchSendAty.class);
        assertEquals(1, pickUp.getIntExtra("size", 0));
        assertEquals(1, ((WaitCatchPassagerBean.DataBean) pickUp.getSerializableExtra("data")).getSubOrderId());
        assertEquals("2", main(1).get("mainOrderStatus").getAsString());
        assertEquals("1", main(1).get("subOrderId").getAsString());
    }

    @Test
    public void passengerIsTransferredToAnotherDriverByPhone() throws Exception {
        // A second certified driver with a trip of their own gives the transfer a target. The
        // stored transfer names that driver and waits in status "W".
        User other = server.store.addUser("13900000002");
        other.carOwnerCertification = "Y";
        call(server.store.login(other), "mainOrder/add", TRIP);
        WaitCatchPassagerAty list = waitingList();
        tap(row(list, R.id.rv_waitcatch_rv, 0, R.id.tv_adapter_daijie_zhuanpai));
        assertEquals("李乘客", text(R.id.iv_diaog_zhuanpai_name));
        assertEquals("￥37.85", text(R.id.iv_diaog_zhuanpai_money));
        ((TextView) dialogView(R.id.dialog_zhuanpai_phone)).setText("13900000002");
        tap(dialogView(R.id.bt_zhuanpai_yes));
        await(() -> "已转派，等待对方车主确认".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, server.store.transfers.size());
        assertEquals(other.userId, server.store.transfers.get(0).get("toDriverUserId").getAsInt());
        assertEquals("W", server.store.transfers.get(0).get("status").getAsString());
    }

    @Test
    public void onePassengerIsDroppedWithTheDayCountShown() throws Exception {
        WaitCatchPassagerAty list = waitingList();
        tap(row(list, R.id.rv_waitcatch_rv, 0, R.id.tv_adapter_daijie_quxiao));
        TextView warning = (TextView) dialogView(R.id.tv_cancel_ordered_warm);
        // The dialog shows the daily limit of 3 cancels with all 3 left. Confirming closes the
        // list and sets the sub-order to status "8" with cancelType "3", while the main order goes
        // back to status "1".
        await(() -> "每天仅有3次取消机会今天还有3次机会".equals(warning.getText().toString()));
        tap(dialogView(R.id.bt_cancel_ordered_confirm));
        await(list::isFinishing);
        assertEquals("已取消该乘客订单", ShadowToast.getTextOfLatestToast());
        assertEquals("8", sub(1).get("subOrderStatus").getAsString());
        assertEquals("3", sub(1).get("cancelType").getAsString());
        assertEquals("1", main(1).get("mainOrderStatus").getAsString());
    }

    @Test
    public void pickingUpNavigatesUploadsTrackArrivesAndEndsOnceThePassengerBoarded() throws Exception {
        // The fix is set at the station before the screen opens, and the track count is taken
        // first, so the wait below checks for points that this screen uploaded.
        AMapLocationClient.setLocation(new AMapLocation(39.9030, 116.4280, "北京市", "北京市", "北京站", "北京站"));
        Intent intent = goPickUp();
        int points = AMapTrackClient.getPoints(1, driver.userId).size();
        CatchSendAty pickUp = start(CatchSendAty.class, intent);
        await(() -> AMapTrackClient.getPoints(1, driver.userId).size() > points);

        click(pickUp, R.id.tv_catchsend_daohang);
        // Choosing the map app's navigation when that app is not installed only shows a toast.
        tap(dialogView(R.id.tv_navi_gaode));
        assertEquals("尚未安装高德地图", ShadowToast.getTextOfLatestToast());

        // Confirming arrival marks the driver as arrived on the server and changes the button to
        // start the trip.
        click(pickUp, R.id.bt_catchsend_bt);
        await(() -> pickUp.findViewById(R.id.bt_confirm) != null);
        tap(pickUp.findViewById(R.id.bt_confirm));
        TextView button = pickUp.findViewById(R.id.bt_catchsend_bt);
        await(() -> "已接所有乘客，开始行程".equals(button.getText().toString()));
        assertEquals("Y", sub(1).get("subOrderDriverArrivesStatus").getAsString());

        // Starting before the passenger has boarded is refused with a toast, and the sub-order
        // stays at status "2".
        click(pickUp, R.id.bt_catchsend_bt);
        assertEquals("乘客还未上车", ShadowToast.getTextOfLatestToast());
        assertEquals("2", sub(1).get("subOrderStatus").getAsString());

        // Once the passenger confirms boarding and a type "5" push is broadcast, the button opens
        // WaitSendAty and moves both orders to status "4".
        call(passenger, "subOrder/confirmBoarding", "{subOrderId:1}");
        push("5", null, null);
        settle();
        click(pickUp, R.id.bt_catchsend_bt);
        opened(pickUp, WaitSendAty.class);
        assertEquals("4", sub(1).get("subOrderStatus").getAsString());
        assertEquals("4", main(1).get("mainOrderStatus").getAsString());
    }

    @Test
    public void passengersOnBoardAreListedAndDeliveryStarts() throws Exception {
        // The delivery intent carries the passenger's bean with its departure point, a size of 1
        // and main order 1. The sub-order is at status "5".
        Intent deliver = goDeliver();
        WaitSendBean.DataBean data = (WaitSendBean.DataBean) deliver.getSerializableExtra("data");
        assertEquals("东直门", data.getPassengerPlaceOfDeparture());
        assertEquals(1, deliver.getIntExtra("size", 0));
        assertEquals(1, deliver.getIntExtra("mainOrderId", 0));
        assertEquals("5", sub(1).get("subOrderStatus").getAsString());
        assertEquals("1", main(1).get("subOrderId").getAsString());
    }

    @Test
    public void deliveringRecordsTheTripAndArrivalOpensTheFinishWithTheMileage() throws Exception {
        // Location, audio, camera and storage permissions are granted up front so that recording
        // and location can start without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AMapLocationClient.setLocation(new AMapLocation(40.0500, 116.6080, "北京市", "北京市", "机场高速", "T3"));
        // A step length of 100 lets the simulated navigation move from the fix toward the
        // passenger's destination. The mileage it reports is expected to equal the straight-line
        // distance from the fix to 40.0530, 116.6110, rounded to a whole number.
        AMapNavi.setStepLength(100);
        SendPassagerAty delivering = start(SendPassagerAty.class, goDeliver());
        // The private recorder of the screen's RecordHelper is read by reflection to check that
        // recording started into a SoundRecorder folder.
        Field field = RecordHelper.class.getDeclaredField("recorder");
        field.setAccessible(true);
        ShadowMediaRecorder recorder = shadowOf((MediaRecorder) field.get(RecordHelper.with(delivering)));
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, recorder.getState());
        File audio = new File(recorder.getOutputPath());
        assertEquals("SoundRecorder", audio.getParentFile().getName());
        // A few bytes are written to the recording file. After arrival, a file named
        // "1_<mileage>.amr" is expected in the same folder.
        Files.write(audio.toPath(), new byte[]{1, 2, 3});
        settle();

        click(delivering, R.id.bt_catchsend_bt);
        await(() -> delivering.findViewById(R.id.tv_message_button1) != null);
        tap(delivering.findViewById(R.id.tv_message_button1));
        Intent finish = opened(delivering, TravelFinishAty.class);
        String mileage = finish.getStringExtra("actualMileage");
        assertEquals(mileage, sub(1).get("actualMileage").getAsString());
        assertEquals(Math.round(AMapUtils.calculateLineDistance(new LatLng(40.0500, 116.6080), new LatLng(40.0530, 116.6110))),
                Integer.parseInt(mileage));
        assertEquals("1", finish.getStringExtra("type"));
        assertEquals("6", main(1).get("mainOrderStatus").getAsString());
        assertTrue(new File(audio.getParentFile(), "1_" + mileage + ".amr").exists());
        // The main order moves to status "6", and the driver's balance is expected to be 37.85,
        // the passenger's fare.
        assertEquals(37.85, server.store.balance(driver.userId), 0.001);
    }
}
