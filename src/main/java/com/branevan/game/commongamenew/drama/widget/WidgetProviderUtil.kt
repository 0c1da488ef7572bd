/*
 * Derives every fact about a provider from its fully qualified class name's position in one
 * ordered list, so reordering the list changes the style flags, request codes and previews
 * together.
 */
package com.branevan.game.commongamenew.drama.widget

import com.branevan.game.commongamenew.R

/** Facts about each widget provider, by its class name. */
object WidgetProviderUtil {

    private val providers = listOf(
        DramaWidgetProvider::class.java, DramaWidgetProviderTwo::class.java,
        RedPacketWidgetProvider::class.java, RedPacketWidgetProviderTwo::class.java,
        CommonWidgetProviderThree::class.java, CommonWidgetProviderFour::class.java,
        CommonWidgetProviderFive::class.java, CommonWidgetProviderSix::class.java
    )

    private val commonPreviews = listOf(
        R.drawable.widget_preview_common_three, R.drawable.widget_preview_common_four,
        R.drawable.widget_preview_common_five, R.drawable.widget_preview_common_six
    )

    private fun indexOf(name: String) = providers.indexOfFirst { it.name == name }

    /**
     * Keeps the simple class name, for example DramaWidgetProvider from the full name, and works
     * for any name, listed or not.
     */
    fun getProviderStyle(name: String): String = name.substringAfterLast('.')

    fun isStyleTwo(name: String): Boolean =
        name == DramaWidgetProviderTwo::class.java.name || name == RedPacketWidgetProviderTwo::class.java.name

    /**
     * Positions 4 to 7 hold the CommonWidgetProvider classes; an unknown name gives -1 and so
     * false.
     */
    fun isCommonWidgetStyle(name: String): Boolean = indexOf(name) >= 4

    // one per provider; 99 when the provider is not known
    fun getRequestCode(name: String): Int = 100 + indexOf(name)

    /**
     * Positions 4 to 7 map to previews 0 to 3; for example, CommonWidgetProviderFive at position 6
     * gives widget_preview_common_five. Non-common or unknown names are clamped to the first
     * preview.
     */
    fun getCommonWidgetStylePreviewImg(name: String): Int = commonPreviews[(indexOf(name) - 4).coerceIn(0, 3)]
}
