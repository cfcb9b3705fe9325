package com.melnovex.waqt_al_salaah.models.places_model

import com.google.gson.annotations.SerializedName

/**
 * Answer of the Places nearby search: the places found, empty when there are none.
 */
data class PlacesModel(

    @SerializedName("results")
    var results: ArrayList<Results> = arrayListOf()
)
