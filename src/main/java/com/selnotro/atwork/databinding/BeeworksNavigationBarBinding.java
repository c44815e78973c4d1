/*
 * Binds the beeworks_navigation_bar layout, whose RelativeLayout root is exposed both through
 * getRoot and as the public field naviLayout. bind casts the root first, then checks five child
 * ids in order. It returns a binding only if all five are present; otherwise it throws a
 * NullPointerException naming the first missing id. Both inflate overloads create the hierarchy
 * and then delegate to bind.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;
import com.selnotro.atwork.modules.app.component.WebTitleBarRightButtonView;

public final class BeeworksNavigationBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView; no id lookup backs it.
   */
  @NonNull
  public final RelativeLayout naviLayout;

  @NonNull
  public final WebTitleBarRightButtonView naviLeftButton;

  @NonNull
  public final TextView naviLeftTitle;

  @NonNull
  public final TextView naviMiddleTitle;

  @NonNull
  public final WebTitleBarRightButtonView naviRightButton;

  @NonNull
  public final TextView naviRightTitle;

  private BeeworksNavigationBarBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout naviLayout, @NonNull WebTitleBarRightButtonView naviLeftButton,
      @NonNull TextView naviLeftTitle, @NonNull TextView naviMiddleTitle,
      @NonNull WebTitleBarRightButtonView naviRightButton, @NonNull TextView naviRightTitle) {
    this.rootView = rootView;
    this.naviLayout = naviLayout;
    this.naviLeftButton = naviLeftButton;
    this.naviLeftTitle = naviLeftTitle;
    this.naviMiddleTitle = naviMiddleTitle;
    this.naviRightButton = naviRightButton;
    this.naviRightTitle = naviRightTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BeeworksNavigationBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, which receives the root through addView after
   * inflation.
   */
  @NonNull
  public static BeeworksNavigationBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.beeworks_navigation_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BeeworksNavigationBarBinding bind(@NonNull View rootView) {
    // This cast happens before any lookup and outside the labelled block, so a root of another
    // type fails at once with ClassCastException, never with the missing-view message.
    RelativeLayout naviLayout = (RelativeLayout) rootView;

    int id;
    // A break leaves id at the failed step; the successful path returns from inside the block, so
    // reaching the lines after it always means a view was missing.
    missingId: {
      id = R.id.navi_left_button;
      // Both side buttons are declared as WebTitleBarRightButtonView, so the left one must also be
      // that class in the layout, or the cast fails.
      WebTitleBarRightButtonView naviLeftButton = ViewBindings.findChildViewById(rootView, id);
      if (naviLeftButton == null) {
        break missingId;
      }

      id = R.id.navi_left_title;
      TextView naviLeftTitle = ViewBindings.findChildViewById(rootView, id);
      if (naviLeftTitle == null) {
        break missingId;
      }

      id = R.id.navi_middle_title;
      TextView naviMiddleTitle = ViewBindings.findChildViewById(rootView, id);
      if (naviMiddleTitle == null) {
        break missingId;
      }

      id = R.id.navi_right_button;
      WebTitleBarRightButtonView naviRightButton = ViewBindings.findChildViewById(rootView, id);
      if (naviRightButton == null) {
        break missingId;
      }

      id = R.id.navi_right_title;
      TextView naviRightTitle = ViewBindings.findChildViewById(rootView, id);
      if (naviRightTitle == null) {
        break missingId;
      }

      return new BeeworksNavigationBarBinding((RelativeLayout) rootView, naviLayout, naviLeftButton,
          naviLeftTitle, naviMiddleTitle, naviRightButton, naviRightTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
