/*
 * Binds item_rich_text_page: a ScrollView root holding one required LinearLayout, llContainer.
 * inflate creates the tree and calls bind, which looks up llContainer and either returns the
 * binding or throws an exception naming the id.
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

public final class ItemRichTextPageBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * This is the only child kept. Views later placed under it are not tracked by this binding and
   * must be reached through it.
   */
  @NonNull
  public final LinearLayout llContainer;

  private ItemRichTextPageBinding(@NonNull ScrollView rootView,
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
  public static ItemRichTextPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRichTextPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only layout params are taken from parent. Attaching is done below, so it needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_rich_text_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRichTextPageBinding bind(@NonNull View rootView) {
    // With a single lookup, id can only hold R.id.llContainer when the exception is thrown.
    int id;
    missingId: {
      id = R.id.llContainer;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a ScrollView.
      return new ItemRichTextPageBinding((ScrollView) rootView, llContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
