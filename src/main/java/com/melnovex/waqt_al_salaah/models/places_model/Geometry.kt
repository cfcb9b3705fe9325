/*
 * Gson target for a place's geometry; location stays null when the answer omits it.
 */
package com.melnovex.waqt_al_salaah.models.places_model

import com.google.gson.annotations.SerializedName

data class Geometry(

    @SerializedName("location")
    var location: Location? = null
)
