/*
 * Gives typed, final references to the views of the view_pin_anno_file_chat layout: the
 * RelativeLayout root, a ChatFileItemView, a FrameLayout, a ForegroundLinearLayout, a LinearLayout
 * and a TextView. Both inflate overloads build the tree and pass its root to bind. bind finds the
 * five required children by id and hands them with the root to the private constructor. bind can
 * also be called on a tree that was inflated elsewhere, and it throws if any child is absent.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.foregroundview.ForegroundLinearLayout;
import com.selnotro.atwork.R;
import com.selnotro.atwork.modules.chat.component.chat.ChatFileItemView;

public final class ViewPinAnnoFileChatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ChatFileItemView chatFileLine;

  @NonNull
  public final FrameLayout flReply;

  @NonNull
  public final ForegroundLinearLayout llAnnoFileRoot;

  @NonNull
  public final LinearLayout llSomeStatusInfoWrapperParentInAnnoFileView;

  @NonNull
  public final TextView tvComment;

  private ViewPinAnnoFileChatBinding(@NonNull RelativeLayout rootView,
      @NonNull ChatFileItemView chatFileLine, @NonNull FrameLayout flReply,
      @NonNull ForegroundLinearLayout llAnnoFileRoot,
      @NonNull LinearLayout llSomeStatusInfoWrapperParentInAnnoFileView,
      @NonNull TextView tvComment) {
    this.rootView = rootView;
    this.chatFileLine = chatFileLine;
    this.flReply = flReply;
    this.llAnnoFileRoot = llAnnoFileRoot;
    this.llSomeStatusInfoWrapperParentInAnnoFileView = llSomeStatusInfoWrapperParentInAnnoFileView;
    this.tvComment = tvComment;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPinAnnoFileChatBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent, and the caller must add it to
    // a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPinAnnoFileChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching so that inflate returns the root itself, which bind
    // needs; parent still supplies the root's layout params. When attachToParent is true, parent
    // must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.view_pin_anno_file_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPinAnnoFileChatBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before each search, so after a break it names the one view that was not
      // found. For example, if only tv_comment is absent, the first four lookups succeed and id
      // ends as R.id.tv_comment.
      id = R.id.chat_file_line;
      ChatFileItemView chatFileLine = ViewBindings.findChildViewById(rootView, id);
      if (chatFileLine == null) {
        break missingId;
      }

      id = R.id.fl_reply;
      FrameLayout flReply = ViewBindings.findChildViewById(rootView, id);
      if (flReply == null) {
        break missingId;
      }

      id = R.id.ll_anno_file_root;
      ForegroundLinearLayout llAnnoFileRoot = ViewBindings.findChildViewById(rootView, id);
      if (llAnnoFileRoot == null) {
        break missingId;
      }

      id = R.id.ll_some_status_info_wrapper_parent_in_anno_file_view;
      LinearLayout llSomeStatusInfoWrapperParentInAnnoFileView = ViewBindings.findChildViewById(rootView, id);
      if (llSomeStatusInfoWrapperParentInAnnoFileView == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      return new ViewPinAnnoFileChatBinding((RelativeLayout) rootView, chatFileLine, flReply,
          llAnnoFileRoot, llSomeStatusInfoWrapperParentInAnnoFileView, tvComment);
    }
    // Reached only through a break; getResourceName turns the failing id into its full resource
    // name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
