package com.melnovex.waqt_al_salaah.utils

/** Action names that list rows hand to their click callbacks. */
object CUrl {
    const val launch_map = "launch_map"
}
