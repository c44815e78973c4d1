/*
 * Binds the document trash layout to typed fields. inflate builds the tree, and bind finds the
 * recycler list, the included title bar and the empty-state text beneath the root, keeping them
 * with the root in one fixed object. The title bar is held as its own nested binding, so its inner
 * views are reached through titleBar rather than looked up by id here.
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

public final class FragmentDocTrashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvDocTrash;

  @NonNull
  public final TitleBarCommonBinding titleBar;

  @NonNull
  public final TextView tvNoDocs;

  private FragmentDocTrashBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvDocTrash, @NonNull TitleBarCommonBinding titleBar,
      @NonNull TextView tvNoDocs) {
    this.rootView = rootView;
    this.rvDocTrash = rvDocTrash;
    this.titleBar = titleBar;
    this.tvNoDocs = tvNoDocs;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDocTrashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDocTrashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets the parent shape the root's layout parameters
    // without adding it. Adding happens below only when asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_doc_trash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDocTrashBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported below.
    int id;
    missingId: {
      id = R.id.rv_doc_trash;
      RecyclerView rvDocTrash = ViewBindings.findChildViewById(rootView, id);
      if (rvDocTrash == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // The included title bar is first found as a plain View, then handed to the nested binding's
      // bind. That bind does its own lookups inside the bar and can throw for a view missing
      // there.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      TitleBarCommonBinding binding_titleBar = TitleBarCommonBinding.bind(titleBar);

      id = R.id.tv_no_docs;
      TextView tvNoDocs = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDocs == null) {
        break missingId;
      }

      return new FragmentDocTrashBinding((RelativeLayout) rootView, rvDocTrash, binding_titleBar,
          tvNoDocs);
    }
    // Only a break reaches this line, so id is the first absent view in lookup order: list, title
    // bar, then text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
