/*
 * Binds the discussion to-do analysis item: a RelativeLayout root with ten children found by ID,
 * plus rlRoot, which is the root itself. inflate loads the layout and passes the root to bind,
 * which also serves roots inflated elsewhere. bind looks the children up in field order, stops at
 * the first absent ID and throws with its resource name. Only a complete set of children reaches
 * the private constructor.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.textview.MediumBoldTextView;
import com.selnotro.atwork.R;

/**
 * A view binding for layouts/component_discussion_todo_analyse_item.xml
 */
public final class ComponentDiscussionTodoAnalyseItemBinding implements ViewBinding {
  /**
   * Same instance as rlRoot; returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView chatListSelect;

  @NonNull
  public final ImageView contactListItemAvatar;

  @NonNull
  public final TextView contactListItemInfo;

  @NonNull
  public final MediumBoldTextView contactListItemTitle;

  @NonNull
  public final TextView contactListItemTitle2;

  @NonNull
  public final ImageView ivBioAuthProtected;

  @NonNull
  public final LinearLayout llTags;

  /**
   * Filled by casting the root in bind, not by a child lookup, so it always equals rootView.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final LinearLayout rlTitleArea;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final RelativeLayout viewItem;

  /**
   * Private: bind is the only caller, and it passes a non-null view for every parameter.
   */
  private ComponentDiscussionTodoAnalyseItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView chatListSelect, @NonNull ImageView contactListItemAvatar,
      @NonNull TextView contactListItemInfo, @NonNull MediumBoldTextView contactListItemTitle,
      @NonNull TextView contactListItemTitle2, @NonNull ImageView ivBioAuthProtected,
      @NonNull LinearLayout llTags, @NonNull RelativeLayout rlRoot,
      @NonNull LinearLayout rlTitleArea, @NonNull TextView tvTime,
      @NonNull RelativeLayout viewItem) {
    this.rootView = rootView;
    this.chatListSelect = chatListSelect;
    this.contactListItemAvatar = contactListItemAvatar;
    this.contactListItemInfo = contactListItemInfo;
    this.contactListItemTitle = contactListItemTitle;
    this.contactListItemTitle2 = contactListItemTitle2;
    this.ivBioAuthProtected = ivBioAuthProtected;
    this.llTags = llTags;
    this.rlRoot = rlRoot;
    this.rlTitleArea = rlTitleArea;
    this.tvTime = tvTime;
    this.viewItem = viewItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the layout parameters on the root's XML element are not applied against
   * a container until the caller adds the root somewhere.
   */
  @NonNull
  public static ComponentDiscussionTodoAnalyseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentDiscussionTodoAnalyseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends its layout-parameter type to the root here while attaching stays off. The
    // optional addView below does the attaching, and it needs parent to be non-null.
    View root = inflater.inflate(R.layout.component_discussion_todo_analyse_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a RelativeLayout root that contains every ID below. A wrong root type gives
   * ClassCastException, and a missing child gives NullPointerException.
   */
  @NonNull
  public static ComponentDiscussionTodoAnalyseItemBinding bind(@NonNull View rootView) {
    int id;
    // Each break exits this block with id on the failed lookup; the return at the block's end runs
    // only if nothing broke out.
    missingId: {
      id = R.id.chat_list_select;
      ImageView chatListSelect = ViewBindings.findChildViewById(rootView, id);
      if (chatListSelect == null) {
        break missingId;
      }

      id = R.id.contact_list_item_avatar;
      ImageView contactListItemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (contactListItemAvatar == null) {
        break missingId;
      }

      id = R.id.contact_list_item_info;
      TextView contactListItemInfo = ViewBindings.findChildViewById(rootView, id);
      if (contactListItemInfo == null) {
        break missingId;
      }

      id = R.id.contact_list_item_title;
      // Assignment casts the found view to MediumBoldTextView, so a view of another class under
      // this ID fails with ClassCastException instead of breaking out.
      MediumBoldTextView contactListItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (contactListItemTitle == null) {
        break missingId;
      }

      id = R.id.contact_list_item_title2;
      TextView contactListItemTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (contactListItemTitle2 == null) {
        break missingId;
      }

      id = R.id.iv_bio_auth_protected;
      ImageView ivBioAuthProtected = ViewBindings.findChildViewById(rootView, id);
      if (ivBioAuthProtected == null) {
        break missingId;
      }

      id = R.id.ll_tags;
      LinearLayout llTags = ViewBindings.findChildViewById(rootView, id);
      if (llTags == null) {
        break missingId;
      }

      // A search of children cannot return the root, hence the direct cast; id keeps the ll_tags
      // value in the meantime.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.rl_title_area;
      LinearLayout rlTitleArea = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleArea == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view_item;
      RelativeLayout viewItem = ViewBindings.findChildViewById(rootView, id);
      if (viewItem == null) {
        break missingId;
      }

      // Runs only after every lookup succeeded; the second cast of rootView yields the same object
      // already held as rlRoot.
      return new ComponentDiscussionTodoAnalyseItemBinding((RelativeLayout) rootView,
          chatListSelect, contactListItemAvatar, contactListItemInfo, contactListItemTitle,
          contactListItemTitle2, ivBioAuthProtected, llTags, rlRoot, rlTitleArea, tvTime,
          viewItem);
    }
    // If id is unknown to these resources, getResourceName throws Resources.NotFoundException
    // before the NullPointerException is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
