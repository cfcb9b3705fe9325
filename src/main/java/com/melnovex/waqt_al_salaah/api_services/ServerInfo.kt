package com.melnovex.waqt_al_salaah.api_services

object ServerInfo {

    val LIVE_BASE_URL ="https://backend.example/api/"

    /**
     * Private, so callers reach it only through its getter.
     */
    private val PROXY_ALADHAN_BASE_URL = "https://backend.example/waqt/"

    val VALONAKI_BASE_URL = "https://marketplace.example/api/"

    val STAGGING_BASE_URL ="http://192.168.1.97:3001/api/"


    /**
     * Always returns the live URL.
     */
    fun getBASE_URL(): String {
        return LIVE_BASE_URL
    }

    fun getPROXY_ALADHAN_BASE_URL(): String {
        return PROXY_ALADHAN_BASE_URL
    }
}
