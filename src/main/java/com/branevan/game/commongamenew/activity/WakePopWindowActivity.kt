/*
 * Shows the wake pop-up window; its open button launches MainActivity tagged with
 * WakePageHelper.FROM_WAKE_POP_WINDOW as the source, then closes the pop-up.
 */
package com.branevan.game.commongamenew.activity

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.branevan.game.commongamenew.R
import com.branevan.game.commongamenew.drama.helper.WakePageHelper

import unnamed.StringDecoder

class WakePopWindowActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_wake_pop_window)
        findViewById<View>(R.id.btn_open).setOnClickListener {
            val intent = Intent(this, MainActivity::class.java)
            intent.putExtra(StringDecoder.decode(""), WakePageHelper.FROM_WAKE_POP_WINDOW)
            startActivity(intent)
            // finish keeps the pop-up from staying behind MainActivity in the back stack.
            finish()
        }
    }
}
