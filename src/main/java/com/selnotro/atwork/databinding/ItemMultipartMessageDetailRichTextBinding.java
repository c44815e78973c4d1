/*
 * Binds the rich-text item layout, a ScrollView root that holds one required LinearLayout
 * container. inflate loads the layout and passes the root to bind. bind finds the container, or
 * throws naming its id when it is absent. The container is the only child exposed, so it is where
 * callers add the rich-text content.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class ItemMultipartMessageDetailRichTextBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout llContainer;

  private ItemMultipartMessageDetailRichTextBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout llContainer) {
    this.rootView = rootView;
    this.llContainer = llContainer;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMultipartMessageDetailRichTextBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMultipartMessageDetailRichTextBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_multipart_message_detail_rich_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultipartMessageDetailRichTextBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id so it can be reported.
    int id;
    missingId: {
      // id is assigned only on the failure path. Java accepts reading it after the block because
      // the single break comes right after that assignment.
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, R.id.llContainer);
      if (llContainer == null) {
        id = R.id.llContainer;
        break missingId;
      }

      // The root is cast only once the container is found. A root that is not a ScrollView throws
      // ClassCastException rather than the missing-view error.
      return new ItemMultipartMessageDetailRichTextBinding((ScrollView) rootView, llContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
