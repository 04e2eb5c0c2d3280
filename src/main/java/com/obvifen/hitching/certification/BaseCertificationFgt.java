/*
 * Supplies the shared behaviour of the certification fragments: a per-user JSON cache of the
 * certification body, camera capture and upload of photos, and date, sex and address pickers that
 * write into a TextView and report to an optional listener. A photo goes from selectImage to a
 * fresh ImageSelector, which receives the forwarded onActivityResult. onImageSelectSucceed then
 * decodes the Uri to a file, and uploadImage posts it and hands the parsed reply to the
 * onUploadImageSucceed hook. The requestCode field is the state shared along this path, which tags
 * the upload with the slot chosen at selection. Subclasses override the empty hooks
 * onUploadImageSucceed, onImageSelectFailed and onTextChanged.
 */
package com.obvifen.hitching.certification;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;
import com.obvifen.hitching.R;
import com.obvifen.hitching.app.ApiConfig;
import com.obvifen.hitching.base.BaseFragment;
import com.obvifen.hitching.bean.CertificationBody;
import com.obvifen.hitching.bean.UploadImageBean;
import com.obvifen.hitching.listener.OnCertificationDataChangeListener;
import com.obvifen.hitching.utils.AddressSelector;
import com.obvifen.hitching.utils.IOUtils;
import com.obvifen.hitching.utils.ImageSelector;
import com.obvifen.hitching.utils.OnImageSelectListener;
import com.obvifen.hitching.utils.SPUtils;
import com.obvifen.hitching.utils.SharedPreferencesHelper;
import com.obvifen.hitching.utils.StringCallback;
import com.obvifen.hitching.utils.UserInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.Date;

public class BaseCertificationFgt extends BaseFragment implements OnImageSelectListener {

    /**
     * Slot of the image being captured. selectImage and uploadImage set it, and
     * onImageSelectSucceed reads it back, because the selector callback carries only a Uri.
     */
    protected int requestCode;
    protected CertificationBody certificationBody;

    protected OnCertificationDataChangeListener dataChangeListener;

    public ImageSelector imageSelector;

    public SharedPreferencesHelper preferencesHelper;
    public String fileBaseUrl;
    protected SPUtils spUtils;

    /**
     * Creates SPUtils on first use and reads the stored base URL on every call; loadImage prefixes
     * image paths with it.
     */
    public String getFileBaseUrl() {
        if (spUtils == null) {
            spUtils = SPUtils.getIntance(getContext());
        }
        return spUtils.getString(ApiConfig.getInstance().BASEURL_KEY, "");
    }

    /**
     * The key includes the user id, so each user has a separate cached body; when nothing is
     * stored the JSON of an empty object is returned.
     */
    public String getCacheJson() {
        return preferences().getString("CertificationBodyJson_" + UserInfo.userId(), "{}");
    }

    /**
     * A null body is ignored, so the previously cached JSON stays in place instead of being
     * cleared.
     */
    public void addCacheJson(CertificationBody body) {
        if (body == null) {
            return;
        }
        preferences().put("CertificationBodyJson_" + UserInfo.userId(), gson.toJson(body));
    }

    /** The helper for the certification cache, made on first use. */
    private SharedPreferencesHelper preferences() {
        if (preferencesHelper == null) {
            preferencesHelper = new SharedPreferencesHelper(getContext().getApplicationContext());
        }
        return preferencesHelper;
    }

    /**
     * Loads a relative path, joined to getFileBaseUrl, center-cropped with a corner radius of 40;
     * a null or empty url leaves the ImageView as it was.
     */
    public void loadImage(String url, ImageView imageView) {
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.centerCrop();
        requestOptions.transform(new RoundedCorners(40));
        if (!TextUtils.isEmpty(url)) {
            Glide.with(this).load(getFileBaseUrl() + url).apply(requestOptions).into(imageView);
        }
    }

    @Override
    public int inflaterRootView() {
        return 0;
    }

    @Override
    public void initUI() {

    }

    @Override
    public void addListeners() {

    }

    @Override
    public void initData() {

    }

    /**
     * Sets requestCode and delegates with front set to false.
     */
    protected void selectImage(int requestCode) {
        this.requestCode = requestCode;
        selectImage(requestCode, false);
    }

    /**
     * Clears the selector cache and builds a new selector on each call, replacing any earlier one,
     * so later results are forwarded only to the latest selector.
     */
    protected void selectImage(int requestCode, boolean front) {
        this.requestCode = requestCode;
        ImageSelector.clearCache();
        imageSelector = new ImageSelector.Builder(this).facing(front).crop(false).listener(this).build();
        imageSelector.startCameraActivity();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Before the first selectImage call there is no selector, so results get only the
        // superclass handling.
        if (imageSelector != null) {
            imageSelector.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onImageSelectSucceed(Uri uri) {
        // Uses the requestCode stored when the camera was opened.
        uploadImage(IOUtils.decodeUri(getActivity(), uri), requestCode);
    }

    protected void uploadImage(File file, int requestCode) {
        this.requestCode = requestCode;
        // Posts the file as the form field "file". Inside the callback, requestCode is this
        // method's parameter, captured here, not the field, so a later selection cannot relabel
        // this reply.
        OkGo.<String>post(ApiConfig.getInstance().HOST + ApiConfig.getInstance().UPLOADIMAGE).params("file", file)
                .execute(new StringCallback(getContext()) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The body is parsed with the fragment's gson into UploadImageBean before
                        // the hook runs.
                        UploadImageBean bean = BaseCertificationFgt.this.gson.fromJson(response.body(), UploadImageBean.class);
                        onUploadImageSucceed(requestCode, bean);
                    }
                });
    }

    @Override
    public void onImageSelectFailed(String message) {

    }

    /**
     * Empty hook; subclasses use requestCode to decide which slot the uploaded image fills.
     */
    protected void onUploadImageSucceed(int requestCode, UploadImageBean bean) {

    }

    /**
     * Static, so every instance and dialog shares it. Each dialog sets it to the shown date, and
     * the picker's change listener updates it, in the form yyyy-MM-dd.
     */
    private static String dateTime;

    /**
     * Shows a centred dialog 86% of the screen width with a DatePicker that starts at today;
     * isMaxDateNow stops it at the current moment. Each change is written into textView at once.
     * Both the close icon and OK dismiss and report the current dateTime, so closing keeps the
     * choice.
     */
    protected void selectDate(TextView textView, boolean isMaxDateNow, OnSelectDateListener onSelectDateListener) {

        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_birthday, null);
        DatePicker datePicker = dialogView.findViewById(R.id.date_picker);
        ImageView ivClose = dialogView.findViewById(R.id.iv_close);
        TextView ok = dialogView.findViewById(R.id.tv_ok);

        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        if (isMaxDateNow) {
            datePicker.setMaxDate(new Date().getTime());
        }
        final Dialog dialog = new Dialog(getContext(), R.style.dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(dialogView);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setLayout((int) (getResources().getDisplayMetrics().widthPixels * 0.86f), WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();

        DecimalFormat decimalFormat = new DecimalFormat("00");
        // Seeds dateTime with today, so a dialog closed without a change still reports a date.
        // Months are zero-based and padded to two digits: month index 2 and day 5 become 03 and
        // 05.
        dateTime = year + "-" + decimalFormat.format(month + 1) + "-" + decimalFormat.format(day);
        // The lambda parameters are named year1 and so on because the locals year, month and day
        // are already in scope.
        datePicker.init(year, month, day, (view, year1, monthOfYear, dayOfMonth) -> {
            dateTime = year1 + "-" + decimalFormat.format(monthOfYear + 1) + "-" + decimalFormat.format(dayOfMonth);
            textView.setText(dateTime);
        });

        ivClose.setOnClickListener(view -> {
            dialog.dismiss();
            if (onSelectDateListener != null) {
                onSelectDateListener.onSelectDate(dateTime);
            }
        });

        ok.setOnClickListener(view -> {
            dialog.dismiss();
            if (onSelectDateListener != null) {
                onSelectDateListener.onSelectDate(dateTime);
            }
        });
    }

    public interface OnSelectDateListener {

        void onSelectDate(String dateTime);
    }

    public interface OnSelectAddressListener {

        void onAddressSelect(String province, String city);
    }

    protected void selectSex(TextView textView, OnSelectSexListener onSelectSexListener) {
        // Items come from R.array.sex. The chosen text is shown in textView and reported as "1" if
        // it equals 男, and as "2" for any other item.
        new MaterialDialog.Builder(getContext()).title("性别").items(R.array.sex).itemsCallback((dialog, itemView, position, sequence) -> {
            textView.setText(sequence);
            if (onSelectSexListener != null) {
                onSelectSexListener.onSelectSex(sequence.toString().equals("男") ? "1" : "2");
            }
        }).show();
    }

    public interface OnSelectSexListener {

        void onSelectSex(String sex);
    }

    public OnCertificationDataChangeListener getOnCertificationDataChangeListener() {
        return dataChangeListener;
    }

    public void setOnCertificationDataChangeListener(OnCertificationDataChangeListener dataChangeListener) {
        this.dataChangeListener = dataChangeListener;
    }

    public CertificationBody getCertificationBody() {
        return certificationBody;
    }

    public void setCertificationBody(CertificationBody certificationBody) {
        this.certificationBody = certificationBody;
    }

    /**
     * Sends the current body, which may be null, to the listener only when one is set.
     */
    public void notifyCertificationBody() {
        if (getOnCertificationDataChangeListener() != null) {
            getOnCertificationDataChangeListener().onCertificationDataChange(getCertificationBody());
        }
    }

    /**
     * Reads the file into a buffer sized by available(), Base64-encodes it and URL-encodes the
     * result. Returns null for an empty path or when any step throws; the stream is closed in
     * finally either way.
     */
    protected String imageToBase64(String file) {
        if (TextUtils.isEmpty(file)) {
            return null;
        }
        InputStream is = null;
        byte[] data = null;
        String result = null;
        try {
            is = new FileInputStream(file);
            data = new byte[is.available()];
            is.read(data);
            result = Base64.encodeToString(data, Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // URL encoding turns the +, / and = of Base64, and the line breaks that DEFAULT inserts,
        // into percent escapes.
        return result == null ? null : URLEncoder.encode(result);
    }

    /**
     * Each edit of editText reaches onTextChanged(View, String) with the full current text.
     */
    protected void addTextChangeLister(EditText editText) {
        editText.addTextChangedListener(new TextChange(editText));
    }

    /**
     * Only onTextChanged forwards, passing the whole text rather than the changed range; the other
     * two callbacks do nothing.
     */
    public class TextChange implements TextWatcher {

        private EditText editText;

        public TextChange(EditText editText) {
            this.editText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            BaseCertificationFgt.this.onTextChanged(editText, s.toString());
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    protected void onTextChanged(View view, String text) {

    }

    private CertificationAty certificationAty;

    public CertificationAty getCertificationAty() {
        return certificationAty;
    }

    public void setCertificationAty(CertificationAty certificationAty) {
        this.certificationAty = certificationAty;
    }

    /**
     * The selector reports six levels, but only province and city are used, shown as
     * "province-city".
     */
    public void selectAddress(TextView tvAddress, OnSelectAddressListener onSelectAddressListener) {
        AddressSelector.Builder builder = new AddressSelector.Builder(getActivity());
        builder.listener((province, city, county, town, village, code) -> {
            tvAddress.setText(province + "-" + city);
            if (onSelectAddressListener != null) {
                onSelectAddressListener.onAddressSelect(province, city);
            }
        });
        builder.build();
    }

    private OnPageNextClickListener onPageNextClickListener;

    public void setOnPageNextClickListener(OnPageNextClickListener onPageNextClickListener) {
        this.onPageNextClickListener = onPageNextClickListener;
    }

    public OnPageNextClickListener getOnPageNextClickListener() {
        return onPageNextClickListener;
    }

    public interface OnPageNextClickListener {

        void onPageNextClick(int pageIndex);
    }

}
