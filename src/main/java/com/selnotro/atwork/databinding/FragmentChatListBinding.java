/*
 * Binds the chat-list layout to typed references for its app bar, list, work-status area, a row of
 * four numbered slots and three included sub-layouts. inflate builds the view tree and passes its
 * root to bind. bind looks up all thirty children in one labeled block, building a nested binding
 * for each included layout as soon as its view is found. It then either returns a fully populated
 * instance or throws, naming the first missing id. Fields are public final and set only by the
 * private constructor, so a successful bind guarantees every reference is non-null, and getRoot
 * hands back the FrameLayout they hang under.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;
import com.selnotro.atwork.component.UnreadTextBehindIconView;
import com.google.android.material.appbar.AppBarLayout;

public final class FragmentChatListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A nested binding rather than a View: the view found under additional_headers_view is given to
   * ViewChatListHeaderBinding as its root, and that binding's own fields are the way to reach the
   * header's children.
   */
  @NonNull
  public final ViewChatListHeaderBinding additionalHeadersView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Likewise a nested binding, built by TitleBarMainNewBinding.bind from the view found under
   * chat_list_title_bar.
   */
  @NonNull
  public final TitleBarMainNewBinding chatListTitleBar;

  @NonNull
  public final RecyclerView chatListView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ImageView ivWorkStatusIcon;

  /**
   * Nested binding for the layout_no_message include; llNoMessage below is a separate id and a
   * separate plain LinearLayout field.
   */
  @NonNull
  public final LayoutCommonNoMessageBinding layoutNoMessage;

  @NonNull
  public final LinearLayout llLayoutFlowAboveChatList;

  @NonNull
  public final LinearLayout llNoMessage;

  @NonNull
  public final LinearLayout llRecentApp;

  /**
   * First of four parallel slots numbered 0 to 3. Each index has a RelativeLayout here, plus a
   * divider View and an UnreadTextBehindIconView below. All twelve are required, so a layout with
   * fewer than four slots cannot be bound at all.
   */
  @NonNull
  public final RelativeLayout rlItem0LayoutFlowAboveChatList;

  @NonNull
  public final RelativeLayout rlItem1LayoutFlowAboveChatList;

  @NonNull
  public final RelativeLayout rlItem2LayoutFlowAboveChatList;

  @NonNull
  public final RelativeLayout rlItem3LayoutFlowAboveChatList;

  @NonNull
  public final RelativeLayout rlWorkStatusArea;

  /**
   * Typed as plain View, so any view class under this id is accepted; span and viewSpan are
   * different ids bound to different fields.
   */
  @NonNull
  public final View span;

  @NonNull
  public final TextView tvWorkStatusEnd;

  @NonNull
  public final TextView tvWorkStatusTitle;

  @NonNull
  public final View vDivider0LayoutFlowAboveChatList;

  @NonNull
  public final View vDivider1LayoutFlowAboveChatList;

  @NonNull
  public final View vDivider2LayoutFlowAboveChatList;

  @NonNull
  public final View vDivider3LayoutFlowAboveChatList;

  @NonNull
  public final View vDividerAboveInWorkStatusArea;

  @NonNull
  public final UnreadTextBehindIconView vItem0LayoutFlowAboveChatList;

  @NonNull
  public final UnreadTextBehindIconView vItem1LayoutFlowAboveChatList;

  @NonNull
  public final UnreadTextBehindIconView vItem2LayoutFlowAboveChatList;

  @NonNull
  public final UnreadTextBehindIconView vItem3LayoutFlowAboveChatList;

  @NonNull
  public final View vLayoutFlowDividerAboveChatList;

  @NonNull
  public final View viewSpan;

  /**
   * Takes its thirty arguments by position, and many share the type View, so swapping two of them
   * here or at the call in bind still compiles but silently assigns the wrong views.
   */
  private FragmentChatListBinding(@NonNull FrameLayout rootView,
      @NonNull ViewChatListHeaderBinding additionalHeadersView, @NonNull AppBarLayout appBar,
      @NonNull TitleBarMainNewBinding chatListTitleBar, @NonNull RecyclerView chatListView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull ImageView ivWorkStatusIcon,
      @NonNull LayoutCommonNoMessageBinding layoutNoMessage,
      @NonNull LinearLayout llLayoutFlowAboveChatList, @NonNull LinearLayout llNoMessage,
      @NonNull LinearLayout llRecentApp,
      @NonNull RelativeLayout rlItem0LayoutFlowAboveChatList,
      @NonNull RelativeLayout rlItem1LayoutFlowAboveChatList,
      @NonNull RelativeLayout rlItem2LayoutFlowAboveChatList,
      @NonNull RelativeLayout rlItem3LayoutFlowAboveChatList,
      @NonNull RelativeLayout rlWorkStatusArea, @NonNull View span,
      @NonNull TextView tvWorkStatusEnd, @NonNull TextView tvWorkStatusTitle,
      @NonNull View vDivider0LayoutFlowAboveChatList,
      @NonNull View vDivider1LayoutFlowAboveChatList,
      @NonNull View vDivider2LayoutFlowAboveChatList,
      @NonNull View vDivider3LayoutFlowAboveChatList, @NonNull View vDividerAboveInWorkStatusArea,
      @NonNull UnreadTextBehindIconView vItem0LayoutFlowAboveChatList,
      @NonNull UnreadTextBehindIconView vItem1LayoutFlowAboveChatList,
      @NonNull UnreadTextBehindIconView vItem2LayoutFlowAboveChatList,
      @NonNull UnreadTextBehindIconView vItem3LayoutFlowAboveChatList,
      @NonNull View vLayoutFlowDividerAboveChatList, @NonNull View viewSpan) {
    this.rootView = rootView;
    this.additionalHeadersView = additionalHeadersView;
    this.appBar = appBar;
    this.chatListTitleBar = chatListTitleBar;
    this.chatListView = chatListView;
    this.coordinatorLayout = coordinatorLayout;
    this.ivWorkStatusIcon = ivWorkStatusIcon;
    this.layoutNoMessage = layoutNoMessage;
    this.llLayoutFlowAboveChatList = llLayoutFlowAboveChatList;
    this.llNoMessage = llNoMessage;
    this.llRecentApp = llRecentApp;
    this.rlItem0LayoutFlowAboveChatList = rlItem0LayoutFlowAboveChatList;
    this.rlItem1LayoutFlowAboveChatList = rlItem1LayoutFlowAboveChatList;
    this.rlItem2LayoutFlowAboveChatList = rlItem2LayoutFlowAboveChatList;
    this.rlItem3LayoutFlowAboveChatList = rlItem3LayoutFlowAboveChatList;
    this.rlWorkStatusArea = rlWorkStatusArea;
    this.span = span;
    this.tvWorkStatusEnd = tvWorkStatusEnd;
    this.tvWorkStatusTitle = tvWorkStatusTitle;
    this.vDivider0LayoutFlowAboveChatList = vDivider0LayoutFlowAboveChatList;
    this.vDivider1LayoutFlowAboveChatList = vDivider1LayoutFlowAboveChatList;
    this.vDivider2LayoutFlowAboveChatList = vDivider2LayoutFlowAboveChatList;
    this.vDivider3LayoutFlowAboveChatList = vDivider3LayoutFlowAboveChatList;
    this.vDividerAboveInWorkStatusArea = vDividerAboveInWorkStatusArea;
    this.vItem0LayoutFlowAboveChatList = vItem0LayoutFlowAboveChatList;
    this.vItem1LayoutFlowAboveChatList = vItem1LayoutFlowAboveChatList;
    this.vItem2LayoutFlowAboveChatList = vItem2LayoutFlowAboveChatList;
    this.vItem3LayoutFlowAboveChatList = vItem3LayoutFlowAboveChatList;
    this.vLayoutFlowDividerAboveChatList = vLayoutFlowDividerAboveChatList;
    this.viewSpan = viewSpan;
  }

  /**
   * Returns the same root view bind received, typed as FrameLayout because bind cast it.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater create layout params for that container without
    // attaching, leaving the attach step below as the only one.
    View root = inflater.inflate(R.layout.fragment_chat_list, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores id before looking it up, so a break exits with id naming the first missing
    // view in lookup order, and the throw below reports it; nothing after the first miss is
    // checked.
    missingId: {
      id = R.id.additional_headers_view;
      View additionalHeadersView = ViewBindings.findChildViewById(rootView, id);
      if (additionalHeadersView == null) {
        break missingId;
      }
      // The header's binding is built right after its view is found, before any later lookup runs.
      ViewChatListHeaderBinding binding_additionalHeadersView = ViewChatListHeaderBinding.bind(additionalHeadersView);

      id = R.id.app_bar;
      // findChildViewById returns a generic type, so if the view under app_bar is not an
      // AppBarLayout this assignment throws ClassCastException instead of taking the null path.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.chat_list_title_bar;
      View chatListTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (chatListTitleBar == null) {
        break missingId;
      }
      TitleBarMainNewBinding binding_chatListTitleBar = TitleBarMainNewBinding.bind(chatListTitleBar);

      id = R.id.chat_list_view;
      RecyclerView chatListView = ViewBindings.findChildViewById(rootView, id);
      if (chatListView == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.iv_work_status_icon;
      ImageView ivWorkStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivWorkStatusIcon == null) {
        break missingId;
      }

      id = R.id.layout_no_message;
      View layoutNoMessage = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoMessage == null) {
        break missingId;
      }
      LayoutCommonNoMessageBinding binding_layoutNoMessage = LayoutCommonNoMessageBinding.bind(layoutNoMessage);

      id = R.id.ll_layout_flow_above_chat_list;
      LinearLayout llLayoutFlowAboveChatList = ViewBindings.findChildViewById(rootView, id);
      if (llLayoutFlowAboveChatList == null) {
        break missingId;
      }

      id = R.id.llNoMessage;
      LinearLayout llNoMessage = ViewBindings.findChildViewById(rootView, id);
      if (llNoMessage == null) {
        break missingId;
      }

      id = R.id.ll_recent_app;
      LinearLayout llRecentApp = ViewBindings.findChildViewById(rootView, id);
      if (llRecentApp == null) {
        break missingId;
      }

      // The four slot kinds are searched group by group, each group from index 0 to 3. If slot 2's
      // RelativeLayout and slot 1's divider are both absent, the reported id is
      // rl_item_2_layout_flow_above_chat_list, because every RelativeLayout is checked before any
      // divider.
      id = R.id.rl_item_0_layout_flow_above_chat_list;
      RelativeLayout rlItem0LayoutFlowAboveChatList = ViewBindings.findChildViewById(rootView, id);
      if (rlItem0LayoutFlowAboveChatList == null) {
        break missingId;
      }

      id = R.id.rl_item_1_layout_flow_above_chat_list;
      RelativeLayout rlItem1LayoutFlowAboveChatList = ViewBindings.findChildViewById(rootView, id);
      if (rlItem1LayoutFlowAboveChatList == null) {
        break missingId;
      }

      id = R.id.rl_item_2_layout_flow_above_chat_list;
      RelativeLayout rlItem2LayoutFlowAboveChatList = ViewBindings.findChildViewById(rootView, id);
      if (rlItem2LayoutFlowAboveChatList == null) {
        break missingId;
      }

      id = R.id.rl_item_3_layout_flow_above_chat_list;
      RelativeLayout rlItem3LayoutFlowAboveChatList = ViewBindings.findChildViewById(rootView, id);
      if (rlItem3LayoutFlowAboveChatList == null) {
        break missingId;
      }

      id = R.id.rl_work_status_area;
      RelativeLayout rlWorkStatusArea = ViewBindings.findChildViewById(rootView, id);
      if (rlWorkStatusArea == null) {
        break missingId;
      }

      id = R.id.span;
      View span = ViewBindings.findChildViewById(rootView, id);
      if (span == null) {
        break missingId;
      }

      id = R.id.tv_work_status_end;
      TextView tvWorkStatusEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkStatusEnd == null) {
        break missingId;
      }

      id = R.id.tv_work_status_title;
      TextView tvWorkStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkStatusTitle == null) {
        break missingId;
      }

      id = R.id.v_divider_0_layout_flow_above_chat_list;
      View vDivider0LayoutFlowAboveChatList = ViewBindings.findChildViewById(rootView, id);
      if (vDivider0LayoutFlowAboveChatList == null) {
        break missingId;
      }

      id = R.id.v_divider_1_layout_flow_above_chat_list;
      View vDivider1LayoutFlowAboveChatList = ViewBindings.findChildViewById(rootView, id);
      if (vDivider1LayoutFlowAboveChatList == null) {
        break missingId;
      }

      id = R.id.v_divider_2_layout_flow_above_chat_list;
      View vDivider2LayoutFlowAboveChatList = ViewBindings.findChildViewById(rootView, id);
      if (vDivider2LayoutFlowAboveChatList == null) {
        break missingId;
      }

      id = R.id.v_divider_3_layout_flow_above_chat_list;
      View vDivider3LayoutFlowAboveChatList = ViewBindings.findChildViewById(rootView, id);
      if (vDivider3LayoutFlowAboveChatList == null) {
        break missingId;
      }

      id = R.id.v_divider_above_in_work_status_area;
      View vDividerAboveInWorkStatusArea = ViewBindings.findChildViewById(rootView, id);
      if (vDividerAboveInWorkStatusArea == null) {
        break missingId;
      }

      // The four UnreadTextBehindIconView slots are checked last among the slot groups, after all
      // RelativeLayouts and dividers.
      id = R.id.v_item_0_layout_flow_above_chat_list;
      UnreadTextBehindIconView vItem0LayoutFlowAboveChatList = ViewBindings.findChildViewById(rootView, id);
      if (vItem0LayoutFlowAboveChatList == null) {
        break missingId;
      }

      id = R.id.v_item_1_layout_flow_above_chat_list;
      UnreadTextBehindIconView vItem1LayoutFlowAboveChatList = ViewBindings.findChildViewById(rootView, id);
      if (vItem1LayoutFlowAboveChatList == null) {
        break missingId;
      }

      id = R.id.v_item_2_layout_flow_above_chat_list;
      UnreadTextBehindIconView vItem2LayoutFlowAboveChatList = ViewBindings.findChildViewById(rootView, id);
      if (vItem2LayoutFlowAboveChatList == null) {
        break missingId;
      }

      id = R.id.v_item_3_layout_flow_above_chat_list;
      UnreadTextBehindIconView vItem3LayoutFlowAboveChatList = ViewBindings.findChildViewById(rootView, id);
      if (vItem3LayoutFlowAboveChatList == null) {
        break missingId;
      }

      id = R.id.v_layout_flow_divider_above_chat_list;
      View vLayoutFlowDividerAboveChatList = ViewBindings.findChildViewById(rootView, id);
      if (vLayoutFlowDividerAboveChatList == null) {
        break missingId;
      }

      id = R.id.view_span;
      View viewSpan = ViewBindings.findChildViewById(rootView, id);
      if (viewSpan == null) {
        break missingId;
      }

      // Reached only when every lookup found its view; the cast requires the root to be a
      // FrameLayout, so any other root class throws ClassCastException here.
      return new FragmentChatListBinding((FrameLayout) rootView, binding_additionalHeadersView,
          appBar, binding_chatListTitleBar, chatListView, coordinatorLayout, ivWorkStatusIcon,
          binding_layoutNoMessage, llLayoutFlowAboveChatList, llNoMessage, llRecentApp,
          rlItem0LayoutFlowAboveChatList, rlItem1LayoutFlowAboveChatList,
          rlItem2LayoutFlowAboveChatList, rlItem3LayoutFlowAboveChatList, rlWorkStatusArea, span,
          tvWorkStatusEnd, tvWorkStatusTitle, vDivider0LayoutFlowAboveChatList,
          vDivider1LayoutFlowAboveChatList, vDivider2LayoutFlowAboveChatList,
          vDivider3LayoutFlowAboveChatList, vDividerAboveInWorkStatusArea,
          vItem0LayoutFlowAboveChatList, vItem1LayoutFlowAboveChatList,
          vItem2LayoutFlowAboveChatList, vItem3LayoutFlowAboveChatList,
          vLayoutFlowDividerAboveChatList, viewSpan);
    }
    // getResourceName yields the package:type/entry form, so a missing view_span gives a message
    // ending in id/view_span.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, an unchecked exception, so callers of bind and inflate are
    // not forced to declare or catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
