/*
 * Holds typed references to the views of the fragment_message_by_type layout: a RelativeLayout
 * root holding an empty-state include, a RecyclerView and a shared title bar binding. The inflate
 * methods create the tree and delegate to bind. bind resolves the three children in a fixed order
 * and either returns a fully populated binding or throws with the missing id's resource name.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.databinding.TitleBarCommonBinding;
import com.selnotro.atwork.R;

public final class FragmentMessageByTypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LayoutCommonNothingBinding layoutNoHistoryMessage;

  @NonNull
  public final RecyclerView rvMessageList;

  /**
   * The title bar is held as a TitleBarCommonBinding from the shared UI component package, bound
   * from the view found under R.id.v_search_message_by_type.
   */
  @NonNull
  public final TitleBarCommonBinding vSearchMessageByType;

  /**
   * The constructor is private, so instances come only from bind, after every lookup has
   * succeeded; no field is ever null.
   */
  private FragmentMessageByTypeBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutCommonNothingBinding layoutNoHistoryMessage,
      @NonNull RecyclerView rvMessageList, @NonNull TitleBarCommonBinding vSearchMessageByType) {
    this.rootView = rootView;
    this.layoutNoHistoryMessage = layoutNoHistoryMessage;
    this.rvMessageList = rvMessageList;
    this.vSearchMessageByType = vSearchMessageByType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageByTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageByTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument makes inflate return the layout's root rather than parent; the optional
    // addView below then attaches it.
    View root = inflater.inflate(R.layout.fragment_message_by_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageByTypeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first absent view. If both rv_message_list and v_search_message_by_type
    // are missing, id is R.id.rv_message_list at the break, and the title bar is never searched.
    missingId: {
      id = R.id.layout_no_history_message;
      View layoutNoHistoryMessage = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoHistoryMessage == null) {
        break missingId;
      }
      LayoutCommonNothingBinding binding_layoutNoHistoryMessage = LayoutCommonNothingBinding.bind(layoutNoHistoryMessage);

      id = R.id.rv_message_list;
      RecyclerView rvMessageList = ViewBindings.findChildViewById(rootView, id);
      if (rvMessageList == null) {
        break missingId;
      }

      id = R.id.v_search_message_by_type;
      View vSearchMessageByType = ViewBindings.findChildViewById(rootView, id);
      if (vSearchMessageByType == null) {
        break missingId;
      }
      TitleBarCommonBinding binding_vSearchMessageByType = TitleBarCommonBinding.bind(vSearchMessageByType);

      // rootView must be a RelativeLayout, matching getRoot's return type.
      return new FragmentMessageByTypeBinding((RelativeLayout) rootView,
          binding_layoutNoHistoryMessage, rvMessageList, binding_vSearchMessageByType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
