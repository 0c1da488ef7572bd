/*
 * Shows the free-look drama dialog and remembers the shown instance in the companion, so close can
 * dismiss it from anywhere without holding a reference. Showing a second instance replaces the
 * remembered one, and close then reaches only the latest.
 */
package com.branevan.game.commongamenew.drama.dialog

import android.app.Activity
import android.app.Dialog

import com.branevan.game.commongamenew.R

class FreeLookDramaDialog(activity: Activity) : Dialog(activity) {

    init {
        setContentView(R.layout.dialog_free_look_drama)
    }

    override fun show() {
        super.show()
        mShowing = this
    }

    companion object {
        private var mShowing: FreeLookDramaDialog? = null
        private var mVipWelfareDialogShowing = false

        fun close() {
            mVipWelfareDialogShowing = false
            mShowing?.dismiss()
            mShowing = null
        }

        fun setVipWelfareDialogShowing(showing: Boolean) {
            mVipWelfareDialogShowing = showing
        }
    }
}
