/*
 * Rounds doubles to a fixed number of decimals through BigDecimal.valueOf, which starts from the
 * double's shortest decimal string, so 1.005 counts as exactly 1.005 and rounds up.
 */
package com.branevan.game.commongamenew.drama.helper

import java.math.BigDecimal
import java.math.RoundingMode

object MathHelper {

    /** [value] rounded half up to [scale] decimals, e.g. 1.005, 2 -> "1.01". */
    fun numberFormat(value: Double, scale: Int): String =
        BigDecimal.valueOf(value).setScale(scale, RoundingMode.HALF_UP).toPlainString()
}
