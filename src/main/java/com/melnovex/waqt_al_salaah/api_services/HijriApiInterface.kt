/*
 * Retrofit GET to waqt-al-salaah/setting that sends each map entry as a query parameter and yields
 * a ModelHijriAdjust.
 */
package com.melnovex.waqt_al_salaah.api_services

import com.melnovex.waqt_al_salaah.models.ModelHijriAdjust
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface HijriApiInterface {
    @GET("waqt-al-salaah/setting")
    fun getAdjustDate(
        @QueryMap params: Map<String, String>
    ): Call<ModelHijriAdjust>
}
