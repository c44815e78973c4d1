/*
 * Binds the item_emblem_sub_grid_view layout, a RelativeLayout holding a single RecyclerView, so
 * callers can reach the list through rvEmblemAttr. inflate creates the tree and passes it to bind,
 * which is also the entry point for a root that already exists.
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

public final class ItemEmblemSubGridViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvEmblemAttr;

  private ItemEmblemSubGridViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvEmblemAttr) {
    this.rootView = rootView;
    this.rvEmblemAttr = rvEmblemAttr;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmblemSubGridViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmblemSubGridViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root itself, so layout params come from parent while attachment
    // is decided only by attachToParent.
    View root = inflater.inflate(R.layout.item_emblem_sub_grid_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmblemSubGridViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With one required child, the labeled block has a single exit: if rvEmblemAttr is absent,
      // id still holds its id and the exception reports that name.
      id = R.id.rvEmblemAttr;
      RecyclerView rvEmblemAttr = ViewBindings.findChildViewById(rootView, id);
      if (rvEmblemAttr == null) {
        break missingId;
      }

      return new ItemEmblemSubGridViewBinding((RelativeLayout) rootView, rvEmblemAttr);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
