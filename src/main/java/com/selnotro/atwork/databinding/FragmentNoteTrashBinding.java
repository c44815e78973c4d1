/*
 * Gives typed access to the fragment_note_trash layout: a RelativeLayout root with a RecyclerView,
 * an included common title bar, three text views, a FrameLayout and an included no-data component.
 * bind looks up the seven children in order and wraps the two included roots in
 * TitleBarCommonBinding and ComponentNoDataWithIconAboveBinding. Only then does it call the
 * constructor, so every field of a returned instance is non-null. The inflate overloads reach the
 * same bind after inflating the layout.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.databinding.ComponentNoDataWithIconAboveBinding;
import com.velbevan.workplus.ui.component.databinding.TitleBarCommonBinding;
import com.selnotro.atwork.R;

public final class FragmentNoteTrashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvNoteList;

  @NonNull
  public final TitleBarCommonBinding tbNoteTrash;

  @NonNull
  public final TextView tvDeleteEver;

  @NonNull
  public final TextView tvEmptyTrash;

  @NonNull
  public final TextView tvRecovery;

  @NonNull
  public final FrameLayout vBottomView;

  /**
   * Holds a binding for the included layout rather than a view. It is built from the view with id
   * v_no_data_view.
   */
  @NonNull
  public final ComponentNoDataWithIconAboveBinding vNoDataView;

  private FragmentNoteTrashBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvNoteList, @NonNull TitleBarCommonBinding tbNoteTrash,
      @NonNull TextView tvDeleteEver, @NonNull TextView tvEmptyTrash, @NonNull TextView tvRecovery,
      @NonNull FrameLayout vBottomView, @NonNull ComponentNoDataWithIconAboveBinding vNoDataView) {
    this.rootView = rootView;
    this.rvNoteList = rvNoteList;
    this.tbNoteTrash = tbNoteTrash;
    this.tvDeleteEver = tvDeleteEver;
    this.tvEmptyTrash = tvEmptyTrash;
    this.tvRecovery = tvRecovery;
    this.vBottomView = vBottomView;
    this.vNoDataView = vNoDataView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoteTrashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoteTrashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, as addView is called on it directly rather than
    // by the inflater.
    View root = inflater.inflate(R.layout.fragment_note_trash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoteTrashBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that, after a break, it holds the id of the first missing
    // view.
    int id;
    missingId: {
      id = R.id.rv_note_list;
      RecyclerView rvNoteList = ViewBindings.findChildViewById(rootView, id);
      if (rvNoteList == null) {
        break missingId;
      }

      id = R.id.tb_note_trash;
      View tbNoteTrash = ViewBindings.findChildViewById(rootView, id);
      if (tbNoteTrash == null) {
        break missingId;
      }
      // An exception from this nested bind propagates out unchanged and stops the remaining
      // lookups, from tv_delete_ever onward.
      TitleBarCommonBinding binding_tbNoteTrash = TitleBarCommonBinding.bind(tbNoteTrash);

      id = R.id.tv_delete_ever;
      TextView tvDeleteEver = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteEver == null) {
        break missingId;
      }

      id = R.id.tv_empty_trash;
      TextView tvEmptyTrash = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyTrash == null) {
        break missingId;
      }

      id = R.id.tv_recovery;
      TextView tvRecovery = ViewBindings.findChildViewById(rootView, id);
      if (tvRecovery == null) {
        break missingId;
      }

      id = R.id.v_bottom_view;
      FrameLayout vBottomView = ViewBindings.findChildViewById(rootView, id);
      if (vBottomView == null) {
        break missingId;
      }

      id = R.id.v_no_data_view;
      View vNoDataView = ViewBindings.findChildViewById(rootView, id);
      if (vNoDataView == null) {
        break missingId;
      }
      // This is the last lookup, so reaching the return below means all seven children were found.
      ComponentNoDataWithIconAboveBinding binding_vNoDataView = ComponentNoDataWithIconAboveBinding.bind(vNoDataView);

      return new FragmentNoteTrashBinding((RelativeLayout) rootView, rvNoteList, binding_tbNoteTrash,
          tvDeleteEver, tvEmptyTrash, tvRecovery, vBottomView, binding_vNoDataView);
    }
    // Example: with rv_note_list and tb_note_trash found but tv_delete_ever missing, id is
    // R.id.tv_delete_ever and getResourceName gives its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
