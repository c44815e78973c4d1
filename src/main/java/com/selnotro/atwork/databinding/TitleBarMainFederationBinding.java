/*
 * Inflates or binds the title_bar_main_federation layout and keeps typed references to its root
 * RelativeLayout and eleven descendants. Among them are a ConstraintLayout and its Barrier and
 * Group helpers. The inflate overloads feed into bind, which checks each id in order and
 * constructs the holder only when every one is found. Otherwise it throws, naming the first
 * missing id. Because the helpers are looked up like ordinary views, removing a barrier or the
 * group from the layout breaks binding just as removing a visible view would.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.textview.MediumBoldTextView;
import com.velbevan.workplus.ui.iconfont.component.view.W6sIconicImageView;
import com.selnotro.atwork.R;

/**
 * Instances are immutable holders; the fields stay valid as long as the inflated hierarchy is
 * kept, and nothing here re-binds after the layout changes.
 */
public final class TitleBarMainFederationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Barrier is a ConstraintLayout helper that places itself at the outermost edge of the views it
   * references; it is held here so callers can read or adjust it.
   */
  @NonNull
  public final Barrier barrierTitleLeft;

  @NonNull
  public final Barrier barrierTitleRight;

  /**
   * ConstraintLayout applies a Group's visibility to every view it references, so changing the
   * visibility of one of those views directly can be overridden when the group is applied again.
   */
  @NonNull
  public final Group groupRightArea;

  @NonNull
  public final W6sIconicImageView ivSwitchFederation;

  @NonNull
  public final ConstraintLayout layoutMainFederation;

  @NonNull
  public final TextView titleBarCommonLeftTitle;

  @NonNull
  public final MediumBoldTextView titleBarCommonTitle;

  @NonNull
  public final TextView titleBarSecondTitle;

  @NonNull
  public final View vFakeStatusbar;

  @NonNull
  public final W6sIconicImageView vItem0LayoutFlowInTitleBarFederation;

  @NonNull
  public final W6sIconicImageView vItemLastLayoutFlowInTitleBarPopupMoreFederation;

  /**
   * Private; only bind calls it, after confirming every argument is non-null, so the public fields
   * always hold real views.
   */
  private TitleBarMainFederationBinding(@NonNull RelativeLayout rootView,
      @NonNull Barrier barrierTitleLeft, @NonNull Barrier barrierTitleRight,
      @NonNull Group groupRightArea, @NonNull W6sIconicImageView ivSwitchFederation,
      @NonNull ConstraintLayout layoutMainFederation, @NonNull TextView titleBarCommonLeftTitle,
      @NonNull MediumBoldTextView titleBarCommonTitle, @NonNull TextView titleBarSecondTitle,
      @NonNull View vFakeStatusbar,
      @NonNull W6sIconicImageView vItem0LayoutFlowInTitleBarFederation,
      @NonNull W6sIconicImageView vItemLastLayoutFlowInTitleBarPopupMoreFederation) {
    this.rootView = rootView;
    this.barrierTitleLeft = barrierTitleLeft;
    this.barrierTitleRight = barrierTitleRight;
    this.groupRightArea = groupRightArea;
    this.ivSwitchFederation = ivSwitchFederation;
    this.layoutMainFederation = layoutMainFederation;
    this.titleBarCommonLeftTitle = titleBarCommonLeftTitle;
    this.titleBarCommonTitle = titleBarCommonTitle;
    this.titleBarSecondTitle = titleBarSecondTitle;
    this.vFakeStatusbar = vFakeStatusbar;
    this.vItem0LayoutFlowInTitleBarFederation = vItem0LayoutFlowInTitleBarFederation;
    this.vItemLastLayoutFlowInTitleBarPopupMoreFederation = vItemLastLayoutFlowInTitleBarPopupMoreFederation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Typed as RelativeLayout because bind casts the root to that class before constructing.
    return rootView;
  }

  @NonNull
  public static TitleBarMainFederationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_ attributes have no container to resolve against
    // and the caller must attach the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleBarMainFederationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflater returns the layout's root; passing parent still
    // produces LayoutParams suited to that parent.
    View root = inflater.inflate(R.layout.title_bar_main_federation, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; addView is invoked on it without a
      // check.
      parent.addView(root);
    }
    // Binding follows attachment, so a missing id throws after the view has already been added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static TitleBarMainFederationBinding bind(@NonNull View rootView) {
    // Looks up every required child; the id of the first missing one is reported below.
    int id;
    // A break from any lookup skips the constructor and lands on the error lines with id set to
    // the failing lookup; completing the block means all eleven views exist.
    missingId: {
      id = R.id.barrier_title_left;
      // The search looks below rootView, so the barrier's id is not matched against the root
      // itself; the result is cast to Barrier, so a different class with this id throws
      // ClassCastException.
      Barrier barrierTitleLeft = ViewBindings.findChildViewById(rootView, id);
      if (barrierTitleLeft == null) {
        break missingId;
      }

      id = R.id.barrier_title_right;
      Barrier barrierTitleRight = ViewBindings.findChildViewById(rootView, id);
      if (barrierTitleRight == null) {
        break missingId;
      }

      id = R.id.group_right_area;
      Group groupRightArea = ViewBindings.findChildViewById(rootView, id);
      if (groupRightArea == null) {
        break missingId;
      }

      id = R.id.iv_switch_federation;
      W6sIconicImageView ivSwitchFederation = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchFederation == null) {
        break missingId;
      }

      id = R.id.layout_main_federation;
      ConstraintLayout layoutMainFederation = ViewBindings.findChildViewById(rootView, id);
      if (layoutMainFederation == null) {
        break missingId;
      }

      id = R.id.title_bar_common_left_title;
      TextView titleBarCommonLeftTitle = ViewBindings.findChildViewById(rootView, id);
      if (titleBarCommonLeftTitle == null) {
        break missingId;
      }

      id = R.id.title_bar_common_title;
      MediumBoldTextView titleBarCommonTitle = ViewBindings.findChildViewById(rootView, id);
      if (titleBarCommonTitle == null) {
        break missingId;
      }

      id = R.id.title_bar_second_title;
      TextView titleBarSecondTitle = ViewBindings.findChildViewById(rootView, id);
      if (titleBarSecondTitle == null) {
        break missingId;
      }

      id = R.id.v_fake_statusbar;
      View vFakeStatusbar = ViewBindings.findChildViewById(rootView, id);
      if (vFakeStatusbar == null) {
        break missingId;
      }

      // Lookup order decides the reported id: if both this view and the next are missing, this id
      // is the one named.
      id = R.id.v_item_0_layout_flow_in_title_bar_federation;
      W6sIconicImageView vItem0LayoutFlowInTitleBarFederation = ViewBindings.findChildViewById(rootView, id);
      if (vItem0LayoutFlowInTitleBarFederation == null) {
        break missingId;
      }

      id = R.id.v_item_last_layout_flow_in_title_bar_popup_more_federation;
      W6sIconicImageView vItemLastLayoutFlowInTitleBarPopupMoreFederation = ViewBindings.findChildViewById(rootView, id);
      if (vItemLastLayoutFlowInTitleBarPopupMoreFederation == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind is called directly with a view other than
      // a RelativeLayout.
      return new TitleBarMainFederationBinding((RelativeLayout) rootView, barrierTitleLeft,
          barrierTitleRight, groupRightArea, ivSwitchFederation, layoutMainFederation,
          titleBarCommonLeftTitle, titleBarCommonTitle, titleBarSecondTitle, vFakeStatusbar,
          vItem0LayoutFlowInTitleBarFederation, vItemLastLayoutFlowInTitleBarPopupMoreFederation);
    }
    // getResourceName turns the failing id into a package:type/entry string, so a missing
    // group_right_area produces a message ending in id/group_right_area.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
