/*
 * Binds a LinearLayout row inflated from component_w6s_pop_view_item and gives callers direct
 * fields for its divider line, icon and title. inflate creates the row and hands its root to bind,
 * and bind can also be used alone on an existing row view. bind looks up all three children once,
 * and the object keeps no other state.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.textview.MediumBoldTextView;
import com.selnotro.atwork.R;

/**
 * 与component_w6s_pop_view_item.xml对应的弹出视图列表项绑定类
 *
 * <p>绑定弹出视图列表项的各个组件（分割线、图标、标题）
 */
public final class ComponentW6sPopViewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /** 弹出视图项分割线 */
  @NonNull
  public final View linePopView;

  /** 弹出视图项图标 */
  @NonNull
  public final ImageView popViewIcon;

  /** 弹出视图项标题 */
  @NonNull
  public final MediumBoldTextView popViewTitle;

  /**
   * Reached only from bind once all three children are found, so no field is ever null.
   */
  private ComponentW6sPopViewItemBinding(@NonNull LinearLayout rootView,
      @NonNull View linePopView, @NonNull ImageView popViewIcon,
      @NonNull MediumBoldTextView popViewTitle) {
    this.rootView = rootView;
    this.linePopView = linePopView;
    this.popViewIcon = popViewIcon;
    this.popViewTitle = popViewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentW6sPopViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row's root layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentW6sPopViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps LayoutInflater from returning parent; the row root is what bind must receive.
    View root = inflater.inflate(R.layout.component_w6s_pop_view_item, parent, false);
    // parent must be non-null when this is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentW6sPopViewItemBinding bind(@NonNull View rootView) {
    // Set before each lookup, so the exception below reports the first view not found, in the
    // order line, icon, title.
    int id;
    missingId: {
      id = R.id.line_pop_view;
      View linePopView = ViewBindings.findChildViewById(rootView, id);
      if (linePopView == null) {
        break missingId;
      }

      id = R.id.pop_view_icon;
      ImageView popViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (popViewIcon == null) {
        break missingId;
      }

      id = R.id.pop_view_title;
      MediumBoldTextView popViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (popViewTitle == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a LinearLayout.
      return new ComponentW6sPopViewItemBinding((LinearLayout) rootView, linePopView, popViewIcon,
          popViewTitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
