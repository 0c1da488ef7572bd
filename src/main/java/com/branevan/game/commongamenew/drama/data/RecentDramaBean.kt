/*
 * Holds the recent drama that LocalDataManager.dramaRecently stores as JSON; the defaults let Gson
 * and the fallback build an empty one.
 */
package com.branevan.game.commongamenew.drama.data

import java.io.Serializable

class RecentDramaBean(
    val coverImage: String? = null,
    val title: String? = null,
    val total: Int = 0
) : Serializable
