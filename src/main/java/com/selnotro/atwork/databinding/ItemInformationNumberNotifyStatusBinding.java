/*
 * Binds an item_information_number_notify_status row to four required children: a cover image, a
 * WorkplusSwitchCompat, a secondary text and a MediumBoldTextView title. inflate builds the view
 * tree and passes it to bind. bind finds each id in order, throws a NullPointerException naming
 * the first one missing, and otherwise wraps them with the RelativeLayout root.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.textview.MediumBoldTextView;
import com.selnotro.atwork.R;
import com.velbevan.workplus.ui.component.WorkplusSwitchCompat;

public final class ItemInformationNumberNotifyStatusBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCover;

  /**
   * Typed as WorkplusSwitchCompat, so the view under notice_switch_btn must be that class or a
   * subclass, or the lookup's cast fails.
   */
  @NonNull
  public final WorkplusSwitchCompat noticeSwitchBtn;

  @NonNull
  public final TextView tvSecondTitle;

  @NonNull
  public final MediumBoldTextView tvTitle;

  /**
   * Private. Only bind creates instances, after every lookup has passed.
   */
  private ItemInformationNumberNotifyStatusBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCover, @NonNull WorkplusSwitchCompat noticeSwitchBtn,
      @NonNull TextView tvSecondTitle, @NonNull MediumBoldTextView tvTitle) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.noticeSwitchBtn = noticeSwitchBtn;
    this.tvSecondTitle = tvSecondTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInformationNumberNotifyStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInformationNumberNotifyStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the status row itself is returned for bind. The optional
    // parent only shapes its LayoutParams.
    View root = inflater.inflate(R.layout.item_information_number_notify_status, parent, false);
    // If attachToParent is true, parent must not be null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInformationNumberNotifyStatusBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id, which is reported below.
    int id;
    // The first null lookup breaks out with id still set to it. If notice_switch_btn is missing,
    // for example, ivCover was found, and the message names notice_switch_btn.
    missingId: {
      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.notice_switch_btn;
      WorkplusSwitchCompat noticeSwitchBtn = ViewBindings.findChildViewById(rootView, id);
      if (noticeSwitchBtn == null) {
        break missingId;
      }

      id = R.id.tv_second_title;
      TextView tvSecondTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      // tv_title is cast to MediumBoldTextView at this assignment, so a plain TextView under that
      // id would throw a ClassCastException.
      MediumBoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemInformationNumberNotifyStatusBinding((RelativeLayout) rootView, ivCover,
          noticeSwitchBtn, tvSecondTitle, tvTitle);
    }
    // Reached only through a break, so id always holds the id of a child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
