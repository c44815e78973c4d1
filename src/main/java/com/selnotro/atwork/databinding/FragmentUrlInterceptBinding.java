/*
 * Turns the fragment_url_intercept layout, a ConstraintLayout root with five required children,
 * into an immutable holder of typed references. inflate builds the view tree and passes it to
 * bind. bind resolves every child by id in one pass, so the holder is either complete or never
 * created. A missing child stops bind with an exception that names its id.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.databinding.TitleBarCommonBinding;
import com.velbevan.workplus.ui.component.textview.MediumBoldTextView;
import com.velbevan.workplus.ui.iconfont.component.view.W6sIconicImageView;
import com.selnotro.atwork.R;

public final class FragmentUrlInterceptBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final W6sIconicImageView ivWarn;

  @NonNull
  public final TextView tvGotoVisit;

  @NonNull
  public final TextView tvLink;

  @NonNull
  public final MediumBoldTextView tvWarnTip;

  /**
   * Exposed as a nested binding, so callers reach the title bar's inner views through this object.
   */
  @NonNull
  public final TitleBarCommonBinding vTitleBarCommon;

  private FragmentUrlInterceptBinding(@NonNull ConstraintLayout rootView,
      @NonNull W6sIconicImageView ivWarn, @NonNull TextView tvGotoVisit, @NonNull TextView tvLink,
      @NonNull MediumBoldTextView tvWarnTip, @NonNull TitleBarCommonBinding vTitleBarCommon) {
    this.rootView = rootView;
    this.ivWarn = ivWarn;
    this.tvGotoVisit = tvGotoVisit;
    this.tvLink = tvLink;
    this.tvWarnTip = tvWarnTip;
    this.vTitleBarCommon = vTitleBarCommon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUrlInterceptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUrlInterceptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_url_intercept, parent, false);
    // The inflater above never attaches, so this is the only place the root joins parent; a null
    // parent with attachToParent true fails here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUrlInterceptBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    // Lookups run in field order and stop at the first failure. If tvLink and tvWarnTip are both
    // absent, id still holds tvLink at the break, so only tvLink is reported.
    missingId: {
      id = R.id.ivWarn;
      W6sIconicImageView ivWarn = ViewBindings.findChildViewById(rootView, id);
      if (ivWarn == null) {
        break missingId;
      }

      id = R.id.tvGotoVisit;
      TextView tvGotoVisit = ViewBindings.findChildViewById(rootView, id);
      if (tvGotoVisit == null) {
        break missingId;
      }

      id = R.id.tvLink;
      TextView tvLink = ViewBindings.findChildViewById(rootView, id);
      if (tvLink == null) {
        break missingId;
      }

      id = R.id.tvWarnTip;
      MediumBoldTextView tvWarnTip = ViewBindings.findChildViewById(rootView, id);
      if (tvWarnTip == null) {
        break missingId;
      }

      id = R.id.vTitleBarCommon;
      // Found as a plain View because TitleBarCommonBinding.bind takes a View and returns the
      // typed binding stored in the field.
      View vTitleBarCommon = ViewBindings.findChildViewById(rootView, id);
      if (vTitleBarCommon == null) {
        break missingId;
      }
      TitleBarCommonBinding binding_vTitleBarCommon = TitleBarCommonBinding.bind(vTitleBarCommon);

      return new FragmentUrlInterceptBinding((ConstraintLayout) rootView, ivWarn, tvGotoVisit,
          tvLink, tvWarnTip, binding_vTitleBarCommon);
    }
    // Turns the numeric id into its resource name for a readable message; only a break reaches
    // this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
