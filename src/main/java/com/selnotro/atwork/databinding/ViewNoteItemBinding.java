/*
 * Typed access to the view_note_item layout. Its LinearLayout root holds two ImageViews, a
 * W6sIconicImageView, two TextViews, a MediumBoldTextView and an inner LinearLayout. bind finds
 * the seven children in a fixed order and builds the binding only when all of them exist;
 * otherwise it throws, naming the first absent one. Both inflate overloads funnel into bind, so
 * callers inflate once and then read fields instead of searching the tree.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.textview.MediumBoldTextView;
import com.velbevan.workplus.ui.iconfont.component.view.W6sIconicImageView;
import com.selnotro.atwork.R;

public final class ViewNoteItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cbNoteCheck;

  @NonNull
  public final ImageView ivNoteIcon;

  @NonNull
  public final W6sIconicImageView ivNoteMore;

  @NonNull
  public final TextView tvNoteModifyInfo;

  @NonNull
  public final MediumBoldTextView tvNoteName;

  @NonNull
  public final TextView tvNoteSummary;

  @NonNull
  public final LinearLayout vNoteNameArea;

  /**
   * Reachable only from bind, after all seven lookups have succeeded.
   */
  private ViewNoteItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView cbNoteCheck,
      @NonNull ImageView ivNoteIcon, @NonNull W6sIconicImageView ivNoteMore,
      @NonNull TextView tvNoteModifyInfo, @NonNull MediumBoldTextView tvNoteName,
      @NonNull TextView tvNoteSummary, @NonNull LinearLayout vNoteNameArea) {
    this.rootView = rootView;
    this.cbNoteCheck = cbNoteCheck;
    this.ivNoteIcon = ivNoteIcon;
    this.ivNoteMore = ivNoteMore;
    this.tvNoteModifyInfo = tvNoteModifyInfo;
    this.tvNoteName = tvNoteName;
    this.tvNoteSummary = tvNoteSummary;
    this.vNoteNameArea = vNoteNameArea;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNoteItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no layout params until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNoteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, while attaching is left to the following lines. An
    // attachToParent of true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_note_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNoteItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every lookup. If cb_note_check is found but iv_note_icon is not, the
    // break leaves id at iv_note_icon and the message names it.
    missingId: {
      id = R.id.cb_note_check;
      ImageView cbNoteCheck = ViewBindings.findChildViewById(rootView, id);
      if (cbNoteCheck == null) {
        break missingId;
      }

      id = R.id.iv_note_icon;
      ImageView ivNoteIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivNoteIcon == null) {
        break missingId;
      }

      id = R.id.iv_note_more;
      // The declared type drives the cast. A view with this ID that is not a W6sIconicImageView
      // throws a ClassCastException, not the missing-view error.
      W6sIconicImageView ivNoteMore = ViewBindings.findChildViewById(rootView, id);
      if (ivNoteMore == null) {
        break missingId;
      }

      id = R.id.tv_note_modify_info;
      TextView tvNoteModifyInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteModifyInfo == null) {
        break missingId;
      }

      id = R.id.tv_note_name;
      // The same rule holds for MediumBoldTextView: the view must be that class, not just any
      // TextView.
      MediumBoldTextView tvNoteName = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteName == null) {
        break missingId;
      }

      id = R.id.tv_note_summary;
      TextView tvNoteSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteSummary == null) {
        break missingId;
      }

      id = R.id.v_note_name_area;
      LinearLayout vNoteNameArea = ViewBindings.findChildViewById(rootView, id);
      if (vNoteNameArea == null) {
        break missingId;
      }

      // A root of any class other than LinearLayout fails this cast.
      return new ViewNoteItemBinding((LinearLayout) rootView, cbNoteCheck, ivNoteIcon, ivNoteMore,
          tvNoteModifyInfo, tvNoteName, tvNoteSummary, vNoteNameArea);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
