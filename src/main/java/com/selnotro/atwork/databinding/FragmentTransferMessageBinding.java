/*
 * Binds the fragment_transfer_message layout: a search-result frame with a ListView, a no-result
 * panel, a SelectContactHead, a RecyclerView and an included title bar. inflate builds the tree
 * unattached, optionally adds it to the parent, and then calls bind. bind checks seven ids in a
 * fixed order, wraps the included title bar in its own nested binding, and throws naming the first
 * id it cannot find. Only the private constructor creates instances, so every public field of a
 * returned binding is non-null.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.databinding.TitleBarCommonBinding;
import com.selnotro.atwork.R;
import com.selnotro.atwork.modules.group.component.SelectContactHead;

public final class FragmentTransferMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flSearchResult;

  @NonNull
  public final ImageView ivNoResult;

  /**
   * SelectContactHead is found as a custom view by id and stored directly, with no nested binding.
   */
  @NonNull
  public final SelectContactHead layoutSelectUserContactHead;

  /**
   * This is the only nested binding here, created from the included title bar view by
   * TitleBarCommonBinding.bind.
   */
  @NonNull
  public final TitleBarCommonBinding layoutTitleBar;

  @NonNull
  public final LinearLayout llNoResult;

  @NonNull
  public final ListView lvSearchResult;

  /**
   * This field is a RecyclerView even though it is looked up by rl_recent_contacts.
   */
  @NonNull
  public final RecyclerView rlRecentContacts;

  /**
   * Arguments are positional, and the order must match the call in bind, since this is the only
   * caller.
   */
  private FragmentTransferMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flSearchResult, @NonNull ImageView ivNoResult,
      @NonNull SelectContactHead layoutSelectUserContactHead,
      @NonNull TitleBarCommonBinding layoutTitleBar, @NonNull LinearLayout llNoResult,
      @NonNull ListView lvSearchResult, @NonNull RecyclerView rlRecentContacts) {
    this.rootView = rootView;
    this.flSearchResult = flSearchResult;
    this.ivNoResult = ivNoResult;
    this.layoutSelectUserContactHead = layoutSelectUserContactHead;
    this.layoutTitleBar = layoutTitleBar;
    this.llNoResult = llNoResult;
    this.lvSearchResult = lvSearchResult;
    this.rlRecentContacts = rlRecentContacts;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransferMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransferMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while the root stays unattached. addView runs only when
    // requested and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_transfer_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransferMessageBinding bind(@NonNull View rootView) {
    int id;
    // id is written before each lookup, so after a break it still holds the id that was not found.
    missingId: {
      id = R.id.fl_search_result;
      FrameLayout flSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (flSearchResult == null) {
        break missingId;
      }

      id = R.id.iv_no_result;
      ImageView ivNoResult = ViewBindings.findChildViewById(rootView, id);
      if (ivNoResult == null) {
        break missingId;
      }

      id = R.id.layout_select_user_contact_head;
      SelectContactHead layoutSelectUserContactHead = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectUserContactHead == null) {
        break missingId;
      }

      id = R.id.layout_title_bar;
      // The title bar is resolved and bound midway through the checks, so an error inside
      // TitleBarCommonBinding.bind appears before ll_no_result and the later views are checked.
      View layoutTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleBar == null) {
        break missingId;
      }
      TitleBarCommonBinding binding_layoutTitleBar = TitleBarCommonBinding.bind(layoutTitleBar);

      id = R.id.ll_no_result;
      LinearLayout llNoResult = ViewBindings.findChildViewById(rootView, id);
      if (llNoResult == null) {
        break missingId;
      }

      // The search results sit in a ListView, while recent contacts use a RecyclerView, so the two
      // need different adapter types.
      id = R.id.lv_search_result;
      ListView lvSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (lvSearchResult == null) {
        break missingId;
      }

      id = R.id.rl_recent_contacts;
      RecyclerView rlRecentContacts = ViewBindings.findChildViewById(rootView, id);
      if (rlRecentContacts == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout and throws ClassCastException for
      // any other type.
      return new FragmentTransferMessageBinding((RelativeLayout) rootView, flSearchResult,
          ivNoResult, layoutSelectUserContactHead, binding_layoutTitleBar, llNoResult,
          lvSearchResult, rlRecentContacts);
    }
    // Reached only through a break, and it reports the failing view by its resource name rather
    // than its numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
