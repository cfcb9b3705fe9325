// Stand-in for com.github.eltohamy:material-hijri-calendarview (not on Maven Central): only the older
// binding FragmentHijriCalenderBinding names this view and nothing calls a member of it, so it is a
// plain view.
package com.github.eltohamy.materialhijricalendarview

import android.content.Context
import android.util.AttributeSet
import android.view.View

class MaterialHijriCalendarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs)
