/*
 * Runs a subclass's initView and then its initData once per view: right after the view is created
 * or, when delay is true, at the first resume. mInitDone is reset for each new view, so a
 * recreated view is initialized again.
 */
package com.branevan.game.commongamenew.drama.fragment

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

abstract class BaseFragment(layoutId: Int, private val delay: Boolean?) : Fragment(layoutId) {
    private var mInitDone = false

    abstract fun initView()

    abstract fun initData()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mInitDone = false
        // Null and false both mean no delay.
        if (delay != true) {
            init()
        }
    }

    override fun onResume() {
        super.onResume()
        if (!mInitDone) {
            init()
        }
    }

    private fun init() {
        mInitDone = true
        initView()
        initData()
    }
}
