/*
 * Gives, without an instance, the stored home tab group that AppConfig uses to choose between
 * drama and red-packet modes.
 */
package com.branevan.game.commongamenew.drama.model

import com.branevan.game.commongamenew.data.LocalDataManager
import com.branevan.game.commongamenew.drama.data.HomeTabModel

class HomeViewModel {

    companion object {
        /** The home tab group the server gave, kept in the preferences under "homeTabModel". */
        fun getHomeTabModel(): HomeTabModel {
            val name = LocalDataManager.sp.getString("homeTabModel", null)
            // An absent value, or a stored name that matches no constant, falls back to
            // DRAMA_GROUP.
            return HomeTabModel.values().firstOrNull { it.name == name } ?: HomeTabModel.DRAMA_GROUP
        }
    }
}
