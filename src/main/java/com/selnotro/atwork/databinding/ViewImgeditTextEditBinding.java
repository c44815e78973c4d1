/*
 * Binds the view_imgedit_text_edit layout: a RelativeLayout root holding a MaxInputEditText and
 * three TextViews named cancel, clear and finish. inflate turns the layout resource into views and
 * passes the root to bind. bind looks up the four children in a fixed order and keeps them in
 * final fields. Nothing changes after construction, so one binding serves one view tree for its
 * whole lifetime.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;
import com.selnotro.atwork.component.MaxInputEditText;

public final class ViewImgeditTextEditBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaxInputEditText etInput;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvFinish;

  private ViewImgeditTextEditBinding(@NonNull RelativeLayout rootView,
      @NonNull MaxInputEditText etInput, @NonNull TextView tvCancel, @NonNull TextView tvClear,
      @NonNull TextView tvFinish) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.tvCancel = tvCancel;
    this.tvClear = tvClear;
    this.tvFinish = tvFinish;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewImgeditTextEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewImgeditTextEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. With false, inflate returns the layout's own
    // root and not the parent, which is the view bind must receive.
    View root = inflater.inflate(R.layout.view_imgedit_text_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewImgeditTextEditBinding bind(@NonNull View rootView) {
    // On the first missing child view, report its resource name.
    int id;
    // Lookups run in the order et_input, tv_cancel, tv_clear, tv_finish, and id is overwritten
    // before each one. So if tv_clear and tv_finish were both missing, the message would name only
    // tv_clear.
    missingId: {
      id = R.id.et_input;
      MaxInputEditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      TextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout. A different root type throws
      // ClassCastException here, after all four children were found.
      return new ViewImgeditTextEditBinding((RelativeLayout) rootView, etInput, tvCancel, tvClear,
          tvFinish);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
