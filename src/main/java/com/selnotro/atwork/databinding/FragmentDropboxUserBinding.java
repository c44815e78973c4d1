/*
 * Binds fragment_dropbox_user to typed references: a ListView, four TextViews and two nested
 * LinearLayouts below a LinearLayout root. inflate produces the tree detached, adds it to the
 * parent only on request, and passes it to bind. bind resolves each child by id in a fixed order
 * and builds the holder only if every one exists. Otherwise it stops at the first gap and throws a
 * NullPointerException naming that id. The resulting object is immutable; each public field refers
 * to the view found at bind time.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class FragmentDropboxUserBinding implements ViewBinding {
  /**
   * Private, exposed only through getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout functionView;

  @NonNull
  public final TextView multiSelectedOps;

  @NonNull
  public final ListView myDropboxList;

  @NonNull
  public final TextView newFolderOps;

  @NonNull
  public final LinearLayout notDropboxFileLayout;

  @NonNull
  public final TextView notFileTip;

  @NonNull
  public final TextView sortOrderOps;

  private FragmentDropboxUserBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout functionView, @NonNull TextView multiSelectedOps,
      @NonNull ListView myDropboxList, @NonNull TextView newFolderOps,
      @NonNull LinearLayout notDropboxFileLayout, @NonNull TextView notFileTip,
      @NonNull TextView sortOrderOps) {
    this.rootView = rootView;
    this.functionView = functionView;
    this.multiSelectedOps = multiSelectedOps;
    this.myDropboxList = myDropboxList;
    this.newFolderOps = newFolderOps;
    this.notDropboxFileLayout = notDropboxFileLayout;
    this.notFileTip = notFileTip;
    this.sortOrderOps = sortOrderOps;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDropboxUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDropboxUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the root of this layout. The later addView on
    // parent requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_dropbox_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDropboxUserBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id to report it.
    int id;
    missingId: {
      // The existing break label means later lookups are skipped once one fails. With
      // function_view and multi_selected_ops found but my_dropbox_list missing, id is left at
      // R.id.my_dropbox_list and the remaining four ids are never searched.
      id = R.id.function_view;
      LinearLayout functionView = ViewBindings.findChildViewById(rootView, id);
      if (functionView == null) {
        break missingId;
      }

      id = R.id.multi_selected_ops;
      TextView multiSelectedOps = ViewBindings.findChildViewById(rootView, id);
      if (multiSelectedOps == null) {
        break missingId;
      }

      id = R.id.my_dropbox_list;
      ListView myDropboxList = ViewBindings.findChildViewById(rootView, id);
      if (myDropboxList == null) {
        break missingId;
      }

      id = R.id.new_folder_ops;
      TextView newFolderOps = ViewBindings.findChildViewById(rootView, id);
      if (newFolderOps == null) {
        break missingId;
      }

      id = R.id.not_dropbox_file_layout;
      // This nested LinearLayout is resolved by its own id. It is a separate view from the root
      // LinearLayout.
      LinearLayout notDropboxFileLayout = ViewBindings.findChildViewById(rootView, id);
      if (notDropboxFileLayout == null) {
        break missingId;
      }

      id = R.id.not_file_tip;
      TextView notFileTip = ViewBindings.findChildViewById(rootView, id);
      if (notFileTip == null) {
        break missingId;
      }

      id = R.id.sort_order_ops;
      TextView sortOrderOps = ViewBindings.findChildViewById(rootView, id);
      if (sortOrderOps == null) {
        break missingId;
      }

      // Reached only with all seven views present. The cast requires the layout root to be a
      // LinearLayout.
      return new FragmentDropboxUserBinding((LinearLayout) rootView, functionView,
          multiSelectedOps, myDropboxList, newFolderOps, notDropboxFileLayout, notFileTip,
          sortOrderOps);
    }
    // The resource name comes from whichever id was set last before the break, so the message
    // always names the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
