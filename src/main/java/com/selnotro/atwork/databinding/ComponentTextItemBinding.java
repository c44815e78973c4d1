/*
 * Wraps the RelativeLayout tree of R.layout.component_text_item, holding one TextView. inflate
 * builds the tree and then calls bind. bind throws a NullPointerException naming
 * R.id.list_view_item_text if that view is absent.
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

public final class ComponentTextItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The only child reference; bind guarantees it is non-null.
   */
  @NonNull
  public final TextView listViewItemText;

  private ComponentTextItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView listViewItemText) {
    this.rootView = rootView;
    this.listViewItemText = listViewItemText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done with addView after inflation, so attachToParent true with a null parent
   * throws a NullPointerException.
   */
  @NonNull
  public static ComponentTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_text_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A single lookup, so a failure always reports R.id.list_view_item_text.
   */
  @NonNull
  public static ComponentTextItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.list_view_item_text;
      TextView listViewItemText = ViewBindings.findChildViewById(rootView, id);
      if (listViewItemText == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; otherwise ClassCastException is thrown.
      return new ComponentTextItemBinding((RelativeLayout) rootView, listViewItemText);
    }
    // getResourceName converts the missing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
