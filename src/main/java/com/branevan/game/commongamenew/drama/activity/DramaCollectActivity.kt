/*
 * Shows the shared drama page layout with the collection title; DramaRecordActivity fills the same
 * layout with its own title.
 */
package com.branevan.game.commongamenew.drama.activity

import android.os.Bundle
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.branevan.game.commongamenew.R

class DramaCollectActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_drama_page)
        findViewById<TextView>(R.id.tv_title).setText(R.string.drama_collect_title)
    }
}
