/*
 * Inflates the fragment_personal_qrcode_v2 layout and collects seventeen views plus one nested
 * title bar binding into final fields. The path is always inflate, then bind, then the private
 * constructor. bind checks each id in declaration order and stops at the first one that is absent.
 * Every field is therefore non-null once an instance exists, and nothing is shared between
 * instances beyond the views themselves. Custom view types (CustomRoundImageView,
 * MediumBoldTextView) are held under their own class, so the layout must declare those exact
 * classes, or subclasses of them, at those ids.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.databinding.TitleBarCommonBinding;
import com.velbevan.workplus.ui.component.textview.MediumBoldTextView;
import com.selnotro.atwork.R;
import com.selnotro.atwork.component.CustomRoundImageView;

public final class FragmentPersonalQrcodeV2Binding implements ViewBinding {
  /**
   * The root passed to bind, cast to RelativeLayout; getRoot returns this same object, which
   * callers attach or return as the fragment's view.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as CustomRoundImageView, so if the view found under this id is another class, the
   * assignment in bind throws ClassCastException instead of returning null.
   */
  @NonNull
  public final CustomRoundImageView ivAvatar;

  @NonNull
  public final ImageView ivEmail;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final ImageView ivTel;

  @NonNull
  public final LinearLayout llInfoArea;

  @NonNull
  public final LinearLayout llMainContent;

  @NonNull
  public final LinearLayout llTel;

  @NonNull
  public final RelativeLayout rlAvatar;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvJobTitle;

  /**
   * Typed as MediumBoldTextView rather than TextView, so it has the same exact-class requirement
   * as ivAvatar.
   */
  @NonNull
  public final MediumBoldTextView tvName;

  @NonNull
  public final TextView tvOrg;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvScan;

  @NonNull
  public final TextView tvTel;

  /**
   * Wraps the included title bar; its own fields give access to the title bar's children, which
   * this binding does not list.
   */
  @NonNull
  public final TitleBarCommonBinding vTitleBar;

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument is known to be
   * non-null.
   */
  private FragmentPersonalQrcodeV2Binding(@NonNull RelativeLayout rootView,
      @NonNull CustomRoundImageView ivAvatar, @NonNull ImageView ivEmail,
      @NonNull ImageView ivQrcode, @NonNull ImageView ivTel, @NonNull LinearLayout llInfoArea,
      @NonNull LinearLayout llMainContent, @NonNull LinearLayout llTel,
      @NonNull RelativeLayout rlAvatar, @NonNull TextView tvEmail, @NonNull TextView tvHint,
      @NonNull TextView tvJobTitle, @NonNull MediumBoldTextView tvName, @NonNull TextView tvOrg,
      @NonNull TextView tvSave, @NonNull TextView tvScan, @NonNull TextView tvTel,
      @NonNull TitleBarCommonBinding vTitleBar) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivEmail = ivEmail;
    this.ivQrcode = ivQrcode;
    this.ivTel = ivTel;
    this.llInfoArea = llInfoArea;
    this.llMainContent = llMainContent;
    this.llTel = llTel;
    this.rlAvatar = rlAvatar;
    this.tvEmail = tvEmail;
    this.tvHint = tvHint;
    this.tvJobTitle = tvJobTitle;
    this.tvName = tvName;
    this.tvOrg = tvOrg;
    this.tvSave = tvSave;
    this.tvScan = tvScan;
    this.tvTel = tvTel;
    this.vTitleBar = vTitleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonalQrcodeV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and is not
    // attached anywhere; the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalQrcodeV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root, not the parent, so bind
    // receives the RelativeLayout it casts. addView below performs the attaching when it is
    // requested.
    View root = inflater.inflate(R.layout.fragment_personal_qrcode_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalQrcodeV2Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    // Each miss jumps past the return to the error code after the block, leaving id set to the
    // view that was not found.
    missingId: {
      // Order matters only for which id gets reported: if both ivEmail and tvTel are absent,
      // ivEmail is named because it is checked first.
      id = R.id.ivAvatar;
      CustomRoundImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivEmail;
      ImageView ivEmail = ViewBindings.findChildViewById(rootView, id);
      if (ivEmail == null) {
        break missingId;
      }

      id = R.id.ivQrcode;
      ImageView ivQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrcode == null) {
        break missingId;
      }

      id = R.id.ivTel;
      ImageView ivTel = ViewBindings.findChildViewById(rootView, id);
      if (ivTel == null) {
        break missingId;
      }

      id = R.id.llInfoArea;
      LinearLayout llInfoArea = ViewBindings.findChildViewById(rootView, id);
      if (llInfoArea == null) {
        break missingId;
      }

      id = R.id.llMainContent;
      LinearLayout llMainContent = ViewBindings.findChildViewById(rootView, id);
      if (llMainContent == null) {
        break missingId;
      }

      id = R.id.llTel;
      LinearLayout llTel = ViewBindings.findChildViewById(rootView, id);
      if (llTel == null) {
        break missingId;
      }

      id = R.id.rlAvatar;
      RelativeLayout rlAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rlAvatar == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tvJobTitle;
      TextView tvJobTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvJobTitle == null) {
        break missingId;
      }

      id = R.id.tvName;
      MediumBoldTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvOrg;
      TextView tvOrg = ViewBindings.findChildViewById(rootView, id);
      if (tvOrg == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvScan;
      TextView tvScan = ViewBindings.findChildViewById(rootView, id);
      if (tvScan == null) {
        break missingId;
      }

      id = R.id.tvTel;
      TextView tvTel = ViewBindings.findChildViewById(rootView, id);
      if (tvTel == null) {
        break missingId;
      }

      id = R.id.vTitleBar;
      View vTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (vTitleBar == null) {
        break missingId;
      }
      // Bound only after the null check above, so TitleBarCommonBinding.bind always gets a real
      // view.
      TitleBarCommonBinding binding_vTitleBar = TitleBarCommonBinding.bind(vTitleBar);

      // The root cast happens only here, after every lookup has succeeded.
      return new FragmentPersonalQrcodeV2Binding((RelativeLayout) rootView, ivAvatar, ivEmail,
          ivQrcode, ivTel, llInfoArea, llMainContent, llTel, rlAvatar, tvEmail, tvHint, tvJobTitle,
          tvName, tvOrg, tvSave, tvScan, tvTel, binding_vTitleBar);
    }
    // getResourceName produces the full resource name for the failing id, which becomes the suffix
    // of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
