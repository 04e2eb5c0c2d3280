// Stand-in for KingBase's BaseProgressDialog (not served on Maven Central): a plain Dialog.
package com.king.base;

import android.app.Dialog;
import android.content.Context;

public class BaseProgressDialog extends Dialog {

    public BaseProgressDialog(Context context) {
        super(context);
    }

    public static BaseProgressDialog newInstance(Context context) {
        return new BaseProgressDialog(context);
    }
}
