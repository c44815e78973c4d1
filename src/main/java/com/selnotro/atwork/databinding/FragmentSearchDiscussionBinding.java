/*
 * Gives typed access to the views of the fragment_search_discussion layout. The inflate methods
 * create the layout and pass its root to bind. bind requires all five children, including the
 * title bar that it wraps in a TitleBarSearchBinding, and throws on the first one absent. Only a
 * complete lookup reaches the private constructor, so the public fields are never null.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class FragmentSearchDiscussionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivNoResult;

  @NonNull
  public final LinearLayout llNoResult;

  @NonNull
  public final RelativeLayout rlSearchResult;

  @NonNull
  public final RecyclerView rvResult;

  /**
   * This is a nested binding over the view with id v_title_bar, not a plain view. Its children are
   * reached through its own fields.
   */
  @NonNull
  public final TitleBarSearchBinding vTitleBar;

  private FragmentSearchDiscussionBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivNoResult, @NonNull LinearLayout llNoResult,
      @NonNull RelativeLayout rlSearchResult, @NonNull RecyclerView rvResult,
      @NonNull TitleBarSearchBinding vTitleBar) {
    this.rootView = rootView;
    this.ivNoResult = ivNoResult;
    this.llNoResult = llNoResult;
    this.rlSearchResult = rlSearchResult;
    this.rvResult = rvResult;
    this.vTitleBar = vTitleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchDiscussionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container. Callers that will add it to
    // a ViewGroup can pass that group to the other overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchDiscussionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so inflate returns the inflated root for bind. The parent
    // argument still supplies the root's layout params.
    View root = inflater.inflate(R.layout.fragment_search_discussion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchDiscussionBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set, to be reported below.
    int id;
    missingId: {
      // Lookups run in declaration order, and only the first missing id is reported. If both
      // ll_no_result and rv_result are absent, the message names ll_no_result.
      id = R.id.iv_no_result;
      ImageView ivNoResult = ViewBindings.findChildViewById(rootView, id);
      if (ivNoResult == null) {
        break missingId;
      }

      id = R.id.ll_no_result;
      LinearLayout llNoResult = ViewBindings.findChildViewById(rootView, id);
      if (llNoResult == null) {
        break missingId;
      }

      id = R.id.rl_search_result;
      RelativeLayout rlSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (rlSearchResult == null) {
        break missingId;
      }

      id = R.id.rv_result;
      RecyclerView rvResult = ViewBindings.findChildViewById(rootView, id);
      if (rvResult == null) {
        break missingId;
      }

      id = R.id.v_title_bar;
      View vTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (vTitleBar == null) {
        break missingId;
      }
      // TitleBarSearchBinding.bind runs only once the container was found. Any failure inside it
      // comes from that binding, not from the report below.
      TitleBarSearchBinding binding_vTitleBar = TitleBarSearchBinding.bind(vTitleBar);

      // A root that is not a RelativeLayout fails here with a ClassCastException, after all
      // children were found.
      return new FragmentSearchDiscussionBinding((RelativeLayout) rootView, ivNoResult, llNoResult,
          rlSearchResult, rvResult, binding_vTitleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
