/*
 * Binds the view tree of R.layout.component_rebuild_pop to typed fields: the root RelativeLayout,
 * the llRebuildAll container and three TextViews. inflate creates the tree and hands it to bind.
 * bind looks up each id in turn and builds the instance only when all are present; otherwise it
 * throws a NullPointerException that names the absent id.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class ComponentRebuildPopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llRebuildAll;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvRebuild;

  @NonNull
  public final TextView tvRebuildAll;

  private ComponentRebuildPopBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llRebuildAll, @NonNull RelativeLayout rlItem,
      @NonNull TextView tvCancel, @NonNull TextView tvRebuild, @NonNull TextView tvRebuildAll) {
    this.rootView = rootView;
    this.llRebuildAll = llRebuildAll;
    this.rlItem = rlItem;
    this.tvCancel = tvCancel;
    this.tvRebuild = tvRebuild;
    this.tvRebuildAll = tvRebuildAll;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentRebuildPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentRebuildPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. Attaching happens in the next step
    // and needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.component_rebuild_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentRebuildPopBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it names the first missing view in the
    // order llRebuildAll, tvCancel, tvRebuild, tvRebuildAll.
    missingId: {
      id = R.id.llRebuildAll;
      LinearLayout llRebuildAll = ViewBindings.findChildViewById(rootView, id);
      if (llRebuildAll == null) {
        break missingId;
      }

      // rlItem is the root cast to RelativeLayout, so it and rootView refer to the same view and
      // need no id check.
      RelativeLayout rlItem = (RelativeLayout) rootView;

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvRebuild;
      TextView tvRebuild = ViewBindings.findChildViewById(rootView, id);
      if (tvRebuild == null) {
        break missingId;
      }

      id = R.id.tvRebuildAll;
      TextView tvRebuildAll = ViewBindings.findChildViewById(rootView, id);
      if (tvRebuildAll == null) {
        break missingId;
      }

      return new ComponentRebuildPopBinding((RelativeLayout) rootView, llRebuildAll, rlItem,
          tvCancel, tvRebuild, tvRebuildAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
