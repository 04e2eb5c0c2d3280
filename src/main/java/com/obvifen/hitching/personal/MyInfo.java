/*
 * Shows and edits the user's profile: it fetches the profile from the server and fills the rows.
 * The user can change the nickname, and can set sex and age only while they are still unset. A new
 * header picture can be uploaded, and the edited values are posted back. getUserInfo fills the
 * views and also the userInfoBean, enableSex, enableAge and headPortraitUri fields that later
 * clicks and modifyUserInfo read. A header tap builds an ImageSelector that receives activity
 * results; the picked image is shown at once and its file goes to uploadImage, whose returned name
 * replaces headPortraitUri. Save checks the rows first, then modifyUserInfo posts them as JSON and
 * closes the screen when the server answers code 0.
 */
package com.obvifen.hitching.personal;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;
import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;
import com.xuexiang.xui.widget.textview.supertextview.SuperTextView;
import com.obvifen.hitching.R;
import com.obvifen.hitching.app.ApiConfig;
import com.obvifen.hitching.base.BaseTitleActivity;
import com.obvifen.hitching.bean.CommomBean;
import com.obvifen.hitching.bean.UploadImageBean;
import com.obvifen.hitching.bean.UserInfoBean;
import com.obvifen.hitching.certification.CertificateFailedAty;
import com.obvifen.hitching.certification.CertificateSucceedAty;
import com.obvifen.hitching.certification.CertificationAty;
import com.obvifen.hitching.security.RealnameAty;
import com.obvifen.hitching.utils.IOUtils;
import com.obvifen.hitching.utils.ImageSelector;
import com.obvifen.hitching.utils.OnImageSelectListener;
import com.obvifen.hitching.utils.StringCallback;
import com.obvifen.hitching.utils.ToastUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Profile screen; the view fields below are filled by MyInfo_ViewBinding, and every bound click
 * lands in onViewClicked.
 */
public class MyInfo extends BaseTitleActivity implements OnImageSelectListener {

    @BindView(R.id.iv_myinfo_bg)
    ImageView ivMyinfoBg;
    @BindView(R.id.iv_myinfo_header)
    RadiusImageView ivMyinfoHeader;
    @BindView(R.id.iv_myinfo_cameraicon)
    ImageView ivMyinfoCameraicon;
    @BindView(R.id.tv_myinfo_name)
    TextView tvMyinfoName;
    @BindView(R.id.tv_myinfo_nickname)
    SuperTextView tvMyinfoNickname;
    @BindView(R.id.tv_myinfo_sex)
    SuperTextView tvMyinfoSex;
    @BindView(R.id.tv_myinfo_birth)
    SuperTextView tvMyinfoBirth;
    @BindView(R.id.tv_myinfo_driverauth)
    SuperTextView tvMyinfoDriverauth;
    @BindView(R.id.tv_myinfo_carauth)
    SuperTextView tvMyinfoCarauth;
    @BindView(R.id.bt_myinfo_save)
    SuperButton btMyinfoSave;
    /**
     * Last profile parsed by getUserInfo; it stays null until the first successful response, and
     * the driver-certification click does nothing while it is null.
     */
    private UserInfoBean userInfoBean;
    /**
     * Rebuilt on each header tap so that onActivityResult forwards results to the selector of the
     * latest tap.
     */
    private ImageSelector imageSelector;
    /**
     * Relative path of the header image sent on save: first the server's value from getUserInfo,
     * then the name returned by a successful upload.
     */
    private String headPortraitUri;
    /**
     * Set on a header tap and cleared only when an upload returns data, so onResume does not
     * reload the profile and overwrite the picked image and path in between.
     */
    private boolean isTakePhoto;

    @Override
    protected void onRestore() {
        super.onRestore();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.aty_myinfo;
    }

    @Override
    protected void initTitleBar() {
        titleBar.setBackgroundResource(R.color.main_blue);
        titleBar.setBackImageResource(com.obvifen.hitching.R.mipmap.back);
        titleBar.setTitle("我的资料");
        titleBar.setLeftClickListener(view -> finish());
    }

    @Override
    protected void init() {
        getUserInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning from the image picker also triggers onResume; the flag skips the reload there,
        // while every other resume refreshes the rows from the server.
        if (!isTakePhoto)
            getUserInfo();
    }

    @Override
    protected void onRetryOnclick() {

    }

    private static final int REQUEST_CODE_CHOOSE = 23;
    List<String> mSelected;
    /**
     * Both flags are true only when the server has no value yet (sex empty, age 0), so these rows
     * can be set once and are then read-only.
     */
    private boolean enableSex;
    private boolean enableAge;
    @OnClick({R.id.iv_myinfo_header, R.id.iv_myinfo_cameraicon, R.id.tv_myinfo_nickname, R.id.tv_myinfo_sex
            , R.id.tv_myinfo_birth, R.id.tv_myinfo_driverauth, R.id.tv_myinfo_carauth, R.id.bt_myinfo_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_myinfo_save:
                // A row still showing the placeholder 未填写 counts as empty, just as an empty string
                // does.
                if (TextUtils.isEmpty(tvMyinfoNickname.getRightString())||tvMyinfoNickname.getRightString().equals("未填写")) {
                    ToastUtils.showToast(context, "请输入姓名");
                    return;
                }
                if (TextUtils.isEmpty(tvMyinfoSex.getRightString())||tvMyinfoSex.getRightString().equals("未填写")) {
                    ToastUtils.showToast(context, "请选择性别");
                    return;
                }
                if (TextUtils.isEmpty(tvMyinfoBirth.getRightString())||tvMyinfoBirth.getRightString().equals("未填写")) {
                    ToastUtils.showToast(context, "请输入年龄");
                    return;
                }
                // The nickname must be 2 to 11 characters long: for example "A" is rejected as too
                // short and a 12-character name as too long.
                if (tvMyinfoNickname.getRightString().length()>11){
                    ToastUtils.showToast(context, "昵称过长");
                    return;
                }
                if (tvMyinfoNickname.getRightString().length()<2){
                    ToastUtils.showToast(context, "昵称过短");
                    return;
                }
                // needToast is set only on this path, so the server's message is shown only for a
                // save that the user started.
                needToast=true;
                modifyUserInfo();
                break;
            case R.id.iv_myinfo_header:
                isTakePhoto = true;
                // The cache is cleared and a fresh selector is built on each tap; the selector
                // reports back through onImageSelectSucceed or onImageSelectFailed on this
                // activity.
                ImageSelector.clearCache();
                imageSelector = new ImageSelector.Builder(this).crop(false)
                        .listener(this)
                        .build();
                imageSelector.show();
                break;
            case R.id.tv_myinfo_sex:
                // The dialog opens only while the server holds no sex value; afterwards a tap does
                // nothing.
                if (!enableSex){
                    return;
                }
                new MaterialDialog.Builder(getContext())
                        .title("性别")
                        .items(R.array.sex)
                        .itemsCallback((dialog, itemView, which, text) -> {
                            // Only the row text changes here; nothing is sent until save, where
                            // modifyUserInfo maps the text back to a code.
                            tvMyinfoSex.setRightString(text);
                        })
                        .show();
                break;
            case R.id.tv_myinfo_carauth:
                // This row shows the real-name status, and it opens the real-name screen with an
                // empty bundle.
                startActivity(RealnameAty.class, new Bundle());
                break;
            case R.id.tv_myinfo_driverauth:
                // The status values Y, W and N are mutually exclusive, so at most one of these
                // three screens opens; any other value opens none.
                if (userInfoBean!= null? userInfoBean.getData().getCarOwnerCertification().equals("Y") :false){
                    startActivity(CertificateSucceedAty.class);
                }
                if (userInfoBean!= null?userInfoBean.getData().getCarOwnerCertification().equals("W"):false){
                    Bundle bundleSec=new Bundle();
                    bundleSec.putInt("position",0);
                    startActivity(CertificationAty.class,bundleSec);
                }
                if (userInfoBean!= null?userInfoBean.getData().getCarOwnerCertification().equals("N"):false){
                    Bundle bundle2=new Bundle();
                    bundle2.putInt("position",0);
                    // The server's reason for the failed certification is passed along so the
                    // failed screen can show it.
                    bundle2.putString("reason", userInfoBean.getData().getCertificationReason());
                    startActivity(CertificateFailedAty.class,bundle2);
                }
                break;
            case R.id.tv_myinfo_birth:
                if (!enableAge){
                    return;
                }
                new MaterialDialog.Builder(getContext())
                        .title("年龄")
                        .content("请输入您的年龄")
                        .inputType(InputType.TYPE_CLASS_NUMBER)
                        .input("请输入年龄", "", false, (dialog, input) -> {})
                        .positiveText("确定")
                        .negativeText("取消")
                        .onPositive((dialog, action) -> {
                            tvMyinfoBirth.setRightString(dialog.getInputEditText().getText().toString());
                        })
                        .cancelable(true)
                        .show();
                break;
                //nick
            case R.id.tv_myinfo_nickname:
                new MaterialDialog.Builder(getContext())
                        .title("昵称")
                        .content("请输入您的昵称")
                        .inputType(InputType.TYPE_CLASS_TEXT)
                        .input("请输入昵称",tvMyinfoNickname.getRightString().equals("未填写")?"":tvMyinfoNickname.getRightString(), false, (dialog, input) -> {})
                        .positiveText("确定")
                        .negativeText("取消")
                        .onPositive((dialog, action) -> {
                            tvMyinfoNickname.setRightString(dialog.getInputEditText().getText().toString());
                        })
                        .cancelable(true)
                        .show();
                break;
            default:

                break;
        }
    }


    @Override
    public void onImageSelectSucceed(Uri uri) {
        // The Uri is turned into a file, so that the upload sends the file's contents while Glide
        // shows the picked image from the Uri right away.
        File file = IOUtils.decodeUri(this, uri);
        String path = file.getAbsolutePath();
        Log.i("RRL", "-[onImageSelectSucceed]->path:" + path);
        Glide.with(this).load(uri).into(ivMyinfoHeader);
        // headPortraitUri is changed only when this upload succeeds, so a save made before then
        // still sends the previous path.
        uploadImage(new File(path));
    }

    private void getUserInfo() {
        OkGo.<String>post(ApiConfig.getInstance().HOST + ApiConfig.getInstance().GET_USERINFO)
                .execute(new StringCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        userInfoBean = gson.fromJson(response.body(), UserInfoBean.class);
                        // Only code "0" fills the views; any other code leaves the screen and the
                        // flags as they were, while userInfoBean is still replaced.
                        if (userInfoBean.getCode().equals("0")) {
                            tvMyinfoName.setText(userInfoBean.getData().getNickname());
                            tvMyinfoNickname.setRightString(TextUtils.isEmpty(userInfoBean.getData().getNickname()) ? "未填写" : userInfoBean.getData().getNickname());
                            // A sex value of "1" is shown as 男 and any other non-empty value as 女;
                            // an empty value shows the placeholder instead.
                            String sex="1".equals(userInfoBean.getData().getSex())?"男":"女";
                            tvMyinfoSex.setRightString(TextUtils.isEmpty(userInfoBean.getData().getSex())?"未填写":sex);
                            tvMyinfoBirth.setRightString(userInfoBean.getData().getAge() == 0 ? "未填写" : userInfoBean.getData().getAge() + "");
                            // Filled rows are shown in the main blue; the placeholder nickname is
                            // shown in grey #999999.
                            tvMyinfoNickname.setRightTextColor(TextUtils.isEmpty(userInfoBean.getData().getNickname()) ? Color.parseColor("#999999") : getResources().getColor(R.color.main_blue));
                            enableSex=TextUtils.isEmpty(userInfoBean.getData().getSex());
                            enableAge=userInfoBean.getData().getAge() == 0;
                            // Rows the user can still edit are shown in blue with an arrow; locked
                            // rows are shown in grey.
                            tvMyinfoSex.setRightTextColor(enableSex? getResources().getColor(R.color.main_blue) : Color.parseColor("#999999"));
                            tvMyinfoBirth.setRightTextColor(enableAge? getResources().getColor(R.color.main_blue) : Color.parseColor("#999999"));
                            isShowRightArrow(tvMyinfoSex,enableSex);
                            isShowRightArrow(tvMyinfoBirth,enableAge);
                            if (userInfoBean.getData().getCarOwnerCertification().equals("Y")) {
                                tvMyinfoDriverauth.setRightString("已认证");
                                tvMyinfoDriverauth.setRightTextColor(getResources().getColor(R.color.main_blue));
                            }
                            // Both W and N are shown as not certified; the click handler then
                            // tells them apart and opens different screens.
                            if (userInfoBean.getData().getCarOwnerCertification().equals("W")){
                                tvMyinfoDriverauth.setRightString("未认证");
                                tvMyinfoDriverauth.setRightTextColor(Color.parseColor("#999999"));
                            }

                            if (userInfoBean.getData().getCarOwnerCertification().equals("N")){
                                tvMyinfoDriverauth.setRightString("未认证");
                                tvMyinfoDriverauth.setRightTextColor(Color.parseColor("#999999"));
                            }

                            tvMyinfoCarauth.setRightString(certificationValue(userInfoBean.getData().getRealNameCertification()));
                            // The colour is chosen from the text that certificationValue produced,
                            // so only Y is shown in blue.
                            if (tvMyinfoCarauth.getRightTextView().getText().toString().equals("已认证")) {
                                tvMyinfoCarauth.setRightTextColor(getResources().getColor(R.color.main_blue));
                            }else {
                                tvMyinfoCarauth.setRightTextColor(Color.parseColor("#999999"));
                            }
                            headPortraitUri = userInfoBean.getData().getHeadPortraitUri();
                            // The stored path is relative, so it is prefixed with the base URL
                            // saved in preferences; the placeholder image is shown until the load
                            // finishes.
                            Glide.with(MyInfo.this).load(spUtils.getString(ApiConfig.getInstance().BASEURL_KEY, "") + userInfoBean.getData().getHeadPortraitUri()).placeholder(R.mipmap.header).into(ivMyinfoHeader);
                        }
                    }
                });
    }
    /**
     * Shows or hides the arrow on the right of a row.
     */
    public void isShowRightArrow(SuperTextView stv,boolean show) {
        if (show) {
            stv.getRightTextView().setCompoundDrawablesWithIntrinsicBounds(null,null, ContextCompat.getDrawable(getContext(),R.mipmap.ic_anquan_enter),null);
        }else {
            // Unlike the line above, this call sets no bounds on the newly loaded drawable and
            // uses the drawable's own bounds as they are.
            stv.getRightTextView().setCompoundDrawables(null,null, ContextCompat.getDrawable(getContext(),R.mipmap.ic_anquan_enter),null);
        }
    }
    /**
     * Maps a certification status to row text: Y gives 已认证, while empty, N and W give 未认证, and any
     * other value gives an empty string.
     */
    private String certificationValue(String value) {
        if (TextUtils.isEmpty(value)) {
            return "未认证";
        }
        if (value.equals("Y")) {
            return "已认证";
        }
        if (value.equals("N")) {
            return "未认证";
        }
        if (value.equals("W")) {
            return "未认证";
        }
        return "";
    }

    /**
     * age是年龄
     * headPortraitUri是头像地址
     * nickname是昵称
     */
    private boolean needToast;
    /**
     * Sends the four row values as one JSON body, with age and nickname taken as row text, and
     * finishes the activity only on code "0".
     */
    private void modifyUserInfo() {

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("age", tvMyinfoBirth.getRightString());
        map.put("headPortraitUri", headPortraitUri);
        map.put("nickname", tvMyinfoNickname.getRightString());
        // The sex text is mapped back to a code: 男 becomes "1" and anything else becomes "2", the
        // reverse of the mapping in getUserInfo.
        map.put("sex", tvMyinfoSex.getRightString().equals("男")?"1":"2");
        OkGo.<String>post(ApiConfig.getInstance().HOST + ApiConfig.getInstance().MODIFY_USERINFO)
                .upJson(gson.toJson(map))
                .execute(new StringCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        CommomBean commomBean = gson.fromJson(response.body(), CommomBean.class);
                        if (commomBean.getCode().equals("0")) {
                            // The server message is shown for both success and failure, but only
                            // when needToast was set by the save button.
                            if (needToast){
                                ToastUtils.showToast(MyInfo.this, commomBean.getMsg());
                            }

                            finish();
                        }else{
                            if (needToast){
                                ToastUtils.showToast(MyInfo.this, commomBean.getMsg());
                            }
                        }
                    }
                });
    }

    @Override
    public void onImageSelectFailed(String error) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to the selector built by the last header tap, once there is one.
        if (imageSelector != null) {
            imageSelector.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * 上传图片
     */
    private void uploadImage(File file) {

        OkGo.<String>post(ApiConfig.getInstance().HOST + ApiConfig.getInstance().UPLOADIMAGE)
                .params("file", file)
                .execute(new StringCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        UploadImageBean uploadImageBean = gson.fromJson(response.body(), UploadImageBean.class);
                        // If the response carries no data, isTakePhoto stays set, so later resumes
                        // keep skipping the profile reload.
                        if (uploadImageBean.getData() != null) {
                            headPortraitUri = uploadImageBean.getData().getImgName();
                            isTakePhoto = false;
                        }
                    }
                });
    }

}
