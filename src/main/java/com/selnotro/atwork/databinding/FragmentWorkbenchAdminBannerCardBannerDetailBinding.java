/*
 * Gives typed, final references to the views of
 * R.layout.fragment_workbench_admin_banner_card_banner_detail: one ImageView, a
 * MaxHeightScrollView, a WorkplusSwitchCompat, thirteen MediumBoldTextViews and the TextViews
 * tvCancel and tvSure. Both inflate overloads build the view tree and pass its root to bind. bind
 * is the only caller of the private constructor. bind looks each id up once and returns an
 * instance whose fields are all non-null. If any id is missing, it throws a NullPointerException
 * naming the first missing id. The layout's root must be a RelativeLayout.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.WorkplusSwitchCompat;
import com.velbevan.workplus.ui.component.scrollView.MaxHeightScrollView;
import com.velbevan.workplus.ui.component.textview.MediumBoldTextView;
import com.selnotro.atwork.R;

/**
 * Fields are assigned once in the constructor and never change afterwards. rlRoot and the private
 * root field hold the same object, because bind passes the root view for both.
 */
public final class FragmentWorkbenchAdminBannerCardBannerDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot(), which the ViewBinding interface requires.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBannerImg;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final MaxHeightScrollView swMainAll;

  @NonNull
  public final WorkplusSwitchCompat swPutaway;

  @NonNull
  public final MediumBoldTextView tvBannerBannerLabel;

  @NonNull
  public final MediumBoldTextView tvBannerLink;

  @NonNull
  public final MediumBoldTextView tvBannerLinkLabel;

  @NonNull
  public final MediumBoldTextView tvBannerName;

  @NonNull
  public final MediumBoldTextView tvBannerNameLabel;

  @NonNull
  public final MediumBoldTextView tvBannerPutawayLabel;

  @NonNull
  public final MediumBoldTextView tvBannerSort;

  @NonNull
  public final MediumBoldTextView tvBannerSortLabel;

  @NonNull
  public final MediumBoldTextView tvBannerValidDuration;

  @NonNull
  public final MediumBoldTextView tvBannerValidDurationLabel;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSure;

  /**
   * Private, so the only way to get an instance is bind, which calls this only after every lookup
   * has succeeded.
   */
  private FragmentWorkbenchAdminBannerCardBannerDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBannerImg, @NonNull RelativeLayout rlRoot,
      @NonNull MaxHeightScrollView swMainAll, @NonNull WorkplusSwitchCompat swPutaway,
      @NonNull MediumBoldTextView tvBannerBannerLabel, @NonNull MediumBoldTextView tvBannerLink,
      @NonNull MediumBoldTextView tvBannerLinkLabel, @NonNull MediumBoldTextView tvBannerName,
      @NonNull MediumBoldTextView tvBannerNameLabel,
      @NonNull MediumBoldTextView tvBannerPutawayLabel, @NonNull MediumBoldTextView tvBannerSort,
      @NonNull MediumBoldTextView tvBannerSortLabel,
      @NonNull MediumBoldTextView tvBannerValidDuration,
      @NonNull MediumBoldTextView tvBannerValidDurationLabel, @NonNull TextView tvCancel,
      @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.ivBannerImg = ivBannerImg;
    this.rlRoot = rlRoot;
    this.swMainAll = swMainAll;
    this.swPutaway = swPutaway;
    this.tvBannerBannerLabel = tvBannerBannerLabel;
    this.tvBannerLink = tvBannerLink;
    this.tvBannerLinkLabel = tvBannerLinkLabel;
    this.tvBannerName = tvBannerName;
    this.tvBannerNameLabel = tvBannerNameLabel;
    this.tvBannerPutawayLabel = tvBannerPutawayLabel;
    this.tvBannerSort = tvBannerSort;
    this.tvBannerSortLabel = tvBannerSortLabel;
    this.tvBannerValidDuration = tvBannerValidDuration;
    this.tvBannerValidDurationLabel = tvBannerValidDurationLabel;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorkbenchAdminBannerCardBannerDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent gives the root no parent LayoutParams; the caller attaches it later wherever
    // it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkbenchAdminBannerCardBannerDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than
    // parent, and bind gets the view it expects; parent only supplies LayoutParams for the root.
    View root = inflater.inflate(R.layout.fragment_workbench_admin_banner_card_banner_detail, parent, false);
    // parent must be non-null whenever attachToParent is true, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkbenchAdminBannerCardBannerDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported after the block.
    int id;
    // Any failed lookup breaks out of this labeled block to the error path below, with id still
    // holding the id that failed. Reaching the return inside the block means every view was found.
    missingId: {
      id = R.id.ivBannerImg;
      // findChildViewById searches the views under rootView for this id and returns null when none
      // matches, which is why each result is checked before the next lookup.
      ImageView ivBannerImg = ViewBindings.findChildViewById(rootView, id);
      if (ivBannerImg == null) {
        break missingId;
      }

      // Taken from the root itself rather than looked up, so it needs no null check. This cast
      // throws ClassCastException if the layout's root is not a RelativeLayout.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.swMainAll;
      MaxHeightScrollView swMainAll = ViewBindings.findChildViewById(rootView, id);
      if (swMainAll == null) {
        break missingId;
      }

      id = R.id.swPutaway;
      WorkplusSwitchCompat swPutaway = ViewBindings.findChildViewById(rootView, id);
      if (swPutaway == null) {
        break missingId;
      }

      id = R.id.tvBannerBannerLabel;
      MediumBoldTextView tvBannerBannerLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerBannerLabel == null) {
        break missingId;
      }

      id = R.id.tvBannerLink;
      MediumBoldTextView tvBannerLink = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerLink == null) {
        break missingId;
      }

      id = R.id.tvBannerLinkLabel;
      MediumBoldTextView tvBannerLinkLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerLinkLabel == null) {
        break missingId;
      }

      id = R.id.tvBannerName;
      MediumBoldTextView tvBannerName = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerName == null) {
        break missingId;
      }

      id = R.id.tvBannerNameLabel;
      MediumBoldTextView tvBannerNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerNameLabel == null) {
        break missingId;
      }

      id = R.id.tvBannerPutawayLabel;
      MediumBoldTextView tvBannerPutawayLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerPutawayLabel == null) {
        break missingId;
      }

      id = R.id.tvBannerSort;
      MediumBoldTextView tvBannerSort = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerSort == null) {
        break missingId;
      }

      id = R.id.tvBannerSortLabel;
      MediumBoldTextView tvBannerSortLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerSortLabel == null) {
        break missingId;
      }

      id = R.id.tvBannerValidDuration;
      MediumBoldTextView tvBannerValidDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerValidDuration == null) {
        break missingId;
      }

      id = R.id.tvBannerValidDurationLabel;
      MediumBoldTextView tvBannerValidDurationLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerValidDurationLabel == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvSure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // The root is cast again for the private root field, so that field and rlRoot are the same
      // object.
      return new FragmentWorkbenchAdminBannerCardBannerDetailBinding((RelativeLayout) rootView,
          ivBannerImg, rlRoot, swMainAll, swPutaway, tvBannerBannerLabel, tvBannerLink,
          tvBannerLinkLabel, tvBannerName, tvBannerNameLabel, tvBannerPutawayLabel, tvBannerSort,
          tvBannerSortLabel, tvBannerValidDuration, tvBannerValidDurationLabel, tvCancel, tvSure);
    }
    // Example: if tvBannerLink is absent, the first five checks pass and id is R.id.tvBannerLink
    // at the break. The message then ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here surfaces a layout and binding mismatch at bind time, instead of as a null field
    // later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
