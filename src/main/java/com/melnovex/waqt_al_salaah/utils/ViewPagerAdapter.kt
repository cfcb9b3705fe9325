/*
 * Supplies five screens to a ViewPager2, one fragment per page, in fixed order from HomeFragmentV3
 * to HijriCalenderFragmentV3.
 */
package com.melnovex.waqt_al_salaah.utils

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.melnovex.waqt_al_salaah.fragments.HijriCalenderFragmentV3
import com.melnovex.waqt_al_salaah.fragments.HomeFragmentV3
import com.melnovex.waqt_al_salaah.fragments.PrayerTimeFragment
import com.melnovex.waqt_al_salaah.fragments.QiblaLocatorFragment
import com.melnovex.waqt_al_salaah.fragments.SehriIftarTimeFragment

/**
 * The nullable activity is forced with !!, so passing null throws NullPointerException at
 * construction.
 */
class ViewPagerAdapter(fragmentActivity: FragmentActivity?) : FragmentStateAdapter(fragmentActivity!!) {
    /**
     * These instances only set the page count, and createFragment never returns them, so this list
     * and the when branches must keep the same length and order.
     */
    val pages: List<Fragment> = listOf(
        HomeFragmentV3(),
        PrayerTimeFragment(),
        QiblaLocatorFragment(),
        SehriIftarTimeFragment(),
        HijriCalenderFragmentV3()
    )

    override fun getItemCount() = pages.size
    /**
     * A new fragment instance is returned for a position each time; valid positions are 0 to 4.
     */
    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> HomeFragmentV3()
        1 -> PrayerTimeFragment()
        2 -> QiblaLocatorFragment()
        3 -> SehriIftarTimeFragment()
        4 -> HijriCalenderFragmentV3()
        else -> throw IndexOutOfBoundsException("Invalid position: $position")
    }
}
