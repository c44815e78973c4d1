/*
 * Binds the fragment_discussion_feature_entry_list layout, whose RelativeLayout root holds a
 * content frame, a loading bar, an entry list and cancel and confirm texts. inflate builds the
 * tree and passes its root to bind. bind resolves each child once and returns a binding, or throws
 * naming the first missing id.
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

public final class FragmentDiscussionFeatureEntryListBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to RelativeLayout, so the layout's top element
   * must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final LinearLayout llContentRoot;

  @NonNull
  public final ProgressBar pbLoading;

  /**
   * This is the same object as rootView, because bind casts the root for it instead of searching,
   * and findChildViewById never matches the root itself.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final MaxHeightRecyclerView rvEntries;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSure;

  private FragmentDiscussionFeatureEntryListBinding(@NonNull RelativeLayout rootView,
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
  public static FragmentDiscussionFeatureEntryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscussionFeatureEntryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but no attachment yields parent-suited LayoutParams while still
    // returning the root; attachToParent true then needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.fragment_discussion_feature_entry_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscussionFeatureEntryListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Each break leaves id set to the lookup that failed; if rvEntries is missing, the exception
    // names rvEntries, and the lookups for tvCancel and tvSure are never reached.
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

      // There is no null check because the root is the given view itself; a non-RelativeLayout
      // root throws ClassCastException here.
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

      // rootView and rlRoot are passed the same view, so getRoot() and rlRoot always match.
      return new FragmentDiscussionFeatureEntryListBinding((RelativeLayout) rootView, flContent,
          llContentRoot, pbLoading, rlRoot, rvEntries, tvCancel, tvSure);
    }
    // Only a break reaches this line, which turns the failed id into its package:id/name form for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
