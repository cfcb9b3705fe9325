package com.melnovex.waqt_al_salaah.databinding

import android.app.Application
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.databinding.ViewDataBinding
import androidx.viewbinding.ViewBinding
import com.melnovex.waqt_al_salaah.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BindingsInflateTest {
    @Test
    fun everyBindingInflatesItsLayout() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        // Screens named by the nav graph and the map are other jobs: an empty fragment stands in.
        activity.supportFragmentManager.fragmentFactory = object : FragmentFactory() {
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
                if (className.startsWith("androidx.")) super.instantiate(classLoader, className) else Fragment()
        }
        val dir = File(ActivityMainBinding::class.java.getResource("ActivityMainBinding.class")!!.toURI()).parentFile
        val names = dir.list()!!.filter { it.endsWith("Binding.class") }.map { it.removeSuffix(".class") }.sorted()
        val failures = names.mapNotNull { name ->
            try {
                val binding = Class.forName("com.melnovex.waqt_al_salaah.databinding.$name")
                    .getMethod("inflate", LayoutInflater::class.java).invoke(null, activity.layoutInflater)
                if (binding is ViewBinding || binding is ViewDataBinding) null else "$name: inflate gave $binding"
            } catch (e: Exception) {
                "$name: " + generateSequence(e as Throwable) { it.cause }.last()
            }
        }
        assertTrue("no binding classes found", names.size > 60)
        assertEquals("", failures.joinToString("\n"))
    }
}
