/*
 * Supplies Google Maps with one view for marker info windows, inflated once and reused for every
 * marker. getInfoWindow and getInfoContents both refill that view with the marker's title and
 * snippet through updateView. Because getInfoWindow returns a non-null view, the map uses it as
 * the whole window.
 */
package com.melnovex.waqt_al_salaah.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.melnovex.waqt_al_salaah.R
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker

class CustomInfoAdapterGMap(val context: Context) : GoogleMap.InfoWindowAdapter {

    private lateinit var tvPlaceName : TextView
    private lateinit var tvPlaceDetails : TextView
    private lateinit var layDirection : LinearLayoutCompat

    /**
     * A null parent means the layout's root layout params are not applied.
     */
    private val infoView: View? = LayoutInflater.from(context).inflate(R.layout.item_custom_window, null)

    override fun getInfoWindow(marker: Marker): View? {
        updateView(marker, infoView!!)
        return infoView
    }

    override fun getInfoContents(marker: Marker): View? {
        updateView(marker, infoView!!)
        return infoView
    }

    /**
     * The lateinit fields are assigned here, so they are ready only after the first call.
     */
    fun updateView(marker: Marker, window: View) {
        tvPlaceName = window.findViewById(R.id.tvPlaceName)
        tvPlaceDetails = window.findViewById(R.id.tvPlaceDetails)
        val directionImage : ImageView = window.findViewById(R.id.ivGetDirection)
        layDirection = window.findViewById(R.id.layDirection)
        tvPlaceName.text = marker.title
        tvPlaceDetails.text = marker.snippet
        layDirection.setOnClickListener {
        }
    }

}
