// Stand-in for XUI's materialdialog DialogAction (not served on Maven Central): which dialog button was pressed.
package com.xuexiang.xui.widget.dialog.materialdialog;

public enum DialogAction {
    POSITIVE,
    NEGATIVE
}
