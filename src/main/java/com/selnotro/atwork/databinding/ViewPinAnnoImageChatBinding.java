/*
 * Binds the view_pin_anno_image_chat layout to typed fields: a ForegroundLinearLayout, a status
 * LinearLayout, a RecyclerView for the image content and a comment TextView, all under a
 * RelativeLayout root. The inflate overloads only create the tree, and bind does the lookups and
 * the checks. Every field is set once in the private constructor, and bind is its only caller. A
 * binding therefore exists only when all four children were found.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.foregroundview.ForegroundLinearLayout;
import com.selnotro.atwork.R;

public final class ViewPinAnnoImageChatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ForegroundLinearLayout chatLeftImageLayout;

  @NonNull
  public final LinearLayout llSomeStatusInfoWrapperParentInAnnoImageCommentView;

  @NonNull
  public final RecyclerView rvImageContent;

  @NonNull
  public final TextView tvCommentInAnnoImageCommentView;

  private ViewPinAnnoImageChatBinding(@NonNull RelativeLayout rootView,
      @NonNull ForegroundLinearLayout chatLeftImageLayout,
      @NonNull LinearLayout llSomeStatusInfoWrapperParentInAnnoImageCommentView,
      @NonNull RecyclerView rvImageContent, @NonNull TextView tvCommentInAnnoImageCommentView) {
    this.rootView = rootView;
    this.chatLeftImageLayout = chatLeftImageLayout;
    this.llSomeStatusInfoWrapperParentInAnnoImageCommentView = llSomeStatusInfoWrapperParentInAnnoImageCommentView;
    this.rvImageContent = rvImageContent;
    this.tvCommentInAnnoImageCommentView = tvCommentInAnnoImageCommentView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPinAnnoImageChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the result is a free-standing tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPinAnnoImageChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is done separately with addView so
    // that the inflated root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.view_pin_anno_image_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPinAnnoImageChatBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookups run in this order and stop at the first miss. The first absent view in this
      // sequence is the one reported, even if later ones are missing too.
      id = R.id.chat_left_image_layout;
      ForegroundLinearLayout chatLeftImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatLeftImageLayout == null) {
        break missingId;
      }

      id = R.id.ll_some_status_info_wrapper_parent_in_anno_image_comment_view;
      LinearLayout llSomeStatusInfoWrapperParentInAnnoImageCommentView = ViewBindings.findChildViewById(rootView, id);
      if (llSomeStatusInfoWrapperParentInAnnoImageCommentView == null) {
        break missingId;
      }

      id = R.id.rv_image_content;
      // Only located here; nothing in this class sets an adapter or a layout manager on the
      // RecyclerView.
      RecyclerView rvImageContent = ViewBindings.findChildViewById(rootView, id);
      if (rvImageContent == null) {
        break missingId;
      }

      id = R.id.tv_comment_in_anno_image_comment_view;
      TextView tvCommentInAnnoImageCommentView = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentInAnnoImageCommentView == null) {
        break missingId;
      }

      return new ViewPinAnnoImageChatBinding((RelativeLayout) rootView, chatLeftImageLayout,
          llSomeStatusInfoWrapperParentInAnnoImageCommentView, rvImageContent,
          tvCommentInAnnoImageCommentView);
    }
    // id still holds the value from the failed step, so the message names exactly the missing
    // child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
