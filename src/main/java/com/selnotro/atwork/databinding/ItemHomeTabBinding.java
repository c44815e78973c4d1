/*
 * Binds one inflated item_home_tab layout to seven required children. These are a title, a Lottie
 * animation view, two images, a NewMessageView and two plain Views. inflate only produces the view
 * tree, and bind does all of the checking. Any missing id ends in a NullPointerException naming
 * it, and success yields a binding whose root is the ConstraintLayout.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.velbevan.workplus.ui.component.NewMessageView;
import com.selnotro.atwork.R;

public final class ItemHomeTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NewMessageView itemHomeTabPlusView;

  @NonNull
  public final TextView itemHomeTabTitle;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final ImageView newMessageTip;

  @NonNull
  public final ImageView tabImg;

  /**
   * Typed as plain View, so any view class under this id is accepted. The same holds for
   * vNumAngleRightLine.
   */
  @NonNull
  public final View vDotAngleRightTop;

  @NonNull
  public final View vNumAngleRightLine;

  /**
   * Only bind calls this, so every reference passed in has already been found.
   */
  private ItemHomeTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull NewMessageView itemHomeTabPlusView, @NonNull TextView itemHomeTabTitle,
      @NonNull LottieAnimationView lottieAnimationView, @NonNull ImageView newMessageTip,
      @NonNull ImageView tabImg, @NonNull View vDotAngleRightTop,
      @NonNull View vNumAngleRightLine) {
    this.rootView = rootView;
    this.itemHomeTabPlusView = itemHomeTabPlusView;
    this.itemHomeTabTitle = itemHomeTabTitle;
    this.lottieAnimationView = lottieAnimationView;
    this.newMessageTip = newMessageTip;
    this.tabImg = tabImg;
    this.vDotAngleRightTop = vDotAngleRightTop;
    this.vNumAngleRightLine = vNumAngleRightLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the LayoutParams here. The inflater returns the tab root itself,
    // which is what bind searches.
    View root = inflater.inflate(R.layout.item_home_tab, parent, false);
    // Passing true with a null parent makes addView throw a NullPointerException before any
    // binding is built.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeTabBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id, which is reported below.
    int id;
    // The lookups run in field order and the first null result stops the sequence. With tabImg
    // missing, for example, the five lookups before it succeed and tabImg's id is reported,
    // whatever the state of the two views after it.
    missingId: {
      id = R.id.item_home_tab_plus_view;
      NewMessageView itemHomeTabPlusView = ViewBindings.findChildViewById(rootView, id);
      if (itemHomeTabPlusView == null) {
        break missingId;
      }

      id = R.id.item_home_tab_title;
      TextView itemHomeTabTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemHomeTabTitle == null) {
        break missingId;
      }

      id = R.id.lottieAnimationView;
      // LottieAnimationView comes from the Lottie library. The assignment casts the found view to
      // it, so a different class under this id throws a ClassCastException.
      LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = R.id.newMessageTip;
      ImageView newMessageTip = ViewBindings.findChildViewById(rootView, id);
      if (newMessageTip == null) {
        break missingId;
      }

      id = R.id.tabImg;
      ImageView tabImg = ViewBindings.findChildViewById(rootView, id);
      if (tabImg == null) {
        break missingId;
      }

      id = R.id.vDotAngleRightTop;
      // Because the target type is View, only absence can fail this step. No cast mismatch is
      // possible here.
      View vDotAngleRightTop = ViewBindings.findChildViewById(rootView, id);
      if (vDotAngleRightTop == null) {
        break missingId;
      }

      id = R.id.vNumAngleRightLine;
      View vNumAngleRightLine = ViewBindings.findChildViewById(rootView, id);
      if (vNumAngleRightLine == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeeded. The root cast throws if bind was given a
      // view that is not a ConstraintLayout.
      return new ItemHomeTabBinding((ConstraintLayout) rootView, itemHomeTabPlusView,
          itemHomeTabTitle, lottieAnimationView, newMessageTip, tabImg, vDotAngleRightTop,
          vNumAngleRightLine);
    }
    // Converts the int id of the failed lookup into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
