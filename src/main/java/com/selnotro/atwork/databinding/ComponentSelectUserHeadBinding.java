/*
 * Binds the views of the component_select_user_head layout: a horizontal list of selected
 * contacts, a search field with a clear button, an arrow icon, and a share message text, all under
 * a RelativeLayout root. inflate creates the tree, optionally attaches it to the parent, and
 * passes it to bind. bind looks up seven children by id in a fixed order, and each must be present
 * and of its declared type. On the first null it stops and throws a NullPointerException naming
 * that id, so no partial binding is ever returned.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;
import com.selnotro.atwork.modules.group.component.HorizontalListView;

public final class ComponentSelectUserHeadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivClearSearchBtn;

  @NonNull
  public final RelativeLayout rlSearchArea;

  @NonNull
  public final RelativeLayout rlSelectedContacts;

  /**
   * HorizontalListView is a project class; its adapter and items are set by whoever holds this
   * binding, not here.
   */
  @NonNull
  public final HorizontalListView selectUserHeadListview;

  @NonNull
  public final EditText selectUserSearchText;

  @NonNull
  public final TextView tvShareMessage;

  private ComponentSelectUserHeadBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivArrow, @NonNull ImageView ivClearSearchBtn,
      @NonNull RelativeLayout rlSearchArea, @NonNull RelativeLayout rlSelectedContacts,
      @NonNull HorizontalListView selectUserHeadListview, @NonNull EditText selectUserSearchText,
      @NonNull TextView tvShareMessage) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivClearSearchBtn = ivClearSearchBtn;
    this.rlSearchArea = rlSearchArea;
    this.rlSelectedContacts = rlSelectedContacts;
    this.selectUserHeadListview = selectUserHeadListview;
    this.selectUserSearchText = selectUserSearchText;
    this.tvShareMessage = tvShareMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentSelectUserHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentSelectUserHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent may be null when attachToParent is false; the single-argument overload relies on
    // that by passing null and false.
    View root = inflater.inflate(R.layout.component_select_user_head, parent, false);
    // attachToParent is checked after inflation, so a true value with a null parent fails here
    // with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentSelectUserHeadBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the block.
    int id;
    // The error message after the block relies on id being assigned before each lookup, so the
    // assignment and the lookup must stay together.
    missingId: {
      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_clear_search_btn;
      ImageView ivClearSearchBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivClearSearchBtn == null) {
        break missingId;
      }

      id = R.id.rlSearchArea;
      RelativeLayout rlSearchArea = ViewBindings.findChildViewById(rootView, id);
      if (rlSearchArea == null) {
        break missingId;
      }

      id = R.id.rl_selected_contacts;
      RelativeLayout rlSelectedContacts = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectedContacts == null) {
        break missingId;
      }

      id = R.id.select_user_head_listview;
      // The generic lookup is cast to HorizontalListView on assignment, so a child with this id of
      // another type throws ClassCastException, not the missing-view error.
      HorizontalListView selectUserHeadListview = ViewBindings.findChildViewById(rootView, id);
      if (selectUserHeadListview == null) {
        break missingId;
      }

      id = R.id.select_user_search_text;
      EditText selectUserSearchText = ViewBindings.findChildViewById(rootView, id);
      if (selectUserSearchText == null) {
        break missingId;
      }

      id = R.id.tvShareMessage;
      TextView tvShareMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvShareMessage == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only on the success path, so a layout with a different
      // root type still reports missing children first.
      return new ComponentSelectUserHeadBinding((RelativeLayout) rootView, ivArrow,
          ivClearSearchBtn, rlSearchArea, rlSelectedContacts, selectUserHeadListview,
          selectUserSearchText, tvShareMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
