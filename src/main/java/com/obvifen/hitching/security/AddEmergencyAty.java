/*
 * Edits or creates one emergency contact. The fields start from intent extras and can be filled
 * from a phone-book pick, and they are checked before being sent to the server. Save calls
 * EmergencyApi.modify when an id came in the intent and add otherwise, both with the shared
 * callback. That callback hides the loading dialog, shows the server message, and closes the
 * screen when the code is "0". The pick result arrives in onActivityResult, which copies the
 * chosen name and cleaned number into the two edit fields.
 */
package com.obvifen.hitching.security;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.model.Response;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;
import com.obvifen.hitching.R;
import com.obvifen.hitching.api.EmergencyApi;
import com.obvifen.hitching.base.BaseTitleActivity;
import com.obvifen.hitching.bean.BaseBean;
import com.obvifen.hitching.utils.StringCallback;

public class AddEmergencyAty extends BaseTitleActivity {


    @BindView(R.id.et_emergency_name)
    EditText etEmergencyName;
    @BindView(R.id.et_emergency_phone)
    EditText etEmergencyPhone;
    @BindView(R.id.tv_emergency_addresslist)
    TextView tvEmergencyAddresslist;
    @BindView(R.id.bt_emergency_save)
    SuperButton btEmergencySave;
    /**
     * Empty string rather than null when no id was passed; an empty value selects add instead of
     * modify on save.
     */
    private String emergencyContactId;
    /**
     * Prefill values from the intent. The save branch reads the edit fields into locals of the
     * same names, so these fields are used only in init.
     */
    private String name;
    private String phone;
    private EmergencyApi api;
    /**
     * Request code matched in onActivityResult to recognise the contact-pick result.
     */
    protected final int REQUEST_ADDRESSBOOK = 11;

    @Override
    protected void onRetryOnclick() {

    }

    @Override
    protected void initTitleBar() {
        titleBar.setTitle("紧急联系人");
    }

    @Override
    protected void init() {
        emergencyContactId = getIntent().getStringExtra("emergencyContactId");
        name = getIntent().getStringExtra("name");
        phone = getIntent().getStringExtra("phone");
        // Turning missing extras into "" means setText and the isEmpty check on save never see
        // null.
        if (TextUtils.isEmpty(emergencyContactId)) {
            emergencyContactId = "";
        }
        if (TextUtils.isEmpty(name)) {
            name = "";
        }
        if (TextUtils.isEmpty(phone)) {
            phone = "";
        }
        api = new EmergencyApi();
        etEmergencyName.setText(name);
        etEmergencyPhone.setText(phone);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.aty_addemergency;
    }

    @OnClick({R.id.tv_emergency_addresslist, R.id.bt_emergency_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_emergency_addresslist:
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_PICK);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                // Asking for the phone-number item type returns a Uri of a single phone data row,
                // which is what the query in onActivityResult reads.
                intent.setType("vnd.android.cursor.dir/phone_v2");
                startActivityForResult(intent, REQUEST_ADDRESSBOOK);
                break;
            case R.id.bt_emergency_save:
                String name = etEmergencyName.getText().toString();
                if (TextUtils.isEmpty(name)) {
                    showToast("紧急联系人姓名为空");
                    return;
                }
                String phone = etEmergencyPhone.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    showToast("紧急联系人电话为空");
                    return;
                }
                // Only the upper bound is checked. An 11-character entry such as "12345678901"
                // passes, a 12-character entry is rejected, and any shorter non-empty text also
                // passes.
                if (phone.length() > 11) {
                    showToast("请输入正确手机号");
                    return;
                }
                // The dialog stays up until the callback's onSuccess dismisses it.
                showQmUiLoadingDilog();
                if (!TextUtils.isEmpty(emergencyContactId)) {
                    api.modify(emergencyContactId, name, phone, gson, callback);
                } else {
                    api.add(emergencyContactId, name, phone, gson, callback);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked; only a null data intent is skipped.
        if (requestCode == REQUEST_ADDRESSBOOK) {
            //处理返回的data,获取选择的联系人信息
            if (data != null) {
                try {
                    Uri uri = data.getData();
                    String[] contacts;
                    ContentResolver resolver = this.getContentResolver();
                    String name = null;
                    String phone = null;
                    Cursor cursor = null;

                    if (uri != null) {
                        contacts = new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract
                                .CommonDataKinds.Phone.NUMBER};
                        cursor = resolver.query(uri, contacts, null, null, null);
                    }
                    // If the cursor has several rows, the last row's name and number win.
                    while (cursor.moveToNext()) {
                        //取得联系人名字
                        name = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone
                                .DISPLAY_NAME));
                        //取得电话号码
                        phone = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone
                                .NUMBER));
                    }
                    // Any exception in this block lands in the catch, which shows a failure toast
                    // and leaves the fields unchanged.
                    cursor.close();
                    if (phone != null) {
                        // Dashes become spaces and then all spaces are removed, so "138-0000 0000"
                        // becomes "13800000000".
                        phone = phone.replaceAll("-", " ").replaceAll(" ", "");
                        if (phone.contains("+")) {
                            // Drops the first three characters whenever a '+' appears anywhere, so
                            // "+8613800000000" becomes "13800000000".
                            phone = phone.substring(3, phone.length());
                        }
                    }
                    etEmergencyName.setText(name);
                    etEmergencyPhone.setText(phone);
                } catch (Exception e) {
                    Toast.makeText(this, "获取联系人失败", Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    /**
     * Shared by add and modify. onSuccess parses the body as BaseBean and keeps the screen open on
     * any code other than "0", so the user can try again.
     */
    private StringCallback callback = new StringCallback(this) {
        @Override
        public void onSuccess(Response<String> response) {
            dismissQmUiLoadingDialog();
            BaseBean baseBean = gson.fromJson(response.body(), BaseBean.class);
            if (baseBean.getCode().equals("0")) {
                showToast(baseBean.getMsg());
                finish();
            } else {
                showToast(baseBean.getMsg());
            }
        }
    };
}
