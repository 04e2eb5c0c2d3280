package com.obvifen.hitching.base;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.BroadcastReceiver;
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
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import java.util.List;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.king.base.BaseProgressDialog;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;
import com.xuexiang.xui.widget.popupwindow.bar.CookieBar;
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

/**
 * Abstract base for the app's activities. onCreate inflates the subclass layout, binds views,
 * builds the shared helpers, then calls init and initTitleBar in that order. It then registers the
 * activity with AtyContainer and listens for "hitch" broadcasts, whose payload is shown as a
 * banner and may open another screen. It also offers helpers for intents, fragments, toasts, input
 * checks and dialogs. It keeps one custom dialog and one progress dialog in fields, so each new
 * one replaces the last.
 */
public abstract class BaseActivity extends AppCompatActivity
{
    protected Gson gson;
    protected Context context;
    protected SharedPreferencesHelper preferencesHelper;
    /**
     * Set false in onResume and true in onStop, so subclasses can tell whether the activity is
     * currently past onStop.
     */
    protected boolean isStop;
    protected SPUtils spUtils;
    /**
     * Receiver for "hitch" broadcasts; created and registered in onCreate when still null, and
     * unregistered in onDestroy.
     */
    protected MyReciever myReciever;
    private IntentFilter intentFilter;
    /**
     * Progress dialog owned by showProgressDialog; the old one is dismissed before the field is
     * overwritten, and onStop dismisses it.
     */
    private BaseProgressDialog progressDialog;
    /**
     * The custom dialog built by showDialog; dismissed before a new one is built and again in
     * onDestroy.
     */
    private Dialog dialog;
    /**
     * False until the first onResume finishes, so onRestore runs only on later resumes and not on
     * the first one after creation.
     */
    private boolean isOnResume;
    /**
     * Invite dialog that the receiver adds for push types "1" and "2"; only one is kept, and the
     * previous one is dismissed before a new one is added.
     */
    private DialogGetInvite dialogGetInvite;

    @Override
    protected void onCreate( Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind so the bound views exist, and both happen
        // before init so subclasses can use those views.
        setContentView(getLayoutId());
        spUtils = SPUtils.getIntance(this);
        context = this;

        ButterKnife.bind(this);
        context = this;
        gson = new Gson();
        preferencesHelper = new SharedPreferencesHelper(this);
        // init and initTitleBar run after gson, preferencesHelper and spUtils are built, so
        // subclasses may use them there.
        init();
        initTitleBar();

        AtyContainer.getInstance().addActivity(this);
        // A receiver is only created here when a subclass has not already set one; registered as
        // not exported, so only broadcasts from inside the app reach it.
        if (myReciever == null)
        {
            myReciever = new MyReciever();
            intentFilter = new IntentFilter();
            intentFilter.addAction("hitch");
            ContextCompat.registerReceiver(this, myReciever, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Dismissing here keeps the custom dialog from staying attached to a destroyed activity's
        // window.
        dismissDialog();
        if (myReciever != null)
        {
            unregisterReceiver(myReciever);
        }
        if (dialogGetInvite != null)
        {
            Log.e("inviteDismiss", "inviteDismiss");
            // dismissAllowingStateLoss is used because onDestroy can run after state has been
            // saved, where a normal dismiss commit can throw.
            dialogGetInvite.dismissAllowingStateLoss();
            dialogGetInvite = null;

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        isStop = false;

        // On the first resume the flag is still false, so onRestore is skipped; on a return from
        // another screen it is true and onRestore runs.
        if (isOnResume) {
            onRestore();
        }
        isOnResume = true;

        // An invite dialog still referenced is dismissed when the activity returns to the
        // foreground; unlike onDestroy, the field keeps its reference here.
        if (dialogGetInvite != null)
        {
            dialogGetInvite.dismiss();

        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        isStop = true;

        // Progress dialogs do not outlive the visible phase, so a stopped activity shows none when
        // it comes back.
        dismissProgressDialog();
    }

    /**
     * Layout resource passed to setContentView at the start of onCreate.
     */
    protected abstract int getLayoutId();

    /**
     * Subclass setup hook, called after view binding and helper creation and before initTitleBar.
     */
    protected abstract void init();

    protected abstract void initTitleBar();

    /**
     * <——————————————— view相关 ———————————————————>
     */
    protected View inflate(@LayoutRes int LayoutResID) {
        // With a null root, layout params from the XML root are not applied until the view is
        // added to a parent.
        return inflate(LayoutResID, null);
    }

    protected View inflate(@LayoutRes int LayoutResID, @Nullable ViewGroup root) {
        return LayoutInflater.from(getContext()).inflate(LayoutResID, root);
    }

    /**
     * Unchecked cast: the caller's target type decides T, so a mismatched view type fails with
     * ClassCastException at the assignment.
     */
    protected <T extends View> T findView(int resId) {
        return (T) findViewById(resId);
    }

    protected void setOnClickListener(@IdRes int resId, View.OnClickListener listener) {
        findViewById(resId).setOnClickListener(listener);
    }

    /**
     * <———————————— Intent 相关 ———————————————————>
     */

    protected Intent getIntent(Class<?> cls) {
        return new Intent(getContext(), cls);
    }

    protected Intent getIntent(Class<?> cls, int flags) {
        Intent intent = getIntent(cls);
        // setFlags replaces any flags already on the intent rather than adding to them.
        intent.setFlags(flags);
        return intent;
    }

    protected void startActivity(Class<?> cls) {
        startActivity(getIntent(cls));
    }

    protected void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = getIntent(cls);
        // The bundle entries become the intent's extras, which the started activity reads through
        // getIntent().getExtras().
        intent.putExtras(bundle);
        startActivity(intent);
    }

    protected void startActivity(Class<?> cls, int flags) {
        startActivity(getIntent(cls, flags));
    }

    protected void startActivityFinish(Class<?> cls) {
        // The new screen is started before finish, so back navigation from it will not return
        // here.
        startActivity(cls);
        finish();
    }

    protected void startActivityFinish(Class<?> cls, int flags) {
        startActivity(cls, flags);
        finish();
    }

    /**
     * <————————————————— Fragment 相关 ————————————————————>
     */

    public void replaceFragment(@IdRes int containerViewId, Fragment fragment) {
        replaceFragment(containerViewId, fragment, false);
    }

    public void replaceFragment(@IdRes int containerViewId, Fragment fragment, boolean addToBackStack) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

        // replace removes the fragments in the container before adding the new one; with
        // addToBackStack the back key restores the previous fragment, otherwise it is gone.
        fragmentTransaction.replace(containerViewId, fragment);
        if (addToBackStack) {
            fragmentTransaction.addToBackStack(null);
        }
        // commit is applied asynchronously and throws if called after the activity's state has
        // been saved.
        fragmentTransaction.commit();
    }

    /**
     * <——————————————— 弹框相关———————————————————>
     */
    private MaterialDialog loadingTipDialog;

    public void showQmUiLoadingDilog(){
        // Each call builds a new indeterminate dialog and overwrites loadingTipDialog, so
        // dismissQmUiLoadingDialog can only reach the most recent one.
        loadingTipDialog = new MaterialDialog.Builder(this)
                .limitIconToDefaultSize()
                .title("加载中")
                .content("数据接收中，请稍后...")
                .progress(true, 0)
                .progressIndeterminateStyle(false)
                .build();
        loadingTipDialog.show();
    }

    public void dismissQmUiLoadingDialog(){
        if(loadingTipDialog != null){
            loadingTipDialog.dismiss();
        }
    }
    protected void showToast(@StringRes int resId) {
        // -1 is the value checkInput(TextView) passes for no message, so in that case no toast is
        // shown.
        if (resId != -1)
            ToastUtils.showToast(getContext(), resId);
    }

    protected void showLongToast(@StringRes int resId) {
        ToastUtils.showToast(getContext(), resId, Toast.LENGTH_LONG);
    }

    protected void showToast(CharSequence message) {
        ToastUtils.showToast(getContext(), message);
    }

    protected void showLongToast(CharSequence message) {
        ToastUtils.showToast(getContext(), message, Toast.LENGTH_LONG);
    }

    public boolean checkInput(TextView textView) {
        return checkInput(textView, -1);
    }

    public boolean checkInput(TextView editText, @StringRes int toastId) {
        return checkInput(editText, toastId, false);
    }

    public boolean checkInput(TextView editText, @StringRes int toastId, boolean animation) {

        // Blank input follows StringUtils.isBlank; the user gets either a shake plus toast or the
        // toast alone, and false tells the caller to stop.
        if (StringUtils.isBlank(editText.getText())) {
            if (animation) {
                startShake(editText, toastId);
            } else {
                showToast(toastId);
            }
            return false;
        }
        return true;
    }

    public void startShake(View view, @StringRes int toastId) {
        startShake(view);
        showToast(toastId);
    }

    public void startShake(View view) {
        view.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake));
    }

    public void hideInputMethod(EditText editText) {
        SystemUtils.hideInputMethod(getContext(), editText);
    }

    /**
     * 显示键盘
     *
     * @param editText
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
        // The isShowing guard makes repeated dismiss calls harmless, for example onDestroy after
        // the user has already closed the dialog.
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
        showProgressDialog(new ProgressBar(getContext()));
    }

    protected void showProgressDialog(boolean isClose) {
        showProgressDialog(new ProgressBar(getContext()), isClose);
    }

    protected void showProgressDialog(@LayoutRes int layout) {
        showProgressDialog(layout, false);
    }

    protected void showProgressDialog(@LayoutRes int layout, boolean isClose) {
        showProgressDialog(LayoutInflater.from(getContext()).inflate(layout, null), isClose);
    }

    protected void showProgressDialog(View view) {
        showProgressDialog(view, false);
    }

    protected void showProgressDialog(View view, boolean isClose) {
        // The old dialog is dismissed first because the field is overwritten next and the old one
        // could no longer be reached; isClose decides whether a tap outside closes the new one.
        dismissProgressDialog();
        progressDialog = BaseProgressDialog.newInstance(getContext());
        progressDialog.setContentView(view);

        progressDialog.setCanceledOnTouchOutside(isClose);
        progressDialog.show();
    }

    public void showDialogFragment(DialogFragment dialogFragment) {
        // When the fragment has no tag, its simple class name is used, e.g. a fresh
        // DialogGetInvite gets the tag "DialogGetInvite".
        showDialogFragment(dialogFragment, dialogFragment.getTag() != null ? dialogFragment.getTag() : dialogFragment.getClass().getSimpleName());
    }

    public void showDialogFragment(DialogFragment dialogFragment, String tag) {
        dialogFragment.show(getSupportFragmentManager(), tag);
    }

    protected void showDialog(View view) {
        // Default width is 0.85 of the shorter screen side, applied in setDialogWindow.
        showDialog(view, 0.85f);
    }

    protected void showDialog(View view, boolean isClose) {
        showDialog(getContext(), view, R.style.dialog, 0.85f, isClose);
    }

    protected void showDialog(View view, float percent) {
        showDialog(getContext(), view, percent);
    }

    protected void showDialog(View view, float percent, boolean isClose) {
        showDialog(getContext(), view, R.style.dialog, percent, isClose);
    }

    protected void showDialog(Context context, View view, float percent) {
        showDialog(context, view, R.style.dialog, percent);
    }

    protected void showDialog(Context context, View view, @StyleRes int styleId, float percent) {
        showDialog(context, view, styleId, percent, false);
    }

    protected void showDialog(Context context, View view, @StyleRes int styleId, float percent, final boolean isCancel) {
        dismissDialog();
        dialog = new Dialog(context, styleId);
        dialog.setContentView(view);
        // Outside touches never close this dialog; only the back key can, and only when isCancel
        // is true.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey( DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                if (i == KeyEvent.KEYCODE_BACK && isCancel)
                    dismissDialog();
                // Returning true consumes every key, so with isCancel false the back key leaves
                // the dialog open. Back arrives as both down and up events; the isShowing guard in
                // dismissDialog makes the second call do nothing.
                return true;
            }
        });
        setDialogWindow(dialog, percent);
        dialog.show();
    }

    private void setDialogWindow(Dialog dialog, float percent) {
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();

        // The shorter side keeps the width alike in portrait and landscape, e.g. 1080x1920 with
        // percent 0.85 gives 918 px.
        int pxs = Math.min(getWidthPixels(), getHeightPixels());

        layoutParams.width = (int) (pxs * percent);
        dialogWindow.setAttributes(layoutParams);
    }

    protected void asyncThread(Runnable runnable) {
        // Starts a new plain thread on each call, so the runnable must not touch views directly.
        new Thread(runnable).start();
    }

    /**
     * <————————————————— 屏幕相关 ————————————————————>
     */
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
        return this;
    }

    /**
     * Hook called from onResume on every resume except the first; empty by default.
     */
    protected void onRestore() {
    }

    /**
     * Called by the receiver for every push with a non-empty type, before the top-activity check,
     * so activities in the background also get it.
     */
    protected void onRefreshIMMessge()
    {

    }

    /**
     * Asks for the most recent task and compares its top activity's class name with this class. An
     * empty list or missing top activity yields true, so the push is still handled.
     */
    private boolean isTopActivity() {
        ActivityManager manager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = manager.getRunningTasks(1);
        if (tasks == null || tasks.isEmpty() || tasks.get(0).topActivity == null)
            return true;
        return getClass().getName().equals(tasks.get(0).topActivity.getClassName());
    }

    /**
     * Inner class so it can reach the activity's dialogs and startActivity. Every live
     * BaseActivity registers its own instance, so one broadcast reaches all of them.
     */
    class MyReciever extends BroadcastReceiver {
        @Override
        public void onReceive( Context context,  Intent intent)
        {

            if (intent.getAction().equals("hitch"))
            {
                // The payload must be present and a JpushBean; the cast throws for any other
                // serializable type.
                if (intent.getSerializableExtra("message") == null)
                    return;
                JpushBean jpushBean = (JpushBean) intent.getSerializableExtra("message");
                if (jpushBean == null)
                    return;
                String title=intent.getStringExtra("title");
                String content=intent.getStringExtra("content");
                // Shows the title and content extras as a banner for 3000 ms, whether or not this
                // activity is in front; the text comes from extras, not from the bean.
                CookieBar.builder(BaseActivity.this)
                        .setTitle(title)
                        .setMessage(content)
                        .setDuration(3000)
                        .setBackgroundColor(R.color.colorPrimary)
                        .setActionColor(android.R.color.white)
                        .setTitleColor(android.R.color.white)
                        .show();

                // The type string is matched exactly and case-sensitively against the codes below;
                // any other code only shows the banner.
                if (!TextUtils.isEmpty(jpushBean.getType()))
                {
                    onRefreshIMMessge();
                    Log.i("PushMessageReceiver", "->" + getClass().getSimpleName() + "jpush type:" + jpushBean.getType());
                    // Only the activity at the top of the task goes on to open screens or dialogs,
                    // so the several registered receivers do not each navigate.
                    if (!isTopActivity())
                        return;
                    if (jpushBean.getType().equals("1"))
                    {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("data", jpushBean);
                        bundle.putString("type", "1");
                        // The previous invite dialog is dismissed before the new one is built, so
                        // at most one is on screen.
                        if (dialogGetInvite != null)
                        {
                            dialogGetInvite.dismissAllowingStateLoss();
                            dialogGetInvite = null;
                        }
                        dialogGetInvite = DialogGetInvite.newInstance(bundle);
                        dialogGetInvite.setCancelable(false);
                        // Added with an empty tag and commitAllowingStateLoss so it can be shown
                        // even after state is saved; setCancelable(false) blocks back-key
                        // dismissal.
                        getSupportFragmentManager().beginTransaction().add(dialogGetInvite, "").commitAllowingStateLoss();

                    } else if (jpushBean.getType().equals("2"))
                    {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("data", jpushBean);
                        bundle.putString("type", "2");
                        if (dialogGetInvite != null)
                        {
                            dialogGetInvite.dismissAllowingStateLoss();
                            dialogGetInvite = null;
                        }
                        // Unlike type "1", setCancelable is not called, so this dialog keeps its
                        // default cancelable state.
                        dialogGetInvite = DialogGetInvite.newInstance(bundle);
                        getSupportFragmentManager().beginTransaction().add(dialogGetInvite, "").commitAllowingStateLoss();
                    } else if (jpushBean.getType().equals("3"))
                    {
                        // The following types open a screen without finishing this one; "4" and
                        // "8" lead to the same screen.
                        startActivity(MainActivity.class);
                    } else if (jpushBean.getType().equals("4"))
                    {
                        startActivity(WaitCatchPassagerAty.class);
                    } else if (jpushBean.getType().equals("5"))
                    {
                    } else if (jpushBean.getType().equals("8"))
                    {
                        startActivity(WaitCatchPassagerAty.class);
                    } else if (jpushBean.getType().equals("F"))
                    {

                        startActivity(JieJiaAty.class);
                    } else if (jpushBean.getType().equals("G"))
                    {
                        startActivity(TravelingPassagerAty.class);
                    }

                    else if (jpushBean.getType().equals("C")){
                        Bundle bundle = new Bundle();
                        startActivity(TravelingPassagerAty.class,bundle);
                    }
                    else if (jpushBean.getType().equals("A"))
                    {
                        startActivity(WaitPayAty.class);
                    } else if (jpushBean.getType().equals("B"))
                    {
                        //根据栈顶界面决定跳转目标
                        ActivityManager manager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
                        List<ActivityManager.RunningTaskInfo> tasks = manager.getRunningTasks(1);
                        ActivityManager.RunningTaskInfo top = tasks.get(0);
                        String topname = top.topActivity.getClassName();
                        // If the top screen is not TravelingPassagerAty, it opens that screen and
                        // has AtyContainer remove JieJiaAty; if it already is, it opens
                        // MainActivity.
                        if (!topname.equals(TravelingPassagerAty.class.getName()))
                        {
                            startActivity(TravelingPassagerAty.class);
                            AtyContainer.getInstance().removeActivity(JieJiaAty.class);
                        } else
                        {
                            startActivity(MainActivity.class);
                        }
                    } else if (jpushBean.getType().equals("D"))
                    {
                        Bundle bundle = new Bundle();
                        bundle.putString("type", "D");
                        // MainActivity receives "type" set to "D" in its extras, which tells it
                        // how it was opened.
                        startActivity(MainActivity.class, bundle);
                    } else if (jpushBean.getType().equals("E"))
                    {
                        // Status "N" opens WaitCarAty; any other status opens WaitPayAty.
                        if (jpushBean.getStatus().equals("N"))
                        {
                            startActivity(WaitCarAty.class);
                        } else
                        {
                            startActivity(WaitPayAty.class);
                        }
                    }
                }
            }
        }
    }
}
