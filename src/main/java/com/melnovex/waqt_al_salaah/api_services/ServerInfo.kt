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
        return at(LIVE_BASE_URL)
    }

    fun getPROXY_ALADHAN_BASE_URL(): String {
        return at(PROXY_ALADHAN_BASE_URL)
    }

    /**
     * The one setting for every host the app calls: with the system property waqt.server set to
     * a server with its port (e.g. http://127.0.0.1:8080/, the replacement server in stubs/), the
     * scheme and host of the given URL are replaced by it; unset, the URL stays as written.
     */
    fun at(url: String): String {
        val server = System.getProperty("waqt.server") ?: return url
        return url.replaceFirst(Regex("^[a-z]+://[^/]*/?"), server.trimEnd('/') + "/")
    }
}
