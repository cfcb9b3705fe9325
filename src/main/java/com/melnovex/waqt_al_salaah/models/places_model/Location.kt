/*
 * Gson target for a point's coordinates; each stays null when the answer omits it.
 */
package com.melnovex.waqt_al_salaah.models.places_model

import com.google.gson.annotations.SerializedName

data class Location(

    @SerializedName("lat")
    var lat: Double? = null,

    @SerializedName("lng")
    var lng: Double? = null
)
