/*
 * Binds the two children of the component_select_user_head_item layout: a round head icon and a
 * removal frame, both under a RelativeLayout root. inflate builds the tree, attaches it only on
 * request, and then calls bind. bind requires both children and throws a NullPointerException
 * naming the first one it cannot find.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;
import com.selnotro.atwork.component.CustomRoundImageView;

public final class ComponentSelectUserHeadItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomRoundImageView selectUserHeadIcon;

  @NonNull
  public final FrameLayout selectUserHeadRemove;

  private ComponentSelectUserHeadItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomRoundImageView selectUserHeadIcon,
      @NonNull FrameLayout selectUserHeadRemove) {
    this.rootView = rootView;
    this.selectUserHeadIcon = selectUserHeadIcon;
    this.selectUserHeadRemove = selectUserHeadRemove;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentSelectUserHeadItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentSelectUserHeadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching; attaching is done only by the addView
    // below when asked.
    View root = inflater.inflate(R.layout.component_select_user_head_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentSelectUserHeadItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the block.
    int id;
    // The labeled block lets both lookups share one failure path, which reads id after the break.
    missingId: {
      id = R.id.select_user_head_icon;
      // CustomRoundImageView is matched by cast at this assignment, so a same-id view of another
      // class throws ClassCastException.
      CustomRoundImageView selectUserHeadIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectUserHeadIcon == null) {
        break missingId;
      }

      id = R.id.select_user_head_remove;
      FrameLayout selectUserHeadRemove = ViewBindings.findChildViewById(rootView, id);
      if (selectUserHeadRemove == null) {
        break missingId;
      }

      // The root cast happens only after both children are found.
      return new ComponentSelectUserHeadItemBinding((RelativeLayout) rootView, selectUserHeadIcon,
          selectUserHeadRemove);
    }
    // getResourceName gives the readable name for the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
