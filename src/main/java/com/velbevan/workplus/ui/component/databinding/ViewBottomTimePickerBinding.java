/*
 * Gives typed access to the bottom date-picker layout R.layout.view_bottom_time_picker: its
 * RelativeLayout root, a header container, a DatePicker and three text views named cancel, ok and
 * until. inflate passes the inflated root to bind, which resolves the five children in a fixed
 * order before the private constructor runs. A missing child aborts binding with a
 * NullPointerException naming its id, so a built instance holds no null references.
 */
package com.velbevan.workplus.ui.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.R;

public final class ViewBottomTimePickerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout dpHeader;

  @NonNull
  public final DatePicker dpPicker;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvUntil;

  private ViewBottomTimePickerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout dpHeader, @NonNull DatePicker dpPicker, @NonNull TextView tvCancel,
      @NonNull TextView tvOk, @NonNull TextView tvUntil) {
    this.rootView = rootView;
    this.dpHeader = dpHeader;
    this.dpPicker = dpPicker;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
    this.tvUntil = tvUntil;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBottomTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBottomTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is always this layout's root; parent, if
    // given, only supplies layout parameters.
    View root = inflater.inflate(R.layout.view_bottom_time_picker, parent, false);
    // A true flag with a null parent throws here, and the root is added before bind verifies its
    // children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBottomTimePickerBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks to the shared throw with id still holding that view's id; if both tv_ok
    // and tv_until are missing, only tv_ok is named.
    missingId: {
      id = R.id.dp_header;
      RelativeLayout dpHeader = ViewBindings.findChildViewById(rootView, id);
      if (dpHeader == null) {
        break missingId;
      }

      // This id is spelled dpPicker, unlike the other underscore ids, so the layout must declare
      // exactly that name.
      id = R.id.dpPicker;
      DatePicker dpPicker = ViewBindings.findChildViewById(rootView, id);
      if (dpPicker == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_until;
      TextView tvUntil = ViewBindings.findChildViewById(rootView, id);
      if (tvUntil == null) {
        break missingId;
      }

      // Reached only after all five lookups succeeded; a root that is not a RelativeLayout fails
      // at this cast.
      return new ViewBottomTimePickerBinding((RelativeLayout) rootView, dpHeader, dpPicker,
          tvCancel, tvOk, tvUntil);
    }
    // getResourceName makes the missing id readable in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
