/*
 * Binds the service main top layout: a ConstraintLayout root holding an avatar ImageView, an
 * ExpandableTextView intro and four TextViews. Callers get the binding from one of the inflate
 * overloads or from bind on an existing root. bind checks the six children in a fixed order and
 * builds the binding only when all are found; otherwise it throws with the first missing id. Every
 * public field is therefore non-null and refers to a view below getRoot.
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

import com.velbevan.workplus.ui.component.textview.ExpandableTextView;
import com.selnotro.atwork.R;

public final class ViewServiceMainTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvInstall;

  /**
   * The only custom view type in this binding; a plain TextView under R.id.tvIntro fails the
   * assignment in bind with ClassCastException.
   */
  @NonNull
  public final ExpandableTextView tvIntro;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSendMsg;

  private ViewServiceMainTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAvatar, @NonNull TextView tvDesc, @NonNull TextView tvInstall,
      @NonNull ExpandableTextView tvIntro, @NonNull TextView tvName, @NonNull TextView tvSendMsg) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvDesc = tvDesc;
    this.tvInstall = tvInstall;
    this.tvIntro = tvIntro;
    this.tvName = tvName;
    this.tvSendMsg = tvSendMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewServiceMainTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewServiceMainTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; the root is attached by hand below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_service_main_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewServiceMainTopBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Checked in alphabetical field order: ivAvatar, tvDesc, tvInstall, tvIntro, tvName,
      // tvSendMsg; the first miss ends the search.
      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvInstall;
      TextView tvInstall = ViewBindings.findChildViewById(rootView, id);
      if (tvInstall == null) {
        break missingId;
      }

      id = R.id.tvIntro;
      ExpandableTextView tvIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSendMsg;
      TextView tvSendMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvSendMsg == null) {
        break missingId;
      }

      // The root is cast only after all six children are found, so a non-ConstraintLayout root
      // fails here with ClassCastException.
      return new ViewServiceMainTopBinding((ConstraintLayout) rootView, ivAvatar, tvDesc,
          tvInstall, tvIntro, tvName, tvSendMsg);
    }
    // When tvInstall is absent, for example, id is R.id.tvInstall, and tvIntro, tvName and
    // tvSendMsg are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
