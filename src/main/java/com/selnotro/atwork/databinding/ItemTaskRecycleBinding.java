/*
 * Binds the item_task_recycle layout, whose root element is itself a RightSwipeViewGroup holding a
 * TextView and a LinearLayout. Both inflate overloads end in bind. bind looks up the two children
 * by id and takes the swipe group from the root itself. As a result, viewSwipe and getRoot always
 * return the same object.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;
import com.selnotro.atwork.modules.task.component.RightSwipeViewGroup;

public final class ItemTaskRecycleBinding implements ViewBinding {
  @NonNull
  private final RightSwipeViewGroup rootView;

  @NonNull
  public final LinearLayout llTaskRecycleTransfer;

  @NonNull
  public final TextView tvTitle;

  /**
   * Holds the same reference as rootView, because bind assigns the root to this field.
   */
  @NonNull
  public final RightSwipeViewGroup viewSwipe;

  private ItemTaskRecycleBinding(@NonNull RightSwipeViewGroup rootView,
      @NonNull LinearLayout llTaskRecycleTransfer, @NonNull TextView tvTitle,
      @NonNull RightSwipeViewGroup viewSwipe) {
    this.rootView = rootView;
    this.llTaskRecycleTransfer = llTaskRecycleTransfer;
    this.tvTitle = tvTitle;
    this.viewSwipe = viewSwipe;
  }

  @Override
  @NonNull
  public RightSwipeViewGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskRecycleBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent and no container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskRecycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the call return the RightSwipeViewGroup root itself, not the
    // parent.
    View root = inflater.inflate(R.layout.item_task_recycle, parent, false);
    // A true flag needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskRecycleBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Only two ids are checked; a missing one skips to the throw with id still naming it.
    missingId: {
      id = R.id.llTaskRecycleTransfer;
      LinearLayout llTaskRecycleTransfer = ViewBindings.findChildViewById(rootView, id);
      if (llTaskRecycleTransfer == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root's own id would never match;
      // the root is cast instead, which requires the layout's top element to be a
      // RightSwipeViewGroup.
      RightSwipeViewGroup viewSwipe = (RightSwipeViewGroup) rootView;

      return new ItemTaskRecycleBinding((RightSwipeViewGroup) rootView, llTaskRecycleTransfer,
          tvTitle, viewSwipe);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
