/*
 * Holds one process-wide, nullable audio base URL that stays null until assigned.
 */
package com.melnovex.waqt_al_salaah.file_download_lib

object AzanUrl {
    var baseUrlAudio:String?=null
}
