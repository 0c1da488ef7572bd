/*
 * Wraps a nullable list of untyped entries, the same shape that UserConfig.setVipCompAdConfigList
 * accepts.
 */
package com.branevan.game.commongamenew.drama.data

class RedPacketVipCompAdBean(val vipCompAdConfigList: List<Any>? = null)
