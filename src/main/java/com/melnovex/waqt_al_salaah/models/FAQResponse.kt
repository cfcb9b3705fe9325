/*
 * Gson model of an FAQ reply carrying a status code, message, error strings, a success flag and
 * FaqModel entries.
 */
package com.melnovex.waqt_al_salaah.models

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class FAQResponse(

    @SerializedName("status_code")
    var statusCode: Int? = null,

    @SerializedName("message")
    var message: String? = null,

    @SerializedName("errors")
    var errors: ArrayList<String> = arrayListOf(),

    @SerializedName("data")
    var payload: ArrayList<FaqModel> = arrayListOf(),

    @SerializedName("success")
    var success: Boolean? = null

)
