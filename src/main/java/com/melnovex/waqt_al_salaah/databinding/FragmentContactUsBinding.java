/*
 * Binds the contact form layout: three text inputs, a material outlined text field container, a
 * submit button of the app's FButton type, a top bar and a back image. The two inflate methods end
 * in bind, which looks up seven views by id in field order. Bind returns a complete binding or
 * throws with the name of the first absent id.
 */
package com.melnovex.waqt_al_salaah.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnovex.waqt_al_salaah.R;
import com.melnovex.waqt_al_salaah.widgets.FButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentContactUsBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind fills it by casting the given view to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FButton btnSubmitContactInfo;

  @NonNull
  public final TextInputEditText edtContactEmail;

  @NonNull
  public final TextInputEditText edtContactMessage;

  @NonNull
  public final TextInputEditText edtContactName;

  @NonNull
  public final ConstraintLayout layTop;

  /**
   * A TextInputLayout container, looked up separately from the three edit texts.
   */
  @NonNull
  public final TextInputLayout outlinedTextField;

  @NonNull
  public final ImageView tvBack;

  /**
   * Assigns the views without checks; bind is what ensures none is null.
   */
  public FragmentContactUsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FButton btnSubmitContactInfo, @NonNull TextInputEditText edtContactEmail,
      @NonNull TextInputEditText edtContactMessage, @NonNull TextInputEditText edtContactName,
      @NonNull ConstraintLayout layTop, @NonNull TextInputLayout outlinedTextField,
      @NonNull ImageView tvBack) {
    this.rootView = rootView;
    this.btnSubmitContactInfo = btnSubmitContactInfo;
    this.edtContactEmail = edtContactEmail;
    this.edtContactMessage = edtContactMessage;
    this.edtContactName = edtContactName;
    this.layTop = layTop;
    this.outlinedTextField = outlinedTextField;
    this.tvBack = tvBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; the root is added manually below, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_contact_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactUsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks here with id still set to the failing id. If edtContactMessage were
    // missing, the button and email lookups would succeed, id would be R.id.edtContactMessage, and
    // the later four lookups would be skipped.
    missingId: {
      id = R.id.btnSubmitContactInfo;
      // The declared FButton type is applied as a cast to the lookup result, so the view with this
      // id must be an FButton or a subclass.
      FButton btnSubmitContactInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitContactInfo == null) {
        break missingId;
      }

      id = R.id.edtContactEmail;
      TextInputEditText edtContactEmail = ViewBindings.findChildViewById(rootView, id);
      if (edtContactEmail == null) {
        break missingId;
      }

      id = R.id.edtContactMessage;
      TextInputEditText edtContactMessage = ViewBindings.findChildViewById(rootView, id);
      if (edtContactMessage == null) {
        break missingId;
      }

      id = R.id.edtContactName;
      TextInputEditText edtContactName = ViewBindings.findChildViewById(rootView, id);
      if (edtContactName == null) {
        break missingId;
      }

      id = R.id.layTop;
      ConstraintLayout layTop = ViewBindings.findChildViewById(rootView, id);
      if (layTop == null) {
        break missingId;
      }

      id = R.id.outlinedTextField;
      TextInputLayout outlinedTextField = ViewBindings.findChildViewById(rootView, id);
      if (outlinedTextField == null) {
        break missingId;
      }

      id = R.id.tvBack;
      ImageView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      // The root cast runs only after all seven lookups succeed, so a missing view is reported
      // before a wrong root type.
      return new FragmentContactUsBinding((ConstraintLayout) rootView, btnSubmitContactInfo,
          edtContactEmail, edtContactMessage, edtContactName, layTop, outlinedTextField, tvBack);
    }
    // Turns the failing numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
