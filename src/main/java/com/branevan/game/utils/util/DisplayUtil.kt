package com.branevan.game.utils.util

import android.content.Context

object DisplayUtil {

    fun dp2px(ctx: Context, dp: Int): Int = (dp * ctx.resources.displayMetrics.density + 0.5f).toInt()
}
