/*
 * Wraps the fragment_login_sign_agreement layout, a RelativeLayout root holding a title bar, an
 * agreement row, two text views and a WebView. bind looks these up by id and then builds the
 * instance. The root view is stored twice: once privately as rootView_ for getRoot, and once as
 * the public rootView field. Unlike the other bindings here, the nested title bar binding is
 * created before the remaining lookups run, so a later missing id discards a nested binding that
 * has already been built.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.databinding.TitleBarCommonBinding;
import com.selnotro.atwork.R;

public final class FragmentLoginSignAgreementBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final TitleBarCommonBinding layoutTitleBar;

  @NonNull
  public final RelativeLayout rlSignAgreement;

  /**
   * Public field holding the same RelativeLayout object as rootView_; bind passes the root for
   * both.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView tvAgreementTip;

  @NonNull
  public final TextView tvAgreementTitle;

  @NonNull
  public final WebView wvAgreementContent;

  private FragmentLoginSignAgreementBinding(@NonNull RelativeLayout rootView_,
      @NonNull TitleBarCommonBinding layoutTitleBar, @NonNull RelativeLayout rlSignAgreement,
      @NonNull RelativeLayout rootView, @NonNull TextView tvAgreementTip,
      @NonNull TextView tvAgreementTitle, @NonNull WebView wvAgreementContent) {
    this.rootView_ = rootView_;
    this.layoutTitleBar = layoutTitleBar;
    this.rlSignAgreement = rlSignAgreement;
    this.rootView = rootView;
    this.tvAgreementTip = tvAgreementTip;
    this.tvAgreementTitle = tvAgreementTitle;
    this.wvAgreementContent = wvAgreementContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static FragmentLoginSignAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginSignAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes the returned view the RelativeLayout root; if attachToParent is
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_login_sign_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginSignAgreementBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.layout_title_bar;
      View layoutTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleBar == null) {
        break missingId;
      }
      // Built right after its lookup and before the checks that follow, so this nested binding
      // exists even when a later id such as tv_agreement_tip is missing and bind throws.
      TitleBarCommonBinding binding_layoutTitleBar = TitleBarCommonBinding.bind(layoutTitleBar);

      id = R.id.rl_sign_agreement;
      RelativeLayout rlSignAgreement = ViewBindings.findChildViewById(rootView, id);
      if (rlSignAgreement == null) {
        break missingId;
      }

      // The public rootView field comes from the root itself rather than from a lookup, so it can
      // never be missing; a root that is not a RelativeLayout throws a ClassCastException here,
      // before the last three lookups.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.tv_agreement_tip;
      TextView tvAgreementTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreementTip == null) {
        break missingId;
      }

      id = R.id.tv_agreement_title;
      TextView tvAgreementTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreementTitle == null) {
        break missingId;
      }

      // The last check; once it passes, every field is non-null.
      id = R.id.wv_agreement_content;
      WebView wvAgreementContent = ViewBindings.findChildViewById(rootView, id);
      if (wvAgreementContent == null) {
        break missingId;
      }

      // The same root object is passed twice, cast once here for rootView_ and once earlier as
      // rootLayout.
      return new FragmentLoginSignAgreementBinding((RelativeLayout) rootView, binding_layoutTitleBar,
          rlSignAgreement, rootLayout, tvAgreementTip, tvAgreementTitle, wvAgreementContent);
    }
    // For example, a missing wv_agreement_content leaves id at R.id.wv_agreement_content, so the
    // message ends with a name of the form package:id/wv_agreement_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
