/*
 * Binds the relative-docs layout. inflate builds the tree, and bind finds the empty-state text and
 * two included sections, the function section and the switch section, under the root. Each section
 * is wrapped in its own nested binding and stored with the root and the text in one object with
 * final fields. No list view is bound by this layout.
 */
package com.prirator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirator.R;

public final class FragmentRelativeDocsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvNoDocs;

  @NonNull
  public final ViewDocsFunctionItemBinding viewFunctionLayout;

  @NonNull
  public final ViewProjectSwitchItemBinding viewSwitchLayout;

  private FragmentRelativeDocsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvNoDocs, @NonNull ViewDocsFunctionItemBinding viewFunctionLayout,
      @NonNull ViewProjectSwitchItemBinding viewSwitchLayout) {
    this.rootView = rootView;
    this.tvNoDocs = tvNoDocs;
    this.viewFunctionLayout = viewFunctionLayout;
    this.viewSwitchLayout = viewSwitchLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRelativeDocsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRelativeDocsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only resolves layout parameters here. The root is added below only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_relative_docs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRelativeDocsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported below.
    int id;
    missingId: {
      id = R.id.tv_no_docs;
      TextView tvNoDocs = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDocs == null) {
        break missingId;
      }

      id = R.id.view_function_layout;
      // Included sections come back as plain Views and are passed to their own bind methods. Those
      // methods check their inner views and can throw their own missing-view error.
      View viewFunctionLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewFunctionLayout == null) {
        break missingId;
      }
      ViewDocsFunctionItemBinding binding_viewFunctionLayout = ViewDocsFunctionItemBinding.bind(viewFunctionLayout);

      id = R.id.view_switch_layout;
      View viewSwitchLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewSwitchLayout == null) {
        break missingId;
      }
      ViewProjectSwitchItemBinding binding_viewSwitchLayout = ViewProjectSwitchItemBinding.bind(viewSwitchLayout);

      return new FragmentRelativeDocsBinding((RelativeLayout) rootView, tvNoDocs,
          binding_viewFunctionLayout, binding_viewSwitchLayout);
    }
    // Only a break reaches this line, so id holds the first absent view in order: text, function
    // section, then switch section. getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
