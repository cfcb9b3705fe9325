/*
 * Takes the server's answer to an FAQ request and writes straight into FAQFragment's fields: the
 * spinner, the offline layout, the shared items list, the adapter and the RecyclerView. Both
 * outcomes hide the spinner first. Only a response with a body replaces the list, and it does so
 * by rebuilding the adapter over the refilled items.
 */
package unnamed;

import android.view.View;

import com.melnovex.waqt_al_salaah.adapters.FaqListRecyclerAdapter;
import com.melnovex.waqt_al_salaah.fragments.FAQFragment;
import com.melnovex.waqt_al_salaah.models.FAQResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fills the FAQ list of FAQFragment with the server's questions and hides the spinner; a failed
 * request shows the offline layout instead.
 */
public final class FaqCallback implements Callback<FAQResponse> {
    public final int kind;
    public final FAQFragment fragment;
    public final String languageCode;
    public final boolean flag;

    public FaqCallback(int kind, FAQFragment fragment, String languageCode, boolean flag) {
        this.kind = kind;
        this.fragment = fragment;
        this.languageCode = languageCode;
        this.flag = flag;
    }

    @Override
    public void onResponse(Call<FAQResponse> call, Response<FAQResponse> response) {
        fragment.progressBar.setVisibility(View.GONE);
        // Retrofit gives no body for a non-2xx reply, so an HTTP error is shown as offline, and
        // the old list stays on screen.
        if (response.body() == null) {
            fragment.internetConnectionLayout.setVisibility(View.VISIBLE);
            return;
        }
        // The list is cleared and refilled in place, so fragment.items stays the same object, and
        // a new adapter is then built over it.
        fragment.items.clear();
        fragment.items.addAll(response.body().getPayload());
        fragment.mAdapter = new FaqListRecyclerAdapter(fragment.activity, fragment.items);
        fragment.recyclerView.setAdapter(fragment.mAdapter);
    }

    @Override
    public void onFailure(Call<FAQResponse> call, Throwable t) {
        fragment.progressBar.setVisibility(View.GONE);
        fragment.internetConnectionLayout.setVisibility(View.VISIBLE);
    }
}
