/*
 * Binds the item_dropbox_org_group row, a RelativeLayout root with an expand icon and two
 * TextViews for the name and space. inflate builds the tree and hands it to bind, which checks the
 * three children in order and then reuses the root as rlRoot. The result is one holder of final
 * fields, read by callers to fill the row.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class ItemDropboxOrgGroupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView expandIcon;

  @NonNull
  public final TextView orgName;

  @NonNull
  public final TextView orgSpace;

  @NonNull
  public final RelativeLayout rlRoot;

  private ItemDropboxOrgGroupBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView expandIcon, @NonNull TextView orgName, @NonNull TextView orgSpace,
      @NonNull RelativeLayout rlRoot) {
    this.rootView = rootView;
    this.expandIcon = expandIcon;
    this.orgName = orgName;
    this.orgSpace = orgSpace;
    this.rlRoot = rlRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDropboxOrgGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment: the root is returned unattached, with no parent layout
    // parameters applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDropboxOrgGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dropbox_org_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDropboxOrgGroupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run expand_icon, org_name, org_space; if, say, org_name is absent, id =
    // R.id.org_name at the break and org_space is never searched for.
    missingId: {
      id = R.id.expand_icon;
      ImageView expandIcon = ViewBindings.findChildViewById(rootView, id);
      if (expandIcon == null) {
        break missingId;
      }

      id = R.id.org_name;
      TextView orgName = ViewBindings.findChildViewById(rootView, id);
      if (orgName == null) {
        break missingId;
      }

      id = R.id.org_space;
      TextView orgSpace = ViewBindings.findChildViewById(rootView, id);
      if (orgSpace == null) {
        break missingId;
      }

      // The last step needs no lookup, since rlRoot is the root; it can fail only through
      // ClassCastException if the layout's root is not a RelativeLayout.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      // (RelativeLayout) rootView and rlRoot are the same object, so getRoot and the rlRoot field
      // always return one view.
      return new ItemDropboxOrgGroupBinding((RelativeLayout) rootView, expandIcon, orgName,
          orgSpace, rlRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
