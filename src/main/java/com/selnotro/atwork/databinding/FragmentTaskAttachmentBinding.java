/*
 * Holds typed references to the fragment_task_attachment layout: a LinearLayout, a placeholder
 * layout and a common title bar. Both inflate overloads inflate unattached and pass the root to
 * bind, which resolves each child by id, wraps the placeholder and title bar in
 * LayoutCommonNothingBinding and TitleBarCommonBinding, and then calls the private constructor.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.databinding.TitleBarCommonBinding;
import com.selnotro.atwork.R;

public final class FragmentTaskAttachmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutCommonNothingBinding layoutNoData;

  @NonNull
  public final LinearLayout vAttachmentLayout;

  @NonNull
  public final TitleBarCommonBinding vTaskAttachmentTitle;

  private FragmentTaskAttachmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutCommonNothingBinding layoutNoData,
      @NonNull LinearLayout vAttachmentLayout,
      @NonNull TitleBarCommonBinding vTaskAttachmentTitle) {
    this.rootView = rootView;
    this.layoutNoData = layoutNoData;
    this.vAttachmentLayout = vAttachmentLayout;
    this.vTaskAttachmentTitle = vTaskAttachmentTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaskAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaskAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding to parent afterwards keeps the return value the layout root,
    // which is what bind must receive.
    View root = inflater.inflate(R.layout.fragment_task_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaskAttachmentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Lookups run in a fixed order; the first one returning null breaks out of this block, leaving
    // id on that view for the error below.
    missingId: {
      id = R.id.layout_no_data;
      View layoutNoData = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoData == null) {
        break missingId;
      }
      LayoutCommonNothingBinding binding_layoutNoData = LayoutCommonNothingBinding.bind(layoutNoData);

      id = R.id.vAttachmentLayout;
      LinearLayout vAttachmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (vAttachmentLayout == null) {
        break missingId;
      }

      id = R.id.vTaskAttachmentTitle;
      View vTaskAttachmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (vTaskAttachmentTitle == null) {
        break missingId;
      }
      // Wrapped only after the null check, so TitleBarCommonBinding.bind is never handed null.
      TitleBarCommonBinding binding_vTaskAttachmentTitle = TitleBarCommonBinding.bind(vTaskAttachmentTitle);

      return new FragmentTaskAttachmentBinding((ConstraintLayout) rootView, binding_layoutNoData,
          vAttachmentLayout, binding_vTaskAttachmentTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown instead of returning a partial binding, so no field of an instance
    // is ever null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
