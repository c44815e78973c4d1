/*
 * Binds the item_pager_note_more layout, a RelativeLayout root holding one RecyclerView,
 * rvItemPagerNoteMore. inflate creates the view tree and forwards its root to bind. bind finds the
 * RecyclerView and returns a binding that holds both views, or throws an exception naming the
 * missing id.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

/**
 * Both fields are final and set once, so a binding stays tied to the view tree it was made from.
 */
public final class ItemPagerNoteMoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvItemPagerNoteMore;

  private ItemPagerNoteMoreBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvItemPagerNoteMore) {
    this.rootView = rootView;
    this.rvItemPagerNoteMore = rvItemPagerNoteMore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPagerNoteMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToRoot false lets the parent provide layout params; the later addView
   * needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static ItemPagerNoteMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pager_note_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPagerNoteMoreBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The only way out of the block other than return is the break on a missing RecyclerView.
    missingId: {
      id = R.id.rv_item_pager_note_more;
      RecyclerView rvItemPagerNoteMore = ViewBindings.findChildViewById(rootView, id);
      if (rvItemPagerNoteMore == null) {
        break missingId;
      }

      // A root element that is not a RelativeLayout makes this cast throw ClassCastException.
      return new ItemPagerNoteMoreBinding((RelativeLayout) rootView, rvItemPagerNoteMore);
    }
    // Resolves the failed id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
