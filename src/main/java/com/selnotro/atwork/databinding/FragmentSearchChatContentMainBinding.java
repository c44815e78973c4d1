/*
 * Binds the views of a chat-content search screen with a RelativeLayout root. These are a search
 * box and a common title bar from included layouts, message and media result lists, a message-type
 * tab strip, two avatar images, several condition and result labels, and two container views.
 * inflate creates the tree from fragment_search_chat_content_main and hands it to bind. bind
 * resolves fifteen children in a fixed order and wraps the two included views in their own
 * bindings. A missing child stops the process with a NullPointerException that names its resource
 * id, so no partly bound instance can exist.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.databinding.TitleBarCommonBinding;
import com.selnotro.atwork.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentSearchChatContentMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Binding of an included layout; its own views are reached through it, not as fields here.
   */
  @NonNull
  public final ComponentSearchBinding edSearch;

  @NonNull
  public final ImageView ivUserAvatar1;

  @NonNull
  public final ImageView ivUserAvatar2;

  @NonNull
  public final RecyclerView rvSearchMediaList;

  @NonNull
  public final RecyclerView rvSearchMessageList;

  /**
   * Binding for an included title bar layout whose class lives in a separate component package.
   */
  @NonNull
  public final TitleBarCommonBinding titleBarSearchContentMain;

  @NonNull
  public final TabLayout tlMsgType;

  @NonNull
  public final TextView tvComeFromEct;

  @NonNull
  public final TextView tvComeFromUser;

  @NonNull
  public final TextView tvDateAndTime;

  @NonNull
  public final TextView tvNotResult;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvSelectedDate;

  @NonNull
  public final RelativeLayout vSearchCondition;

  @NonNull
  public final LinearLayout vUserSelected;

  /**
   * Two RecyclerView, two ImageView and six TextView parameters share types, so the positional
   * call in bind must keep this order, or views land in the wrong fields without a compile error.
   */
  private FragmentSearchChatContentMainBinding(@NonNull RelativeLayout rootView,
      @NonNull ComponentSearchBinding edSearch, @NonNull ImageView ivUserAvatar1,
      @NonNull ImageView ivUserAvatar2, @NonNull RecyclerView rvSearchMediaList,
      @NonNull RecyclerView rvSearchMessageList, @NonNull TitleBarCommonBinding titleBarSearchContentMain,
      @NonNull TabLayout tlMsgType, @NonNull TextView tvComeFromEct,
      @NonNull TextView tvComeFromUser, @NonNull TextView tvDateAndTime,
      @NonNull TextView tvNotResult, @NonNull TextView tvReset, @NonNull TextView tvSelectedDate,
      @NonNull RelativeLayout vSearchCondition, @NonNull LinearLayout vUserSelected) {
    this.rootView = rootView;
    this.edSearch = edSearch;
    this.ivUserAvatar1 = ivUserAvatar1;
    this.ivUserAvatar2 = ivUserAvatar2;
    this.rvSearchMediaList = rvSearchMediaList;
    this.rvSearchMessageList = rvSearchMessageList;
    this.titleBarSearchContentMain = titleBarSearchContentMain;
    this.tlMsgType = tlMsgType;
    this.tvComeFromEct = tvComeFromEct;
    this.tvComeFromUser = tvComeFromUser;
    this.tvDateAndTime = tvDateAndTime;
    this.tvNotResult = tvNotResult;
    this.tvReset = tvReset;
    this.tvSelectedDate = tvSelectedDate;
    this.vSearchCondition = vSearchCondition;
    this.vUserSelected = vUserSelected;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchChatContentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to derive layout parameters from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchChatContentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to inflate, so the returned view is always the layout
    // root, while a non-null parent still shapes its layout parameters.
    View root = inflater.inflate(R.layout.fragment_search_chat_content_main, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchChatContentMainBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below, reporting its id.
    int id;
    missingId: {
      // id tracks the view under lookup, so a break leaves it naming the missing view.
      id = R.id.edSearch;
      // Kept as a plain View and handed to ComponentSearchBinding.bind as that binding's root.
      View edSearch = ViewBindings.findChildViewById(rootView, id);
      if (edSearch == null) {
        break missingId;
      }
      ComponentSearchBinding binding_edSearch = ComponentSearchBinding.bind(edSearch);

      id = R.id.ivUserAvatar1;
      ImageView ivUserAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar1 == null) {
        break missingId;
      }

      id = R.id.ivUserAvatar2;
      ImageView ivUserAvatar2 = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar2 == null) {
        break missingId;
      }

      id = R.id.rvSearchMediaList;
      RecyclerView rvSearchMediaList = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchMediaList == null) {
        break missingId;
      }

      id = R.id.rvSearchMessageList;
      RecyclerView rvSearchMessageList = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchMessageList == null) {
        break missingId;
      }

      id = R.id.titleBarSearchContentMain;
      View titleBarSearchContentMain = ViewBindings.findChildViewById(rootView, id);
      if (titleBarSearchContentMain == null) {
        break missingId;
      }
      TitleBarCommonBinding binding_titleBarSearchContentMain = TitleBarCommonBinding.bind(titleBarSearchContentMain);

      id = R.id.tlMsgType;
      // Assignment casts the found view; a non-TabLayout under tlMsgType throws ClassCastException
      // rather than the missing-view exception.
      TabLayout tlMsgType = ViewBindings.findChildViewById(rootView, id);
      if (tlMsgType == null) {
        break missingId;
      }

      id = R.id.tvComeFromEct;
      TextView tvComeFromEct = ViewBindings.findChildViewById(rootView, id);
      if (tvComeFromEct == null) {
        break missingId;
      }

      id = R.id.tvComeFromUser;
      TextView tvComeFromUser = ViewBindings.findChildViewById(rootView, id);
      if (tvComeFromUser == null) {
        break missingId;
      }

      id = R.id.tvDateAndTime;
      TextView tvDateAndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateAndTime == null) {
        break missingId;
      }

      id = R.id.tvNotResult;
      TextView tvNotResult = ViewBindings.findChildViewById(rootView, id);
      if (tvNotResult == null) {
        break missingId;
      }

      id = R.id.tvReset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tvSelectedDate;
      TextView tvSelectedDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedDate == null) {
        break missingId;
      }

      id = R.id.vSearchCondition;
      // Lookups cover the whole subtree beneath rootView's children, so nesting depth does not
      // affect whether vSearchCondition is found.
      RelativeLayout vSearchCondition = ViewBindings.findChildViewById(rootView, id);
      if (vSearchCondition == null) {
        break missingId;
      }

      id = R.id.vUserSelected;
      LinearLayout vUserSelected = ViewBindings.findChildViewById(rootView, id);
      if (vUserSelected == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed; the root cast throws ClassCastException if
      // the root is not a RelativeLayout.
      return new FragmentSearchChatContentMainBinding((RelativeLayout) rootView, binding_edSearch,
          ivUserAvatar1, ivUserAvatar2, rvSearchMediaList, rvSearchMessageList,
          binding_titleBarSearchContentMain, tlMsgType, tvComeFromEct, tvComeFromUser, tvDateAndTime,
          tvNotResult, tvReset, tvSelectedDate, vSearchCondition, vUserSelected);
    }
    // getResourceName yields the package:type/entry name for the failed id, which the message then
    // carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
