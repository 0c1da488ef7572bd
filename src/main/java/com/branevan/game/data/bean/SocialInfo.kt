package com.branevan.game.data.bean

data class SocialInfo(
    val unionid: String,
    val name: String,
    val openid: String,
    val gender: String,
    val iconurl: String
)
