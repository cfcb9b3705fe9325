/*
 * Hosts the tasbih screen: a toolbar with a custom up arrow and a menu, plus a navigation host
 * built from nav_tasbih inside containerTasbih. The menu's del item moves that host to the
 * delete-list destination. Because the host is the primary navigation fragment, Back pops inside
 * it first, then leaves with a slide animation. Background and toolbar colors follow the persisted
 * selected_theme mode, using the system night setting when neither forced mode is chosen. Three
 * public helpers add, remove or replace fragments in a given container.
 */
package com.melnovex.waqt_al_salaah.activities

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import com.melnovex.waqt_al_salaah.R
import com.melnovex.waqt_al_salaah.databinding.ActivityTasbihBinding
import com.melnovex.waqt_al_salaah.fragments.TasbihFragmentV2
import com.melnovex.waqt_al_salaah.fragments.TasbihListDeleteFragment
import com.melnovex.waqt_al_salaah.utils.PersistData
import com.melnovex.waqt_al_salaah.utils.ThemeColors

class TasbihActivity : AppCompatActivity() {

    var context: Context? = null
    var binding: ActivityTasbihBinding?= null

    private var selectedTheme:Int = 0
    override fun onCreate(savedInstanceState: Bundle?){
        super.onCreate(savedInstanceState)

        ThemeColors(this)

        binding = ActivityTasbihBinding.inflate(layoutInflater)
        context = this
        setContentView(binding?.root)

        setSupportActionBar(binding?.toolbar)
        selectedTheme = PersistData.getIntegerData(this,"selected_theme")

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setTitle(R.string.tasbih)

        val toolbarIcon = binding?.toolbar?.navigationIcon

        // The default up arrow is swapped for ic_arrow_left, so the toolbar does not use the
        // theme's navigation icon.
        val drawable = ContextCompat.getDrawable(this,R.drawable.ic_arrow_left)
        supportActionBar!!.setHomeAsUpIndicator(drawable)

        // The counter and the delete list are the destinations of nav_tasbih. As the primary
        // navigation fragment, the host takes back presses while the delete list is shown.
        val navHost = NavHostFragment.create(R.xml.nav_tasbih)
        // commitAllowingStateLoss does not throw if state was already saved, but the transaction
        // can then be lost on restore. The commit runs asynchronously, so the host attaches later
        // on the main thread.
        supportFragmentManager.beginTransaction().add(R.id.containerTasbih, navHost)
            .setPrimaryNavigationFragment(navHost).commitAllowingStateLoss()


        val uiMode = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK

        if(selectedTheme == 1)       //Selected Theme = 1 => ALways Dark
        {
            binding!!.mainLayDisplay.setBackgroundColor(resources.getColor(R.color.bg_dark_mode))
            binding!!.toolbar.setBackgroundColor(resources.getColor(R.color.bg_toolbar_card_dark_mode))
        }
        else if(selectedTheme == 2)  //2 => ALways Light
        {
            binding!!.mainLayDisplay.setBackgroundColor(resources.getColor(R.color.main_page_color_white))
            binding!!.toolbar.setBackgroundColor(resources.getColor(R.color.card_color_white))
        }
        else                        //3 => Follow System theme
        {
            // Unlike DisplayActivity, this screen handles night explicitly and never resets the
            // default night mode. If the mask yields UI_MODE_NIGHT_UNDEFINED, no case matches and
            // the layout keeps its resource colors.
            when (uiMode) {
                Configuration.UI_MODE_NIGHT_NO -> { // Night mode is not active, we're in day time
                    binding!!.toolbar.setBackgroundColor(resources.getColor(R.color.card_color_white))
                }

                Configuration.UI_MODE_NIGHT_YES -> { // Night mode is active, we're at night
                    binding!!.mainLayDisplay.setBackgroundColor(resources.getColor(R.color.bg_dark_mode))
                    binding!!.toolbar.setBackgroundColor(resources.getColor(R.color.bg_toolbar_card_dark_mode))
                }
            }
        }
    }

    fun addFragment(container: Int, fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .add(container, fragment)
            .commitAllowingStateLoss()
    }

    fun removeFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .remove(fragment)
            .commitAllowingStateLoss()
    }

    /**
     * The back stack entry is named by the fragment's tag, which is null unless the fragment was
     * added with one. Back then pops this replacement and restores what the container held before.
     */
    fun replaceFragment(container: Int, fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .replace(container, fragment, )
            .addToBackStack(fragment.tag)
            .commitAllowingStateLoss()
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.d("stateCheck","tasbih: onDestroy called")
    }
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.menu_tasbih, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        Log.d("WaqtAlSalaah", "Menu item clicked");
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            R.id.del -> {
                // The NavController is looked up from the container view, so this works only once
                // the nav host committed in onCreate has attached its view there.
                findNavController(R.id.containerTasbih).navigate(R.id.tasbihListDeleteFragment)
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    override fun onResume() {
        super.onResume()

    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after super so the slide pair applies to this activity's exit when Back finishes
        // it.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }

}
