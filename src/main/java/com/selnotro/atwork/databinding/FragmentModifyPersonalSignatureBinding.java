/*
 * Binds the fragment_modify_personal_signature layout, whose RelativeLayout root holds an edit
 * field, a cancel image, a container and a nested title bar binding. Both inflate overloads pass
 * the inflated root to bind, which resolves each child by ID in a fixed order and throws a
 * NullPointerException naming the first one missing. The finished object holds only final
 * references into that tree.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.databinding.TitleBarCommonBinding;
import com.selnotro.atwork.R;

public final class FragmentModifyPersonalSignatureBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView modifyTelCancelBtn;

  @NonNull
  public final EditText modifyTelEdit;

  /**
   * Binding of the included title bar, created from the view found under modify_tel_title, so
   * callers reach the title bar's children through this object.
   */
  @NonNull
  public final TitleBarCommonBinding modifyTelTitle;

  @NonNull
  public final RelativeLayout rlModifyText;

  private FragmentModifyPersonalSignatureBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView modifyTelCancelBtn, @NonNull EditText modifyTelEdit,
      @NonNull TitleBarCommonBinding modifyTelTitle, @NonNull RelativeLayout rlModifyText) {
    this.rootView = rootView;
    this.modifyTelCancelBtn = modifyTelCancelBtn;
    this.modifyTelEdit = modifyTelEdit;
    this.modifyTelTitle = modifyTelTitle;
    this.rlModifyText = rlModifyText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentModifyPersonalSignatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentModifyPersonalSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when attachToParent is true. The parent only shapes the
    // root's LayoutParams, and the explicit addView below does the attaching, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_modify_personal_signature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentModifyPersonalSignatureBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the exception naming its ID.
    int id;
    missingId: {
      id = R.id.modify_tel_cancelBtn;
      ImageView modifyTelCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (modifyTelCancelBtn == null) {
        break missingId;
      }

      id = R.id.modify_tel_edit;
      EditText modifyTelEdit = ViewBindings.findChildViewById(rootView, id);
      if (modifyTelEdit == null) {
        break missingId;
      }

      id = R.id.modify_tel_title;
      View modifyTelTitle = ViewBindings.findChildViewById(rootView, id);
      if (modifyTelTitle == null) {
        break missingId;
      }
      TitleBarCommonBinding binding_modifyTelTitle = TitleBarCommonBinding.bind(modifyTelTitle);

      id = R.id.rl_modify_text;
      RelativeLayout rlModifyText = ViewBindings.findChildViewById(rootView, id);
      if (rlModifyText == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The cast assumes the layout root is a
      // RelativeLayout and throws ClassCastException otherwise.
      return new FragmentModifyPersonalSignatureBinding((RelativeLayout) rootView,
          modifyTelCancelBtn, modifyTelEdit, binding_modifyTelTitle, rlModifyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
