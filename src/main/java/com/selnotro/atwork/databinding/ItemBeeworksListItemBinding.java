/*
 * Holds typed references to the views of one inflated list item whose root is a RelativeLayout:
 * two images, a name text, a LightNoticeItemView, a WorkplusSwitchCompat and an inner
 * RelativeLayout. Both inflate paths create the tree from R.layout.item_beeworks_list_item and
 * pass its root to bind. bind looks up each id once and builds the instance through the private
 * constructor. Callers then read the public final fields instead of searching the tree again. If
 * any view is absent, bind throws a NullPointerException naming the first missing id.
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
import com.selnotro.atwork.R;
import com.selnotro.atwork.modules.common.component.LightNoticeItemView;

/**
 * The type Item beeworks list item binding.
 */
public final class ItemBeeworksListItemBinding implements ViewBinding {
  /**
   * The Root view.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The About me function icon.
   */
  @NonNull
  public final ImageView aboutMeFunctionIcon;

  /**
   * The Arrow right.
   */
  @NonNull
  public final ImageView arrowRight;

  /**
   * The Me function name.
   */
  @NonNull
  public final TextView meFunctionName;

  /**
   * The Me notice view.
   */
  @NonNull
  public final LightNoticeItemView meNoticeView;

  /**
   * The Me switcher button.
   */
  @NonNull
  public final WorkplusSwitchCompat meSwitcherButton;

  /**
   * The Rl main.
   */
  @NonNull
  public final RelativeLayout rlMain;

  /**
   * Private, so bind is the only way to create an instance; it runs only after every lookup
   * returned non-null, so each field is non-null for the object's whole life.
   */
  private ItemBeeworksListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView aboutMeFunctionIcon, @NonNull ImageView arrowRight,
      @NonNull TextView meFunctionName, @NonNull LightNoticeItemView meNoticeView,
      @NonNull WorkplusSwitchCompat meSwitcherButton, @NonNull RelativeLayout rlMain) {
    this.rootView = rootView;
    this.aboutMeFunctionIcon = aboutMeFunctionIcon;
    this.arrowRight = arrowRight;
    this.meFunctionName = meFunctionName;
    this.meNoticeView = meNoticeView;
    this.meSwitcherButton = meSwitcherButton;
    this.rlMain = rlMain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate item beeworks list item binding.
   *
   * @param inflater the inflater
   * @return the item beeworks list item binding
   */
  @NonNull
  public static ItemBeeworksListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's own layout_ attributes have no parent type to build
    // params from; the caller supplies params when it later adds the view.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate item beeworks list item binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the item beeworks list item binding
   */
  @NonNull
  public static ItemBeeworksListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent so the root gets layout params matching that parent type, but never
    // attaches here; attaching happens below only on request, so bind sees the same root either
    // way.
    View root = inflater.inflate(R.layout.item_beeworks_list_item, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because this goes straight to addView
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind item beeworks list item binding.
   *
   * @param rootView the root view
   * @return the item beeworks list item binding
   */
  @NonNull
  public static ItemBeeworksListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Any break skips the return and lands on the throw below with id still set to the lookup that
    // failed, so the error always names the first missing view in this order.
    missingId: {
      id = R.id.about_me_function_icon;
      ImageView aboutMeFunctionIcon = ViewBindings.findChildViewById(rootView, id);
      if (aboutMeFunctionIcon == null) {
        break missingId;
      }

      id = R.id.arrow_right;
      ImageView arrowRight = ViewBindings.findChildViewById(rootView, id);
      if (arrowRight == null) {
        break missingId;
      }

      id = R.id.me_function_name;
      TextView meFunctionName = ViewBindings.findChildViewById(rootView, id);
      if (meFunctionName == null) {
        break missingId;
      }

      id = R.id.me_notice_view;
      LightNoticeItemView meNoticeView = ViewBindings.findChildViewById(rootView, id);
      if (meNoticeView == null) {
        break missingId;
      }

      id = R.id.me_switcher_button;
      WorkplusSwitchCompat meSwitcherButton = ViewBindings.findChildViewById(rootView, id);
      if (meSwitcherButton == null) {
        break missingId;
      }

      id = R.id.rl_main;
      RelativeLayout rlMain = ViewBindings.findChildViewById(rootView, id);
      if (rlMain == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is handed a view that is not a RelativeLayout;
      // rlMain is a separate view found by id, not this root.
      return new ItemBeeworksListItemBinding((RelativeLayout) rootView, aboutMeFunctionIcon,
          arrowRight, meFunctionName, meNoticeView, meSwitcherButton, rlMain);
    }
    // getResourceName turns the int id into a readable package:type/entry string for the message,
    // e.g. one ending in id/arrow_right when that image is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
