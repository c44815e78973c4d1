/*
 * Inflates the fragment_pin_messages layout and binds its views: a search field with clear and
 * search icons, a refresh layout with a custom header around a RecyclerView, an empty-state text,
 * a watermark view and an included title bar. inflate always ends in bind, and bind hands its
 * results to the private constructor. Views are checked one by one in a fixed order, and the first
 * missing id aborts the whole bind with a NullPointerException that names it. A returned binding
 * therefore holds every view non-null, typed to the class its field declares.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.databinding.TitleBarCommonBinding;
import com.velbevan.workplus.ui.component.pullToRefresh.smartRefreshLayout.CustomHeader;
import com.velbevan.workplus.ui.iconfont.component.view.W6sIconicImageView;
import com.selnotro.atwork.R;
import com.rockerhieu.emojicon.EmojiconEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentPinMessagesBinding implements ViewBinding {
  /**
   * Kept private; getRoot is the only accessor and returns the same RelativeLayout that bind
   * received.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as EmojiconEditText, so a plain EditText under this id would fail with
   * ClassCastException in bind.
   */
  @NonNull
  public final EmojiconEditText etSearchPinMessage;

  @NonNull
  public final W6sIconicImageView ivIconClear;

  @NonNull
  public final W6sIconicImageView ivIconSearch;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final RecyclerView rvPinMessageList;

  /**
   * Declared as SmartRefreshLayout, so the layout must place that class at this id; like every
   * field it is fixed once the binding is built.
   */
  @NonNull
  public final SmartRefreshLayout swipeLayout;

  /**
   * A nested binding for the included title bar, built from the include's root view.
   */
  @NonNull
  public final TitleBarCommonBinding titleBarPinMessage;

  @NonNull
  public final TextView tvNoPinMessages;

  @NonNull
  public final TextView tvSearchHint;

  /**
   * Held as its own CustomHeader field, independent of swipeLayout, so code that configures the
   * header reaches it directly.
   */
  @NonNull
  public final CustomHeader vCustomHeader;

  /**
   * Held as a plain View, so any view class under this id passes the lookup, and callers get only
   * the View API.
   */
  @NonNull
  public final View vWatermark;

  /**
   * Private; bind is the only way to build one, and it guarantees that every argument is non-null.
   */
  private FragmentPinMessagesBinding(@NonNull RelativeLayout rootView,
      @NonNull EmojiconEditText etSearchPinMessage, @NonNull W6sIconicImageView ivIconClear,
      @NonNull W6sIconicImageView ivIconSearch, @NonNull RelativeLayout rlSearch,
      @NonNull RecyclerView rvPinMessageList, @NonNull SmartRefreshLayout swipeLayout,
      @NonNull TitleBarCommonBinding titleBarPinMessage, @NonNull TextView tvNoPinMessages,
      @NonNull TextView tvSearchHint, @NonNull CustomHeader vCustomHeader,
      @NonNull View vWatermark) {
    this.rootView = rootView;
    this.etSearchPinMessage = etSearchPinMessage;
    this.ivIconClear = ivIconClear;
    this.ivIconSearch = ivIconSearch;
    this.rlSearch = rlSearch;
    this.rvPinMessageList = rvPinMessageList;
    this.swipeLayout = swipeLayout;
    this.titleBarPinMessage = titleBarPinMessage;
    this.tvNoPinMessages = tvNoPinMessages;
    this.tvSearchHint = tvSearchHint;
    this.vCustomHeader = vCustomHeader;
    this.vWatermark = vWatermark;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPinMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and no parent layout params are applied to the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPinMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the returned view is the layout root; attaching to
    // parent is done separately just below.
    View root = inflater.inflate(R.layout.fragment_pin_messages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPinMessagesBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    // Any null lookup breaks out of this block to the error path; the only normal exit is the
    // return at its end.
    missingId: {
      id = R.id.et_search_pin_message;
      EmojiconEditText etSearchPinMessage = ViewBindings.findChildViewById(rootView, id);
      if (etSearchPinMessage == null) {
        break missingId;
      }

      id = R.id.iv_icon_clear;
      W6sIconicImageView ivIconClear = ViewBindings.findChildViewById(rootView, id);
      if (ivIconClear == null) {
        break missingId;
      }

      id = R.id.iv_icon_search;
      W6sIconicImageView ivIconSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivIconSearch == null) {
        break missingId;
      }

      id = R.id.rl_search;
      RelativeLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.rv_pin_message_list;
      RecyclerView rvPinMessageList = ViewBindings.findChildViewById(rootView, id);
      if (rvPinMessageList == null) {
        break missingId;
      }

      id = R.id.swipeLayout;
      SmartRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.title_bar_pin_message;
      View titleBarPinMessage = ViewBindings.findChildViewById(rootView, id);
      if (titleBarPinMessage == null) {
        break missingId;
      }
      // Runs only after the null check passes, so the nested binding is never created from a
      // missing view.
      TitleBarCommonBinding binding_titleBarPinMessage = TitleBarCommonBinding.bind(titleBarPinMessage);

      id = R.id.tv_no_pin_messages;
      TextView tvNoPinMessages = ViewBindings.findChildViewById(rootView, id);
      if (tvNoPinMessages == null) {
        break missingId;
      }

      id = R.id.tv_search_hint;
      TextView tvSearchHint = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchHint == null) {
        break missingId;
      }

      id = R.id.vCustomHeader;
      CustomHeader vCustomHeader = ViewBindings.findChildViewById(rootView, id);
      if (vCustomHeader == null) {
        break missingId;
      }

      // Checked last, so it is reported only when every earlier view is present.
      id = R.id.vWatermark;
      View vWatermark = ViewBindings.findChildViewById(rootView, id);
      if (vWatermark == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all eleven lookups have succeeded.
      return new FragmentPinMessagesBinding((RelativeLayout) rootView, etSearchPinMessage,
          ivIconClear, ivIconSearch, rlSearch, rvPinMessageList, swipeLayout,
          binding_titleBarPinMessage, tvNoPinMessages, tvSearchHint, vCustomHeader, vWatermark);
    }
    // id still holds the failing lookup, so the message names that resource rather than a generic
    // failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
