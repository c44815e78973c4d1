/*
 * Binds the views of the send-at-time popup layout to typed fields: an image view, two text views,
 * a plain divider view, a title text view and the ConstraintLayout root. Callers get an instance
 * either from inflate, which builds the layout and hands its root to bind, or from bind on a root
 * they inflated themselves. bind looks up each required child in a fixed order and stops at the
 * first one that is absent. A built instance only holds these references and keeps no other state.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class PopupNewBingSendAtTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TextView tvChangeTime;

  @NonNull
  public final TextView tvSendTime;

  @NonNull
  public final View vDiver;

  @NonNull
  public final TextView vPopupTitle;

  /**
   * Same object as the root returned by getRoot, because bind casts the root itself instead of
   * looking up a child.
   */
  @NonNull
  public final ConstraintLayout vRootView;

  private PopupNewBingSendAtTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDelete, @NonNull TextView tvChangeTime, @NonNull TextView tvSendTime,
      @NonNull View vDiver, @NonNull TextView vPopupTitle,
      @NonNull ConstraintLayout vRootView) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.tvChangeTime = tvChangeTime;
    this.tvSendTime = tvSendTime;
    this.vDiver = vDiver;
    this.vPopupTitle = vPopupTitle;
    this.vRootView = vRootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupNewBingSendAtTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupNewBingSendAtTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so it can supply layout params while
    // attaching stays here; when attachToParent is true the parent must be non-null, since addView
    // is called on it.
    View root = inflater.inflate(R.layout.popup_new_bing_send_at_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupNewBingSendAtTimeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // id always holds the last id tried, so a break reports the first missing view; if tvSendTime
    // and vPopupTitle are both absent, the message names tvSendTime only.
    missingId: {
      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.tvChangeTime;
      TextView tvChangeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeTime == null) {
        break missingId;
      }

      id = R.id.tvSendTime;
      TextView tvSendTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSendTime == null) {
        break missingId;
      }

      id = R.id.vDiver;
      View vDiver = ViewBindings.findChildViewById(rootView, id);
      if (vDiver == null) {
        break missingId;
      }

      id = R.id.vPopupTitle;
      TextView vPopupTitle = ViewBindings.findChildViewById(rootView, id);
      if (vPopupTitle == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout root is not a ConstraintLayout, and it
      // runs only after all five children were found.
      ConstraintLayout vRootView = (ConstraintLayout) rootView;

      return new PopupNewBingSendAtTimeBinding((ConstraintLayout) rootView, ivDelete, tvChangeTime,
          tvSendTime, vDiver, vPopupTitle, vRootView);
    }
    // getResourceName turns the numeric id into its resource name so the exception text is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
