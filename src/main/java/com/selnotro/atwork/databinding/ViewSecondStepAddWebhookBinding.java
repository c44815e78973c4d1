/*
 * Binds the second-step webhook form layout, a LinearLayout root with twenty-two required
 * children: four EditText inputs, three ImageView, three LinearLayout containers, ten TextView and
 * two MediumBoldTextView. Callers inflate through one of the two inflate overloads or pass an
 * existing root to bind. bind looks up every child by id in a fixed order and builds the binding
 * only when all of them are present. Otherwise it throws at the first absent one. After that every
 * field is non-null and fixed for the life of the binding.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.textview.MediumBoldTextView;
import com.selnotro.atwork.R;

public final class ViewSecondStepAddWebhookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The four EditText fields hold the form inputs; bind finds each under a snake_case id, e.g.
   * etIpWhiteDesc under R.id.et_ip_white_desc.
   */
  @NonNull
  public final EditText etIpWhiteDesc;

  @NonNull
  public final EditText etKeyWordDesc;

  @NonNull
  public final EditText etSecretVerify;

  @NonNull
  public final EditText etWebhookAddress;

  /**
   * The three ImageView fields; ivSecretVetify is looked up under R.id.iv_secret_vetify, so a
   * rename on either side must be matched on the other.
   */
  @NonNull
  public final ImageView ivCustomWord;

  @NonNull
  public final ImageView ivIpWhite;

  @NonNull
  public final ImageView ivSecretVetify;

  /**
   * The three LinearLayout containers are looked up like any other child, not taken from the root,
   * so they must sit below it.
   */
  @NonNull
  public final LinearLayout llCustomKeyWord;

  @NonNull
  public final LinearLayout llIpWhite;

  @NonNull
  public final LinearLayout llSecretVerify;

  @NonNull
  public final TextView tvCopyWebhookAddress;

  @NonNull
  public final TextView tvCopyWebhookKeyVerify;

  @NonNull
  public final TextView tvCustomKeyWord;

  /**
   * The three error-tip TextViews are separate required views; each must exist in the layout even
   * if it is hidden at runtime.
   */
  @NonNull
  public final TextView tvErrorIpTip;

  @NonNull
  public final TextView tvErrorKeyWordTip;

  @NonNull
  public final TextView tvErrorUrlTip;

  @NonNull
  public final TextView tvIpWhite;

  @NonNull
  public final TextView tvResetWebhookAddress;

  @NonNull
  public final TextView tvResetWebhookKeyVerify;

  @NonNull
  public final TextView tvSecretKey;

  /**
   * The two MediumBoldTextView headings; tvWebhookSecutity is found under
   * R.id.tv_webhook_secutity, spelled the same way.
   */
  @NonNull
  public final MediumBoldTextView tvWebhookDesc;

  @NonNull
  public final MediumBoldTextView tvWebhookSecutity;

  /**
   * Parameter order must match the call at the end of bind; many parameters share a type, so
   * swapping two TextView arguments still compiles but binds the wrong views.
   */
  private ViewSecondStepAddWebhookBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etIpWhiteDesc, @NonNull EditText etKeyWordDesc,
      @NonNull EditText etSecretVerify, @NonNull EditText etWebhookAddress,
      @NonNull ImageView ivCustomWord, @NonNull ImageView ivIpWhite,
      @NonNull ImageView ivSecretVetify, @NonNull LinearLayout llCustomKeyWord,
      @NonNull LinearLayout llIpWhite, @NonNull LinearLayout llSecretVerify,
      @NonNull TextView tvCopyWebhookAddress, @NonNull TextView tvCopyWebhookKeyVerify,
      @NonNull TextView tvCustomKeyWord, @NonNull TextView tvErrorIpTip,
      @NonNull TextView tvErrorKeyWordTip, @NonNull TextView tvErrorUrlTip,
      @NonNull TextView tvIpWhite, @NonNull TextView tvResetWebhookAddress,
      @NonNull TextView tvResetWebhookKeyVerify, @NonNull TextView tvSecretKey,
      @NonNull MediumBoldTextView tvWebhookDesc, @NonNull MediumBoldTextView tvWebhookSecutity) {
    this.rootView = rootView;
    this.etIpWhiteDesc = etIpWhiteDesc;
    this.etKeyWordDesc = etKeyWordDesc;
    this.etSecretVerify = etSecretVerify;
    this.etWebhookAddress = etWebhookAddress;
    this.ivCustomWord = ivCustomWord;
    this.ivIpWhite = ivIpWhite;
    this.ivSecretVetify = ivSecretVetify;
    this.llCustomKeyWord = llCustomKeyWord;
    this.llIpWhite = llIpWhite;
    this.llSecretVerify = llSecretVerify;
    this.tvCopyWebhookAddress = tvCopyWebhookAddress;
    this.tvCopyWebhookKeyVerify = tvCopyWebhookKeyVerify;
    this.tvCustomKeyWord = tvCustomKeyWord;
    this.tvErrorIpTip = tvErrorIpTip;
    this.tvErrorKeyWordTip = tvErrorKeyWordTip;
    this.tvErrorUrlTip = tvErrorUrlTip;
    this.tvIpWhite = tvIpWhite;
    this.tvResetWebhookAddress = tvResetWebhookAddress;
    this.tvResetWebhookKeyVerify = tvResetWebhookKeyVerify;
    this.tvSecretKey = tvSecretKey;
    this.tvWebhookDesc = tvWebhookDesc;
    this.tvWebhookSecutity = tvWebhookSecutity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSecondStepAddWebhookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSecondStepAddWebhookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for the root's layout parameters; the root is
    // attached by hand below, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_second_step_add_webhook, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in alphabetical field order and stop at the first miss. If both et_secret_verify
   * and tv_error_ip_tip were absent, only et_secret_verify would be reported.
   */
  @NonNull
  public static ViewSecondStepAddWebhookBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.et_ip_white_desc;
      // The lookup result is assigned to a typed local, so a view with this id but a different
      // class fails with ClassCastException rather than null.
      EditText etIpWhiteDesc = ViewBindings.findChildViewById(rootView, id);
      if (etIpWhiteDesc == null) {
        break missingId;
      }

      id = R.id.et_key_word_desc;
      EditText etKeyWordDesc = ViewBindings.findChildViewById(rootView, id);
      if (etKeyWordDesc == null) {
        break missingId;
      }

      id = R.id.et_secret_verify;
      EditText etSecretVerify = ViewBindings.findChildViewById(rootView, id);
      if (etSecretVerify == null) {
        break missingId;
      }

      id = R.id.et_webhook_address;
      EditText etWebhookAddress = ViewBindings.findChildViewById(rootView, id);
      if (etWebhookAddress == null) {
        break missingId;
      }

      id = R.id.iv_custom_word;
      ImageView ivCustomWord = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomWord == null) {
        break missingId;
      }

      id = R.id.iv_ip_white;
      ImageView ivIpWhite = ViewBindings.findChildViewById(rootView, id);
      if (ivIpWhite == null) {
        break missingId;
      }

      id = R.id.iv_secret_vetify;
      ImageView ivSecretVetify = ViewBindings.findChildViewById(rootView, id);
      if (ivSecretVetify == null) {
        break missingId;
      }

      // The containers are checked after the image views; a missing container is reported only
      // when every earlier lookup has succeeded.
      id = R.id.ll_custom_key_word;
      LinearLayout llCustomKeyWord = ViewBindings.findChildViewById(rootView, id);
      if (llCustomKeyWord == null) {
        break missingId;
      }

      id = R.id.ll_ip_white;
      LinearLayout llIpWhite = ViewBindings.findChildViewById(rootView, id);
      if (llIpWhite == null) {
        break missingId;
      }

      id = R.id.ll_secret_verify;
      LinearLayout llSecretVerify = ViewBindings.findChildViewById(rootView, id);
      if (llSecretVerify == null) {
        break missingId;
      }

      id = R.id.tv_copy_webhook_address;
      TextView tvCopyWebhookAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyWebhookAddress == null) {
        break missingId;
      }

      id = R.id.tv_copy_webhook_key_verify;
      TextView tvCopyWebhookKeyVerify = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyWebhookKeyVerify == null) {
        break missingId;
      }

      id = R.id.tv_custom_key_word;
      TextView tvCustomKeyWord = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomKeyWord == null) {
        break missingId;
      }

      id = R.id.tv_error_ip_tip;
      TextView tvErrorIpTip = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorIpTip == null) {
        break missingId;
      }

      id = R.id.tv_error_key_word_tip;
      TextView tvErrorKeyWordTip = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorKeyWordTip == null) {
        break missingId;
      }

      id = R.id.tv_error_url_tip;
      TextView tvErrorUrlTip = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorUrlTip == null) {
        break missingId;
      }

      id = R.id.tv_ip_white;
      TextView tvIpWhite = ViewBindings.findChildViewById(rootView, id);
      if (tvIpWhite == null) {
        break missingId;
      }

      id = R.id.tv_reset_webhook_address;
      TextView tvResetWebhookAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvResetWebhookAddress == null) {
        break missingId;
      }

      id = R.id.tv_reset_webhook_key_verify;
      TextView tvResetWebhookKeyVerify = ViewBindings.findChildViewById(rootView, id);
      if (tvResetWebhookKeyVerify == null) {
        break missingId;
      }

      id = R.id.tv_secret_key;
      TextView tvSecretKey = ViewBindings.findChildViewById(rootView, id);
      if (tvSecretKey == null) {
        break missingId;
      }

      // The last two lookups expect the MediumBoldTextView subclass; a plain TextView under these
      // ids fails at the assignment.
      id = R.id.tv_webhook_desc;
      MediumBoldTextView tvWebhookDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvWebhookDesc == null) {
        break missingId;
      }

      id = R.id.tv_webhook_secutity;
      MediumBoldTextView tvWebhookSecutity = ViewBindings.findChildViewById(rootView, id);
      if (tvWebhookSecutity == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all twenty-two children are found, so a wrong
      // root type surfaces here as ClassCastException.
      return new ViewSecondStepAddWebhookBinding((LinearLayout) rootView, etIpWhiteDesc,
          etKeyWordDesc, etSecretVerify, etWebhookAddress, ivCustomWord, ivIpWhite, ivSecretVetify,
          llCustomKeyWord, llIpWhite, llSecretVerify, tvCopyWebhookAddress, tvCopyWebhookKeyVerify,
          tvCustomKeyWord, tvErrorIpTip, tvErrorKeyWordTip, tvErrorUrlTip, tvIpWhite,
          tvResetWebhookAddress, tvResetWebhookKeyVerify, tvSecretKey, tvWebhookDesc,
          tvWebhookSecutity);
    }
    // id holds the last id tried, which is the one that was not found; getResourceName turns it
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
