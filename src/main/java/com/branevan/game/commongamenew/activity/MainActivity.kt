/*
 * Hosts the home fragment and runs the startup sequence on creation: the new-user time, the wake
 * and widget checks through MainViewModel, the keep-alive and wake-page helpers, the ad setup, and
 * a delayed wake tied to the activity's coroutine scope. On each return to the foreground after
 * the first, it reports the widget exit event.
 */
package com.branevan.game.commongamenew.activity

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

import com.branevan.game.commongamenew.R
import com.branevan.game.commongamenew.drama.fragment.MineFragment
import com.branevan.game.commongamenew.drama.helper.WakeAliveHelper
import com.branevan.game.commongamenew.drama.helper.WakePageHelper
import com.branevan.game.commongamenew.drama.helper.WakeWidgetHelper
import com.branevan.game.commongamenew.drama.helper.WidgetUtils
import com.branevan.game.commongamenew.drama.model.MainViewModel

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

import unnamed.StringDecoder

class MainActivity : AppCompatActivity() {
    private val mScope = MainScope()
    /**
     * Tells the first onResume, which follows onCreate, apart from later returns.
     */
    private var mResumedOnce = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // Only on a fresh start; after recreation the fragment manager restores the existing
        // fragment, so adding it again would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(R.id.container, MineFragment()).commit()
        }
        val viewModel = ViewModelProvider(this).get(MainViewModel::class.java)
        viewModel.setNewUserStartTime()
        viewModel.canWakePage(this)
        viewModel.canWakePopWindow(this)
        viewModel.setWidgetCanJumpToApp(this)
        WakeAliveHelper.unseal(this)
        WakeAliveHelper.init(this)
        WakePageHelper.init(this)
        viewModel.getFirstEcpmAdPosition(this)
        viewModel.getRedPacketVipCompAd()
        if (intent.hasExtra(StringDecoder.decode(""))) {
            viewModel.handleDeleteShortcutClickEvent(this)
        }
        // Runs in mScope, so the delayed work stops when the activity is destroyed.
        WakeWidgetHelper.delayWakePage(mScope, this)
    }

    override fun onResume() {
        super.onResume()
        // Skips the first resume, so the widget exit event fires only when the user comes back to
        // an activity that already exists.
        if (mResumedOnce) {
            WidgetUtils.widgetExitSetEvent(this)
        }
        mResumedOnce = true
    }

    override fun onDestroy() {
        // Cancels every coroutine started in mScope, including the one started by delayWakePage.
        mScope.cancel()
        super.onDestroy()
    }
}
