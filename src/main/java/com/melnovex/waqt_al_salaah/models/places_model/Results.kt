package com.melnovex.waqt_al_salaah.models.places_model

import com.google.gson.annotations.SerializedName

/**
 * One place found. distanceFromOrigin is not in the answer: the app sets it, in metres from the
 * user's location.
 */
data class Results(

    @SerializedName("name")
    var name: String? = null,

    @SerializedName("vicinity")
    var vicinity: String? = null,

    @SerializedName("geometry")
    var geometry: Geometry? = null,

    var distanceFromOrigin: Int = 0
)
