/*
 * Runs the face-verification step of driver certification on a certificationBody it shares with
 * its base class. initData creates the API client, builds the result dialogs and restores any
 * cached body. Tapping the face image starts image selection with a fixed tag. The upload hooks
 * switch on that tag: one stores the picture as base64 in a FaceVerify entry, and the other shows
 * the server-returned image name and saves it as the face URI. Submit validates the body, sets the
 * step to "3", sends it with driverCert, and shows the success or failure dialog depending on the
 * response code.
 */
package com.obvifen.hitching.certification;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.model.Response;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;
import com.obvifen.hitching.R;
import com.obvifen.hitching.api.AuthenticationApi;
import com.obvifen.hitching.bean.BaseBean;
import com.obvifen.hitching.bean.CertificationBody;
import com.obvifen.hitching.bean.UploadImageBean;
import com.obvifen.hitching.personal.FaceSuccessAty;
import com.obvifen.hitching.utils.StringCallback;

import java.io.File;

public class CertificationFaceFgt extends BaseCertificationFgt {
    /**
     * Tag passed to selectImage and matched in both upload hooks; other tags skip the
     * face-specific branches.
     */
    private final int SELECT_IMAGE_FACE = 22;

    @BindView(R.id.iv_face)
    ImageView iv_face;
    @BindView(R.id.btn_submit)
    SuperButton btn_submit;

    private AuthenticationApi authenticationApi;
    private DialogPlus failedDialog;
    private DialogPlus successDialog;

    @Override
    public void initUI() {
    }

    @Override
    public int inflaterRootView() {
        return R.layout.fgt_certification_face;
    }

    @Override
    public void initData() {
        // Created before any click can reach onClick, which uses it when submitting.
        authenticationApi = new AuthenticationApi();
        // Dialogs are built before loadCache and before any submit, because the request callback
        // shows them.
        initDialogs();
        loadCache();
    }

    @OnClick({R.id.iv_face, R.id.btn_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_face:
                selectImage(SELECT_IMAGE_FACE, true);
                break;
            case R.id.btn_submit:
                // The second argument to check is passed as -1.
                int checkResult = CertifictionValidation.with(CertificationFaceFgt.this).check
                        (certificationBody,-1);
                // -1 means validation did not pass
                if (checkResult != -1) {
                    // The loading dialog is dismissed in both branches of onSuccess, so whatever
                    // the returned code, the dialog does not stay on screen.
                    showQmUiLoadingDilog();
                    // The step is written into the body just before sending, so it goes out with
                    // the request.
                    certificationBody.setStep("3");
                    authenticationApi.driverCert(certificationBody, new StringCallback(getContext()) {
                        @Override
                        public void onSuccess(Response<String> response) {
                            // The body is parsed as a BaseBean; only the code "0" counts as
                            // success, and any other code shows the failure dialog.
                            if(gson.fromJson(response.body(), BaseBean.class).getCode().equals("0")){
                                dismissQmUiLoadingDialog();
                                successDialog.show();
                            }else {
                                dismissQmUiLoadingDialog();
                                failedDialog.show();
                            }
                        }
                    });
                }
                break;
        }
    }

    @Override
    protected void uploadImage(File file, int tag) {
        // The base class implementation runs first, and only then is the face data filled in.
        super.uploadImage(file, tag);
        switch (tag){
            case SELECT_IMAGE_FACE:
                // A new FaceVerify is created for each pick, so a later image replaces the earlier
                // one instead of merging with it.
                CertificationBody.FaceVerify faceVerify = new CertificationBody.FaceVerify();
                faceVerify.setImageBase64(imageToBase64(file.getAbsolutePath()));
                faceVerify.setType("1");
                certificationBody.setFaceVerify(faceVerify);
                notifyCertificationBody();
                break;
        }
        // Also runs for tags this switch does not handle, so every upload notifies listeners of
        // the body.
        notifyCertificationBody();
    }

    @Override
    protected void onUploadImageSucceed(int tag, UploadImageBean uploadImageBean) {
        super.onUploadImageSucceed(tag, uploadImageBean);
        switch (tag) {
            case SELECT_IMAGE_FACE:
                // The name returned by the server is used for the preview and for faceUri, so the
                // cached body and a later submit refer to the uploaded copy.
                loadImage(uploadImageBean.getData().getImgName(), iv_face);
                certificationBody.setFaceUri(uploadImageBean.getData().getImgName());
                notifyCertificationBody();
                break;
        }
        notifyCertificationBody();
    }

    private void loadCache() {
        String cacheJson = getCacheJson();
        // The string "{}" means nothing is cached, and the body from the base class is kept
        // unchanged.
        if (cacheJson.equals("{}")) return;
        // Replaces the whole body with the cached copy, then restores the face preview from its
        // faceUri.
        certificationBody = gson.fromJson(cacheJson, CertificationBody.class);
        loadImage(certificationBody.getFaceUri(), iv_face);
    }

    private void initDialogs() {
        // The success dialog cannot be cancelled, so the user leaves it only through one of its
        // two views; both open FaceSuccessAty and finish the host.
        successDialog = DialogPlus.newDialog(getContext())
                .setContentHolder(new ViewHolder(R.layout.dialog_faceauth_success))
                .setGravity(Gravity.CENTER)
                .setMargin((int) getResources().getDimension(R.dimen.x150),
                        0, (int) getResources().getDimension(R.dimen.x150), 0)
                .setContentBackgroundResource(R.color.transparent)
                .setCancelable(false)
                .setOnClickListener((dialog, view) -> {
                    switch (view.getId()) {
                        case R.id.bt_faceauth_success:
                            dialog.dismiss();
                            startActivity(FaceSuccessAty.class);
                            finish();
                            break;
                        case R.id.iv_facesuccess_close:
                            dialog.dismiss();
                            startActivity(FaceSuccessAty.class);
                            finish();
                            break;
                    }
                }).create();

        // The failure dialog leaves cancelability at the builder default, and its views only
        // dismiss it so the user can pick a new image and submit again.
        failedDialog = DialogPlus.newDialog(getContext())
                .setContentHolder(new ViewHolder(R.layout.dialog_faceauth_failed))
                .setGravity(Gravity.CENTER)
                .setContentBackgroundResource(R.color.transparent)
                .setMargin((int) getResources().getDimension(R.dimen.x150),
                        0, (int) getResources().getDimension(R.dimen.x150), 0)
                .setOnClickListener((dialog, view) -> {
                    switch (view.getId()) {
                        case R.id.bt_faceauth_success:
                            dialog.dismiss();
                            break;
                        case R.id.iv_facesuccess_close:
                            dialog.dismiss();
                            break;
                    }
                }).create();
    }
}
