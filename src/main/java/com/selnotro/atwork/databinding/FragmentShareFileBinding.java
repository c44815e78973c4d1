/*
 * Holds typed references to the views of the file-sharing options screen: three buttons, password
 * and validity option rows with their indicators and labels, a download-times row, a tip text and
 * the common title bar. inflate builds the tree from the layout and hands it to bind, which is the
 * single place views are resolved. Both routes end in the private constructor, so every public
 * field is non-null once an instance exists. Fields are final, so a binding stays tied to the tree
 * it was bound to and must be recreated if the layout is inflated again.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.databinding.TitleBarCommonBinding;
import com.velbevan.workplus.ui.component.textview.MediumBoldTextView;
import com.selnotro.atwork.R;

public final class FragmentShareFileBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; the same object is also published as the public
   * layout field, since bind assigns both from the one root view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCreateShareLink;

  @NonNull
  public final Button btnShareEncrypt;

  @NonNull
  public final Button btnSharePublic;

  /**
   * The four indicator fields are typed as plain View, so only View methods such as visibility
   * changes are available without a cast.
   */
  @NonNull
  public final View indicatorRandomPassword;

  @NonNull
  public final View indicatorSelfPassword;

  @NonNull
  public final View indicatorValidForever;

  @NonNull
  public final View indicatorValidInTimes;

  /**
   * Not a child lookup: bind casts the root itself to RelativeLayout, so this field and getRoot()
   * return the same object.
   */
  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final LinearLayout llSetPasswordGroup;

  @NonNull
  public final LinearLayout llSetValidTimeGroup;

  @NonNull
  public final LinearLayout llShareTypeGroup;

  @NonNull
  public final RelativeLayout rlRandomPasswordItem;

  @NonNull
  public final RelativeLayout rlSelfPasswordItem;

  /**
   * Typed as LinearLayout even though its ID uses the rl prefix; code that casts or configures it
   * must treat it as a LinearLayout.
   */
  @NonNull
  public final LinearLayout rlSetDownloadTimesItem;

  @NonNull
  public final RelativeLayout rlValidForeverItem;

  @NonNull
  public final RelativeLayout rlValidInTimesItem;

  /**
   * Stored as a TitleBarCommonBinding wrapped around the title bar view rather than as the view
   * itself, so its children are reached through that binding.
   */
  @NonNull
  public final TitleBarCommonBinding titleBarShareFile;

  @NonNull
  public final MediumBoldTextView tvRandomPasswordLabel;

  @NonNull
  public final MediumBoldTextView tvSelfPasswordLabel;

  @NonNull
  public final MediumBoldTextView tvSelfPasswordValueLabel;

  @NonNull
  public final MediumBoldTextView tvSetDownloadTimes;

  /**
   * The one label held as a plain TextView; the surrounding labels are MediumBoldTextView.
   */
  @NonNull
  public final TextView tvShareTipByType;

  @NonNull
  public final MediumBoldTextView tvValidForeverLabel;

  @NonNull
  public final MediumBoldTextView tvValidInTimesValueLabel;

  @NonNull
  public final MediumBoldTextView tvValidIntimesLabel;

  /**
   * Private so instances come only from bind, which ensures each argument was found in the tree
   * before construction.
   */
  private FragmentShareFileBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCreateShareLink, @NonNull Button btnShareEncrypt,
      @NonNull Button btnSharePublic, @NonNull View indicatorRandomPassword,
      @NonNull View indicatorSelfPassword, @NonNull View indicatorValidForever,
      @NonNull View indicatorValidInTimes, @NonNull RelativeLayout layout,
      @NonNull LinearLayout llSetPasswordGroup, @NonNull LinearLayout llSetValidTimeGroup,
      @NonNull LinearLayout llShareTypeGroup, @NonNull RelativeLayout rlRandomPasswordItem,
      @NonNull RelativeLayout rlSelfPasswordItem, @NonNull LinearLayout rlSetDownloadTimesItem,
      @NonNull RelativeLayout rlValidForeverItem, @NonNull RelativeLayout rlValidInTimesItem,
      @NonNull TitleBarCommonBinding titleBarShareFile,
      @NonNull MediumBoldTextView tvRandomPasswordLabel,
      @NonNull MediumBoldTextView tvSelfPasswordLabel,
      @NonNull MediumBoldTextView tvSelfPasswordValueLabel,
      @NonNull MediumBoldTextView tvSetDownloadTimes, @NonNull TextView tvShareTipByType,
      @NonNull MediumBoldTextView tvValidForeverLabel,
      @NonNull MediumBoldTextView tvValidInTimesValueLabel,
      @NonNull MediumBoldTextView tvValidIntimesLabel) {
    this.rootView = rootView;
    this.btnCreateShareLink = btnCreateShareLink;
    this.btnShareEncrypt = btnShareEncrypt;
    this.btnSharePublic = btnSharePublic;
    this.indicatorRandomPassword = indicatorRandomPassword;
    this.indicatorSelfPassword = indicatorSelfPassword;
    this.indicatorValidForever = indicatorValidForever;
    this.indicatorValidInTimes = indicatorValidInTimes;
    this.layout = layout;
    this.llSetPasswordGroup = llSetPasswordGroup;
    this.llSetValidTimeGroup = llSetValidTimeGroup;
    this.llShareTypeGroup = llShareTypeGroup;
    this.rlRandomPasswordItem = rlRandomPasswordItem;
    this.rlSelfPasswordItem = rlSelfPasswordItem;
    this.rlSetDownloadTimesItem = rlSetDownloadTimesItem;
    this.rlValidForeverItem = rlValidForeverItem;
    this.rlValidInTimesItem = rlValidInTimesItem;
    this.titleBarShareFile = titleBarShareFile;
    this.tvRandomPasswordLabel = tvRandomPasswordLabel;
    this.tvSelfPasswordLabel = tvSelfPasswordLabel;
    this.tvSelfPasswordValueLabel = tvSelfPasswordValueLabel;
    this.tvSetDownloadTimes = tvSetDownloadTimes;
    this.tvShareTipByType = tvShareTipByType;
    this.tvValidForeverLabel = tvValidForeverLabel;
    this.tvValidInTimesValueLabel = tvValidInTimesValueLabel;
    this.tvValidIntimesLabel = tvValidIntimesLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShareFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated standalone and the caller is responsible for
    // adding getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShareFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only informs how the root's layout parameters are built;
    // attachToRoot is false here and attaching happens explicitly below, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_share_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Shares the lookup path used by direct bind calls, so a layout missing any required ID fails
    // here too.
    return bind(root);
  }

  @NonNull
  public static FragmentShareFileBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception below.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the constructor; id still
    // holds that lookup's ID, so only the first missing view in this order is reported even if
    // several are absent.
    missingId: {
      id = R.id.btn_create_share_link;
      // findChildViewById returns null when no view under the root has the ID, which is what each
      // null check relies on.
      Button btnCreateShareLink = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateShareLink == null) {
        break missingId;
      }

      id = R.id.btn_share_encrypt;
      Button btnShareEncrypt = ViewBindings.findChildViewById(rootView, id);
      if (btnShareEncrypt == null) {
        break missingId;
      }

      id = R.id.btn_share_public;
      Button btnSharePublic = ViewBindings.findChildViewById(rootView, id);
      if (btnSharePublic == null) {
        break missingId;
      }

      id = R.id.indicator_random_password;
      View indicatorRandomPassword = ViewBindings.findChildViewById(rootView, id);
      if (indicatorRandomPassword == null) {
        break missingId;
      }

      id = R.id.indicator_self_password;
      View indicatorSelfPassword = ViewBindings.findChildViewById(rootView, id);
      if (indicatorSelfPassword == null) {
        break missingId;
      }

      id = R.id.indicator_valid_forever;
      View indicatorValidForever = ViewBindings.findChildViewById(rootView, id);
      if (indicatorValidForever == null) {
        break missingId;
      }

      id = R.id.indicator_valid_in_times;
      View indicatorValidInTimes = ViewBindings.findChildViewById(rootView, id);
      if (indicatorValidInTimes == null) {
        break missingId;
      }

      // The root is cast rather than looked up, between the indicator and group lookups; a root
      // that is not a RelativeLayout throws ClassCastException here instead of the missing-view
      // error.
      RelativeLayout layout = (RelativeLayout) rootView;

      id = R.id.ll_set_password_group;
      LinearLayout llSetPasswordGroup = ViewBindings.findChildViewById(rootView, id);
      if (llSetPasswordGroup == null) {
        break missingId;
      }

      id = R.id.ll_set_valid_time_group;
      LinearLayout llSetValidTimeGroup = ViewBindings.findChildViewById(rootView, id);
      if (llSetValidTimeGroup == null) {
        break missingId;
      }

      id = R.id.ll_share_type_group;
      LinearLayout llShareTypeGroup = ViewBindings.findChildViewById(rootView, id);
      if (llShareTypeGroup == null) {
        break missingId;
      }

      id = R.id.rl_random_password_item;
      RelativeLayout rlRandomPasswordItem = ViewBindings.findChildViewById(rootView, id);
      if (rlRandomPasswordItem == null) {
        break missingId;
      }

      id = R.id.rl_self_password_item;
      RelativeLayout rlSelfPasswordItem = ViewBindings.findChildViewById(rootView, id);
      if (rlSelfPasswordItem == null) {
        break missingId;
      }

      id = R.id.rl_set_download_times_item;
      LinearLayout rlSetDownloadTimesItem = ViewBindings.findChildViewById(rootView, id);
      if (rlSetDownloadTimesItem == null) {
        break missingId;
      }

      id = R.id.rl_valid_forever_item;
      RelativeLayout rlValidForeverItem = ViewBindings.findChildViewById(rootView, id);
      if (rlValidForeverItem == null) {
        break missingId;
      }

      id = R.id.rl_valid_in_times_item;
      RelativeLayout rlValidInTimesItem = ViewBindings.findChildViewById(rootView, id);
      if (rlValidInTimesItem == null) {
        break missingId;
      }

      id = R.id.title_bar_share_file;
      View titleBarShareFile = ViewBindings.findChildViewById(rootView, id);
      if (titleBarShareFile == null) {
        break missingId;
      }
      // Wrapping happens right after the lookup, so any exception thrown by
      // TitleBarCommonBinding.bind propagates from here before the label lookups below run.
      TitleBarCommonBinding binding_titleBarShareFile = TitleBarCommonBinding.bind(titleBarShareFile);

      id = R.id.tv_random_password_label;
      MediumBoldTextView tvRandomPasswordLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRandomPasswordLabel == null) {
        break missingId;
      }

      id = R.id.tv_self_password_label;
      MediumBoldTextView tvSelfPasswordLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfPasswordLabel == null) {
        break missingId;
      }

      id = R.id.tv_self_password_value_label;
      MediumBoldTextView tvSelfPasswordValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfPasswordValueLabel == null) {
        break missingId;
      }

      id = R.id.tv_set_download_times;
      MediumBoldTextView tvSetDownloadTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvSetDownloadTimes == null) {
        break missingId;
      }

      id = R.id.tv_share_tip_by_type;
      TextView tvShareTipByType = ViewBindings.findChildViewById(rootView, id);
      if (tvShareTipByType == null) {
        break missingId;
      }

      id = R.id.tv_valid_forever_label;
      MediumBoldTextView tvValidForeverLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvValidForeverLabel == null) {
        break missingId;
      }

      id = R.id.tv_valid_in_times_value_label;
      MediumBoldTextView tvValidInTimesValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvValidInTimesValueLabel == null) {
        break missingId;
      }

      id = R.id.tv_valid_intimes_label;
      MediumBoldTextView tvValidIntimesLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvValidIntimesLabel == null) {
        break missingId;
      }

      // Reached only when all twenty-four child lookups succeeded; the first argument and layout
      // are the same root object.
      return new FragmentShareFileBinding((RelativeLayout) rootView, btnCreateShareLink,
          btnShareEncrypt, btnSharePublic, indicatorRandomPassword, indicatorSelfPassword,
          indicatorValidForever, indicatorValidInTimes, layout, llSetPasswordGroup,
          llSetValidTimeGroup, llShareTypeGroup, rlRandomPasswordItem, rlSelfPasswordItem,
          rlSetDownloadTimesItem, rlValidForeverItem, rlValidInTimesItem, binding_titleBarShareFile,
          tvRandomPasswordLabel, tvSelfPasswordLabel, tvSelfPasswordValueLabel,
          tvSetDownloadTimes, tvShareTipByType, tvValidForeverLabel, tvValidInTimesValueLabel,
          tvValidIntimesLabel);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so a missing share
    // tip view yields a message ending in id/tv_share_tip_by_type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
