/*
 * Binds item_bing_search, a RelativeLayout-rooted layout, to an icon ImageView and two TextViews.
 * inflate always funnels into bind. bind checks the three child IDs in order and either returns a
 * complete holder or throws NullPointerException naming the first ID not found.
 */
package com.selnotro.atwork.databinding;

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

import com.selnotro.atwork.R;

public final class ItemBingSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBingIcon;

  @NonNull
  public final TextView tvBingContent;

  @NonNull
  public final TextView tvBingDate;

  /**
   * Every argument has already been checked non-null by bind, the only caller.
   */
  private ItemBingSearchBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBingIcon,
      @NonNull TextView tvBingContent, @NonNull TextView tvBingDate) {
    this.rootView = rootView;
    this.ivBingIcon = ivBingIcon;
    this.tvBingContent = tvBingContent;
    this.tvBingDate = tvBingDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBingSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the view is neither given a parent nor
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBingSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_bing_search, parent, false);
    // Passing attachToParent as true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBingSearchBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups matters only for the error: with ivBingIcon and tvBingDate both absent,
    // the message names ivBingIcon.
    missingId: {
      id = R.id.ivBingIcon;
      ImageView ivBingIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBingIcon == null) {
        break missingId;
      }

      id = R.id.tvBingContent;
      TextView tvBingContent = ViewBindings.findChildViewById(rootView, id);
      if (tvBingContent == null) {
        break missingId;
      }

      id = R.id.tvBingDate;
      TextView tvBingDate = ViewBindings.findChildViewById(rootView, id);
      if (tvBingDate == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new ItemBingSearchBinding((RelativeLayout) rootView, ivBingIcon, tvBingContent,
          tvBingDate);
    }
    // id still holds the last ID tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
