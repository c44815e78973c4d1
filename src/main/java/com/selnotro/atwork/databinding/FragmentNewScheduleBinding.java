/*
 * Binds the new-schedule layout, rooted at a LinearLayout, to thirty-five typed child references:
 * EditTexts, ImageViews, TextViews, RelativeLayout and LinearLayout containers, a RecyclerView, an
 * AutoSplitTextView and a Switch. Both inflate overloads inflate the layout without attaching it,
 * attach it themselves if asked, and pass the root to bind. bind looks up every child in one fixed
 * order and builds the binding only when none is missing; otherwise it throws a
 * NullPointerException naming the first missing id. No view is optional, so any layout variant
 * used with this class must contain all thirty-five ids.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.textview.AutoSplitTextView;
import com.selnotro.atwork.R;

/**
 * Every public field is final and set once by the private constructor, so a binding describes
 * exactly one inflated hierarchy; inflating the layout again needs a new binding.
 */
public final class FragmentNewScheduleBinding implements ViewBinding {
  /**
   * Typed LinearLayout to match the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btCancel;

  @NonNull
  public final RelativeLayout btSave;

  /**
   * btSave and btSend are RelativeLayouts, not buttons, so click handling is attached to the
   * container.
   */
  @NonNull
  public final RelativeLayout btSend;

  @NonNull
  public final EditText etLocation;

  @NonNull
  public final EditText etRemark;

  /**
   * A plain EditText here, unlike the EmojiconEditText used for etTitle in the calendar form, so
   * code shared between the two forms cannot assume the same type.
   */
  @NonNull
  public final EditText etTitle;

  @NonNull
  public final ImageView ivCalendarColor;

  @NonNull
  public final ImageView ivCalendarJump;

  @NonNull
  public final ImageView ivColor;

  @NonNull
  public final ImageView ivHasClashJump;

  @NonNull
  public final ImageView ivJump;

  /**
   * Declared as android.widget.Switch, so it has a checked state and accepts an
   * OnCheckedChangeListener; treating it as an ImageView would fail a cast.
   */
  @NonNull
  public final Switch ivSwitchAllDay;

  @NonNull
  public final LinearLayout llHasClash;

  @NonNull
  public final LinearLayout llMore;

  /**
   * Bound as a RelativeLayout, whereas llHasClash and llMore are LinearLayouts, so its children
   * take RelativeLayout.LayoutParams.
   */
  @NonNull
  public final RelativeLayout llRight;

  @NonNull
  public final RelativeLayout rlBeginTime;

  @NonNull
  public final RelativeLayout rlEndTime;

  /**
   * Filled from the id rl_item_0_layout_flow_above_chat_list, so searching the layout for the
   * field name will not find it.
   */
  @NonNull
  public final RelativeLayout rlItem0LayoutFlowAboveChatList;

  @NonNull
  public final RelativeLayout rlMoreBT;

  @NonNull
  public final RelativeLayout rlPlayers;

  @NonNull
  public final RelativeLayout rlRemind;

  @NonNull
  public final RelativeLayout rlRepeat;

  @NonNull
  public final RecyclerView rvMedia;

  @NonNull
  public final TextView tvAddAccessory;

  @NonNull
  public final TextView tvBeginTime;

  @NonNull
  public final AutoSplitTextView tvCalendarName;

  @NonNull
  public final TextView tvCalendarTips;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvHasClash;

  @NonNull
  public final TextView tvMoreTip;

  @NonNull
  public final TextView tvPlayerTips;

  @NonNull
  public final TextView tvPlayersName;

  @NonNull
  public final TextView tvRemindType;

  /**
   * Filled from the id tv_repeat_label, the only underscore-style id among the TextViews, so an
   * error about it shows that name rather than the field name.
   */
  @NonNull
  public final TextView tvRepeatLabel;

  @NonNull
  public final TextView tvRepeatType;

  /**
   * Takes the root plus thirty-five views in the order the fields are declared and bind passes
   * them; many neighbours share a type (etLocation, etRemark and etTitle are all EditText), so
   * swapping two arguments would still compile and bind the wrong views.
   */
  private FragmentNewScheduleBinding(@NonNull LinearLayout rootView, @NonNull TextView btCancel,
      @NonNull RelativeLayout btSave, @NonNull RelativeLayout btSend, @NonNull EditText etLocation,
      @NonNull EditText etRemark, @NonNull EditText etTitle, @NonNull ImageView ivCalendarColor,
      @NonNull ImageView ivCalendarJump, @NonNull ImageView ivColor,
      @NonNull ImageView ivHasClashJump, @NonNull ImageView ivJump,
      @NonNull Switch ivSwitchAllDay, @NonNull LinearLayout llHasClash,
      @NonNull LinearLayout llMore, @NonNull RelativeLayout llRight,
      @NonNull RelativeLayout rlBeginTime, @NonNull RelativeLayout rlEndTime,
      @NonNull RelativeLayout rlItem0LayoutFlowAboveChatList, @NonNull RelativeLayout rlMoreBT,
      @NonNull RelativeLayout rlPlayers, @NonNull RelativeLayout rlRemind,
      @NonNull RelativeLayout rlRepeat, @NonNull RecyclerView rvMedia,
      @NonNull TextView tvAddAccessory, @NonNull TextView tvBeginTime,
      @NonNull AutoSplitTextView tvCalendarName, @NonNull TextView tvCalendarTips,
      @NonNull TextView tvEndTime, @NonNull TextView tvHasClash, @NonNull TextView tvMoreTip,
      @NonNull TextView tvPlayerTips, @NonNull TextView tvPlayersName,
      @NonNull TextView tvRemindType, @NonNull TextView tvRepeatLabel,
      @NonNull TextView tvRepeatType) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btSave = btSave;
    this.btSend = btSend;
    this.etLocation = etLocation;
    this.etRemark = etRemark;
    this.etTitle = etTitle;
    this.ivCalendarColor = ivCalendarColor;
    this.ivCalendarJump = ivCalendarJump;
    this.ivColor = ivColor;
    this.ivHasClashJump = ivHasClashJump;
    this.ivJump = ivJump;
    this.ivSwitchAllDay = ivSwitchAllDay;
    this.llHasClash = llHasClash;
    this.llMore = llMore;
    this.llRight = llRight;
    this.rlBeginTime = rlBeginTime;
    this.rlEndTime = rlEndTime;
    this.rlItem0LayoutFlowAboveChatList = rlItem0LayoutFlowAboveChatList;
    this.rlMoreBT = rlMoreBT;
    this.rlPlayers = rlPlayers;
    this.rlRemind = rlRemind;
    this.rlRepeat = rlRepeat;
    this.rvMedia = rvMedia;
    this.tvAddAccessory = tvAddAccessory;
    this.tvBeginTime = tvBeginTime;
    this.tvCalendarName = tvCalendarName;
    this.tvCalendarTips = tvCalendarTips;
    this.tvEndTime = tvEndTime;
    this.tvHasClash = tvHasClash;
    this.tvMoreTip = tvMoreTip;
    this.tvPlayerTips = tvPlayerTips;
    this.tvPlayersName = tvPlayersName;
    this.tvRemindType = tvRemindType;
    this.tvRepeatLabel = tvRepeatLabel;
    this.tvRepeatType = tvRepeatType;
  }

  /**
   * After inflate with attachToParent true, this root is already a child of parent; otherwise the
   * caller must place it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout params are not resolved against any container.
   */
  @NonNull
  public static FragmentNewScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since addView is then called on it.
   */
  @NonNull
  public static FragmentNewScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater from returning parent, so root is always the layout's own
    // root, as bind expects.
    View root = inflater.inflate(R.layout.fragment_new_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup result is assigned to a typed local, so an id that belongs to a view of a
   * different class throws ClassCastException at that assignment; only ids that are absent take
   * the break path.
   */
  @NonNull
  public static FragmentNewScheduleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups run top to bottom in this fixed order, so when several views are missing only the
      // earliest is reported; with btCancel and tvRepeatType both absent, the error names
      // btCancel.
      id = R.id.btCancel;
      TextView btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.btSave;
      RelativeLayout btSave = ViewBindings.findChildViewById(rootView, id);
      if (btSave == null) {
        break missingId;
      }

      id = R.id.btSend;
      RelativeLayout btSend = ViewBindings.findChildViewById(rootView, id);
      if (btSend == null) {
        break missingId;
      }

      id = R.id.etLocation;
      EditText etLocation = ViewBindings.findChildViewById(rootView, id);
      if (etLocation == null) {
        break missingId;
      }

      id = R.id.etRemark;
      EditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.etTitle;
      EditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.ivCalendarColor;
      ImageView ivCalendarColor = ViewBindings.findChildViewById(rootView, id);
      if (ivCalendarColor == null) {
        break missingId;
      }

      id = R.id.ivCalendarJump;
      ImageView ivCalendarJump = ViewBindings.findChildViewById(rootView, id);
      if (ivCalendarJump == null) {
        break missingId;
      }

      id = R.id.ivColor;
      ImageView ivColor = ViewBindings.findChildViewById(rootView, id);
      if (ivColor == null) {
        break missingId;
      }

      id = R.id.ivHasClashJump;
      ImageView ivHasClashJump = ViewBindings.findChildViewById(rootView, id);
      if (ivHasClashJump == null) {
        break missingId;
      }

      id = R.id.ivJump;
      ImageView ivJump = ViewBindings.findChildViewById(rootView, id);
      if (ivJump == null) {
        break missingId;
      }

      id = R.id.ivSwitchAllDay;
      Switch ivSwitchAllDay = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchAllDay == null) {
        break missingId;
      }

      id = R.id.llHasClash;
      LinearLayout llHasClash = ViewBindings.findChildViewById(rootView, id);
      if (llHasClash == null) {
        break missingId;
      }

      id = R.id.llMore;
      LinearLayout llMore = ViewBindings.findChildViewById(rootView, id);
      if (llMore == null) {
        break missingId;
      }

      id = R.id.llRight;
      RelativeLayout llRight = ViewBindings.findChildViewById(rootView, id);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.rlBeginTime;
      RelativeLayout rlBeginTime = ViewBindings.findChildViewById(rootView, id);
      if (rlBeginTime == null) {
        break missingId;
      }

      id = R.id.rlEndTime;
      RelativeLayout rlEndTime = ViewBindings.findChildViewById(rootView, id);
      if (rlEndTime == null) {
        break missingId;
      }

      id = R.id.rl_item_0_layout_flow_above_chat_list;
      RelativeLayout rlItem0LayoutFlowAboveChatList = ViewBindings.findChildViewById(rootView, id);
      if (rlItem0LayoutFlowAboveChatList == null) {
        break missingId;
      }

      id = R.id.rlMoreBT;
      RelativeLayout rlMoreBT = ViewBindings.findChildViewById(rootView, id);
      if (rlMoreBT == null) {
        break missingId;
      }

      id = R.id.rlPlayers;
      RelativeLayout rlPlayers = ViewBindings.findChildViewById(rootView, id);
      if (rlPlayers == null) {
        break missingId;
      }

      id = R.id.rlRemind;
      RelativeLayout rlRemind = ViewBindings.findChildViewById(rootView, id);
      if (rlRemind == null) {
        break missingId;
      }

      id = R.id.rlRepeat;
      RelativeLayout rlRepeat = ViewBindings.findChildViewById(rootView, id);
      if (rlRepeat == null) {
        break missingId;
      }

      id = R.id.rvMedia;
      RecyclerView rvMedia = ViewBindings.findChildViewById(rootView, id);
      if (rvMedia == null) {
        break missingId;
      }

      id = R.id.tvAddAccessory;
      TextView tvAddAccessory = ViewBindings.findChildViewById(rootView, id);
      if (tvAddAccessory == null) {
        break missingId;
      }

      id = R.id.tvBeginTime;
      TextView tvBeginTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBeginTime == null) {
        break missingId;
      }

      id = R.id.tvCalendarName;
      AutoSplitTextView tvCalendarName = ViewBindings.findChildViewById(rootView, id);
      if (tvCalendarName == null) {
        break missingId;
      }

      id = R.id.tvCalendarTips;
      TextView tvCalendarTips = ViewBindings.findChildViewById(rootView, id);
      if (tvCalendarTips == null) {
        break missingId;
      }

      id = R.id.tvEndTime;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tvHasClash;
      TextView tvHasClash = ViewBindings.findChildViewById(rootView, id);
      if (tvHasClash == null) {
        break missingId;
      }

      id = R.id.tvMoreTip;
      TextView tvMoreTip = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreTip == null) {
        break missingId;
      }

      id = R.id.tvPlayerTips;
      TextView tvPlayerTips = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerTips == null) {
        break missingId;
      }

      id = R.id.tvPlayersName;
      TextView tvPlayersName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayersName == null) {
        break missingId;
      }

      id = R.id.tvRemindType;
      TextView tvRemindType = ViewBindings.findChildViewById(rootView, id);
      if (tvRemindType == null) {
        break missingId;
      }

      id = R.id.tv_repeat_label;
      TextView tvRepeatLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRepeatLabel == null) {
        break missingId;
      }

      id = R.id.tvRepeatType;
      TextView tvRepeatType = ViewBindings.findChildViewById(rootView, id);
      if (tvRepeatType == null) {
        break missingId;
      }

      // Reached only after all thirty-five lookups succeed; the cast throws ClassCastException if
      // the view given to bind is not a LinearLayout.
      return new FragmentNewScheduleBinding((LinearLayout) rootView, btCancel, btSave, btSend,
          etLocation, etRemark, etTitle, ivCalendarColor, ivCalendarJump, ivColor, ivHasClashJump,
          ivJump, ivSwitchAllDay, llHasClash, llMore, llRight, rlBeginTime, rlEndTime,
          rlItem0LayoutFlowAboveChatList, rlMoreBT, rlPlayers, rlRemind, rlRepeat, rvMedia,
          tvAddAccessory, tvBeginTime, tvCalendarName, tvCalendarTips, tvEndTime, tvHasClash,
          tvMoreTip, tvPlayerTips, tvPlayersName, tvRemindType, tvRepeatLabel, tvRepeatType);
    }
    // Example: if every view through tvRemindType is found but tv_repeat_label is absent, id was
    // last set to R.id.tv_repeat_label, getResourceName turns it into the package-qualified name
    // in the message, and tvRepeatType is never searched.
    String missingId_ = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId_));
  }
}
