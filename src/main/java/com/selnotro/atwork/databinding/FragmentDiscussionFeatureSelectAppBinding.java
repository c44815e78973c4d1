/*
 * Wraps the select-app layout in a typed holder whose public fields point at its content frame,
 * loading bar, entry list and cancel and confirm texts. Both inflate overloads end in bind, and
 * callers holding an already inflated root can call bind directly. bind resolves every child by id
 * in a fixed order and stops at the first one absent, so a returned instance always has every
 * field non-null.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.recyclerview.MaxHeightRecyclerView;
import com.selnotro.atwork.R;

public final class FragmentDiscussionFeatureSelectAppBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final LinearLayout llContentRoot;

  @NonNull
  public final ProgressBar pbLoading;

  /**
   * Same object as rootView: bind assigns it from the cast root rather than from a child lookup.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final MaxHeightRecyclerView rvEntries;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSure;

  private FragmentDiscussionFeatureSelectAppBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flContent, @NonNull LinearLayout llContentRoot,
      @NonNull ProgressBar pbLoading, @NonNull RelativeLayout rlRoot,
      @NonNull MaxHeightRecyclerView rvEntries, @NonNull TextView tvCancel,
      @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.llContentRoot = llContentRoot;
    this.pbLoading = pbLoading;
    this.rlRoot = rlRoot;
    this.rvEntries = rvEntries;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscussionFeatureSelectAppBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscussionFeatureSelectAppBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so parent only supplies layout params here; attaching is
    // done by the addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_discussion_feature_select_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscussionFeatureSelectAppBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.flContent;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.llContentRoot;
      LinearLayout llContentRoot = ViewBindings.findChildViewById(rootView, id);
      if (llContentRoot == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      // The root is taken as rlRoot with no lookup, because findChildViewById searches only
      // beneath the root. If the root is not a RelativeLayout, this cast throws ClassCastException
      // instead of the missing-view error, and id is left unchanged.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.rvEntries;
      MaxHeightRecyclerView rvEntries = ViewBindings.findChildViewById(rootView, id);
      if (rvEntries == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvSure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      return new FragmentDiscussionFeatureSelectAppBinding((RelativeLayout) rootView, flContent,
          llContentRoot, pbLoading, rlRoot, rvEntries, tvCancel, tvSure);
    }
    // Reached only through a break, when id still holds the lookup that failed; for example, if
    // tvSure is absent, getResourceName returns its full resource name and the message ends with
    // it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
