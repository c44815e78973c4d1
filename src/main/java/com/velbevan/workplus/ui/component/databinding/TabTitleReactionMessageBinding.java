/*
 * Holds typed references into the tab_title_reaction_message layout: an EmojiconTextView, a
 * TextView and the ConstraintLayout root itself. bind locates the two text children below the root
 * and reuses the root for vRoot. inflate only inflates the layout, optionally attaches it, and
 * then calls bind.
 */
package com.velbevan.workplus.ui.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.R;
import com.rockerhieu.emojicon.EmojiconTextView;

public final class TabTitleReactionMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmojiconTextView tvEmoji;

  @NonNull
  public final TextView tvMemberCount;

  /**
   * Always the same object as rootView, so vRoot and getRoot() return one view.
   */
  @NonNull
  public final ConstraintLayout vRoot;

  private TabTitleReactionMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmojiconTextView tvEmoji, @NonNull TextView tvMemberCount,
      @NonNull ConstraintLayout vRoot) {
    this.rootView = rootView;
    this.tvEmoji = tvEmoji;
    this.tvMemberCount = tvMemberCount;
    this.vRoot = vRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabTitleReactionMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabTitleReactionMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets its LayoutParams be built for the root, while attaching stays under
    // the caller's flag.
    View root = inflater.inflate(R.layout.tab_title_reaction_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabTitleReactionMessageBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.tvEmoji;
      EmojiconTextView tvEmoji = ViewBindings.findChildViewById(rootView, id);
      if (tvEmoji == null) {
        break missingId;
      }

      id = R.id.tvMemberCount;
      TextView tvMemberCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberCount == null) {
        break missingId;
      }

      // The root is not looked up by id, because findChildViewById searches only beneath rootView.
      // The root itself is cast and used for vRoot.
      ConstraintLayout vRoot = (ConstraintLayout) rootView;

      return new TabTitleReactionMessageBinding((ConstraintLayout) rootView, tvEmoji,
          tvMemberCount, vRoot);
    }
    // id names the first absent child, with tvEmoji checked before tvMemberCount. vRoot can never
    // be the one reported, since it is never searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
