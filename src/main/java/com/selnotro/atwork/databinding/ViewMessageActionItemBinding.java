/*
 * Holds the view_message_action_item layout: a LinearLayout root, an EmojiconTextView for the item
 * text, and a plain View named vSplitor. The root is exposed both by getRoot and as llRoot.
 * inflate creates the views from the layout and hands the root to bind. bind checks the two
 * children in order and stores every reference in a final field.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;
import com.rockerhieu.emojicon.EmojiconTextView;

public final class ViewMessageActionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final EmojiconTextView tvMessageItem;

  @NonNull
  public final View vSplitor;

  private ViewMessageActionItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llRoot, @NonNull EmojiconTextView tvMessageItem,
      @NonNull View vSplitor) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.tvMessageItem = tvMessageItem;
    this.vSplitor = vSplitor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMessageActionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMessageActionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below, not by the inflater, so root is always the layout root.
    // A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.view_message_action_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMessageActionItemBinding bind(@NonNull View rootView) {
    // On the first missing child view, report its resource name.
    int id;
    missingId: {
      // The cast comes before the lookups, so a root that is not a LinearLayout fails with
      // ClassCastException and not with the missing-view message.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.tvMessageItem;
      EmojiconTextView tvMessageItem = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageItem == null) {
        break missingId;
      }

      // vSplitor is typed only as View, so any view type under this id satisfies the lookup.
      id = R.id.vSplitor;
      View vSplitor = ViewBindings.findChildViewById(rootView, id);
      if (vSplitor == null) {
        break missingId;
      }

      return new ViewMessageActionItemBinding((LinearLayout) rootView, llRoot, tvMessageItem,
          vSplitor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
