/*
 * Gson model that reads a single nullable integer from the JSON key value.
 */
package com.melnovex.waqt_al_salaah.models

import com.google.gson.annotations.SerializedName

data class AdjustValue(

    @SerializedName("value")
    var value: Int? = null
)
