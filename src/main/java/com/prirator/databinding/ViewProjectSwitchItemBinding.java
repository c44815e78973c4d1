/*
 * Holds the RelativeLayout root of view_project_switch_item and three of its children, found once
 * by id so callers use fields instead of repeated lookups. Both inflate overloads end in bind,
 * which can also be called on a view already inflated from this layout. bind either returns an
 * instance with every field set or throws, so the fields are never null.
 */
package com.prirator.databinding;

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

import com.prirator.R;

public final class ViewProjectSwitchItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView ivAssistantMemberNum;

  @NonNull
  public final ImageView ivSearch;

  /**
   * Typed as an ImageView, the same type bind looks it up as, so only image operations apply to
   * it.
   */
  @NonNull
  public final ImageView tvSwitcherTitle;

  private ViewProjectSwitchItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView ivAssistantMemberNum, @NonNull ImageView ivSearch,
      @NonNull ImageView tvSwitcherTitle) {
    this.rootView = rootView;
    this.ivAssistantMemberNum = ivAssistantMemberNum;
    this.ivSearch = ivSearch;
    this.tvSwitcherTitle = tvSwitcherTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProjectSwitchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProjectSwitchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false lets the parent supply layout params only; attaching happens
    // next, so a true attachToParent with a null parent fails in addView.
    View root = inflater.inflate(R.layout.view_project_switch_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProjectSwitchItemBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_assistant_member_num;
      TextView ivAssistantMemberNum = ViewBindings.findChildViewById(rootView, id);
      if (ivAssistantMemberNum == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.tv_switcher_title;
      ImageView tvSwitcherTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitcherTitle == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a RelativeLayout, otherwise a ClassCastException
      // is thrown here after all three ids were found.
      return new ViewProjectSwitchItemBinding((RelativeLayout) rootView, ivAssistantMemberNum,
          ivSearch, tvSwitcherTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
