/*
 * Serves as the base for screens with a title bar. It wraps each subclass layout inside a shared
 * base layout with a status view, wires the title bar's back button, and adds helpers for
 * navigation, fragments, toasts, input checks and dialogs. During onCreate the subclass supplies
 * its layout through getLayoutId, then init and initTitleBar run in that order, and onRetryOnclick
 * runs when the status view's retry is tapped. While the screen is resumed, a receiver handles the
 * in-app "hitch" broadcast: it shows a banner and opens a dialog or screen chosen by the push
 * type. One plain dialog and one progress dialog are tracked at a time, and showing a new one
 * dismisses the previous one.
 */
package com.obvifen.hitching.base;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.annotation.StyleRes;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import java.util.List;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.king.base.BaseProgressDialog;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;
import com.xuexiang.xui.widget.popupwindow.bar.CookieBar;
import com.xuexiang.xui.widget.statelayout.MultipleStatusView;
import com.obvifen.hitching.R;
import com.obvifen.hitching.app.MainActivity;
import com.obvifen.hitching.bean.JpushBean;
import com.obvifen.hitching.catchsend.JieJiaAty;
import com.obvifen.hitching.catchsend.TravelingPassagerAty;
import com.obvifen.hitching.catchsend.WaitCarAty;
import com.obvifen.hitching.catchsend.WaitCatchPassagerAty;
import com.obvifen.hitching.catchsend.WaitPayAty;
import com.obvifen.hitching.dialog.DialogGetInvite;
import com.obvifen.hitching.utils.SPUtils;
import com.obvifen.hitching.utils.SharedPreferencesHelper;
import com.obvifen.hitching.utils.StringUtils;
import com.obvifen.hitching.utils.SystemUtils;
import com.obvifen.hitching.utils.ToastUtils;

public abstract class BaseTitleActivity extends AppCompatActivity {

    protected TitleBar titleBar;
    protected MultipleStatusView multipleStatusView;
    /**
     * Vertical root container built in initContentView and added as the only child of the window's
     * content view.
     */
    private LinearLayout linearLayout;
    private BaseProgressDialog progressDialog;
    private Dialog dialog;
    private MaterialDialog loadingTipDialog;
    protected SPUtils spUtils;
    protected SharedPreferencesHelper preferencesHelper;
    protected Gson gson;
    protected Context context;
    /**
     * Set to true in onStop and to false in onResume, so subclasses can tell whether the screen is
     * in the background.
     */
    protected boolean isStop;
    /**
     * Stays false until the first onResume; from then on every resume calls onRestore, so the
     * first display does not count as a return to the foreground.
     */
    private boolean isOnResume;
    protected MyReciever myReciever;
    private IntentFilter intentFilter;
    /**
     * Invite dialog shown for push types "1" and "2"; a new push replaces it rather than stacking
     * a second one.
     */
    private DialogGetInvite dialogGetInvite;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView below. It inflates the base layout and finds
        // multipleStatusView, which the overridden setContentView uses as parent; in the other
        // order the subclass layout would be inflated with a null parent and never attached.
        initContentView(R.layout.layout_baselayout);
        setContentView(getLayoutId());
        // Binding comes after both layouts are inflated, so annotated views in the subclass layout
        // can be found.
        ButterKnife.bind(this);

        // 初始化spUtils
        spUtils = SPUtils.getIntance(this);
        preferencesHelper = new SharedPreferencesHelper(this);

        // The title bar comes from the base layout and gets the common background and back icon;
        // its left button closes the screen.
        titleBar = findViewById(R.id.title_bar);
        titleBar.setBackgroundResource(R.color.main_blue);
        titleBar.setBackImageResource(R.mipmap.back);
        titleBar.setLeftClickListener((view) -> {
            finish();
        });

        // context and gson are set before init so subclasses can use them there.
        context = this;
        gson = new Gson();
        init();
        // 设置标题栏
        initTitleBar();
        // A retry returns to the content state only when the network is up, and then always hands
        // over to onRetryOnclick, which has to reload the data itself.
        multipleStatusView.setOnRetryClickListener(view -> {
            if (SystemUtils.isNetWorkActive(BaseTitleActivity.this)) {
                multipleStatusView.showContent();
            }
            onRetryOnclick();
        });
        // Checked after init has run, so the no-network state replaces whatever state init chose.
        if (!SystemUtils.isNetWorkActive(this)) {
            multipleStatusView.showNoNetwork();
        }

        // 加入容器
        AtyContainer.getInstance().addActivity(this);
        // 消息接受
        myReciever = new MyReciever();
        // The receiver is only built here; it is registered in onResume with this filter, which
        // accepts only the "hitch" action.
        intentFilter = new IntentFilter();
        intentFilter.addAction("hitch");
    }

    /**
     * 处理推送广播的接收器
     */
    class MyReciever extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("hitch")) {
                // The "message" extra must hold a JpushBean; its type decides what happens after
                // the banner.
                JpushBean jpushBean = (JpushBean) intent.getExtras().getSerializable("message");
                String title = intent.getStringExtra("title");
                String content = intent.getStringExtra("content");
                // Every "hitch" broadcast shows this three-second banner with the title and
                // content extras, whatever the push type.
                CookieBar.builder(BaseTitleActivity.this)
                        .setTitle(title)//设置标题
                        .setMessage(content)//设置信息
                        .setDuration(3000)//设置显示时长
                        .setBackgroundColor(R.color.colorPrimary)//设置背景颜色
                        .setActionColor(android.R.color.white)//设置点击消失的按钮颜色
                        .setTitleColor(android.R.color.white)//设置标题颜色
                        .show();
                // For a null or empty type nothing happens beyond the banner; any other type first
                // calls onRefreshIMMessge and then dispatches on the type string.
                if (!TextUtils.isEmpty(jpushBean.getType())) {
                    onRefreshIMMessge();
                    Log.i("PushMessageReceiver", "->" + this.getClass().getSimpleName() + "jpush type:" + jpushBean.getType());
                    // Types "1" and "2" both open DialogGetInvite with the push and the type
                    // string; "1" is made non-cancelable so back and outside touches do not close
                    // it, while "2" keeps the default.
                    if (jpushBean.getType().equals("1")) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("data", jpushBean);
                        bundle.putString("type", "1");
                        // The previous invite dialog is dismissed with dismissAllowingStateLoss,
                        // which does not fail if state has already been saved, so only one invite
                        // dialog is tracked.
                        if (dialogGetInvite != null) {
                            dialogGetInvite.dismissAllowingStateLoss();
                            dialogGetInvite = null;
                        }
                        dialogGetInvite = DialogGetInvite.newInstance(bundle);
                        dialogGetInvite.setCancelable(false);
                        dialogGetInvite.show(getSupportFragmentManager(), "");
                    } else if (jpushBean.getType().equals("2")) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("data", jpushBean);
                        bundle.putString("type", "2");
                        if (dialogGetInvite != null) {
                            dialogGetInvite.dismissAllowingStateLoss();
                            dialogGetInvite = null;
                        }
                        dialogGetInvite = DialogGetInvite.newInstance(bundle);
                        dialogGetInvite.show(getSupportFragmentManager(), "");
                    } else if (jpushBean.getType().equals("3")) {
                        // The simpler types map straight to screens: "3" and "D" open MainActivity
                        // ("D" also passes type "D"), "8" and "4" open WaitCatchPassagerAty, "F"
                        // opens JieJiaAty, "G" and "C" open TravelingPassagerAty, "A" opens
                        // WaitPayAty. "5", "J" and "6" get only the banner and the refresh.
                        startActivity(MainActivity.class);
                    } else if (jpushBean.getType().equals("5")) {
                        // 不做处理
                    } else if (jpushBean.getType().equals("8")) {
                        startActivity(WaitCatchPassagerAty.class);
                    } else if (jpushBean.getType().equals("F")) {
                        startActivity(JieJiaAty.class);
                    } else if (jpushBean.getType().equals("G")) {
                        startActivity(TravelingPassagerAty.class);
                    } else if (jpushBean.getType().equals("C")) {
                        Bundle bundle = new Bundle();
                        startActivity(TravelingPassagerAty.class, bundle);
                    } else if (jpushBean.getType().equals("J") || jpushBean.getType().equals("6")) {
                        // 不做处理
                    } else if (jpushBean.getType().equals("A")) {
                        startActivity(WaitPayAty.class);
                    } else if (jpushBean.getType().equals("D")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("type", "D");
                        startActivity(MainActivity.class, bundle);
                    } else if (jpushBean.getType().equals("4")) {
                        startActivity(WaitCatchPassagerAty.class);
                    } else if (jpushBean.getType().equals("E")) {
                        // For type "E", status "N" leads to WaitCarAty and any other status leads
                        // to WaitPayAty; getStatus has to be non-null here.
                        if (jpushBean.getStatus().equals("N")) {
                            startActivity(WaitCarAty.class);
                        } else {
                            startActivity(WaitPayAty.class);
                        }
                    } else if (jpushBean.getType().equals("B")) {
                        // 判断栈顶页面
                        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
                        // Only the top task is requested, and the class name of its top activity
                        // is compared with TravelingPassagerAty.
                        List<ActivityManager.RunningTaskInfo> runningTasks = am.getRunningTasks(1);
                        ActivityManager.RunningTaskInfo runningTaskInfo = runningTasks.get(0);
                        ComponentName topActivity = runningTaskInfo.topActivity;
                        final String currentTaskName = topActivity.getClassName();
                        String travelingAtyName = TravelingPassagerAty.class.getName();
                        // If TravelingPassagerAty is not on top, it is opened and any JieJiaAty is
                        // removed from AtyContainer; if it is already on top, the user goes to
                        // MainActivity instead.
                        if (!currentTaskName.equals(travelingAtyName)) {
                            startActivity(TravelingPassagerAty.class);
                            AtyContainer.getInstance().removeActivity(JieJiaAty.class);
                        } else {
                            startActivity(MainActivity.class);
                        }
                    }
                }
            }
        }
    }

    /**
     * Hook run on the main thread for every push with a non-empty type, before that type is
     * dispatched; it does nothing by default.
     */
    protected void onRefreshIMMessge() { }

    /**
     * 初始化
     */
    protected abstract void init();

    /**
     * 页面再次回到前台时调用
     */
    protected void onRestore() {
    }

    /**
     * 获取布局id
     *
     * @return
     */
    protected abstract int getLayoutId();

    /**
     * 初始化标题栏
     */
    protected abstract void initTitleBar();

    /**
     * 当加载失败或者无网络时,点击重试调用方法.
     */
    protected abstract void onRetryOnclick();

    /**
     * Clears the window's content view and puts a full-size vertical LinearLayout there. It then
     * inflates the given base layout into it and picks out the status view that will later hold
     * the subclass layout.
     */
    private void initContentView(@LayoutRes int layoutResId) {
        ViewGroup root = findViewById(android.R.id.content);
        root.removeAllViews();
        linearLayout = new LinearLayout(this);
        //设置orientation属性为线性布局
        linearLayout.setOrientation(LinearLayout.VERTICAL);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        linearLayout.setLayoutParams(layoutParams);
        root.addView(linearLayout);
        LayoutInflater.from(this).inflate(layoutResId, linearLayout, true);
        multipleStatusView = findViewById(R.id.statusview);
    }

    @Override
    public void setContentView(@LayoutRes int layoutResId) {
        // Inflates into multipleStatusView instead of the window, so each subclass layout sits
        // inside the status view under the title bar. The superclass method is never called, so
        // this depends on initContentView having run first.
        LayoutInflater.from(this).inflate(layoutResId, multipleStatusView, true);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the tracked plain dialog and any invite dialog as the screen goes away.
        dismissDialog();

        if (dialogGetInvite != null) {
            dialogGetInvite.dismissAllowingStateLoss();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered here and unregistered in onPause, so pushes are handled only while this
        // screen is in the foreground; RECEIVER_NOT_EXPORTED keeps out broadcasts from other apps.
        ContextCompat.registerReceiver(this, myReciever, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
        isStop = false;
        if (isOnResume) {
            onRestore();
        }
        isOnResume = true;

        // A tracked invite dialog is dismissed on every resume, but the field keeps its reference,
        // so onDestroy dismisses it again.
        if (dialogGetInvite != null) {
            dialogGetInvite.dismiss();
        }
    }

    @Override
    protected void onPause() {
        // Pairs with the registration in onResume; unregistering a receiver that is not registered
        // throws IllegalArgumentException.
        unregisterReceiver(myReciever);
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Marks the screen as stopped and closes the progress dialog, so none is still showing
        // when the user comes back.
        isStop = true;
        dismissProgressDialog();
    }

    /**
     * 返回当前的显示的View
     *
     * @param activity
     * @return
     */
    public static View getContentView(Activity activity) {
        // For screens built on this class, the first child of the content view is the LinearLayout
        // from initContentView, not the subclass layout; getChildAt returns null when the content
        // view is empty.
        ViewGroup view = (ViewGroup) activity.getWindow().getDecorView();
        FrameLayout content = view.findViewById(android.R.id.content);
        return content.getChildAt(0);
    }

    protected View inflate(@LayoutRes int resId) {
        // With a null root, the layout params of the inflated top view are not applied.
        return inflate(resId, null);
    }

    protected View inflate(@LayoutRes int resId, @Nullable ViewGroup root) {
        return LayoutInflater.from(getContext()).inflate(resId, root);
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T findView(int viewId) {
        // The unchecked cast is checked only where the caller assigns the result, so a wrong type
        // fails there with ClassCastException.
        return (T) findViewById(viewId);
    }

    protected void setOnClickListener(@IdRes int id, View.OnClickListener l) {
        // The id must exist in the current view hierarchy, or findViewById returns null and the
        // call fails.
        findViewById(id).setOnClickListener(l);
    }

    protected Intent getIntent(Class<?> pClass) {
        Intent intent = new Intent(getContext(), pClass);
        return intent;
    }

    protected Intent getIntent(Class<?> clss, int flag) {
        Intent intent = getIntent(clss);
        // setFlags replaces all flags on the intent instead of adding to them.
        intent.setFlags(flag);
        return intent;
    }


    protected void startActivity(Class<?> clss) {
        Intent intent = getIntent(clss);
        startActivity(intent);
    }

    protected void startActivity(Class<?> clss, Bundle bu) {
        Intent intent = getIntent(clss);
        intent.putExtras(bu);
        startActivity(intent);
    }

    protected void startActivity(Class<?> clss, int flag) {
        Intent intent = getIntent(clss, flag);
        startActivity(intent);
    }

    protected void startActivityFinish(Class<?> clss) {
        // The new screen is started before finish is called, so this screen closes only after the
        // start request has been made.
        startActivity(clss);
        finish();
    }

    protected void startActivityFinish(Class<?> clss, int flag) {
        startActivity(clss, flag);
        finish();
    }

    public void replaceFragment(@IdRes int containerViewId, Fragment fragment) {
        replaceFragment(containerViewId, fragment, false);
    }

    /**
     * Without the back stack, the back button does not restore the replaced fragment.
     */
    public void replaceFragment(@IdRes int containerViewId, Fragment fragment, boolean isAddBackStack) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(containerViewId, fragment);
        if (isAddBackStack) {
            transaction.addToBackStack(null);
        }
        // commit is carried out asynchronously, and it throws if the activity state has already
        // been saved.
        transaction.commit();
    }

    public void showQmUiLoadingDilog() {
        // Each call builds a new indeterminate dialog and overwrites the field, so
        // dismissQmUiLoadingDialog only closes the most recent one.
        loadingTipDialog = new MaterialDialog.Builder(this)
                .limitIconToDefaultSize()
                .title("加载中")
                .content("数据接收中，请稍后...")
                .progress(true, 0)
                .progressIndeterminateStyle(false)
                .build();
        loadingTipDialog.show();
    }

    public void dismissQmUiLoadingDialog() {
        if (loadingTipDialog != null) {
            loadingTipDialog.dismiss();
        }
    }


    protected void showToast(@StringRes int res) {
        // -1 means no message, so checkInput callers can pass -1 to skip the toast.
        if (res != -1) {
            ToastUtils.showToast(getContext(), res);
        }
    }

    protected void showLongToast(@StringRes int res) {
        ToastUtils.showToast(getContext(), res, Toast.LENGTH_LONG);
    }

    protected void showToast(CharSequence res) {
        ToastUtils.showToast(getContext(), res);
    }

    protected void showLongToast(CharSequence res) {
        ToastUtils.showToast(getContext(), res, Toast.LENGTH_LONG);
    }


    /**
     * check输入框的值，当为空的时候提示
     *
     * @param editText 要check的输入框
     * @return 是否不为空
     */
    public boolean checkInput(TextView editText) {
        return checkInput(editText, -1);
    }

    /**
     * check输入框的值，当为空的时候提示
     *
     * @param editText 要check的输入框
     * @param res      要提示的字符串res，当为-1时，不提示
     * @return 是否不为空
     */
    public boolean checkInput(TextView editText, @StringRes int res) {
        return checkInput(editText, res, false);
    }

    /**
     * check输入框的值，当为空的时候开启动画并提示
     *
     * @param editText 要check的输入框
     * @param res      要提示的字符串res，当为-1时，不提示
     * @param isShake  为空的时候，是否shake提示
     * @return 是否不为空
     */
    public boolean checkInput(TextView editText, @StringRes int res, boolean isShake) {
        // A blank field returns false and warns the user: with isShake the view shakes and then
        // the toast shows, otherwise only the toast shows. In both cases a res of -1 suppresses
        // the toast.
        if (StringUtils.isBlank(editText.getText())) {
            if (isShake) {
                startShake(editText, res);// 开启动画
            } else {
                showToast(res);// 提示不能为空
            }
            return false;
        }
        return true;
    }

    /**
     * 开启shake动画并提示
     *
     * @param view 要开启的动画控件
     * @param res  要提示的消息
     */
    public void startShake(View view, @StringRes int res) {
        startShake(view);
        showToast(res);
    }

    /**
     * 开启shake动画
     *
     * @param view 要开启的动画控件
     */
    public void startShake(View view) {
        // The shake animation is loaded fresh on each call and plays on the given view.
        view.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake));
    }

    /**
     * 隐藏键盘。
     */
    public void hideInputMethod(EditText editText) {
        SystemUtils.hideInputMethod(getContext(), editText);
    }

    /**
     * 显示键盘。
     */
    public void showInputMethod(EditText editText) {
        SystemUtils.showInputMethod(getContext(), editText);
    }

    public Dialog getProgressDialog() {
        return progressDialog;
    }

    public Dialog getDialog() {
        return dialog;
    }

    protected void dismissProgressDialog() {
        dismissDialog(progressDialog);
    }

    protected void dismissDialog() {
        dismissDialog(dialog);
    }

    protected void dismissDialog(Dialog dialog) {
        // Only a dialog that is currently showing is dismissed; the field holding it is not
        // cleared.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    protected void dismissDialogFragment(DialogFragment dialogFragment) {
        if (dialogFragment != null) {
            dialogFragment.dismiss();
        }
    }

    protected void showProgressDialog() {
        // A plain ProgressBar is the content, and outside touches do not cancel the dialog unless
        // a caller asks for it.
        showProgressDialog(new ProgressBar(getContext()));
    }

    protected void showProgressDialog(boolean isCanceledOnTouchOutside) {
        showProgressDialog(new ProgressBar(getContext()), isCanceledOnTouchOutside);
    }

    protected void showProgressDialog(@LayoutRes int resId) {
        showProgressDialog(resId, false);
    }

    protected void showProgressDialog(@LayoutRes int resId, boolean isCanceledOnTouchOutside) {
        showProgressDialog(LayoutInflater.from(getContext()).inflate(resId, null), isCanceledOnTouchOutside);
    }

    protected void showProgressDialog(View view) {
        showProgressDialog(view, false);
    }

    protected void showProgressDialog(View view, boolean isCanceledOnTouchOutside) {
        // Any earlier progress dialog is dismissed before the field is replaced, so at most one is
        // tracked.
        dismissProgressDialog();
        progressDialog = BaseProgressDialog.newInstance(getContext());
        progressDialog.setContentView(view);
        progressDialog.setCanceledOnTouchOutside(isCanceledOnTouchOutside);
        progressDialog.show();
    }

    public void showDialogFragment(DialogFragment dialogFragment) {
        // A dialog without a tag is shown under its simple class name; for example,
        // DialogGetInvite would get the tag "DialogGetInvite".
        showDialogFragment(dialogFragment, dialogFragment.getTag() != null ? dialogFragment.getTag() : dialogFragment.getClass().getSimpleName());
    }

    public void showDialogFragment(DialogFragment dialogFragment, String tag) {
        dialogFragment.show(getSupportFragmentManager(), tag);
    }

    protected void showDialog(View view) {
        // Defaults are 85 percent of the shorter screen side, R.style.dialog, and a back key that
        // does not close the dialog.
        showDialog(view, 0.85f);
    }

    protected void showDialog(View view, boolean isCancleOnListener) {
        showDialog(getContext(), view, R.style.dialog, 0.85f, isCancleOnListener);
    }

    protected void showDialog(View view, float scaleWidth) {
        showDialog(getContext(), view, scaleWidth);
    }

    protected void showDialog(View view, float scaleWidth, boolean isCancleOnListener) {
        showDialog(getContext(), view, R.style.dialog, scaleWidth, isCancleOnListener);
    }

    protected void showDialog(Context con, View view, float scaleWidth) {
        showDialog(con, view, R.style.dialog, scaleWidth);
    }

    protected void showDialog(Context con, View view, @StyleRes int style, float scaleWidth) {
        showDialog(con, view, style, scaleWidth, false);
    }

    protected void showDialog(Context con, View view, @StyleRes int style, float scaleWidth, final boolean isCancleOnListenr) {
        // The previous tracked dialog is closed first, since the field is about to be overwritten.
        dismissDialog();
        dialog = new Dialog(con, style);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        // The listener returns true for every key event, so back never cancels the dialog by
        // itself. Only when isCancleOnListenr is true does back call dismissDialog, which closes
        // the tracked dialog; the isShowing check makes the second call from the key-up event
        // harmless.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && isCancleOnListenr) {
                    dismissDialog();
                }
                return true;
            }
        });
        setDialogWindow(dialog, scaleWidth);
        dialog.show();
    }

    // 设置window属性
    private void setDialogWindow(Dialog dialog, float scaleWidth) {
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The width comes from the shorter screen side, so it stays the same in either
        // orientation. Example: 1080 by 1920 pixels at 0.85 gives 1080 × 0.85 = 918 pixels.
        int width = (int) (Math.min(getWidthPixels(), getHeightPixels()) * scaleWidth);
        lp.width = width;
        window.setAttributes(lp);
    }

    protected void asyncThread(Runnable runnable) {
        // Each call starts a new thread that is not tied to the activity lifecycle; the runnable
        // must not touch views, because they may only be changed on the main thread.
        new Thread(runnable).start();
    }

    protected DisplayMetrics getDisplayMetrics() {
        return getResources().getDisplayMetrics();
    }

    protected int getWidthPixels() {
        return getDisplayMetrics().widthPixels;
    }

    protected int getHeightPixels() {
        return getDisplayMetrics().heightPixels;
    }

    protected Context getContext() {
        // Returns the activity itself, which all helpers here use for inflating, toasts and
        // intents.
        return this;
    }

}
