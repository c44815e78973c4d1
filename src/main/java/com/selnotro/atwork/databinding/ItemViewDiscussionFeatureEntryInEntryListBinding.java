/*
 * View binding of the item_view_discussion_feature_entry_in_entry_list layout (what the view-binding compiler generates): the root and
 * each view with an id.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.selnotro.atwork.R;

/**
 * Typed access to the four id-bearing views of one entry row. Instances come only from bind,
 * called directly or through inflate, so every field holds a view that was actually found.
 */
public final class ItemViewDiscussionFeatureEntryInEntryListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvRoute;

  /**
   * Private so that no binding can exist with an unchecked view. bind calls it only after all four
   * lookups succeed.
   */
  private ItemViewDiscussionFeatureEntryInEntryListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon, @NonNull TextView tvName, @NonNull TextView tvDesc, @NonNull TextView tvRoute) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvName = tvName;
    this.tvDesc = tvDesc;
    this.tvRoute = tvRoute;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewDiscussionFeatureEntryInEntryListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewDiscussionFeatureEntryInEntryListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; the add happens below, and only when asked.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_view_discussion_feature_entry_in_entry_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewDiscussionFeatureEntryInEntryListBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup and the block is left at the first miss, so id names the
    // missing view. For example, with ivIcon and tvName found but tvDesc absent, the message
    // carries tvDesc's resource name.
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }
      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }
      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }
      id = R.id.tvRoute;
      TextView tvRoute = ViewBindings.findChildViewById(rootView, id);
      if (tvRoute == null) {
        break missingId;
      }
      // The cast needs the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ItemViewDiscussionFeatureEntryInEntryListBinding((LinearLayout) rootView, ivIcon, tvName, tvDesc, tvRoute);
    }
    // Reached only through a break. The numeric id becomes its resource name so the failure says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
