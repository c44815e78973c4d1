/*
 * Holds typed references to the views of the chat list header layout, which has a network error
 * row and a search entry. inflate builds R.layout.view_chat_list_header and passes the root to
 * bind. bind looks up six child ids in order and either returns the populated holder or throws,
 * naming the first id missing. The root is a ConstraintLayout, and getRoot() returns it with that
 * exact type.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.iconfont.component.view.W6sIconicImageView;
import com.selnotro.atwork.R;

public final class ViewChatListHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final W6sIconicImageView ivError;

  @NonNull
  public final W6sIconicImageView ivIconSearch;

  @NonNull
  public final RelativeLayout layoutNetworkError;

  @NonNull
  public final TextView mainNetworkError;

  @NonNull
  public final RelativeLayout rlSearchEntry;

  @NonNull
  public final TextView tvSearchEntry;

  /**
   * Only bind calls this, after all six lookups have succeeded, so none of the fields can hold
   * null.
   */
  private ViewChatListHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull W6sIconicImageView ivError, @NonNull W6sIconicImageView ivIconSearch,
      @NonNull RelativeLayout layoutNetworkError, @NonNull TextView mainNetworkError,
      @NonNull RelativeLayout rlSearchEntry, @NonNull TextView tvSearchEntry) {
    this.rootView = rootView;
    this.ivError = ivError;
    this.ivIconSearch = ivIconSearch;
    this.layoutNetworkError = layoutNetworkError;
    this.mainNetworkError = mainNetworkError;
    this.rlSearchEntry = rlSearchEntry;
    this.tvSearchEntry = tvSearchEntry;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChatListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChatListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching happens on the next
    // line, so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.view_chat_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChatListHeaderBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Lookups run iv_error, iv_icon_search, layout_network_error, main_network_error,
    // rl_search_entry, tv_search_entry; if iv_error is absent, the error names iv_error and the
    // other five are never checked.
    missingId: {
      id = R.id.iv_error;
      W6sIconicImageView ivError = ViewBindings.findChildViewById(rootView, id);
      if (ivError == null) {
        break missingId;
      }

      id = R.id.iv_icon_search;
      W6sIconicImageView ivIconSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivIconSearch == null) {
        break missingId;
      }

      id = R.id.layout_network_error;
      RelativeLayout layoutNetworkError = ViewBindings.findChildViewById(rootView, id);
      if (layoutNetworkError == null) {
        break missingId;
      }

      id = R.id.main_network_error;
      TextView mainNetworkError = ViewBindings.findChildViewById(rootView, id);
      if (mainNetworkError == null) {
        break missingId;
      }

      id = R.id.rl_search_entry;
      RelativeLayout rlSearchEntry = ViewBindings.findChildViewById(rootView, id);
      if (rlSearchEntry == null) {
        break missingId;
      }

      id = R.id.tv_search_entry;
      TextView tvSearchEntry = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchEntry == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout, even when
      // all six children were found.
      return new ViewChatListHeaderBinding((ConstraintLayout) rootView, ivError, ivIconSearch,
          layoutNetworkError, mainNetworkError, rlSearchEntry, tvSearchEntry);
    }
    // id still holds the resource of the failed lookup, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
