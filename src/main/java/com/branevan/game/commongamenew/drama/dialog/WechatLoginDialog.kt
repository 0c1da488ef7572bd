/*
 * Shows the login prompt; its button runs the listener set through setDialogListener, if any, and
 * then dismisses the dialog.
 */
package com.branevan.game.commongamenew.drama.dialog

import android.app.Activity
import android.app.Dialog
import android.view.View

import com.branevan.game.commongamenew.R

class WechatLoginDialog(activity: Activity) : Dialog(activity) {
    /**
     * Null until set; in that case the button only dismisses the dialog.
     */
    private var mListener: (() -> Unit)? = null

    init {
        setContentView(R.layout.dialog_wechat_login)
        findViewById<View>(R.id.btn_login).setOnClickListener {
            mListener?.invoke()
            dismiss()
        }
    }

    fun setDialogListener(listener: () -> Unit) {
        mListener = listener
    }
}
