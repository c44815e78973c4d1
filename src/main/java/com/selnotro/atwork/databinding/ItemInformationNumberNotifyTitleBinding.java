/*
 * Binds an item_information_number_notify_title row to three required children: a LinearLayout and
 * two text views. inflate creates the view tree and bind checks the ids in order. A missing id
 * gives a NullPointerException naming it, and success gives a binding with a RelativeLayout root.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class ItemInformationNumberNotifyTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llExpandStatus;

  @NonNull
  public final TextView tvOneKeyFunc;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so every instance comes from bind with all three references non-null.
   */
  private ItemInformationNumberNotifyTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llExpandStatus, @NonNull TextView tvOneKeyFunc,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llExpandStatus = llExpandStatus;
    this.tvOneKeyFunc = tvOneKeyFunc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInformationNumberNotifyTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInformationNumberNotifyTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so that bind gets the title row rather than the parent. The parent only
    // supplies LayoutParams.
    View root = inflater.inflate(R.layout.item_information_number_notify_title, parent, false);
    // A null parent combined with attachToParent true makes this addView call throw a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInformationNumberNotifyTitleBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id, which is reported below.
    int id;
    // The lookups run in field order. With ll_expand_status present and tv_one_key_func absent, id
    // holds R.id.tv_one_key_func when the break jumps out.
    missingId: {
      id = R.id.ll_expand_status;
      LinearLayout llExpandStatus = ViewBindings.findChildViewById(rootView, id);
      if (llExpandStatus == null) {
        break missingId;
      }

      id = R.id.tv_one_key_func;
      TextView tvOneKeyFunc = ViewBindings.findChildViewById(rootView, id);
      if (tvOneKeyFunc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      // R.id.tv_title is also looked up by ItemInformationNumberNotifyStatusBinding, as a
      // MediumBoldTextView. Each binding searches only under its own root, so here a plain
      // TextView is enough.
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if bind is passed a root that is not a
      // RelativeLayout.
      return new ItemInformationNumberNotifyTitleBinding((RelativeLayout) rootView, llExpandStatus,
          tvOneKeyFunc, tvTitle);
    }
    // Converts the failing id to its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
