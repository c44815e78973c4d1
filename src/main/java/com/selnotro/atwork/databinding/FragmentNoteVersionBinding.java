/*
 * Gives typed access to the fragment_note_version layout: a RelativeLayout root with a
 * RecyclerView, an included common title bar and an included no-data component. The two included
 * roots are found by id and wrapped in TitleBarCommonBinding and
 * ComponentNoDataWithIconAboveBinding. Inflating goes through bind, which resolves all three
 * children before building the instance.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.databinding.ComponentNoDataWithIconAboveBinding;
import com.velbevan.workplus.ui.component.databinding.TitleBarCommonBinding;
import com.selnotro.atwork.R;

public final class FragmentNoteVersionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvNoteVersionList;

  @NonNull
  public final TitleBarCommonBinding tbNoteVersion;

  /**
   * Binding for the included layout found under v_not_data_view. Its inner views are reached
   * through it.
   */
  @NonNull
  public final ComponentNoDataWithIconAboveBinding vNotDataView;

  private FragmentNoteVersionBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvNoteVersionList, @NonNull TitleBarCommonBinding tbNoteVersion,
      @NonNull ComponentNoDataWithIconAboveBinding vNotDataView) {
    this.rootView = rootView;
    this.rvNoteVersionList = rvNoteVersionList;
    this.tbNoteVersion = tbNoteVersion;
    this.vNotDataView = vNotDataView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoteVersionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoteVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only, and attaching happens below. attachToParent true
    // needs a non-null parent for that addView call.
    View root = inflater.inflate(R.layout.fragment_note_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoteVersionBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves this block with id still set to that view's id, so the constructor
    // is skipped.
    missingId: {
      id = R.id.rv_note_version_list;
      RecyclerView rvNoteVersionList = ViewBindings.findChildViewById(rootView, id);
      if (rvNoteVersionList == null) {
        break missingId;
      }

      id = R.id.tb_note_version;
      View tbNoteVersion = ViewBindings.findChildViewById(rootView, id);
      if (tbNoteVersion == null) {
        break missingId;
      }
      // Built before v_not_data_view is checked. An exception from this nested bind therefore
      // comes out ahead of a missing-view error for that later view.
      TitleBarCommonBinding binding_tbNoteVersion = TitleBarCommonBinding.bind(tbNoteVersion);

      id = R.id.v_not_data_view;
      View vNotDataView = ViewBindings.findChildViewById(rootView, id);
      if (vNotDataView == null) {
        break missingId;
      }
      ComponentNoDataWithIconAboveBinding binding_vNotDataView = ComponentNoDataWithIconAboveBinding.bind(vNotDataView);

      return new FragmentNoteVersionBinding((RelativeLayout) rootView, rvNoteVersionList,
          binding_tbNoteVersion, binding_vNotDataView);
    }
    // Example: if only v_not_data_view is missing, id is R.id.v_not_data_view here and the message
    // carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
