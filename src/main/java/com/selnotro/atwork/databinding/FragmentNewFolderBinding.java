/*
 * Binds the new-folder layout, whose root is a LinearLayout, to typed references for its two
 * children: an ImageView and an EditText. Both inflate methods hand the hierarchy to bind, which
 * checks the two ids in order and either returns a binding or throws a NullPointerException naming
 * the missing id.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class FragmentNewFolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cancelBtn;

  @NonNull
  public final EditText newFolderEdit;

  private FragmentNewFolderBinding(@NonNull LinearLayout rootView, @NonNull ImageView cancelBtn,
      @NonNull EditText newFolderEdit) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.newFolderEdit = newFolderEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout root, not parent; passing
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_new_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewFolderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // The resource ids are cancel_btn and new_folder_edit, while the fields are camelCase; an
      // error message shows the resource name, not the field name.
      id = R.id.cancel_btn;
      ImageView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.new_folder_edit;
      EditText newFolderEdit = ViewBindings.findChildViewById(rootView, id);
      if (newFolderEdit == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a LinearLayout.
      return new FragmentNewFolderBinding((LinearLayout) rootView, cancelBtn, newFolderEdit);
    }
    String missingId_ = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId_));
  }
}
