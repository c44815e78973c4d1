/*
 * Gives typed access to the rich-text history item layout, whose root is a LinearLayout holding a
 * scroll view, a container for rich-text content and a time label. inflate builds the layout
 * without attaching it, adds it to the given parent when asked, and then calls bind. bind can also
 * be called alone on a view inflated elsewhere. Every view is looked up once, so callers read the
 * public fields instead of searching the tree again.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class ItemMessageHsitoryRichTextViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRichTextContainer;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvTime;

  private ItemMessageHsitoryRichTextViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llRichTextContainer, @NonNull ScrollView scrollView,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.llRichTextContainer = llRichTextContainer;
    this.scrollView = scrollView;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageHsitoryRichTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageHsitoryRichTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_message_hsitory_rich_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageHsitoryRichTextViewBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view in id.
    int id;
    missingId: {
      // Lookups run in field order; if both the container and tvTime are absent, the error names
      // ll_rich_text_container because the block is left at the first null.
      id = R.id.ll_rich_text_container;
      LinearLayout llRichTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (llRichTextContainer == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, and this happens
      // only after all three lookups have succeeded.
      return new ItemMessageHsitoryRichTextViewBinding((LinearLayout) rootView,
          llRichTextContainer, scrollView, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
