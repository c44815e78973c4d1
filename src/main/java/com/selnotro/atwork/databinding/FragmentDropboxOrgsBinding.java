/*
 * Binds the fragment_dropbox_orgs layout to typed view references. inflate builds the view tree
 * without attaching it, optionally adds it to a parent, then hands it to bind. bind looks up the
 * tip TextView and the ExpandableListView below the root. It then either returns an instance
 * holding them with the root, or throws naming the first id it could not find. An instance keeps
 * nothing beyond these final references.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class FragmentDropboxOrgsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView noOrgsTip;

  @NonNull
  public final ExpandableListView orgsFilesListview;

  private FragmentDropboxOrgsBinding(@NonNull LinearLayout rootView, @NonNull TextView noOrgsTip,
      @NonNull ExpandableListView orgsFilesListview) {
    this.rootView = rootView;
    this.noOrgsTip = noOrgsTip;
    this.orgsFilesListview = orgsFilesListview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDropboxOrgsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the root gets no layout params from a container
    // and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDropboxOrgsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout root itself and the parent only
    // supplies layout params. addView needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_dropbox_orgs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDropboxOrgsBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.no_orgs_tip;
      TextView noOrgsTip = ViewBindings.findChildViewById(rootView, id);
      if (noOrgsTip == null) {
        break missingId;
      }

      id = R.id.orgs_files_listview;
      ExpandableListView orgsFilesListview = ViewBindings.findChildViewById(rootView, id);
      if (orgsFilesListview == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded. The cast requires the layout's root to be a
      // LinearLayout, otherwise it throws ClassCastException.
      return new FragmentDropboxOrgsBinding((LinearLayout) rootView, noOrgsTip, orgsFilesListview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
