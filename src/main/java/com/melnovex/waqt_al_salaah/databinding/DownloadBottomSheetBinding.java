/*
 * Holds the views of a download bottom sheet on a LinearLayoutCompat root: a progress bar and a
 * text view. Both inflate overloads end in bind, which finds the two children and throws a
 * NullPointerException naming the first one absent. Otherwise bind casts the root and builds the
 * holder.
 */
package com.melnovex.waqt_al_salaah.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnovex.waqt_al_salaah.R;

public final class DownloadBottomSheetBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final ProgressBar pbDownload;

  @NonNull
  public final TextView tvDownload;

  public DownloadBottomSheetBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ProgressBar pbDownload, @NonNull TextView tvDownload) {
    this.rootView = rootView;
    this.pbDownload = pbDownload;
    this.tvDownload = tvDownload;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching yields layout parameters for it; attachment
    // follows separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.download_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadBottomSheetBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // If pbDownload is missing, id is R.id.pbDownload at the break, so tvDownload is never
      // looked up and the message names the progress bar.
      id = R.id.pbDownload;
      ProgressBar pbDownload = ViewBindings.findChildViewById(rootView, id);
      if (pbDownload == null) {
        break missingId;
      }

      id = R.id.tvDownload;
      TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      return new DownloadBottomSheetBinding((LinearLayoutCompat) rootView, pbDownload, tvDownload);
    }
    // getResourceName turns the stored id into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
