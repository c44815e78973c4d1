/*
 * Wraps an inflated view_service_video_pager layout and hands out its ConstraintLayout root, a
 * RecyclerView, a TextView and a FrameLayout as typed fields. Both inflate overloads inflate the
 * layout and pass its root to bind. bind looks up each child by id and throws on the first one
 * absent.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class ViewServiceVideoPagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvMessageList;

  @NonNull
  public final TextView tvNotData;

  @NonNull
  public final FrameLayout vNotData;

  private ViewServiceVideoPagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvMessageList, @NonNull TextView tvNotData,
      @NonNull FrameLayout vNotData) {
    this.rootView = rootView;
    this.rvMessageList = rvMessageList;
    this.tvNotData = tvNotData;
    this.vNotData = vNotData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewServiceVideoPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewServiceVideoPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because inflating with attach set would return
    // the parent instead of the layout root; the parent is still passed so the root gets layout
    // params suited to it.
    View root = inflater.inflate(R.layout.view_service_video_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewServiceVideoPagerBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so a break out of this block leaves it holding the id
    // that was not found; for example, a layout lacking tvNotData reaches the throw with id equal
    // to R.id.tvNotData.
    missingId: {
      id = R.id.rvMessageList;
      RecyclerView rvMessageList = ViewBindings.findChildViewById(rootView, id);
      if (rvMessageList == null) {
        break missingId;
      }

      id = R.id.tvNotData;
      TextView tvNotData = ViewBindings.findChildViewById(rootView, id);
      if (tvNotData == null) {
        break missingId;
      }

      id = R.id.vNotData;
      FrameLayout vNotData = ViewBindings.findChildViewById(rootView, id);
      if (vNotData == null) {
        break missingId;
      }

      return new ViewServiceVideoPagerBinding((ConstraintLayout) rootView, rvMessageList, tvNotData,
          vNotData);
    }
    // getResourceName turns the numeric id into its resource name, so the exception message names
    // the view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
