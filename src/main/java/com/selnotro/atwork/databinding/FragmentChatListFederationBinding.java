/*
 * Binds the federation chat-list layout to four typed references: two nested bindings for the
 * header and title bar, the RecyclerView list and a nested binding for the no-message include.
 * inflate builds the tree and passes its root to bind. bind finds each child by id, building a
 * nested binding as each one is found, then returns an instance or throws naming the first missing
 * id.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class FragmentChatListFederationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewChatListHeaderBinding additionalHeadersView;

  @NonNull
  public final TitleBarMainFederationBinding chatListTitleBar;

  @NonNull
  public final RecyclerView chatListView;

  @NonNull
  public final LayoutCommonNoMessageBinding layoutNoMessage;

  /**
   * Private, so only bind creates instances, and only with references it has already checked for
   * null.
   */
  private FragmentChatListFederationBinding(@NonNull FrameLayout rootView,
      @NonNull ViewChatListHeaderBinding additionalHeadersView,
      @NonNull TitleBarMainFederationBinding chatListTitleBar,
      @NonNull RecyclerView chatListView, @NonNull LayoutCommonNoMessageBinding layoutNoMessage) {
    this.rootView = rootView;
    this.additionalHeadersView = additionalHeadersView;
    this.chatListTitleBar = chatListTitleBar;
    this.chatListView = chatListView;
    this.layoutNoMessage = layoutNoMessage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatListFederationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatListFederationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root that container's layout params without attaching; a
    // non-null parent is required only when attachToParent is true, since addView is then called
    // on it.
    View root = inflater.inflate(R.layout.fragment_chat_list_federation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatListFederationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so breaking out leaves it holding the first missing view in
    // field order for the message below.
    missingId: {
      id = R.id.additional_headers_view;
      View additionalHeadersView = ViewBindings.findChildViewById(rootView, id);
      if (additionalHeadersView == null) {
        break missingId;
      }
      ViewChatListHeaderBinding binding_additionalHeadersView = ViewChatListHeaderBinding.bind(additionalHeadersView);

      id = R.id.chat_list_title_bar;
      View chatListTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (chatListTitleBar == null) {
        break missingId;
      }
      // The same chat_list_title_bar id is bound here through TitleBarMainFederationBinding, so
      // the title bar's children are reached through that class's fields.
      TitleBarMainFederationBinding binding_chatListTitleBar = TitleBarMainFederationBinding.bind(chatListTitleBar);

      id = R.id.chat_list_view;
      RecyclerView chatListView = ViewBindings.findChildViewById(rootView, id);
      if (chatListView == null) {
        break missingId;
      }

      id = R.id.layout_no_message;
      View layoutNoMessage = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoMessage == null) {
        break missingId;
      }
      LayoutCommonNoMessageBinding binding_layoutNoMessage = LayoutCommonNoMessageBinding.bind(layoutNoMessage);

      // The root must be a FrameLayout, or this cast throws ClassCastException after all lookups
      // have succeeded.
      return new FragmentChatListFederationBinding((FrameLayout) rootView,
          binding_additionalHeadersView, binding_chatListTitleBar, chatListView,
          binding_layoutNoMessage);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
