/*
 * Shows a bottom-sheet dialog for choosing a departure day and time. The day wheel offers three
 * dates, and the time wheel offers 5-minute slots. getDay builds the date list and getTime builds
 * the slots from a start moment to the end of that day. The wheel listeners share daySelect,
 * timeSelect, dayNmae and selectTime to rebuild the time list and the confirm label. The first
 * slot of the first day is shown as leave-now, and any other slot as a 15-minute window.
 * getSelctTime returns "date HH:mm" once the confirm button is clicked, and the click itself is
 * passed to an OnBottomClickListener.
 */
package com.obvifen.hitching.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.xuexiang.xui.widget.layout.XUILinearLayout;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;
import com.xuexiang.xui.widget.textview.supertextview.SuperTextView;
import com.obvifen.hitching.R;
import com.obvifen.hitching.utils.AnimationHelper;
import com.obvifen.hitching.utils.DateUtils;
import com.obvifen.hitching.utils.SystemUtils;
import com.zyyoona7.wheel.WheelView;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DialogSelectTime extends BottomSheetDialogFragment {

    @BindView(R.id.wheel_day)
    WheelView wheelDay;
    @BindView(R.id.wheel_time)
    WheelView wheelTime;
    @BindView(R.id.tv_dialog_selecttime_isnow)
    SuperTextView tvDialogSelecttimeIsnow;
    @BindView(R.id.bt_dialog_selecttime)
    SuperButton btDialogSelecttime;
    @BindView(R.id.xll_dialog_selecttime)
    XUILinearLayout xllDialogSelecttime;
    Unbinder unbinder;

    /**
     * These are the date strings from getDay. They back the day wheel, and getSelctTime indexes
     * into them.
     */
    List<String> day;

    /**
     * These are the HH:mm slots, from the current moment to the end of its day.
     */
    List<String> time;
    //默认是今天
    private int daySelect = 0;
    /**
     * This is the time wheel's position. Zero together with daySelect zero selects the leave-now
     * wording.
     */
    private int timeSelect = 0;
    //默认是今天
    private String dayNmae = "今天";
    //当前选中的时间，如09:05
    private String selectTime = "";
    /**
     * This is static, so getDay records in it whether it started the list at tomorrow.
     */
    private static boolean isSkip = false;
    private OnBottomClickListener onBottomClickListener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_selecttime, container, false);
        unbinder = ButterKnife.bind(this, view);
        xllDialogSelecttime.setRadius((int) getResources().getDimension(R.dimen.x30), 3);
        AnimationHelper.startAnimation(xllDialogSelecttime);
        day = getDay();
        // getTime parses its argument as yyyy-MM-dd HH:mm:ss, so DateUtils.now must supply that
        // form.
        time = getTime(DateUtils.now());
        selectTime = time.get(0);
        wheelTime.setData(time);
        // Position 0 on day 0 is the earliest reachable slot, and it is labelled as leaving now.
        // Any other slot shows "day HH:mm-end". For example, 明天 09:10 gives "明天 09:10-" followed
        // by what SystemUtils.addTime returns for 15.
        wheelTime.setOnItemSelectedListener((wheelView, data, position) -> {
            timeSelect = position;
            selectTime = wheelTime.getSelectedItemData() + "";
            if (timeSelect == 0 && daySelect == 0) {
                tvDialogSelecttimeIsnow.setLeftTopString("随时可走");
                tvDialogSelecttimeIsnow.setLeftBottomString("遇到顺风车主接单可以随时出发");
                btDialogSelecttime.setText("现在-" + dayNmae + " " + wheelTime.getSelectedItemData() + "出发");
            } else {
                tvDialogSelecttimeIsnow.setLeftTopString("前后15分钟");
                tvDialogSelecttimeIsnow.setLeftBottomString("时间段内更易遇到顺风车主");
                btDialogSelecttime.setText(dayNmae + " " + wheelTime.getSelectedItemData() + "-" + SystemUtils.addTime(wheelTime.getSelectedItemData() + "", 15));
            }
        });

        List<String> dayName = new ArrayList<>();
        dayName.add("今天");
        dayName.add("明天");
        dayName.add("后天");

        wheelDay.setData(day);
        wheelDay.setOnItemSelectedListener((wheelView, data, position) -> {
            daySelect = position;
            // Today's list starts from the current time of day, while the later days start at
            // midnight and get a full set of 288 slots.
            String date = position == 0 ? DateUtils.hourMinutesSecond() : "00:00:00";
            List<String> timee = getTime(day.get(position) + " " + date);
            wheelTime.setData(timee);
            // If the slot chosen earlier exists in the new list, it is selected again. Otherwise
            // the wheel keeps whatever position setData leaves it in.
            for (int i = 0; i < timee.size(); i++) {
                if (timee.get(i).equals(selectTime))
                    wheelTime.setSelectedItemPosition(i);
            }

            if (position == 0) {
                dayNmae = "今天";
            } else if (position == 1) {
                dayNmae = "明天";
            } else {
                dayNmae = "后天";
            }
            if (timeSelect == 0 && daySelect == 0) {
                tvDialogSelecttimeIsnow.setLeftTopString("随时可走");
                tvDialogSelecttimeIsnow.setLeftBottomString("遇到顺风车主接单可以随时出发");
                btDialogSelecttime.setText("现在-" + dayNmae + " " + wheelTime.getSelectedItemData() + "出发");
            } else {
                tvDialogSelecttimeIsnow.setLeftTopString("前后15分钟");
                tvDialogSelecttimeIsnow.setLeftBottomString("时间段内更易遇到顺风车主");
                btDialogSelecttime.setText(dayNmae + " " + wheelTime.getSelectedItemData() + "-" + SystemUtils.addTime(wheelTime.getSelectedItemData() + "", 15));
            }
        });
        tvDialogSelecttimeIsnow.setLeftTopString("随时可走");
        tvDialogSelecttimeIsnow.setLeftBottomString("遇到顺风车主接单可以随时出发");

        // This sets the initial label, because the listeners only fire once the user moves a
        // wheel.
        if (getTime(DateUtils.now()).size() > 0) {
            btDialogSelecttime.setText("现在-" + dayNmae + " " + getTime(DateUtils.now()).get(0) + "出发");
        }
        return view;
    }


    public String getSelctTime() {
        // Gives "yyyy-MM-dd HH:mm", with the date taken from the day list at the wheel's position.
        return day.get(wheelDay.getSelectedItemPosition()) + " " + wheelTime.getSelectedItemData();
    }

    public String getSelctTimeTran() {
        return wheelDay.getSelectedItemData() + " " + wheelTime.getSelectedItemData();
    }

    /**
     * 获取三天的日期（yyyy-MM-dd）
     * 1.23:55之后，从明天开始
     * 2.否则从今天开始
     */
    public static List<String> getDay() {
        // The 23:55 cutoff matches getTime: from 23:56 onward the first slot rounds up into the
        // next day.
        Calendar cal = Calendar.getInstance();
        List tomorrow = new ArrayList<String>();
        //23:55之后跳过当天
        if (cal.get(Calendar.HOUR_OF_DAY) == 23 && cal.get(Calendar.MINUTE) >= 55) {
            isSkip = true;
            for (int i = 0; i < 3; i++) {
                cal.add(Calendar.DATE, 1);
                tomorrow.add(cal.get(Calendar.YEAR) + "-" + SystemUtils.addZero(cal.get(Calendar.MONTH) + 1) + "-" + SystemUtils.addZero(cal.get(Calendar.DATE)));
            }
        } else {
            isSkip = false;
            tomorrow.add(cal.get(Calendar.YEAR) + "-" + SystemUtils.addZero(cal.get(Calendar.MONTH) + 1) + "-" + SystemUtils.addZero(cal.get(Calendar.DATE)));
            for (int i = 0; i < 2; i++) {
                cal.add(Calendar.DATE, 1);
                tomorrow.add(cal.get(Calendar.YEAR) + "-" + SystemUtils.addZero(cal.get(Calendar.MONTH) + 1) + "-" + SystemUtils.addZero(cal.get(Calendar.DATE)));
            }
        }
        return tomorrow;
    }

    public static void main(String[] args) {
        System.out.println(getDay().toString());
        System.out.println(getTime("2020-03-08 00:00:00").toString());

    }

    /**
     * 从给定时间起到当天结束，每5分钟一个时间段的时间（HH:mm）
     */
    public static List<String> getTime(String date) {
        // A string that fails to parse is only printed, so the calendar keeps the current time and
        // the slots start from now.
        List time = new ArrayList<String>();
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            cal.setTime(sdf.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        DecimalFormat df = new DecimalFormat("00");
        cal.get(Calendar.HOUR_OF_DAY);
        // This rounds the minute up to a multiple of 5, so 09:07 becomes 09:10. At 23:58 the
        // minute becomes 60, and the lenient calendar rolls over to 00:00 of the next day.
        cal.set(Calendar.MINUTE, cal.get(Calendar.MINUTE) % 5 == 0 ? cal.get(Calendar.MINUTE) : cal.get(Calendar.MINUTE) + 5 - cal.get(Calendar.MINUTE) % 5);
        // The day is read after rounding, so a rollover produces that next day's full list rather
        // than an empty one.
        int currentDate = cal.get(Calendar.DATE);//月中第几天
        // Stepping 5 minutes until the day changes gives, from 23:40, exactly 23:40, 23:45, 23:50
        // and 23:55.
        while (cal.get(Calendar.DATE) == currentDate) {
            //小时
            int HOUR_OF_DAY = cal.get(Calendar.HOUR_OF_DAY);
            //分钟
            int MINUTE = cal.get(Calendar.MINUTE) % 5 == 0 ? cal.get(Calendar.MINUTE) : cal.get(Calendar.MINUTE) + 5 - cal.get(Calendar.MINUTE) % 5;
            if (cal.get(Calendar.DATE) != currentDate)
                break;
            // DecimalFormat("00") pads single digits, so 9 and 5 become "09:05".
            time.add(df.format(HOUR_OF_DAY) + ":" + df.format(MINUTE));
            cal.add(Calendar.MINUTE, 5);//每次加5分钟
        }
        return time;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this call the wheels are null, so getSelctTime and getSelctTimeTran are usable
        // only while the view exists.
        unbinder.unbind();
    }

    public void setOnBottomClickListener(OnBottomClickListener onBottomClickListener) {
        this.onBottomClickListener = onBottomClickListener;
    }

    @OnClick(R.id.bt_dialog_selecttime)
    public void onViewClicked(View view) {
        try {
            onBottomClickListener.onClick(view.getId());
        } catch (Exception e) {
            Log.e("Exception", "Init Listener First");
        }
    }
}
