/*
 * Binds the workbench admin add-or-modify layout, whose root is a RelativeLayout, exposing
 * twenty-six views as final fields. One of them, rlRoot, is the root itself; the other twenty-five
 * are children found by id. Both inflate overloads funnel into bind, the only caller of the
 * private constructor. bind looks up the children in a fixed sequence, alphabetical by id, and
 * stops at the first one missing. The result is either a complete binding or an exception, never a
 * partial object.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.WorkplusSwitchCompat;
import com.velbevan.workplus.ui.component.textview.MediumBoldTextView;
import com.selnotro.atwork.R;
import com.selnotro.atwork.component.editText.InputInfoEditText;

public final class FragmentWorkbenchAdminAddOrModifyBinding implements ViewBinding {
  /**
   * Private root reference returned by getRoot. It is the same object stored in rlRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final InputInfoEditText etWorkbenchEnName;

  @NonNull
  public final InputInfoEditText etWorkbenchName;

  @NonNull
  public final InputInfoEditText etWorkbenchRemark;

  @NonNull
  public final InputInfoEditText etWorkbenchTwName;

  /**
   * Declared as a RelativeLayout, so bind's assignment requires the layout's view with this id to
   * be a RelativeLayout or a subclass. Any other class throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout flContent;

  @NonNull
  public final ImageView ivRangeAdd;

  @NonNull
  public final LinearLayout llWorkbenchNameLabel;

  @NonNull
  public final RelativeLayout rlContentRoot;

  /**
   * Unlike every other field, this is not a child: bind fills it with the root view itself, so it
   * and getRoot return the same instance.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final RelativeLayout rlTitleArea;

  @NonNull
  public final RelativeLayout rlWorkbenchName;

  @NonNull
  public final RelativeLayout rlWorkbenchPutawayLabel;

  @NonNull
  public final RelativeLayout rlWorkbenchRangeLabel;

  @NonNull
  public final RecyclerView rvRangeSelect;

  /**
   * A ScrollView, while swPutaway below is the WorkplusSwitchCompat. Code that touches either must
   * use the declared type.
   */
  @NonNull
  public final ScrollView swMainContent;

  @NonNull
  public final WorkplusSwitchCompat swPutaway;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final MediumBoldTextView tvInputWorkbenchNameLabel;

  @NonNull
  public final MediumBoldTextView tvInputWorkbenchRangeLabel;

  @NonNull
  public final MediumBoldTextView tvInputWorkbenchRemarkLabel;

  @NonNull
  public final MediumBoldTextView tvMustInputNameRedStarTip;

  @NonNull
  public final MediumBoldTextView tvMustInputRangeRedStarTip;

  @NonNull
  public final MediumBoldTextView tvPutawayLabel;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final MediumBoldTextView tvTitle;

  @NonNull
  public final TextView tvWorkbenchRangeTip;

  /**
   * Private so only bind creates instances. Both rootView and rlRoot receive the root here, so
   * bind's argument list must keep the two positions aligned with the field order.
   */
  private FragmentWorkbenchAdminAddOrModifyBinding(@NonNull RelativeLayout rootView,
      @NonNull InputInfoEditText etWorkbenchEnName, @NonNull InputInfoEditText etWorkbenchName,
      @NonNull InputInfoEditText etWorkbenchRemark, @NonNull InputInfoEditText etWorkbenchTwName,
      @NonNull RelativeLayout flContent, @NonNull ImageView ivRangeAdd,
      @NonNull LinearLayout llWorkbenchNameLabel, @NonNull RelativeLayout rlContentRoot,
      @NonNull RelativeLayout rlRoot, @NonNull RelativeLayout rlTitleArea,
      @NonNull RelativeLayout rlWorkbenchName,
      @NonNull RelativeLayout rlWorkbenchPutawayLabel,
      @NonNull RelativeLayout rlWorkbenchRangeLabel, @NonNull RecyclerView rvRangeSelect,
      @NonNull ScrollView swMainContent, @NonNull WorkplusSwitchCompat swPutaway,
      @NonNull TextView tvCancel, @NonNull MediumBoldTextView tvInputWorkbenchNameLabel,
      @NonNull MediumBoldTextView tvInputWorkbenchRangeLabel,
      @NonNull MediumBoldTextView tvInputWorkbenchRemarkLabel,
      @NonNull MediumBoldTextView tvMustInputNameRedStarTip,
      @NonNull MediumBoldTextView tvMustInputRangeRedStarTip,
      @NonNull MediumBoldTextView tvPutawayLabel, @NonNull TextView tvSure,
      @NonNull MediumBoldTextView tvTitle, @NonNull TextView tvWorkbenchRangeTip) {
    this.rootView = rootView;
    this.etWorkbenchEnName = etWorkbenchEnName;
    this.etWorkbenchName = etWorkbenchName;
    this.etWorkbenchRemark = etWorkbenchRemark;
    this.etWorkbenchTwName = etWorkbenchTwName;
    this.flContent = flContent;
    this.ivRangeAdd = ivRangeAdd;
    this.llWorkbenchNameLabel = llWorkbenchNameLabel;
    this.rlContentRoot = rlContentRoot;
    this.rlRoot = rlRoot;
    this.rlTitleArea = rlTitleArea;
    this.rlWorkbenchName = rlWorkbenchName;
    this.rlWorkbenchPutawayLabel = rlWorkbenchPutawayLabel;
    this.rlWorkbenchRangeLabel = rlWorkbenchRangeLabel;
    this.rvRangeSelect = rvRangeSelect;
    this.swMainContent = swMainContent;
    this.swPutaway = swPutaway;
    this.tvCancel = tvCancel;
    this.tvInputWorkbenchNameLabel = tvInputWorkbenchNameLabel;
    this.tvInputWorkbenchRangeLabel = tvInputWorkbenchRangeLabel;
    this.tvInputWorkbenchRemarkLabel = tvInputWorkbenchRemarkLabel;
    this.tvMustInputNameRedStarTip = tvMustInputNameRedStarTip;
    this.tvMustInputRangeRedStarTip = tvMustInputRangeRedStarTip;
    this.tvPutawayLabel = tvPutawayLabel;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
    this.tvWorkbenchRangeTip = tvWorkbenchRangeTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same object as rlRoot.
    return rootView;
  }

  @NonNull
  public static FragmentWorkbenchAdminAddOrModifyBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkbenchAdminAddOrModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root itself, not the
    // parent. A given parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_workbench_admin_add_or_modify, parent, false);
    // Requires a non-null parent when true, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkbenchAdminAddOrModifyBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The block finishes only through its final return. Every break jumps to the throw after it,
    // with id holding the lookup that failed.
    missingId: {
      id = R.id.etWorkbenchEnName;
      // findChildViewById searches beneath the root and returns null for an absent id. A view with
      // the id but a different class fails at this assignment with ClassCastException instead.
      InputInfoEditText etWorkbenchEnName = ViewBindings.findChildViewById(rootView, id);
      if (etWorkbenchEnName == null) {
        break missingId;
      }

      id = R.id.etWorkbenchName;
      InputInfoEditText etWorkbenchName = ViewBindings.findChildViewById(rootView, id);
      if (etWorkbenchName == null) {
        break missingId;
      }

      id = R.id.etWorkbenchRemark;
      InputInfoEditText etWorkbenchRemark = ViewBindings.findChildViewById(rootView, id);
      if (etWorkbenchRemark == null) {
        break missingId;
      }

      id = R.id.etWorkbenchTwName;
      InputInfoEditText etWorkbenchTwName = ViewBindings.findChildViewById(rootView, id);
      if (etWorkbenchTwName == null) {
        break missingId;
      }

      id = R.id.flContent;
      RelativeLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.ivRangeAdd;
      ImageView ivRangeAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivRangeAdd == null) {
        break missingId;
      }

      id = R.id.llWorkbenchNameLabel;
      LinearLayout llWorkbenchNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (llWorkbenchNameLabel == null) {
        break missingId;
      }

      id = R.id.rlContentRoot;
      RelativeLayout rlContentRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlContentRoot == null) {
        break missingId;
      }

      // The root view itself is the rlRoot layout.
      RelativeLayout rootViewNonNull = (RelativeLayout) rootView;

      // findChildViewById searches only beneath the root, so rlRoot cannot be found that way and
      // was taken from rootView just above. Lookups resume here in id order. Because that cast
      // comes after eight lookups, a root that is not a RelativeLayout throws ClassCastException
      // once those eight succeed, before the remaining seventeen run.
      id = R.id.rlTitleArea;
      RelativeLayout rlTitleArea = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleArea == null) {
        break missingId;
      }

      id = R.id.rlWorkbenchName;
      RelativeLayout rlWorkbenchName = ViewBindings.findChildViewById(rootView, id);
      if (rlWorkbenchName == null) {
        break missingId;
      }

      id = R.id.rlWorkbenchPutawayLabel;
      RelativeLayout rlWorkbenchPutawayLabel = ViewBindings.findChildViewById(rootView, id);
      if (rlWorkbenchPutawayLabel == null) {
        break missingId;
      }

      id = R.id.rlWorkbenchRangeLabel;
      RelativeLayout rlWorkbenchRangeLabel = ViewBindings.findChildViewById(rootView, id);
      if (rlWorkbenchRangeLabel == null) {
        break missingId;
      }

      id = R.id.rvRangeSelect;
      RecyclerView rvRangeSelect = ViewBindings.findChildViewById(rootView, id);
      if (rvRangeSelect == null) {
        break missingId;
      }

      id = R.id.swMainContent;
      ScrollView swMainContent = ViewBindings.findChildViewById(rootView, id);
      if (swMainContent == null) {
        break missingId;
      }

      id = R.id.swPutaway;
      // The switch must be a WorkplusSwitchCompat; a plain switch under this id would fail at this
      // assignment.
      WorkplusSwitchCompat swPutaway = ViewBindings.findChildViewById(rootView, id);
      if (swPutaway == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvInputWorkbenchNameLabel;
      MediumBoldTextView tvInputWorkbenchNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvInputWorkbenchNameLabel == null) {
        break missingId;
      }

      id = R.id.tvInputWorkbenchRangeLabel;
      MediumBoldTextView tvInputWorkbenchRangeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvInputWorkbenchRangeLabel == null) {
        break missingId;
      }

      id = R.id.tvInputWorkbenchRemarkLabel;
      MediumBoldTextView tvInputWorkbenchRemarkLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvInputWorkbenchRemarkLabel == null) {
        break missingId;
      }

      id = R.id.tvMustInputNameRedStarTip;
      MediumBoldTextView tvMustInputNameRedStarTip = ViewBindings.findChildViewById(rootView, id);
      if (tvMustInputNameRedStarTip == null) {
        break missingId;
      }

      id = R.id.tvMustInputRangeRedStarTip;
      MediumBoldTextView tvMustInputRangeRedStarTip = ViewBindings.findChildViewById(rootView, id);
      if (tvMustInputRangeRedStarTip == null) {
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

      id = R.id.tvTitle;
      MediumBoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Last of the twenty-five lookups, so a missing range tip is reported only when every other
      // child was found.
      id = R.id.tvWorkbenchRangeTip;
      TextView tvWorkbenchRangeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkbenchRangeTip == null) {
        break missingId;
      }

      // Passes rootViewNonNull in the rlRoot position and the cast root as rootView, so both
      // fields end up holding the same object.
      return new FragmentWorkbenchAdminAddOrModifyBinding((RelativeLayout) rootView,
          etWorkbenchEnName, etWorkbenchName, etWorkbenchRemark, etWorkbenchTwName, flContent,
          ivRangeAdd, llWorkbenchNameLabel, rlContentRoot, rootViewNonNull, rlTitleArea,
          rlWorkbenchName, rlWorkbenchPutawayLabel, rlWorkbenchRangeLabel, rvRangeSelect,
          swMainContent, swPutaway, tvCancel, tvInputWorkbenchNameLabel,
          tvInputWorkbenchRangeLabel, tvInputWorkbenchRemarkLabel, tvMustInputNameRedStarTip,
          tvMustInputRangeRedStarTip, tvPutawayLabel, tvSure, tvTitle, tvWorkbenchRangeTip);
    }
    // Resolves the failing id to a name like package:id/tvCancel for the message. Only the first
    // missing view in lookup order is reported, even if others are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
