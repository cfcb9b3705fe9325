/*
 * Holds mutable integer codes, one per alarm slot, numbered one through six.
 */
package com.melnovex.waqt_al_salaah.database

object AlarmType {
    var FOJOR=1
    var SUNRISE=2
    var DUHR=3
    var ASR=4
    var MAGRIB=5
    var ISHA=6

}
