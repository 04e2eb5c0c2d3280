/*
 * Callback that reports one clicked position as an int index.
 */
package com.obvifen.hitching.dialog;

public interface OnBottomClickListener {

    void onClick(int positon);
}
