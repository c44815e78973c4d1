/*
 * Inflates the item_discussion_note layout and binds its views to typed fields: inflate builds the
 * view tree and always ends in bind, which finds the EmojiconEditText and the TextView under the
 * root and wraps them, with the ConstraintLayout root, in one holder. The fields are final, so
 * callers read them to fill the row, and getRoot gives the view to place in a list or parent.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;
import com.rockerhieu.emojicon.EmojiconEditText;

public final class ItemDiscussionNoteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmojiconEditText edItemContent;

  @NonNull
  public final TextView tvItemNum;

  /**
   * Private, so every instance comes from bind, which has already checked that neither child view
   * is null.
   */
  private ItemDiscussionNoteBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmojiconEditText edItemContent, @NonNull TextView tvItemNum) {
    this.rootView = rootView;
    this.edItemContent = edItemContent;
    this.tvItemNum = tvItemNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiscussionNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiscussionNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that the parent still supplies layout parameters, then
    // attaches the view itself; passing attachToParent true with a null parent makes addView throw
    // a NullPointerException.
    View root = inflater.inflate(R.layout.item_discussion_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiscussionNoteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup first stores its id, so a break leaves id naming the absent view; e.g. a layout
    // without tvItemNum reaches the throw with id = R.id.tvItemNum, and the message reports that
    // resource name.
    missingId: {
      id = R.id.edItemContent;
      EmojiconEditText edItemContent = ViewBindings.findChildViewById(rootView, id);
      if (edItemContent == null) {
        break missingId;
      }

      id = R.id.tvItemNum;
      TextView tvItemNum = ViewBindings.findChildViewById(rootView, id);
      if (tvItemNum == null) {
        break missingId;
      }

      return new ItemDiscussionNoteBinding((ConstraintLayout) rootView, edItemContent, tvItemNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
