/*
 * Binds the views of the send-other popup layout: two text views, a WorkplusSwitchCompat and the
 * ConstraintLayout root. inflate builds the layout and delegates to bind, which finds each
 * required child, fails on the first one that is absent and wraps the references in an instance
 * that holds no further state.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.WorkplusSwitchCompat;
import com.selnotro.atwork.R;

public final class PopupNewBingSendOtherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvChangeTime;

  @NonNull
  public final TextView tvSendOther;

  /**
   * Refers to the same view as rootView; no separate child is looked up for it.
   */
  @NonNull
  public final ConstraintLayout vRootView;

  @NonNull
  public final WorkplusSwitchCompat wsSendOther;

  private PopupNewBingSendOtherBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvChangeTime, @NonNull TextView tvSendOther,
      @NonNull ConstraintLayout vRootView, @NonNull WorkplusSwitchCompat wsSendOther) {
    this.rootView = rootView;
    this.tvChangeTime = tvChangeTime;
    this.tvSendOther = tvSendOther;
    this.vRootView = vRootView;
    this.wsSendOther = wsSendOther;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupNewBingSendOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupNewBingSendOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the explicit addView below; with attachToParent true a null parent
    // fails on that call.
    View root = inflater.inflate(R.layout.popup_new_bing_send_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupNewBingSendOtherBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Children are checked in the order tvChangeTime, tvSendOther, wsSendOther, and the exception
    // names only the first one missing.
    missingId: {
      id = R.id.tvChangeTime;
      TextView tvChangeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeTime == null) {
        break missingId;
      }

      id = R.id.tvSendOther;
      TextView tvSendOther = ViewBindings.findChildViewById(rootView, id);
      if (tvSendOther == null) {
        break missingId;
      }

      // The root is cast before the wsSendOther lookup, so a root of another type throws
      // ClassCastException even when wsSendOther is also absent.
      ConstraintLayout vRootView = (ConstraintLayout) rootView;

      id = R.id.wsSendOther;
      WorkplusSwitchCompat wsSendOther = ViewBindings.findChildViewById(rootView, id);
      if (wsSendOther == null) {
        break missingId;
      }

      return new PopupNewBingSendOtherBinding((ConstraintLayout) rootView, tvChangeTime, tvSendOther,
          vRootView, wsSendOther);
    }
    // Reached only by a break, with id still set to the lookup that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
