/*
 * Binds fragment_electronic_work_qr_code_card to fourteen typed view references below a
 * ConstraintLayout root. The references include custom types: W6sIconicImageView for two icons and
 * MediumBoldTextView for four texts. Both inflate overloads inflate the layout detached, attach it
 * to a parent only when asked, and finish in bind. bind resolves every child by id in a fixed
 * order and constructs the holder only when all are present. Otherwise the first missing id is
 * turned into a NullPointerException carrying its resource name. After construction the fields
 * never change, so they always point at the views found when bind ran.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.textview.MediumBoldTextView;
import com.velbevan.workplus.ui.iconfont.component.view.W6sIconicImageView;
import com.selnotro.atwork.R;

public final class FragmentElectronicWorkQrCodeCardBinding implements ViewBinding {
  /**
   * Private, reachable only through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flQrZone;

  /**
   * Typed as W6sIconicImageView, so the view under ivBack must be of that class or a subclass for
   * bind to succeed. The same holds for ivTipIcon.
   */
  @NonNull
  public final W6sIconicImageView ivBack;

  @NonNull
  public final ImageView ivGuide;

  @NonNull
  public final W6sIconicImageView ivTipIcon;

  @NonNull
  public final ImageView ivWorkCardQrCode;

  /**
   * One of four MediumBoldTextView fields, with tvScanQRCode, tvTitle and tvUsername. The layout
   * must declare those views with that class, not plain TextView.
   */
  @NonNull
  public final MediumBoldTextView tvCardRefresh;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvMaxUse;

  @NonNull
  public final TextView tvQRCodeForDoor;

  @NonNull
  public final MediumBoldTextView tvScanQRCode;

  @NonNull
  public final MediumBoldTextView tvTitle;

  @NonNull
  public final TextView tvUserAccount;

  @NonNull
  public final MediumBoldTextView tvUsername;

  /**
   * The only RelativeLayout here, required like every other field.
   */
  @NonNull
  public final RelativeLayout vMaxTip;

  private FragmentElectronicWorkQrCodeCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flQrZone, @NonNull W6sIconicImageView ivBack,
      @NonNull ImageView ivGuide, @NonNull W6sIconicImageView ivTipIcon,
      @NonNull ImageView ivWorkCardQrCode, @NonNull MediumBoldTextView tvCardRefresh,
      @NonNull TextView tvCountdown, @NonNull TextView tvMaxUse,
      @NonNull TextView tvQRCodeForDoor, @NonNull MediumBoldTextView tvScanQRCode,
      @NonNull MediumBoldTextView tvTitle, @NonNull TextView tvUserAccount,
      @NonNull MediumBoldTextView tvUsername, @NonNull RelativeLayout vMaxTip) {
    this.rootView = rootView;
    this.flQrZone = flQrZone;
    this.ivBack = ivBack;
    this.ivGuide = ivGuide;
    this.ivTipIcon = ivTipIcon;
    this.ivWorkCardQrCode = ivWorkCardQrCode;
    this.tvCardRefresh = tvCardRefresh;
    this.tvCountdown = tvCountdown;
    this.tvMaxUse = tvMaxUse;
    this.tvQRCodeForDoor = tvQRCodeForDoor;
    this.tvScanQRCode = tvScanQRCode;
    this.tvTitle = tvTitle;
    this.tvUserAccount = tvUserAccount;
    this.tvUsername = tvUsername;
    this.vMaxTip = vMaxTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentElectronicWorkQrCodeCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentElectronicWorkQrCodeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so inflate returns this layout's root. When attachToParent is
    // true the root is added by addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_electronic_work_qr_code_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentElectronicWorkQrCodeCardBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id to report it.
    int id;
    missingId: {
      // Lookups follow this order, and the break leaves id at the first failure. For example, with
      // flQrZone, ivBack and ivGuide found but ivTipIcon absent, the message names ivTipIcon and
      // the ten later ids are never searched.
      id = R.id.flQrZone;
      FrameLayout flQrZone = ViewBindings.findChildViewById(rootView, id);
      if (flQrZone == null) {
        break missingId;
      }

      id = R.id.ivBack;
      // findChildViewById casts its result to the requested type without checking it. A view of
      // another class under ivBack makes this assignment throw ClassCastException instead of
      // taking the break.
      W6sIconicImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivGuide;
      ImageView ivGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivGuide == null) {
        break missingId;
      }

      id = R.id.ivTipIcon;
      W6sIconicImageView ivTipIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTipIcon == null) {
        break missingId;
      }

      id = R.id.ivWorkCardQrCode;
      ImageView ivWorkCardQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivWorkCardQrCode == null) {
        break missingId;
      }

      id = R.id.tvCardRefresh;
      MediumBoldTextView tvCardRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvCardRefresh == null) {
        break missingId;
      }

      // tvCountdown and tvMaxUse are plain TextViews, so any TextView subclass under these ids
      // binds.
      id = R.id.tvCountdown;
      TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.tvMaxUse;
      TextView tvMaxUse = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxUse == null) {
        break missingId;
      }

      id = R.id.tvQRCodeForDoor;
      TextView tvQRCodeForDoor = ViewBindings.findChildViewById(rootView, id);
      if (tvQRCodeForDoor == null) {
        break missingId;
      }

      id = R.id.tvScanQRCode;
      MediumBoldTextView tvScanQRCode = ViewBindings.findChildViewById(rootView, id);
      if (tvScanQRCode == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MediumBoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUserAccount;
      TextView tvUserAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAccount == null) {
        break missingId;
      }

      id = R.id.tvUsername;
      MediumBoldTextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      id = R.id.vMaxTip;
      // Last lookup. Only if vMaxTip exists are all fourteen references non-null for the
      // constructor below.
      RelativeLayout vMaxTip = ViewBindings.findChildViewById(rootView, id);
      if (vMaxTip == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. A root of another class throws
      // ClassCastException here, after all children were found.
      return new FragmentElectronicWorkQrCodeCardBinding((ConstraintLayout) rootView, flQrZone,
          ivBack, ivGuide, ivTipIcon, ivWorkCardQrCode, tvCardRefresh, tvCountdown, tvMaxUse,
          tvQRCodeForDoor, tvScanQRCode, tvTitle, tvUserAccount, tvUsername, vMaxTip);
    }
    // getResourceName maps the numeric id to its package-qualified resource name, so the exception
    // text names the layout id rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
