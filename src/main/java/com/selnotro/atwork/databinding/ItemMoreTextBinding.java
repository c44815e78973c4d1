/*
 * Wraps the one-label item_more_text layout. inflate creates it, adds it to a parent when asked
 * and calls bind. bind finds searchMoreText under the RelativeLayout root, or throws
 * NullPointerException with that id's resource name.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class ItemMoreTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView searchMoreText;

  private ItemMoreTextBinding(@NonNull RelativeLayout rootView, @NonNull TextView searchMoreText) {
    this.rootView = rootView;
    this.searchMoreText = searchMoreText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoreTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoreTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_more_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoreTextBinding bind(@NonNull View rootView) {
    // With only one required view there is no labelled block: the missing-view check and error are
    // inline, and the id is read from R again for the message.
    TextView searchMoreText = ViewBindings.findChildViewById(rootView, R.id.search_more_text);
    if (searchMoreText == null) {
      String missingId = rootView.getResources().getResourceName(R.id.search_more_text);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root cast comes after the lookup, so a missing label is reported before a wrong root
    // type.
    return new ItemMoreTextBinding((RelativeLayout) rootView, searchMoreText);
  }
}
