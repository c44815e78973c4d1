/*
 * Binds view_recent_used_bundle, a ConstraintLayout with a RecyclerView and a MediumBoldTextView
 * heading. inflate creates the tree and passes it to bind, which looks up the list first and then
 * the text view. It returns a binding only when both exist and otherwise throws with the name of
 * the first one missing.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.textview.MediumBoldTextView;
import com.selnotro.atwork.R;

public final class ViewRecentUsedBundleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvRecentUsed;

  @NonNull
  public final MediumBoldTextView tvRecentUsed;

  private ViewRecentUsedBundleBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvRecentUsed, @NonNull MediumBoldTextView tvRecentUsed) {
    this.rootView = rootView;
    this.rvRecentUsed = rvRecentUsed;
    this.tvRecentUsed = tvRecentUsed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRecentUsedBundleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRecentUsedBundleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching and then added explicitly if asked. The parent may be null only
    // when attachToParent is false.
    View root = inflater.inflate(R.layout.view_recent_used_bundle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRecentUsedBundleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The list is checked first, so if both children are absent the exception names
      // rvRecentUsed.
      id = R.id.rvRecentUsed;
      RecyclerView rvRecentUsed = ViewBindings.findChildViewById(rootView, id);
      if (rvRecentUsed == null) {
        break missingId;
      }

      id = R.id.tvRecentUsed;
      // The assignment casts to MediumBoldTextView. A plain TextView carrying this id would throw
      // ClassCastException.
      MediumBoldTextView tvRecentUsed = ViewBindings.findChildViewById(rootView, id);
      if (tvRecentUsed == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout. A different root class fails here even though both
      // children were found.
      return new ViewRecentUsedBundleBinding((ConstraintLayout) rootView, rvRecentUsed,
          tvRecentUsed);
    }
    // Example: a root containing rvRecentUsed but no tvRecentUsed ends with id equal to
    // R.id.tvRecentUsed in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
