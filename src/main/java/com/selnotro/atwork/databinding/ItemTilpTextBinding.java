/*
 * Gives typed access to the single text view inside the item_tilp_text layout, whose root is a
 * RelativeLayout. Callers either inflate the layout through one of the inflate overloads or pass
 * an already inflated view to bind. Both paths end in bind, which looks up the one child and fails
 * at once if it is absent.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.textview.MediumBoldTextView;
import com.selnotro.atwork.R;

public final class ItemTilpTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MediumBoldTextView searchMoreText;

  private ItemTilpTextBinding(@NonNull RelativeLayout rootView,
      @NonNull MediumBoldTextView searchMoreText) {
    this.rootView = rootView;
    this.searchMoreText = searchMoreText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTilpTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTilpTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets the root take parent's layout params
    // while this method decides on attaching. With attachToParent true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.item_tilp_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTilpTextBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.search_more_text;
      MediumBoldTextView searchMoreText = ViewBindings.findChildViewById(rootView, id);
      if (searchMoreText == null) {
        break missingId;
      }

      // The RelativeLayout cast is unchecked, so a root of any other type throws
      // ClassCastException.
      return new ItemTilpTextBinding((RelativeLayout) rootView, searchMoreText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
