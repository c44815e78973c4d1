/*
 * Binds item_bot_list_title, a LinearLayout root holding a tvTitle TextView. Only tvTitle is
 * looked up by ID. viewSwipe is not searched for but taken from the root itself, so bind fails
 * only when tv_title is missing.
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

public final class ItemBotListTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  /**
   * Refers to the same object as rootView, so getRoot() and viewSwipe are interchangeable, and any
   * change made through one shows through the other.
   */
  @NonNull
  public final LinearLayout viewSwipe;

  private ItemBotListTitleBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle,
      @NonNull LinearLayout viewSwipe) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.viewSwipe = viewSwipe;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBotListTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBotListTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root, not the parent, because attachToRoot is false.
    View root = inflater.inflate(R.layout.item_bot_list_title, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBotListTitleBinding bind(@NonNull View rootView) {
    int id;
    // Holds a single lookup, so id at the error path is always tv_title.
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root layout itself serves as the swipe view
      LinearLayout viewSwipe = (LinearLayout) rootView;

      // The root is cast to LinearLayout twice, here and for viewSwipe just above. A root of any
      // other type already throws ClassCastException at the viewSwipe cast.
      return new ItemBotListTitleBinding((LinearLayout) rootView, tvTitle, viewSwipe);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only when tv_title is not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
