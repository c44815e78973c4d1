/*
 * Holds typed references to every view of the banner add layout, so callers use fields instead of
 * repeated lookups by id. Either inflate creates the layout from
 * R.layout.fragment_workbench_admin_banner_card_banner_add and hands its root to bind, or a caller
 * passes an already inflated root straight to bind. bind looks up each child id in a fixed order
 * under the root, stops at the first absent one and throws with that id's resource name; otherwise
 * it passes every view to the private constructor. The resulting object never changes: all fields
 * are final and set once, and getRoot returns the same RelativeLayout that rlRoot holds.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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
import com.selnotro.atwork.component.editText.InputInfoEditText;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private;
 * a binding that is returned therefore has every field non-null.
 */
public final class FragmentWorkbenchAdminBannerCardBannerAddBinding implements ViewBinding {
  /**
   * The view given to bind, already cast to RelativeLayout; kept private and exposed through
   * getRoot as the ViewBinding interface requires.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field points at a view inside rootView's tree and is never replaced or cleared
   * here, so it stays valid exactly as long as that layout does. A field's declared type is a
   * requirement on the layout: the view with this id must be an InputInfoEditText or a subclass,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final InputInfoEditText etBannerLink;

  @NonNull
  public final InputInfoEditText etBannerName;

  @NonNull
  public final InputInfoEditText etBannerSortNumber;

  @NonNull
  public final FrameLayout flBannerActionAddArea;

  @NonNull
  public final FrameLayout flBannerImgAdd;

  @NonNull
  public final FrameLayout flBannerImgUploading;

  @NonNull
  public final RelativeLayout flImgContent;

  @NonNull
  public final RelativeLayout flLinkContent;

  @NonNull
  public final RelativeLayout flNameContent;

  @NonNull
  public final RelativeLayout flSortNumberContent;

  @NonNull
  public final RelativeLayout flValidDurationContent;

  /**
   * The ImageView, LinearLayout, FrameLayout and TextView fields use base classes, so any subclass
   * of those in the layout binds without error.
   */
  @NonNull
  public final ImageView ivBannerImg;

  @NonNull
  public final ImageView ivBannerImgAdd;

  @NonNull
  public final ImageView ivCancelBannerImg;

  @NonNull
  public final ImageView ivValidDurationRefresh;

  @NonNull
  public final LinearLayout llBannerImgLabel;

  @NonNull
  public final LinearLayout llBannerLinkLabel;

  @NonNull
  public final LinearLayout llBannerNameLabel;

  @NonNull
  public final LinearLayout llBannerSortNumberLabel;

  @NonNull
  public final LinearLayout llBannerValidDurationLabel;

  @NonNull
  public final LinearLayout llInputValidDuration;

  @NonNull
  public final RelativeLayout llRootContent;

  @NonNull
  public final ProgressBar pbBannerImgUploading;

  @NonNull
  public final RelativeLayout rlBannerLink;

  @NonNull
  public final RelativeLayout rlBannerName;

  @NonNull
  public final RelativeLayout rlBannerSortNumber;

  /**
   * Not looked up by id: bind stores the root view itself here, so rlRoot and getRoot() are the
   * same object, and a change made through one shows through the other.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final RelativeLayout rlTitleArea;

  @NonNull
  public final RelativeLayout rlWorkbenchPutawayLabel;

  @NonNull
  public final MaxHeightScrollView swMainAll;

  @NonNull
  public final WorkplusSwitchCompat swPutaway;

  @NonNull
  public final TextView tvBannerImgAddTip;

  @NonNull
  public final TextView tvBannerImgUploadingProgress;

  @NonNull
  public final TextView tvCancel;

  /**
   * The MediumBoldTextView fields are narrower than TextView, so a plain TextView carrying one of
   * these ids in the layout makes bind fail with a ClassCastException rather than the missing-view
   * exception.
   */
  @NonNull
  public final MediumBoldTextView tvInputBannerImgLabel;

  @NonNull
  public final MediumBoldTextView tvInputBannerNameLabel;

  @NonNull
  public final MediumBoldTextView tvInputLinkLabel;

  @NonNull
  public final MediumBoldTextView tvInputSortNumberLabel;

  @NonNull
  public final MediumBoldTextView tvInputValidDurationLabel;

  @NonNull
  public final TextView tvInputValidDurationTip;

  @NonNull
  public final MediumBoldTextView tvMustInputLinkRedStarTip;

  @NonNull
  public final MediumBoldTextView tvMustInputNameRedStarTip;

  @NonNull
  public final MediumBoldTextView tvMustInputSortNumberRedStarTip;

  @NonNull
  public final MediumBoldTextView tvPutawayLabel;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvValidDurationEnd;

  @NonNull
  public final TextView tvValidDurationStart;

  /**
   * Stores each argument as given, with no checks of its own; non-null values are ensured by bind.
   * Many parameters share a type, so the order here and in the call in bind must match exactly, or
   * a swapped pair would still compile and bind the wrong view.
   */
  private FragmentWorkbenchAdminBannerCardBannerAddBinding(@NonNull RelativeLayout rootView,
      @NonNull InputInfoEditText etBannerLink, @NonNull InputInfoEditText etBannerName,
      @NonNull InputInfoEditText etBannerSortNumber, @NonNull FrameLayout flBannerActionAddArea,
      @NonNull FrameLayout flBannerImgAdd, @NonNull FrameLayout flBannerImgUploading,
      @NonNull RelativeLayout flImgContent, @NonNull RelativeLayout flLinkContent,
      @NonNull RelativeLayout flNameContent, @NonNull RelativeLayout flSortNumberContent,
      @NonNull RelativeLayout flValidDurationContent, @NonNull ImageView ivBannerImg,
      @NonNull ImageView ivBannerImgAdd, @NonNull ImageView ivCancelBannerImg,
      @NonNull ImageView ivValidDurationRefresh, @NonNull LinearLayout llBannerImgLabel,
      @NonNull LinearLayout llBannerLinkLabel, @NonNull LinearLayout llBannerNameLabel,
      @NonNull LinearLayout llBannerSortNumberLabel,
      @NonNull LinearLayout llBannerValidDurationLabel, @NonNull LinearLayout llInputValidDuration,
      @NonNull RelativeLayout llRootContent, @NonNull ProgressBar pbBannerImgUploading,
      @NonNull RelativeLayout rlBannerLink, @NonNull RelativeLayout rlBannerName,
      @NonNull RelativeLayout rlBannerSortNumber, @NonNull RelativeLayout rlRoot,
      @NonNull RelativeLayout rlTitleArea, @NonNull RelativeLayout rlWorkbenchPutawayLabel,
      @NonNull MaxHeightScrollView swMainAll, @NonNull WorkplusSwitchCompat swPutaway,
      @NonNull TextView tvBannerImgAddTip, @NonNull TextView tvBannerImgUploadingProgress,
      @NonNull TextView tvCancel, @NonNull MediumBoldTextView tvInputBannerImgLabel,
      @NonNull MediumBoldTextView tvInputBannerNameLabel, @NonNull MediumBoldTextView tvInputLinkLabel,
      @NonNull MediumBoldTextView tvInputSortNumberLabel,
      @NonNull MediumBoldTextView tvInputValidDurationLabel,
      @NonNull TextView tvInputValidDurationTip, @NonNull MediumBoldTextView tvMustInputLinkRedStarTip,
      @NonNull MediumBoldTextView tvMustInputNameRedStarTip,
      @NonNull MediumBoldTextView tvMustInputSortNumberRedStarTip,
      @NonNull MediumBoldTextView tvPutawayLabel, @NonNull TextView tvSure,
      @NonNull TextView tvValidDurationEnd, @NonNull TextView tvValidDurationStart) {
    this.rootView = rootView;
    this.etBannerLink = etBannerLink;
    this.etBannerName = etBannerName;
    this.etBannerSortNumber = etBannerSortNumber;
    this.flBannerActionAddArea = flBannerActionAddArea;
    this.flBannerImgAdd = flBannerImgAdd;
    this.flBannerImgUploading = flBannerImgUploading;
    this.flImgContent = flImgContent;
    this.flLinkContent = flLinkContent;
    this.flNameContent = flNameContent;
    this.flSortNumberContent = flSortNumberContent;
    this.flValidDurationContent = flValidDurationContent;
    this.ivBannerImg = ivBannerImg;
    this.ivBannerImgAdd = ivBannerImgAdd;
    this.ivCancelBannerImg = ivCancelBannerImg;
    this.ivValidDurationRefresh = ivValidDurationRefresh;
    this.llBannerImgLabel = llBannerImgLabel;
    this.llBannerLinkLabel = llBannerLinkLabel;
    this.llBannerNameLabel = llBannerNameLabel;
    this.llBannerSortNumberLabel = llBannerSortNumberLabel;
    this.llBannerValidDurationLabel = llBannerValidDurationLabel;
    this.llInputValidDuration = llInputValidDuration;
    this.llRootContent = llRootContent;
    this.pbBannerImgUploading = pbBannerImgUploading;
    this.rlBannerLink = rlBannerLink;
    this.rlBannerName = rlBannerName;
    this.rlBannerSortNumber = rlBannerSortNumber;
    this.rlRoot = rlRoot;
    this.rlTitleArea = rlTitleArea;
    this.rlWorkbenchPutawayLabel = rlWorkbenchPutawayLabel;
    this.swMainAll = swMainAll;
    this.swPutaway = swPutaway;
    this.tvBannerImgAddTip = tvBannerImgAddTip;
    this.tvBannerImgUploadingProgress = tvBannerImgUploadingProgress;
    this.tvCancel = tvCancel;
    this.tvInputBannerImgLabel = tvInputBannerImgLabel;
    this.tvInputBannerNameLabel = tvInputBannerNameLabel;
    this.tvInputLinkLabel = tvInputLinkLabel;
    this.tvInputSortNumberLabel = tvInputSortNumberLabel;
    this.tvInputValidDurationLabel = tvInputValidDurationLabel;
    this.tvInputValidDurationTip = tvInputValidDurationTip;
    this.tvMustInputLinkRedStarTip = tvMustInputLinkRedStarTip;
    this.tvMustInputNameRedStarTip = tvMustInputNameRedStarTip;
    this.tvMustInputSortNumberRedStarTip = tvMustInputSortNumberRedStarTip;
    this.tvPutawayLabel = tvPutawayLabel;
    this.tvSure = tvSure;
    this.tvValidDurationEnd = tvValidDurationEnd;
    this.tvValidDurationStart = tvValidDurationStart;
  }

  /**
   * Returns the outermost view of the layout, the one a caller attaches to a window or container;
   * it is the same instance as rlRoot.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so layout attributes on the root element that
   * need a parent are not applied, and the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FragmentWorkbenchAdminBannerCardBannerAddBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the attach branch calls
   * parent.addView on it.
   */
  @NonNull
  public static FragmentWorkbenchAdminBannerCardBannerAddBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so LayoutInflater returns the layout's own root
    // rather than parent, which is what bind needs; when parent is given it only supplies the
    // layout params for that root.
    View root = inflater.inflate(R.layout.fragment_workbench_admin_banner_card_banner_add, parent, false);
    if (attachToParent) {
      // Added after inflation so that root stays the layout's root; addView with one argument
      // places it after parent's existing children.
      parent.addView(root);
    }
    // A missing or wrongly typed child makes this throw even though, with attachToParent true, the
    // root has already been added to parent.
    return bind(root);
  }

  /**
   * Works on any view whose tree matches the layout, whether it came from inflate or was inflated
   * elsewhere. Views are matched only by id through ViewBindings.findChildViewById, and the first
   * failed lookup aborts the whole call, so no partly filled binding is ever returned.
   */
  @NonNull
  public static FragmentWorkbenchAdminBannerCardBannerAddBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block with its id, which is reported below.
    int id;
    // One break from any check skips the constructor call and lands on the error code after the
    // block, with id still holding the id of the lookup that failed.
    missingId: {
      // id must be set before every lookup; a lookup added without updating id first would, on
      // failure, report the name of the view checked before it.
      id = R.id.etBannerLink;
      // findChildViewById searches the root's children, not the root itself, and finds nothing
      // when rootView is not a ViewGroup; in that case bind fails right here, naming etBannerLink.
      InputInfoEditText etBannerLink = ViewBindings.findChildViewById(rootView, id);
      if (etBannerLink == null) {
        break missingId;
      }

      id = R.id.etBannerName;
      InputInfoEditText etBannerName = ViewBindings.findChildViewById(rootView, id);
      if (etBannerName == null) {
        break missingId;
      }

      id = R.id.etBannerSortNumber;
      InputInfoEditText etBannerSortNumber = ViewBindings.findChildViewById(rootView, id);
      if (etBannerSortNumber == null) {
        break missingId;
      }

      id = R.id.flBannerActionAddArea;
      FrameLayout flBannerActionAddArea = ViewBindings.findChildViewById(rootView, id);
      if (flBannerActionAddArea == null) {
        break missingId;
      }

      id = R.id.flBannerImgAdd;
      FrameLayout flBannerImgAdd = ViewBindings.findChildViewById(rootView, id);
      if (flBannerImgAdd == null) {
        break missingId;
      }

      id = R.id.flBannerImgUploading;
      FrameLayout flBannerImgUploading = ViewBindings.findChildViewById(rootView, id);
      if (flBannerImgUploading == null) {
        break missingId;
      }

      id = R.id.flImgContent;
      RelativeLayout flImgContent = ViewBindings.findChildViewById(rootView, id);
      if (flImgContent == null) {
        break missingId;
      }

      id = R.id.flLinkContent;
      RelativeLayout flLinkContent = ViewBindings.findChildViewById(rootView, id);
      if (flLinkContent == null) {
        break missingId;
      }

      id = R.id.flNameContent;
      RelativeLayout flNameContent = ViewBindings.findChildViewById(rootView, id);
      if (flNameContent == null) {
        break missingId;
      }

      id = R.id.flSortNumberContent;
      RelativeLayout flSortNumberContent = ViewBindings.findChildViewById(rootView, id);
      if (flSortNumberContent == null) {
        break missingId;
      }

      id = R.id.flValidDurationContent;
      RelativeLayout flValidDurationContent = ViewBindings.findChildViewById(rootView, id);
      if (flValidDurationContent == null) {
        break missingId;
      }

      id = R.id.ivBannerImg;
      ImageView ivBannerImg = ViewBindings.findChildViewById(rootView, id);
      if (ivBannerImg == null) {
        break missingId;
      }

      id = R.id.ivBannerImgAdd;
      ImageView ivBannerImgAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivBannerImgAdd == null) {
        break missingId;
      }

      id = R.id.ivCancelBannerImg;
      ImageView ivCancelBannerImg = ViewBindings.findChildViewById(rootView, id);
      if (ivCancelBannerImg == null) {
        break missingId;
      }

      id = R.id.ivValidDurationRefresh;
      ImageView ivValidDurationRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivValidDurationRefresh == null) {
        break missingId;
      }

      id = R.id.llBannerImgLabel;
      LinearLayout llBannerImgLabel = ViewBindings.findChildViewById(rootView, id);
      if (llBannerImgLabel == null) {
        break missingId;
      }

      id = R.id.llBannerLinkLabel;
      LinearLayout llBannerLinkLabel = ViewBindings.findChildViewById(rootView, id);
      if (llBannerLinkLabel == null) {
        break missingId;
      }

      id = R.id.llBannerNameLabel;
      LinearLayout llBannerNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (llBannerNameLabel == null) {
        break missingId;
      }

      id = R.id.llBannerSortNumberLabel;
      LinearLayout llBannerSortNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (llBannerSortNumberLabel == null) {
        break missingId;
      }

      id = R.id.llBannerValidDurationLabel;
      LinearLayout llBannerValidDurationLabel = ViewBindings.findChildViewById(rootView, id);
      if (llBannerValidDurationLabel == null) {
        break missingId;
      }

      id = R.id.llInputValidDuration;
      LinearLayout llInputValidDuration = ViewBindings.findChildViewById(rootView, id);
      if (llInputValidDuration == null) {
        break missingId;
      }

      id = R.id.llRootContent;
      RelativeLayout llRootContent = ViewBindings.findChildViewById(rootView, id);
      if (llRootContent == null) {
        break missingId;
      }

      // The order of checks only decides which id is reported when several are absent: with both
      // pbBannerImgUploading and tvSure missing, the message names pbBannerImgUploading because
      // its check runs first.
      id = R.id.pbBannerImgUploading;
      ProgressBar pbBannerImgUploading = ViewBindings.findChildViewById(rootView, id);
      if (pbBannerImgUploading == null) {
        break missingId;
      }

      id = R.id.rlBannerLink;
      RelativeLayout rlBannerLink = ViewBindings.findChildViewById(rootView, id);
      if (rlBannerLink == null) {
        break missingId;
      }

      id = R.id.rlBannerName;
      RelativeLayout rlBannerName = ViewBindings.findChildViewById(rootView, id);
      if (rlBannerName == null) {
        break missingId;
      }

      id = R.id.rlBannerSortNumber;
      RelativeLayout rlBannerSortNumber = ViewBindings.findChildViewById(rootView, id);
      if (rlBannerSortNumber == null) {
        break missingId;
      }

      // The root is cast rather than searched for, since the lookups only look below rootView and
      // could not find the root's own id. A root that is not a RelativeLayout throws
      // ClassCastException here, and only once all earlier lookups have succeeded.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.rlTitleArea;
      RelativeLayout rlTitleArea = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleArea == null) {
        break missingId;
      }

      id = R.id.rlWorkbenchPutawayLabel;
      RelativeLayout rlWorkbenchPutawayLabel = ViewBindings.findChildViewById(rootView, id);
      if (rlWorkbenchPutawayLabel == null) {
        break missingId;
      }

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

      id = R.id.tvBannerImgAddTip;
      TextView tvBannerImgAddTip = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerImgAddTip == null) {
        break missingId;
      }

      id = R.id.tvBannerImgUploadingProgress;
      TextView tvBannerImgUploadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerImgUploadingProgress == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvInputBannerImgLabel;
      MediumBoldTextView tvInputBannerImgLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvInputBannerImgLabel == null) {
        break missingId;
      }

      id = R.id.tvInputBannerNameLabel;
      MediumBoldTextView tvInputBannerNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvInputBannerNameLabel == null) {
        break missingId;
      }

      id = R.id.tvInputLinkLabel;
      MediumBoldTextView tvInputLinkLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvInputLinkLabel == null) {
        break missingId;
      }

      id = R.id.tvInputSortNumberLabel;
      MediumBoldTextView tvInputSortNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvInputSortNumberLabel == null) {
        break missingId;
      }

      id = R.id.tvInputValidDurationLabel;
      MediumBoldTextView tvInputValidDurationLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvInputValidDurationLabel == null) {
        break missingId;
      }

      id = R.id.tvInputValidDurationTip;
      TextView tvInputValidDurationTip = ViewBindings.findChildViewById(rootView, id);
      if (tvInputValidDurationTip == null) {
        break missingId;
      }

      id = R.id.tvMustInputLinkRedStarTip;
      MediumBoldTextView tvMustInputLinkRedStarTip = ViewBindings.findChildViewById(rootView, id);
      if (tvMustInputLinkRedStarTip == null) {
        break missingId;
      }

      id = R.id.tvMustInputNameRedStarTip;
      MediumBoldTextView tvMustInputNameRedStarTip = ViewBindings.findChildViewById(rootView, id);
      if (tvMustInputNameRedStarTip == null) {
        break missingId;
      }

      id = R.id.tvMustInputSortNumberRedStarTip;
      MediumBoldTextView tvMustInputSortNumberRedStarTip = ViewBindings.findChildViewById(rootView, id);
      if (tvMustInputSortNumberRedStarTip == null) {
        break missingId;
      }

      id = R.id.tvPutawayLabel;
      MediumBoldTextView tvPutawayLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPutawayLabel == null) {
        break missingId;
      }

      id = R.id.tvSure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tvValidDurationEnd;
      TextView tvValidDurationEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvValidDurationEnd == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means every required view was found and had the
      // expected type.
      id = R.id.tvValidDurationStart;
      TextView tvValidDurationStart = ViewBindings.findChildViewById(rootView, id);
      if (tvValidDurationStart == null) {
        break missingId;
      }

      // This second cast of rootView cannot fail, since the same cast already succeeded for
      // rlRoot; the one root object thus becomes both the private rootView and the public rlRoot.
      return new FragmentWorkbenchAdminBannerCardBannerAddBinding((RelativeLayout) rootView,
          etBannerLink, etBannerName, etBannerSortNumber, flBannerActionAddArea, flBannerImgAdd,
          flBannerImgUploading, flImgContent, flLinkContent, flNameContent, flSortNumberContent,
          flValidDurationContent, ivBannerImg, ivBannerImgAdd, ivCancelBannerImg,
          ivValidDurationRefresh, llBannerImgLabel, llBannerLinkLabel, llBannerNameLabel,
          llBannerSortNumberLabel, llBannerValidDurationLabel, llInputValidDuration, llRootContent,
          pbBannerImgUploading, rlBannerLink, rlBannerName, rlBannerSortNumber, rlRoot, rlTitleArea,
          rlWorkbenchPutawayLabel, swMainAll, swPutaway, tvBannerImgAddTip,
          tvBannerImgUploadingProgress, tvCancel, tvInputBannerImgLabel, tvInputBannerNameLabel,
          tvInputLinkLabel, tvInputSortNumberLabel, tvInputValidDurationLabel,
          tvInputValidDurationTip, tvMustInputLinkRedStarTip, tvMustInputNameRedStarTip,
          tvMustInputSortNumberRedStarTip, tvPutawayLabel, tvSure, tvValidDurationEnd,
          tvValidDurationStart);
    }
    // Reached only through a break. getResourceName returns the full name in package:type/entry
    // form, so a missing tvSure gives a name ending in id/tvSure.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with NullPointerException instead of returning null means callers never hold a
    // binding with null fields; the message names the view to look for in the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
