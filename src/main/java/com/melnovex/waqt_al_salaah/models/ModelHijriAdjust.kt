/*
 * Gson wrapper that holds an AdjustValue under the JSON key data.
 */
package com.melnovex.waqt_al_salaah.models

import com.google.gson.annotations.SerializedName

data class ModelHijriAdjust(

    @SerializedName("data")
    var data : AdjustValue
)
