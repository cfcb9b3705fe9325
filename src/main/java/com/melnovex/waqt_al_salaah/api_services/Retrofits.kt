package com.melnovex.waqt_al_salaah.api_services

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * One shared Retrofit with the Gson converter, built again when a caller asks for another base
 * URL (the backend, or the Places host).
 */
object Retrofits {
    private var retrofit: Retrofit? = null

    @Synchronized
    fun getClient(baseUrl: String): Retrofit? {
        if (retrofit?.baseUrl()?.toString() != baseUrl) {
            retrofit = Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
        }
        return retrofit
    }
}
