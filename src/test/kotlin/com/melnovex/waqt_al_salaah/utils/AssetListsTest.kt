/*
 * Reads the app's bundled JSON lists through TextFileToJson and Gson and checks their shape. Each
 * translated calculation-method list must carry the default list's ids in the same order, with
 * known ids at fixed indices. Each country must have at least one city whose latitude and
 * longitude are in range. A plain Application is used, so the app's own start-up code does not
 * run.
 */
package com.melnovex.waqt_al_salaah.utils

import android.app.Application
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.melnovex.waqt_al_salaah.models.CalculationMethodModel
import com.melnovex.waqt_al_salaah.models.CityModel
import com.melnovex.waqt_al_salaah.models.CountryModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AssetListsTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * reified T lets the anonymous TypeToken capture ArrayList<T> with the concrete element type,
     * which Gson needs to build model objects rather than maps.
     */
    private inline fun <reified T> read(name: String): List<T> =
        Gson().fromJson(TextFileToJson.getJson(context, name), object : TypeToken<ArrayList<T>>() {}.type)

    @Test
    fun everyLanguageListsTheSameMethodsWithTheCountryMethodsLast() {
        val ids = read<CalculationMethodModel>("calculation_methods").map { it.id }
        // LocationAndMadhapActivity picks index 0 for IN/PK, 9 for most countries and 15 for BD/AE
        // once the two country methods are trimmed off the end.
        assertEquals(listOf("1", "3", "101", "102"), listOf(ids[0], ids[9], ids[15], ids[16]))
        for (suffix in listOf("_bn", "_ar", "_ur", "_hi")) {
            val methods = read<CalculationMethodModel>("calculation_methods$suffix")
            assertEquals(ids, methods.map { it.id })
            assertTrue(methods.all { it.method_name.isNotBlank() })
        }
    }

    @Test
    fun everyCountryHasCitiesWithCoordinates() {
        val cities = read<CityModel>("citylist")
        for (country in read<CountryModel>("countrylist")) {
            val own = cities.filter { it.country == country.code }
            assertTrue(country.code, own.isNotEmpty() && own.all { it.lat.toDouble() in -90.0..90.0 && it.lng.toDouble() in -180.0..180.0 })
        }
    }
}
