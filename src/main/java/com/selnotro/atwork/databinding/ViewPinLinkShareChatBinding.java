/*
 * Gives typed access to the view_pin_link_share_chat layout: a body LinearLayout, a
 * ForegroundLinearLayout content area, a CustomRoundImageView cover, a MediumBoldTextView title
 * and a summary TextView under a RelativeLayout root. The inflate overloads create the tree and
 * pass its root to bind. bind checks the five children in a fixed order and constructs the binding
 * only if all exist. The fields are final, so a binding stays tied to the one tree it was made
 * from.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.foregroundview.ForegroundLinearLayout;
import com.velbevan.workplus.ui.component.textview.MediumBoldTextView;
import com.selnotro.atwork.R;
import com.selnotro.atwork.component.CustomRoundImageView;

public final class ViewPinLinkShareChatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * All five child fields are non-null after construction, because bind leaves before the
   * constructor when any lookup fails.
   */
  @NonNull
  public final LinearLayout chatLeftShareBody;

  @NonNull
  public final ForegroundLinearLayout chatLeftShareContent;

  @NonNull
  public final CustomRoundImageView chatLeftShareCover;

  @NonNull
  public final MediumBoldTextView chatLeftShareTitle;

  @NonNull
  public final TextView linkSummary;

  private ViewPinLinkShareChatBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout chatLeftShareBody,
      @NonNull ForegroundLinearLayout chatLeftShareContent,
      @NonNull CustomRoundImageView chatLeftShareCover,
      @NonNull MediumBoldTextView chatLeftShareTitle, @NonNull TextView linkSummary) {
    this.rootView = rootView;
    this.chatLeftShareBody = chatLeftShareBody;
    this.chatLeftShareContent = chatLeftShareContent;
    this.chatLeftShareCover = chatLeftShareCover;
    this.chatLeftShareTitle = chatLeftShareTitle;
    this.linkSummary = linkSummary;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPinLinkShareChatBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form yields a tree with no parent; the caller adds getRoot() to a container
    // where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPinLinkShareChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root's layout params match it. Attaching is left to addView so
    // bind always gets the inflated root.
    View root = inflater.inflate(R.layout.view_pin_link_share_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPinLinkShareChatBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order here decides which id is reported. For example, if both the cover and the
      // summary are missing, the cover lookup comes first, so R.id.chat_left_share_cover is
      // named.
      id = R.id.chat_left_share_body;
      LinearLayout chatLeftShareBody = ViewBindings.findChildViewById(rootView, id);
      if (chatLeftShareBody == null) {
        break missingId;
      }

      id = R.id.chat_left_share_content;
      ForegroundLinearLayout chatLeftShareContent = ViewBindings.findChildViewById(rootView, id);
      if (chatLeftShareContent == null) {
        break missingId;
      }

      id = R.id.chat_left_share_cover;
      CustomRoundImageView chatLeftShareCover = ViewBindings.findChildViewById(rootView, id);
      if (chatLeftShareCover == null) {
        break missingId;
      }

      id = R.id.chat_left_share_title;
      // The declared types are the ones bind assigns the found views to, so a view with this id of
      // another class cannot be stored in this field.
      MediumBoldTextView chatLeftShareTitle = ViewBindings.findChildViewById(rootView, id);
      if (chatLeftShareTitle == null) {
        break missingId;
      }

      id = R.id.link_summary;
      TextView linkSummary = ViewBindings.findChildViewById(rootView, id);
      if (linkSummary == null) {
        break missingId;
      }

      return new ViewPinLinkShareChatBinding((RelativeLayout) rootView, chatLeftShareBody,
          chatLeftShareContent, chatLeftShareCover, chatLeftShareTitle, linkSummary);
    }
    // id keeps the value of the step that broke out, so the message names that child's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
