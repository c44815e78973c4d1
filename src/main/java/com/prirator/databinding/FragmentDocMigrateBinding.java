/*
 * Binds the fragment_doc_migrate layout: a RelativeLayout root with a RecyclerView, an included
 * title bar and two text views. Either inflate overload ends in bind. bind resolves each child by
 * id, wraps the title bar's root in TitleBarCommonBinding and builds the instance only once all
 * four are found.
 */
package com.prirator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.databinding.TitleBarCommonBinding;
import com.prirator.R;

public final class FragmentDocMigrateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvOrgList;

  @NonNull
  public final TitleBarCommonBinding titleBar;

  @NonNull
  public final TextView tvMigrateTip;

  @NonNull
  public final TextView tvStartDocMigrate;

  private FragmentDocMigrateBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvOrgList, @NonNull TitleBarCommonBinding titleBar,
      @NonNull TextView tvMigrateTip, @NonNull TextView tvStartDocMigrate) {
    this.rootView = rootView;
    this.rvOrgList = rvOrgList;
    this.titleBar = titleBar;
    this.tvMigrateTip = tvMigrateTip;
    this.tvStartDocMigrate = tvStartDocMigrate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDocMigrateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDocMigrateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned root the layout's own root. Attaching, if asked for, is
    // done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_doc_migrate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDocMigrateBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // Lookups go rv_org_list, title_bar, tv_migrate_tip, then tv_start_doc_migrate. For instance,
    // with only tv_start_doc_migrate absent, the first three succeed and the exception names
    // tv_start_doc_migrate.
    missingId: {
      id = R.id.rv_org_list;
      RecyclerView rvOrgList = ViewBindings.findChildViewById(rootView, id);
      if (rvOrgList == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // titleBar holds a binding built from the included layout's root, not the root view itself.
      TitleBarCommonBinding binding_titleBar = TitleBarCommonBinding.bind(titleBar);

      id = R.id.tv_migrate_tip;
      TextView tvMigrateTip = ViewBindings.findChildViewById(rootView, id);
      if (tvMigrateTip == null) {
        break missingId;
      }

      id = R.id.tv_start_doc_migrate;
      TextView tvStartDocMigrate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDocMigrate == null) {
        break missingId;
      }

      // The RelativeLayout cast throws ClassCastException for any other root type.
      return new FragmentDocMigrateBinding((RelativeLayout) rootView, rvOrgList, binding_titleBar,
          tvMigrateTip, tvStartDocMigrate);
    }
    // Only a break reaches this point, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
