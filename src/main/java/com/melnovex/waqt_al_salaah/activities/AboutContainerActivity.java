/*
 * Sets up a six-position ViewPager2 in which the adapter creates each page's fragment from its
 * position only when the pager asks for it. The binding field is public, so code outside this
 * class can reach vpAbout to change the page.
 */
package com.melnovex.waqt_al_salaah.activities;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.melnovex.waqt_al_salaah.databinding.ActivityAboutContainerBinding;
import com.melnovex.waqt_al_salaah.fragments.AboutFragmentV2;
import com.melnovex.waqt_al_salaah.fragments.ContactFragment;
import com.melnovex.waqt_al_salaah.fragments.FAQFragment;
import com.melnovex.waqt_al_salaah.fragments.PrivacyPolicyFragment;
import com.melnovex.waqt_al_salaah.fragments.TermsConditionFragment;
import com.melnovex.waqt_al_salaah.utils.ThemeColors;

/**
 * Hosts the About pages in vpAbout: 0 about, 2 privacy policy, 3 terms, 4 contact, 5 FAQ. The about
 * rows and the pages' back buttons switch between them; no row leads to page 1, which stays empty.
 */
public class AboutContainerActivity extends BaseActivity {

    public ActivityAboutContainerBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Constructed before super.onCreate and before the layout is inflated; the instance itself
        // is not kept.
        new ThemeColors(this);
        super.onCreate(savedInstanceState);
        binding = ActivityAboutContainerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // With user input disabled, swiping does nothing, so the page changes only when code sets
        // the current item.
        binding.vpAbout.setUserInputEnabled(false);
        binding.vpAbout.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                switch (position) {
                    case 0:
                        return new AboutFragmentV2();
                    case 2:
                        return new PrivacyPolicyFragment();
                    case 3:
                        return new TermsConditionFragment();
                    case 4:
                        return new ContactFragment();
                    case 5:
                        return new FAQFragment();
                    default:
                        // The default case covers position 1, the one position without its own
                        // page.
                        return new Fragment();
                }
            }

            @Override
            public int getItemCount() {
                // The count of six includes the unused position 1, so each position matches its
                // case label above.
                return 6;
            }
        });
    }
}
