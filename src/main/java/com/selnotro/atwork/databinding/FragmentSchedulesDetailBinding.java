/*
 * Connects the fragment_schedules_detail layout to typed references: inflate creates the view
 * tree, bind looks up each required child by id, and the private constructor stores the results in
 * final public fields. Two children, fragmentAnonymous and vTitleBarCommon, are the roots of
 * included layouts and are wrapped in their own binding classes instead of being kept as plain
 * views. Callers must always go through inflate or bind, because the constructor is private. bind
 * either returns a fully populated object or throws, so no field is ever null on a returned
 * instance.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.textview.AutoSplitTextView;
import com.selnotro.atwork.R;

/**
 * Holds one final reference per required view. The private constructor assigns every reference
 * exactly once, so an instance never changes which views it points at.
 */
public final class FragmentSchedulesDetailBinding implements ViewBinding {
  /**
   * The same object bind received, cast to RelativeLayout, and returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding, not a view. bind finds its root under this layout and hands it to
   * FragmentSchedulesDetailAnonymousBinding.bind.
   */
  @NonNull
  public final FragmentSchedulesDetailAnonymousBinding fragmentAnonymous;

  @NonNull
  public final LinearLayout fragmentNormal;

  @NonNull
  public final ImageView ivAttendeesJump;

  @NonNull
  public final ImageView ivCalendarColor;

  @NonNull
  public final ImageView ivJump;

  @NonNull
  public final LinearLayout llRemark;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final RelativeLayout rlAttachments;

  /**
   * Typed as a TextView despite the rl prefix, as are rlAttendeesTips, rlCalendarTips and
   * rlRemindTips. Go by the declared type, not the prefix.
   */
  @NonNull
  public final TextView rlAttachmentsTips;

  @NonNull
  public final RelativeLayout rlAttendees;

  @NonNull
  public final TextView rlAttendeesTips;

  @NonNull
  public final RelativeLayout rlBeginTime;

  @NonNull
  public final TextView rlCalendarTips;

  @NonNull
  public final RelativeLayout rlDiscussion;

  @NonNull
  public final RelativeLayout rlItem0LayoutFlowAboveChatList;

  @NonNull
  public final RelativeLayout rlLocation;

  @NonNull
  public final RelativeLayout rlPlayers;

  @NonNull
  public final RelativeLayout rlRemind;

  @NonNull
  public final TextView rlRemindTips;

  @NonNull
  public final RelativeLayout rlRepeat;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rvAttachments;

  /**
   * Declared with the concrete AutoSplitTextView type, so callers get that class's methods without
   * a cast.
   */
  @NonNull
  public final AutoSplitTextView tvAttendeesName;

  @NonNull
  public final TextView tvBeginTime;

  @NonNull
  public final TextView tvBeginTimeTips;

  @NonNull
  public final TextView tvCalendarName;

  @NonNull
  public final TextView tvDiscussion;

  @NonNull
  public final TextView tvLocationTime;

  @NonNull
  public final TextView tvLocationTips;

  @NonNull
  public final TextView tvPlayersName;

  /**
   * Despite the tv prefix this is a WebView, so its content goes in through WebView methods and
   * not through setText.
   */
  @NonNull
  public final WebView tvRemark;

  @NonNull
  public final TextView tvRemarkTips;

  @NonNull
  public final TextView tvRemindName;

  @NonNull
  public final TextView tvRepeat;

  @NonNull
  public final TextView tvRepeatTips;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleTips;

  /**
   * A nested binding built with CalendarTitleBarCommonBinding.bind from the view whose id is
   * v_title_bar_common.
   */
  @NonNull
  public final CalendarTitleBarCommonBinding vTitleBarCommon;

  /**
   * Only bind calls this, and only after every lookup has succeeded. Many parameters share a type,
   * so swapping two TextView arguments would still compile but would wire the wrong views, and the
   * argument order in bind must match exactly.
   */
  private FragmentSchedulesDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull FragmentSchedulesDetailAnonymousBinding fragmentAnonymous,
      @NonNull LinearLayout fragmentNormal, @NonNull ImageView ivAttendeesJump,
      @NonNull ImageView ivCalendarColor, @NonNull ImageView ivJump, @NonNull LinearLayout llRemark,
      @NonNull LinearLayout llRight, @NonNull RelativeLayout rlAttachments,
      @NonNull TextView rlAttachmentsTips, @NonNull RelativeLayout rlAttendees,
      @NonNull TextView rlAttendeesTips, @NonNull RelativeLayout rlBeginTime,
      @NonNull TextView rlCalendarTips, @NonNull RelativeLayout rlDiscussion,
      @NonNull RelativeLayout rlItem0LayoutFlowAboveChatList, @NonNull RelativeLayout rlLocation,
      @NonNull RelativeLayout rlPlayers, @NonNull RelativeLayout rlRemind,
      @NonNull TextView rlRemindTips, @NonNull RelativeLayout rlRepeat,
      @NonNull RelativeLayout rlTitle, @NonNull RecyclerView rvAttachments,
      @NonNull AutoSplitTextView tvAttendeesName, @NonNull TextView tvBeginTime,
      @NonNull TextView tvBeginTimeTips, @NonNull TextView tvCalendarName,
      @NonNull TextView tvDiscussion, @NonNull TextView tvLocationTime,
      @NonNull TextView tvLocationTips, @NonNull TextView tvPlayersName, @NonNull WebView tvRemark,
      @NonNull TextView tvRemarkTips, @NonNull TextView tvRemindName, @NonNull TextView tvRepeat,
      @NonNull TextView tvRepeatTips, @NonNull TextView tvTitle, @NonNull TextView tvTitleTips,
      @NonNull CalendarTitleBarCommonBinding vTitleBarCommon) {
    this.rootView = rootView;
    this.fragmentAnonymous = fragmentAnonymous;
    this.fragmentNormal = fragmentNormal;
    this.ivAttendeesJump = ivAttendeesJump;
    this.ivCalendarColor = ivCalendarColor;
    this.ivJump = ivJump;
    this.llRemark = llRemark;
    this.llRight = llRight;
    this.rlAttachments = rlAttachments;
    this.rlAttachmentsTips = rlAttachmentsTips;
    this.rlAttendees = rlAttendees;
    this.rlAttendeesTips = rlAttendeesTips;
    this.rlBeginTime = rlBeginTime;
    this.rlCalendarTips = rlCalendarTips;
    this.rlDiscussion = rlDiscussion;
    this.rlItem0LayoutFlowAboveChatList = rlItem0LayoutFlowAboveChatList;
    this.rlLocation = rlLocation;
    this.rlPlayers = rlPlayers;
    this.rlRemind = rlRemind;
    this.rlRemindTips = rlRemindTips;
    this.rlRepeat = rlRepeat;
    this.rlTitle = rlTitle;
    this.rvAttachments = rvAttachments;
    this.tvAttendeesName = tvAttendeesName;
    this.tvBeginTime = tvBeginTime;
    this.tvBeginTimeTips = tvBeginTimeTips;
    this.tvCalendarName = tvCalendarName;
    this.tvDiscussion = tvDiscussion;
    this.tvLocationTime = tvLocationTime;
    this.tvLocationTips = tvLocationTips;
    this.tvPlayersName = tvPlayersName;
    this.tvRemark = tvRemark;
    this.tvRemarkTips = tvRemarkTips;
    this.tvRemindName = tvRemindName;
    this.tvRepeat = tvRepeat;
    this.tvRepeatTips = tvRepeatTips;
    this.tvTitle = tvTitle;
    this.tvTitleTips = tvTitleTips;
    this.vTitleBarCommon = vTitleBarCommon;
  }

  /**
   * Returns the root that bind received, as a RelativeLayout, so callers can use it directly as
   * the fragment's content view.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout's root does not get layout params from a parent; the
   * caller attaches the returned root itself.
   */
  @NonNull
  public static FragmentSchedulesDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it.
   */
  @NonNull
  public static FragmentSchedulesDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot, so inflate returns the layout's own root rather than
    // parent. When parent is given, it still supplies the layout params for that root.
    View root = inflater.inflate(R.layout.fragment_schedules_detail, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflating, instead of letting inflate attach, keeps root pointing
      // at this layout's top view, which bind needs.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every required child in a fixed order and returns a populated binding. The first id
   * it cannot find ends the lookups and causes a NullPointerException that names that id.
   */
  @NonNull
  public static FragmentSchedulesDetailBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the view
    // that was not found.
    int id;
    // Any break jumps past the return to the throw below. For example, if fragmentAnonymous is
    // found but fragmentNormal is not, id equals R.id.fragmentNormal and the message names that
    // resource.
    missingId: {
      id = R.id.fragmentAnonymous;
      // findChildViewById searches the views under rootView and returns null when none has the id.
      // This one is read as a plain View because it is only the root of the nested binding.
      View fragmentAnonymous = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAnonymous == null) {
        break missingId;
      }
      // The nested bind does its own lookups and may throw on its own missing child, before any
      // later view here is checked.
      FragmentSchedulesDetailAnonymousBinding binding_fragmentAnonymous = FragmentSchedulesDetailAnonymousBinding.bind(fragmentAnonymous);

      id = R.id.fragmentNormal;
      LinearLayout fragmentNormal = ViewBindings.findChildViewById(rootView, id);
      if (fragmentNormal == null) {
        break missingId;
      }

      id = R.id.ivAttendeesJump;
      ImageView ivAttendeesJump = ViewBindings.findChildViewById(rootView, id);
      if (ivAttendeesJump == null) {
        break missingId;
      }

      id = R.id.ivCalendarColor;
      ImageView ivCalendarColor = ViewBindings.findChildViewById(rootView, id);
      if (ivCalendarColor == null) {
        break missingId;
      }

      id = R.id.ivJump;
      ImageView ivJump = ViewBindings.findChildViewById(rootView, id);
      if (ivJump == null) {
        break missingId;
      }

      id = R.id.llRemark;
      LinearLayout llRemark = ViewBindings.findChildViewById(rootView, id);
      if (llRemark == null) {
        break missingId;
      }

      id = R.id.llRight;
      LinearLayout llRight = ViewBindings.findChildViewById(rootView, id);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.rlAttachments;
      RelativeLayout rlAttachments = ViewBindings.findChildViewById(rootView, id);
      if (rlAttachments == null) {
        break missingId;
      }

      id = R.id.rlAttachmentsTips;
      TextView rlAttachmentsTips = ViewBindings.findChildViewById(rootView, id);
      if (rlAttachmentsTips == null) {
        break missingId;
      }

      id = R.id.rlAttendees;
      RelativeLayout rlAttendees = ViewBindings.findChildViewById(rootView, id);
      if (rlAttendees == null) {
        break missingId;
      }

      id = R.id.rlAttendeesTips;
      TextView rlAttendeesTips = ViewBindings.findChildViewById(rootView, id);
      if (rlAttendeesTips == null) {
        break missingId;
      }

      id = R.id.rlBeginTime;
      RelativeLayout rlBeginTime = ViewBindings.findChildViewById(rootView, id);
      if (rlBeginTime == null) {
        break missingId;
      }

      id = R.id.rlCalendarTips;
      TextView rlCalendarTips = ViewBindings.findChildViewById(rootView, id);
      if (rlCalendarTips == null) {
        break missingId;
      }

      id = R.id.rlDiscussion;
      RelativeLayout rlDiscussion = ViewBindings.findChildViewById(rootView, id);
      if (rlDiscussion == null) {
        break missingId;
      }

      // The resource id uses underscores while the field uses camel case, so a text search for the
      // field name will not find this id in the layout.
      id = R.id.rl_item_0_layout_flow_above_chat_list;
      RelativeLayout rlItem0LayoutFlowAboveChatList = ViewBindings.findChildViewById(rootView, id);
      if (rlItem0LayoutFlowAboveChatList == null) {
        break missingId;
      }

      id = R.id.rlLocation;
      RelativeLayout rlLocation = ViewBindings.findChildViewById(rootView, id);
      if (rlLocation == null) {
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

      id = R.id.rlRemindTips;
      TextView rlRemindTips = ViewBindings.findChildViewById(rootView, id);
      if (rlRemindTips == null) {
        break missingId;
      }

      id = R.id.rlRepeat;
      RelativeLayout rlRepeat = ViewBindings.findChildViewById(rootView, id);
      if (rlRepeat == null) {
        break missingId;
      }

      id = R.id.rlTitle;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rvAttachments;
      RecyclerView rvAttachments = ViewBindings.findChildViewById(rootView, id);
      if (rvAttachments == null) {
        break missingId;
      }

      id = R.id.tvAttendeesName;
      AutoSplitTextView tvAttendeesName = ViewBindings.findChildViewById(rootView, id);
      if (tvAttendeesName == null) {
        break missingId;
      }

      id = R.id.tvBeginTime;
      TextView tvBeginTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBeginTime == null) {
        break missingId;
      }

      id = R.id.tvBeginTimeTips;
      TextView tvBeginTimeTips = ViewBindings.findChildViewById(rootView, id);
      if (tvBeginTimeTips == null) {
        break missingId;
      }

      id = R.id.tvCalendarName;
      TextView tvCalendarName = ViewBindings.findChildViewById(rootView, id);
      if (tvCalendarName == null) {
        break missingId;
      }

      id = R.id.tvDiscussion;
      TextView tvDiscussion = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscussion == null) {
        break missingId;
      }

      id = R.id.tvLocationTime;
      TextView tvLocationTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationTime == null) {
        break missingId;
      }

      id = R.id.tvLocationTips;
      TextView tvLocationTips = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationTips == null) {
        break missingId;
      }

      id = R.id.tvPlayersName;
      TextView tvPlayersName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayersName == null) {
        break missingId;
      }

      id = R.id.tvRemark;
      // Requested as a WebView. If the layout puts a different view type at this id, the
      // assignment fails with a ClassCastException rather than a null.
      WebView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tvRemarkTips;
      TextView tvRemarkTips = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarkTips == null) {
        break missingId;
      }

      id = R.id.tvRemindName;
      TextView tvRemindName = ViewBindings.findChildViewById(rootView, id);
      if (tvRemindName == null) {
        break missingId;
      }

      id = R.id.tvRepeat;
      TextView tvRepeat = ViewBindings.findChildViewById(rootView, id);
      if (tvRepeat == null) {
        break missingId;
      }

      id = R.id.tvRepeatTips;
      TextView tvRepeatTips = ViewBindings.findChildViewById(rootView, id);
      if (tvRepeatTips == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleTips;
      TextView tvTitleTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTips == null) {
        break missingId;
      }

      // Same pattern as fragmentAnonymous: find the root of the included layout, then wrap it in
      // its own binding.
      id = R.id.v_title_bar_common;
      View vTitleBarCommon = ViewBindings.findChildViewById(rootView, id);
      if (vTitleBarCommon == null) {
        break missingId;
      }
      CalendarTitleBarCommonBinding binding_vTitleBarCommon = CalendarTitleBarCommonBinding.bind(vTitleBarCommon);

      // The cast requires the root to be a RelativeLayout. Passing the root of a different layout
      // that happens to contain all these ids throws a ClassCastException.
      return new FragmentSchedulesDetailBinding((RelativeLayout) rootView, binding_fragmentAnonymous,
          fragmentNormal, ivAttendeesJump, ivCalendarColor, ivJump, llRemark, llRight,
          rlAttachments, rlAttachmentsTips, rlAttendees, rlAttendeesTips, rlBeginTime,
          rlCalendarTips, rlDiscussion, rlItem0LayoutFlowAboveChatList, rlLocation, rlPlayers,
          rlRemind, rlRemindTips, rlRepeat, rlTitle, rvAttachments, tvAttendeesName, tvBeginTime,
          tvBeginTimeTips, tvCalendarName, tvDiscussion, tvLocationTime, tvLocationTips,
          tvPlayersName, tvRemark, tvRemarkTips, tvRemindName, tvRepeat, tvRepeatTips, tvTitle,
          tvTitleTips, binding_vTitleBarCommon);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full name in the
    // form package:type/entry, which makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, so callers that want to handle a
    // mismatched layout must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
