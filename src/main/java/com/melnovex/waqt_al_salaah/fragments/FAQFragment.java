/*
 * Shows the FAQ page of the about container's pager as a vertical list. initUI shows a loading
 * spinner, sets up the RecyclerView and runs an internet check that swaps in the offline layout
 * when there is no connection. onViewCreated then requests the FAQ for the current app language
 * through Retrofit and hands the reply to a FaqCallback built with this fragment. The request is
 * sent whether or not the connectivity check succeeds. A static instance handle exposes the latest
 * created fragment.
 */
package com.melnovex.waqt_al_salaah.fragments;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melnovex.waqt_al_salaah.R;
import com.melnovex.waqt_al_salaah.activities.AboutContainerActivity;
import com.melnovex.waqt_al_salaah.adapters.FaqListRecyclerAdapter;
import com.melnovex.waqt_al_salaah.api_services.ApiInterface;
import com.melnovex.waqt_al_salaah.api_services.Retrofits;
import com.melnovex.waqt_al_salaah.api_services.ServerInfo;
import com.melnovex.waqt_al_salaah.utils.AppUtils;

import java.util.Objects;

import java.util.ArrayList;

import retrofit2.Retrofit;

import unnamed.FaqCallback;

public class FAQFragment extends Fragment {

    public ProgressBar progressBar;

    public LinearLayout internetConnectionLayout;

    public FragmentActivity activity;
    /**
     * Static handle to the most recently created instance. It is set in onCreate and cleared in
     * onDestroy.
     */
    public static FAQFragment instance;

    public FaqListRecyclerAdapter mAdapter;
    /**
     * The reference is final, so anything holding this list keeps seeing the same object even as
     * its contents change.
     */
    public final ArrayList items = new ArrayList<>();
    public RecyclerView recyclerView;


    /**
     * Returns null before any instance is created and after the latest one is destroyed.
     */
    public static FAQFragment getInstance() {
        return instance;
    }
    @SuppressLint("SetJavaScriptEnabled")
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void initUI(View root) {

        LinearLayout llPagerFragment = root.findViewById(R.id.llPagerFragment);

        progressBar = root.findViewById(R.id.pbLoading);
        // Visible from the start; this class hides it only in the offline branch below.
        progressBar.setVisibility(View.VISIBLE);
        internetConnectionLayout = root.findViewById(R.id.llInternetConnection);
        internetConnectionLayout.setVisibility(View.GONE);

        recyclerView = root.findViewById(R.id.rvOFAQ);
        // Vertical and not reversed, so the first item is at the top.
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity,RecyclerView.VERTICAL,false);
        recyclerView.setLayoutManager(layoutManager);
        // Turns off nested scrolling so the list does not hand scroll deltas to a scrolling
        // parent.
        recyclerView.setNestedScrollingEnabled(false);


        // The status arrives through the callback; online hides the offline layout and leaves the
        // spinner up, offline hides the spinner and shows the offline layout.
        new AppUtils.InternetCheck(status -> {
            if (status) {
                //set visibility
                internetConnectionLayout.setVisibility(View.GONE);


                Log.d("FAQFragment","Internet connected");

            } else {

                progressBar.setVisibility(View.GONE);
                internetConnectionLayout.setVisibility(View.VISIBLE);
                Log.d("FAQFragment","Internet not connected");
            }
        });

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Captured after attachment; used as the layout manager's context.
        activity = getActivity();
        instance = this;
    }

    @Override
    public void onDestroy() {
        // Cleared only if the handle still points here, so a newer instance keeps its handle.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public View onCreateView(
            @NonNull LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        View root = inflater.inflate(R.layout.fragment_faq, container, false);


        initUI(root);
        // Page 0 of the host pager is the main about page.
        root.findViewById(R.id.tvBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((AboutContainerActivity) requireActivity()).binding.vpAbout.setCurrentItem(0);
            }
        });

        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        // Runs after onCreateView, so the views that the reply fills are already bound by initUI.
        String baseUrl = ServerInfo.INSTANCE.getBASE_URL();

        // Lower-cased before it becomes the query parameter, so for example "AR" is sent as "ar".
        String languageParam = AppUtils.getApplicationCurrentLanguage(requireContext()).toLowerCase();

        Retrofit retrofit = Retrofits.INSTANCE.getClient(baseUrl);
        // A null client throws here, before create is called on it.
        Objects.requireNonNull(retrofit);

        // The call is enqueued, so the reply arrives off this method on the callback; the numeric
        // and boolean arguments are passed as they stand.
        ApiInterface apiInterface = retrofit.create(ApiInterface.class);

        // the callback fills the FAQ list of this fragment
        apiInterface.getFAQ(languageParam).enqueue(new FaqCallback(15, this, languageParam, false));
    }



}
