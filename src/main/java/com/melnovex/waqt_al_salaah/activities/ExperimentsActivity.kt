/*
 * Shows the activity_experiments layout and keeps an integer counter that the public property
 * progr reads and writes.
 */
package com.melnovex.waqt_al_salaah.activities

import android.os.Bundle
import com.melnovex.waqt_al_salaah.R

class ExperimentsActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_experiments)
    }

    private var progress : Int = 0
    /**
     * Reads and writes the private progress field directly, with no range check.
     */
    var progr : Int
        get() {
            return progress
        }
        set(value) {
            progress = value
        }


}
