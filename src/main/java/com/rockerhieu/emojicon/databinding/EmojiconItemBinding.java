/*
 * Wraps the emojicon_item layout: a FrameLayout root with one required EmojiconTextView child,
 * found by ID in bind. inflate builds the tree and hands it to bind. bind either returns the
 * wrapper or throws a NullPointerException carrying the resource name of the missing ID.
 */
package com.rockerhieu.emojicon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rockerhieu.emojicon.EmojiconTextView;
import com.rockerhieu.emojicon.R;

public final class EmojiconItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EmojiconTextView emojiconIcon;

  private EmojiconItemBinding(@NonNull FrameLayout rootView,
      @NonNull EmojiconTextView emojiconIcon) {
    this.rootView = rootView;
    this.emojiconIcon = emojiconIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmojiconItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmojiconItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the view to parent afterwards, so the inflated FrameLayout is
    // what gets bound. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.emojicon_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmojiconItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block lets a failed lookup jump straight to the error path, with id still set to
    // the ID that was not found.
    missingId: {
      id = R.id.emojicon_icon;
      // The view is cast to the variable's type on assignment, so a view of another class under
      // this ID fails with ClassCastException.
      EmojiconTextView emojiconIcon = ViewBindings.findChildViewById(rootView, id);
      if (emojiconIcon == null) {
        break missingId;
      }

      // rootView must be a FrameLayout, or this cast throws.
      return new EmojiconItemBinding((FrameLayout) rootView, emojiconIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
