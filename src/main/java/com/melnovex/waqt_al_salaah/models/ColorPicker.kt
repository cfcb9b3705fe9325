/*
 * Pairs a colour's display name with its code string; both are required.
 */
package com.melnovex.waqt_al_salaah.models

data class ColorPicker(
    var colorName: String,
    var colorCode: String
) {
}
