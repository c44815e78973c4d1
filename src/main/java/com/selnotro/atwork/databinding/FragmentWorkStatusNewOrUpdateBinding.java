/*
 * Wraps the inflated work-status edit layout and holds direct references to its required child
 * views plus the nested title-bar binding, so callers never look views up themselves. The
 * one-argument inflate calls the three-argument inflate, which calls bind, and only bind builds
 * instances through the private constructor. bind either finds every required view and returns a
 * fully populated object, or throws on the first view it cannot find. The object holds no mutable
 * state: every field is final and set once in the constructor.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.WorkplusSwitchCompat;
import com.velbevan.workplus.ui.component.databinding.TitleBarCommonBinding;
import com.velbevan.workplus.ui.component.textview.MediumBoldTextView;
import com.velbevan.workplus.ui.iconfont.component.view.W6sIconicImageView;
import com.selnotro.atwork.R;
import com.selnotro.atwork.component.editText.InputInfoEditText;

public final class FragmentWorkStatusNewOrUpdateBinding implements ViewBinding {
  /**
   * Kept private and typed as the layout's root ConstraintLayout; callers reach it only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final InputInfoEditText etWorkStatusTitle;

  @NonNull
  public final W6sIconicImageView ivIconWorkStatus;

  @NonNull
  public final W6sIconicImageView ivWorkStatusRandom;

  @NonNull
  public final RecyclerView rvReply;

  @NonNull
  public final WorkplusSwitchCompat swMessageNotificationDoNotDisturb;

  @NonNull
  public final TextView tvAutoReplyLabel;

  @NonNull
  public final MediumBoldTextView tvMessageNotificationDoNotDisturb;

  @NonNull
  public final TextView tvMessageNotificationLabel;

  @NonNull
  public final View vBgAreaWorkStatusIcon;

  @NonNull
  public final View vBgMessageNotificationDoNotDisturb;

  /**
   * Holds the nested binding for the included title bar rather than the raw view, so the title
   * bar's own children are reachable through it.
   */
  @NonNull
  public final TitleBarCommonBinding vTitleBar;

  /**
   * Private so that instances come only from bind, which has already checked every argument
   * against the layout before calling here.
   */
  private FragmentWorkStatusNewOrUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull InputInfoEditText etWorkStatusTitle, @NonNull W6sIconicImageView ivIconWorkStatus,
      @NonNull W6sIconicImageView ivWorkStatusRandom, @NonNull RecyclerView rvReply,
      @NonNull WorkplusSwitchCompat swMessageNotificationDoNotDisturb,
      @NonNull TextView tvAutoReplyLabel, @NonNull MediumBoldTextView tvMessageNotificationDoNotDisturb,
      @NonNull TextView tvMessageNotificationLabel, @NonNull View vBgAreaWorkStatusIcon,
      @NonNull View vBgMessageNotificationDoNotDisturb,
      @NonNull TitleBarCommonBinding vTitleBar) {
    this.rootView = rootView;
    this.etWorkStatusTitle = etWorkStatusTitle;
    this.ivIconWorkStatus = ivIconWorkStatus;
    this.ivWorkStatusRandom = ivWorkStatusRandom;
    this.rvReply = rvReply;
    this.swMessageNotificationDoNotDisturb = swMessageNotificationDoNotDisturb;
    this.tvAutoReplyLabel = tvAutoReplyLabel;
    this.tvMessageNotificationDoNotDisturb = tvMessageNotificationDoNotDisturb;
    this.tvMessageNotificationLabel = tvMessageNotificationLabel;
    this.vBgAreaWorkStatusIcon = vBgAreaWorkStatusIcon;
    this.vBgMessageNotificationDoNotDisturb = vBgMessageNotificationDoNotDisturb;
    this.vTitleBar = vTitleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorkStatusNewOrUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkStatusNewOrUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so the parent only supplies
    // layout params. The inflater then returns the inflated root rather than the parent, and that
    // root is what bind needs.
    View root = inflater.inflate(R.layout.fragment_work_status_new_or_update, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it with no
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkStatusNewOrUpdateBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The labeled block ends normally only through the return at its end. Any break skips past it
    // to the throw below, with id still holding the lookup that failed.
    missingId: {
      id = R.id.et_work_status_title;
      // findChildViewById searches beneath the root and returns null when the id is absent. A view
      // with this id but another class would instead fail with ClassCastException at this
      // assignment.
      InputInfoEditText etWorkStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (etWorkStatusTitle == null) {
        break missingId;
      }

      id = R.id.iv_icon_work_status;
      W6sIconicImageView ivIconWorkStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivIconWorkStatus == null) {
        break missingId;
      }

      id = R.id.iv_work_status_random;
      W6sIconicImageView ivWorkStatusRandom = ViewBindings.findChildViewById(rootView, id);
      if (ivWorkStatusRandom == null) {
        break missingId;
      }

      id = R.id.rv_reply;
      RecyclerView rvReply = ViewBindings.findChildViewById(rootView, id);
      if (rvReply == null) {
        break missingId;
      }

      id = R.id.sw_message_notification_do_not_disturb;
      WorkplusSwitchCompat swMessageNotificationDoNotDisturb = ViewBindings.findChildViewById(rootView, id);
      if (swMessageNotificationDoNotDisturb == null) {
        break missingId;
      }

      id = R.id.tv_auto_reply_label;
      TextView tvAutoReplyLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoReplyLabel == null) {
        break missingId;
      }

      id = R.id.tv_message_notification_do_not_disturb;
      MediumBoldTextView tvMessageNotificationDoNotDisturb = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageNotificationDoNotDisturb == null) {
        break missingId;
      }

      id = R.id.tv_message_notification_label;
      TextView tvMessageNotificationLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageNotificationLabel == null) {
        break missingId;
      }

      id = R.id.v_bg_area_work_status_icon;
      View vBgAreaWorkStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (vBgAreaWorkStatusIcon == null) {
        break missingId;
      }

      id = R.id.v_bg_message_notification_do_not_disturb;
      View vBgMessageNotificationDoNotDisturb = ViewBindings.findChildViewById(rootView, id);
      if (vBgMessageNotificationDoNotDisturb == null) {
        break missingId;
      }

      // As the last lookup, a missing title bar is reported only when all ten views before it were
      // found.
      id = R.id.vTitleBar;
      View vTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (vTitleBar == null) {
        break missingId;
      }
      // Binds the included view with the title bar's own binding class, so the field exposes that
      // binding instead of a plain View.
      TitleBarCommonBinding binding_vTitleBar = TitleBarCommonBinding.bind(vTitleBar);

      // The cast assumes the layout root is a ConstraintLayout; any other root class fails here
      // with ClassCastException after all lookups succeed.
      return new FragmentWorkStatusNewOrUpdateBinding((ConstraintLayout) rootView, etWorkStatusTitle,
          ivIconWorkStatus, ivWorkStatusRandom, rvReply, swMessageNotificationDoNotDisturb,
          tvAutoReplyLabel, tvMessageNotificationDoNotDisturb, tvMessageNotificationLabel,
          vBgAreaWorkStatusIcon, vBgMessageNotificationDoNotDisturb, binding_vTitleBar);
    }
    // Turns the failing id into its full resource name, of the form package:id/rv_reply, for the
    // message. With several views missing, only the first one in lookup order is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
