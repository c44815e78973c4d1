/*
 * Holds typed references to the views of the fragment_modify_my_info layout: a RelativeLayout root
 * with a date picker, a radio group, an edit field, a cancel image, three RelativeLayout
 * containers and a nested title bar binding. Callers either inflate the layout through one of the
 * two inflate methods or pass an existing root to bind. Both paths end in bind, which looks up
 * every required child by ID and throws a NullPointerException naming the first one that is
 * absent. The finished instance is immutable, and every view field points into the one tree
 * returned by getRoot.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.databinding.TitleBarCommonBinding;
import com.selnotro.atwork.R;

public final class FragmentModifyMyInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DatePicker dpPicker;

  @NonNull
  public final ImageView modifyTelCancelBtn;

  @NonNull
  public final EditText modifyTelEdit;

  /**
   * This field is not a view but the binding of the included title bar, built by
   * TitleBarCommonBinding.bind from the view found under modify_tel_title.
   */
  @NonNull
  public final TitleBarCommonBinding modifyTelTitle;

  @NonNull
  public final RadioGroup rgSelect;

  @NonNull
  public final RelativeLayout rlDatePicker;

  @NonNull
  public final RelativeLayout rlModifyText;

  @NonNull
  public final RelativeLayout rlRadio;

  private FragmentModifyMyInfoBinding(@NonNull RelativeLayout rootView, @NonNull DatePicker dpPicker,
      @NonNull ImageView modifyTelCancelBtn, @NonNull EditText modifyTelEdit,
      @NonNull TitleBarCommonBinding modifyTelTitle, @NonNull RadioGroup rgSelect,
      @NonNull RelativeLayout rlDatePicker, @NonNull RelativeLayout rlModifyText,
      @NonNull RelativeLayout rlRadio) {
    this.rootView = rootView;
    this.dpPicker = dpPicker;
    this.modifyTelCancelBtn = modifyTelCancelBtn;
    this.modifyTelEdit = modifyTelEdit;
    this.modifyTelTitle = modifyTelTitle;
    this.rgSelect = rgSelect;
    this.rlDatePicker = rlDatePicker;
    this.rlModifyText = rlModifyText;
    this.rlRadio = rlRadio;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentModifyMyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentModifyMyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build matching LayoutParams. Attaching is
    // always done separately below, and setting attachToParent to true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_modify_my_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentModifyMyInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the exception naming its ID.
    int id;
    missingId: {
      id = R.id.dpPicker;
      DatePicker dpPicker = ViewBindings.findChildViewById(rootView, id);
      if (dpPicker == null) {
        break missingId;
      }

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

      id = R.id.rg_select;
      RadioGroup rgSelect = ViewBindings.findChildViewById(rootView, id);
      if (rgSelect == null) {
        break missingId;
      }

      id = R.id.rl_date_picker;
      RelativeLayout rlDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (rlDatePicker == null) {
        break missingId;
      }

      id = R.id.rl_modify_text;
      RelativeLayout rlModifyText = ViewBindings.findChildViewById(rootView, id);
      if (rlModifyText == null) {
        break missingId;
      }

      id = R.id.rl_radio;
      RelativeLayout rlRadio = ViewBindings.findChildViewById(rootView, id);
      if (rlRadio == null) {
        break missingId;
      }

      // The root itself is cast rather than looked up, so binding a root that is not a
      // RelativeLayout throws ClassCastException only after all child lookups have succeeded.
      return new FragmentModifyMyInfoBinding((RelativeLayout) rootView, dpPicker, modifyTelCancelBtn,
          modifyTelEdit, binding_modifyTelTitle, rgSelect, rlDatePicker, rlModifyText, rlRadio);
    }
    // getResourceName yields the full package:type/entry name of the missing ID, which is appended
    // to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
