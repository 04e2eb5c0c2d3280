/*
 * Explains a pending runtime permission request in an AlertDialog that cannot be cancelled. Its
 * two buttons either continue or cancel the request through the permission library's
 * RequestExecutor.
 */
package com.obvifen.hitching.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;
import com.yanzhenjie.permission.runtime.Permission;

import java.util.List;

/**
 * 权限文件
 */
public final class RuntimeRationale implements Rationale<List<String>> {
    @Override
    public void showRationale(Context context, List<String> permissions, final RequestExecutor executor) {
        Permission.transformText(context,permissions);
        // setCancelable(false) stops back presses and outside touches from dismissing the dialog,
        // so the request is settled by one of the two buttons.
        new AlertDialog.Builder(context)
                .setCancelable(false)
                .setTitle("权限设置")
                .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // execute resumes the pending request so the system permission prompt can
                        // appear; cancel ends it without asking.
                        executor.execute();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // 如果用户不允许，最好将按钮置灰，或者隐藏。
                        executor.cancel();
                    }
                }).show();
    }
}
