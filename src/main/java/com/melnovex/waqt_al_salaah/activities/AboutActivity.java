/*
 * Runs the About screen. onCreate builds a fixed list of eight FAQ entries from string resources
 * and loads an AboutFragment into the container. It also wires the floating button to a rate-us
 * dialog and picks the background from the saved theme. The public static instance and the public
 * FAQ list are the state other code can reach through this class. Back handling treats
 * AboutFragment as the home page: back from any other fragment in the container swaps in a fresh
 * AboutFragment, and back from AboutFragment itself closes the activity.
 */
package com.melnovex.waqt_al_salaah.activities;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.melnovex.waqt_al_salaah.R;
import com.melnovex.waqt_al_salaah.fragments.AboutFragment;
import com.melnovex.waqt_al_salaah.models.FaqModel;
import com.melnovex.waqt_al_salaah.utils.AlertMessage;
import com.melnovex.waqt_al_salaah.utils.PersistData;
import com.melnovex.waqt_al_salaah.utils.ThemeColors;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.Objects;

public class AboutActivity extends AppCompatActivity {
    /**
     * Set on every onCreate, so it holds the most recently created AboutActivity until that one
     * finishes. A recreated one keeps it until the new onCreate, as AboutFragment reads it on attach.
     */
    public static AboutActivity instance;
    /**
     * Same object as this, kept so anonymous listeners such as the floating button's can pass the
     * activity as a Context; inside those listeners, this would mean the listener.
     */
    public AboutActivity activityRef;
    public String privacyPolicy = "";
    public String termsAndConditions = "";
    public String faq = "";

    public Toolbar toolbar;
    public CollapsingToolbarLayout collupsingToolbar;
    public CoordinatorLayout coordinatorLayout;

    //  FAQ list
    public ArrayList<FaqModel> faqModelArrayList = new ArrayList<>();

    @Override
    public void onBackPressed() {
        FragmentManager fm = getSupportFragmentManager();
        Fragment fr = fm.findFragmentById(R.id.container_body_about);
        String currFragmentName = fr.getClass().getName();
        Log.d("WaqtAlSalaah", "BackStack Count: " + getSupportFragmentManager().getBackStackEntryCount() + ",, Fragment Name: " + currFragmentName);
        // onCreate commits the first AboutFragment with addToBackStack, so after that the count is
        // at least one; the else branch only runs on an empty stack.
        if (getSupportFragmentManager().getBackStackEntryCount() >= 1) {
            // The check matches the fully qualified class name as a string. If AboutFragment is
            // renamed or moved, this branch stops matching and back would keep replacing the page
            // with a new AboutFragment instead of closing.
            if (fr.getClass().getName().equals("com.melnovex.waqt_al_salaah.fragments.AboutFragment")) {
                Log.d("WaqtAlSalaah", "popBackpressed called from AboutFragment");
                this.finish();
            } else {
                Log.d("WaqtAlSalaah", "popBackpressed called");
                // Pops the current entry and then pushes a brand-new AboutFragment, so back from
                // any sub-page always lands on the about page rather than on an earlier sub-page.
                fm.popBackStack();
                AboutFragment fragment = new AboutFragment();
                fm.beginTransaction().replace(R.id.container_body_about, fragment).addToBackStack("aboutFragment").commit(); // Load the about fragment into the activity
            }

        } else {
            this.finish();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The object is discarded; it is built only for what its constructor does to this
        // activity, and that has to happen before super.onCreate and view inflation.
        new ThemeColors(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        toolbar = findViewById(R.id.toolbar);
        coordinatorLayout = findViewById(R.id.layAbout);
        setSupportActionBar(toolbar);

        activityRef = this;
        instance = this;

        // The toolbar was installed as the action bar just above, so requireNonNull does not throw
        // here.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        collupsingToolbar = findViewById(R.id.toolbar_layout);
        collupsingToolbar.setTitle(getTitle());
        // The entries keep this fixed order, and only the first is built with true. All eight are
        // in the list before the fragment transaction below is committed.
        FaqModel objFaqOne = new FaqModel(getString(R.string.faq_qOne), getString(R.string.faq_aOne), true);
        faqModelArrayList.add(objFaqOne);
        FaqModel objFaqTwo = new FaqModel(getString(R.string.faq_qTwo), getString(R.string.faq_aTwo), false);
        faqModelArrayList.add(objFaqTwo);
        FaqModel objFaqThree = new FaqModel(getString(R.string.faq_qThree), getString(R.string.faq_aThree), false);
        faqModelArrayList.add(objFaqThree);
        FaqModel objFaqFour = new FaqModel(getString(R.string.faq_qFour), getString(R.string.faq_aFour), false);
        faqModelArrayList.add(objFaqFour);
        FaqModel objFaqFive = new FaqModel(getString(R.string.faq_qFive), getString(R.string.faq_aFive), false);
        faqModelArrayList.add(objFaqFive);
        FaqModel objFaqSix = new FaqModel(getString(R.string.faq_qSix), getString(R.string.faq_aSix), false);
        faqModelArrayList.add(objFaqSix);
        FaqModel objFaqSeven = new FaqModel(getString(R.string.faq_qSeven), getString(R.string.faq_aSeven), false);
        faqModelArrayList.add(objFaqSeven);
        FaqModel objFaqEight = new FaqModel(getString(R.string.faq_qEight), getString(R.string.faq_aEight), false);
        faqModelArrayList.add(objFaqEight);
        AboutFragment fragment = new AboutFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.container_body_about, fragment).addToBackStack("aboutFragment").commit(); // Load the about fragment into the activity

        //Handle the Rate Us Dialog
        FloatingActionButton fab = findViewById(R.id.fab);
        // The click handler runs inside an anonymous listener, which is why it uses activityRef
        // rather than this as the dialog context.
        fab.setOnClickListener(new View.OnClickListener() {
            // getDrawable(int) needs Lollipop, which is what @RequiresApi covers.
            @SuppressLint("UseCompatLoadingForDrawables")
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onClick(View view) {
                // The lambda handed to the dialog opens the store page for this app's own package
                // through the market: URI scheme.
                AlertMessage.showMessage(activityRef, getResources().getString(R.string.app_name),
                        getString(R.string.txt_rateStringOne),
                        getString(R.string.txt_rate),
                        (DialogInterface dialog, int which) -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.melnovex.waqt_al_salaah"))),
                        getDrawable(R.mipmap.ic_launcher));
            }
        });

        // A saved theme of 1 gives the dark background and 2 gives white. Any other value,
        // including whatever getIntegerData returns when nothing is saved, falls through to the
        // system night mode.
        int selectedTheme = PersistData.getIntegerData(AboutActivity.this, "selected_theme");
        if (selectedTheme == 1) {
            coordinatorLayout.setBackgroundColor(getResources().getColor(R.color.bg_dark_mode));
        } else if (selectedTheme == 2) {
            coordinatorLayout.setBackgroundColor(getResources().getColor(R.color.white));
        } else {
            // In AppCompat, setDefaultNightMode is app-wide, so this affects every activity and
            // not just this screen.
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
            int currentNightMode = getResources().getConfiguration().uiMode;
        }

    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        Log.d("WaqtAlSalaah", "Menu item clicked");
        switch (item.getItemId()) {
            case android.R.id.home:
                // Routes the toolbar up arrow through the same fragment-aware back logic as the
                // hardware back key.
                this.onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void removeToolbarBackIcon() {
        Log.d("WaqtAlSalaah", "Menu Icon");
        // Assumes the support action bar exists, so this must only be called after onCreate has
        // run setSupportActionBar. Together these calls hide the up arrow, the home icon and the
        // title.
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(false);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    public void setNavigationMenuBackIcon() {
        Log.d("WaqtAlSalaah", "Back Icon");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Re-shows the up arrow and sends toolbar navigation clicks to onBackPressed, so they
        // follow the same rules as the back key.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AboutActivity.this.onBackPressed();
                Log.d("WaqtAlSalaah", "Back Icon<<<");
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The instance == this check stops an older activity's late destroy from clearing a newer
        // activity's reference. The isFinishing check keeps it through a configuration-change
        // recreation.
        if (instance == this && isFinishing()) {
            instance = null;
        }
        super.onDestroy();
    }

    /**
     * Null until an AboutActivity has run onCreate, and again once that activity finishes.
     */
    public static AboutActivity getInstance() {
        return instance;
    }

}
