/*
 * Runs a face check: the user takes a front-camera photo, it is compressed on disk, and the
 * compressed file is sent as Base64 inside JSON to the face-auth endpoint. Tapping the face image
 * starts the camera through ImageSelector. onActivityResult hands the camera result back to that
 * selector, which then calls onImageSelectSucceed to preview the photo and compress it with Luban
 * into fileImg. The auth button reads fileImg, so it uploads only after a compression has
 * finished. A response code of "0" opens the success dialog, which leads on to FaceSuccessAty, and
 * any other code opens the failure dialog, which only closes.
 */
package com.obvifen.hitching.personal;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;
import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;
import com.obvifen.hitching.R;
import com.obvifen.hitching.app.ApiConfig;
import com.obvifen.hitching.base.BaseTitleActivity;
import com.obvifen.hitching.bean.CommomBean;
import com.obvifen.hitching.utils.IOUtils;
import com.obvifen.hitching.utils.ImageSelector;
import com.obvifen.hitching.utils.OnImageSelectListener;
import com.obvifen.hitching.utils.StringCallback;
import com.obvifen.hitching.utils.SystemUtils;
import com.obvifen.hitching.utils.ToastUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

//人脸识别
public class FaceAuthAty extends BaseTitleActivity implements OnImageSelectListener {
    private static final int REQUEST_CODE_CHOOSE = 23;
    @BindView(R.id.iv_face)
    RadiusImageView ivFace;
    @BindView(R.id.bt_faceauth)
    SuperButton btFaceauth;
    List<String> mSelected;
    /**
     * Null until the face image is first tapped, and rebuilt on each tap, so only the newest
     * instance receives activity results.
     */
    private ImageSelector imageSelector;
    /**
     * Holds the compressed photo, not the camera original. It stays null until a compression
     * succeeds, and a failed one clears it, so the auth button does nothing but show a toast.
     */
    private File fileImg;
    private DialogPlus successDialog, failedDialog;

    @Override
    protected void initTitleBar() {
        titleBar.setTitle("人脸识别");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.aty_faceauth;
    }

    @Override
    protected void init() {
        // The success dialog cannot be cancelled, so the user leaves it only through its button or
        // close icon. Both dismiss it, open FaceSuccessAty and finish this screen, so Back does
        // not return to the check.
        successDialog = DialogPlus.newDialog(this)
                .setContentHolder(new ViewHolder(R.layout.dialog_faceauth_success))
                .setGravity(Gravity.CENTER).setMargin((int) getResources().getDimension(R.dimen.x150), 0, (int) getResources().getDimension(R.dimen.x150), 0)
                .setContentBackgroundResource(R.color.transparent).setCancelable(false)
                .setOnClickListener(((dialog, view) -> {
                    switch (view.getId()) {
                        case R.id.bt_faceauth_success:
                        case R.id.iv_facesuccess_close:
                            dialog.dismiss();
                            startActivity(FaceSuccessAty.class);
                            finish();
                            break;
                    }
                })).create();
        // The failure dialog reuses the same two view ids, but here both only dismiss it and leave
        // fileImg in place, so the same photo can be sent again or a new one taken.
        failedDialog = DialogPlus.newDialog(this)
                .setContentHolder(new ViewHolder(R.layout.dialog_faceauth_failed))
                .setGravity(Gravity.CENTER)
                .setContentBackgroundResource(R.color.transparent)
                .setMargin((int) getResources().getDimension(R.dimen.x150), 0, (int) getResources().getDimension(R.dimen.x150), 0)
                .setOnClickListener(((dialog, view) -> {
                    switch (view.getId()) {
                        case R.id.bt_faceauth_success:
                            dialog.dismiss();
                            break;
                        case R.id.iv_facesuccess_close:
                            dialog.dismiss();
                            break;
                    }
                })).create();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Results that arrive before any camera launch are ignored, because no selector exists yet
        // to pass them to.
        if (imageSelector != null) {
            imageSelector.onActivityResult(requestCode, resultCode, intent);
        }
    }

    @Override
    protected void onRetryOnclick() {

    }


    @OnClick({R.id.iv_face, R.id.bt_faceauth})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_face:
                // The cache is cleared before each new capture, but fileImg keeps the previous
                // compressed photo until the new one finishes compressing, so an auth tap in
                // between sends the old photo.
                ImageSelector.clearCache();
                // facing(true) and crop(false) request the capture with no crop step, and this
                // activity receives the result callbacks.
                imageSelector = new ImageSelector.Builder(this).facing(true).crop(false).listener(this).build();
                imageSelector.startCameraActivity();
                break;
            case R.id.bt_faceauth:
                if (fileImg != null) {
                    try {
                        // The loading dialog opened here is closed in faceAuth's onSuccess once
                        // the server replies.
                        showQmUiLoadingDilog();
                        faceAuth(SystemUtils.fileToBase64(fileImg));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    ToastUtils.showToast(context, "请选择图片");
                }
                break;
        }
    }

    //人脸识别
    private void faceAuth(String baseString) {
        // The body is a single-key JSON object, {"imageBase64": "<data>"}, serialised with the
        // inherited gson.
        Map<String, String> params = new HashMap<>();
        params.put("imageBase64", baseString);
        OkGo.<String>post(ApiConfig.getInstance().HOST + ApiConfig.getInstance().FACE_AUTH).upJson(gson.toJson(params)).execute(new StringCallback(context) {
            @Override
            public void onSuccess(Response<String> response) {
                dismissQmUiLoadingDialog();
                CommomBean bean = gson.fromJson(response.body(), CommomBean.class);
                // Only the string code "0" counts as a pass, and every other code shows the
                // failure dialog.
                if (bean.getCode().equals("0")) {
                    //认证成功
                    successDialog.show();
                } else {
                    //认证失败
                    failedDialog.show();
                }
            }
        });
    }

    private String getPath() {
        // mkdirs returns false when the folder already exists, so both branches return the same
        // path. The directory is created on the first call and reused after that.
        String path = Environment.getExternalStorageDirectory() + "/Luban/image/";
        if (new File(path).mkdirs()) {
            return path;
        }
        return path;
    }

    @Override
    public void onImageSelectSucceed(Uri uri) {
        Log.e("11111", "=====");
        String filePath = IOUtils.decodeUri(this, uri).getAbsolutePath();
        Glide.with(this).load(filePath).into(ivFace);
        // ignoreBy(100) sets Luban's size threshold below which it skips compression, and the
        // filter keeps empty paths and GIFs out of compression.
        Luban.with(this)
                .load(filePath)
                .ignoreBy(100)
                .setTargetDir(getPath())
                .filter(path -> !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif")))
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        showQmUiLoadingDilog();
                    }

                    @Override
                    public void onSuccess(File file) {
                        dismissQmUiLoadingDialog();
                        fileImg = file;
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissQmUiLoadingDialog();
                        fileImg = null;
                        Log.e("FaceAuthAty", "compress failed", e);
                    }
                }).launch();
    }

    @Override
    public void onImageSelectFailed(String errorMsg) {
        // A failed capture is only logged, so fileImg and the preview keep their earlier values.
        Log.e("2222", errorMsg);
    }
}
