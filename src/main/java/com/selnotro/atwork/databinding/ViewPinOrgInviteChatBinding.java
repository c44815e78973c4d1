/*
 * Gives typed, non-null access to the four children of the view_pin_org_invite_chat layout: a
 * ForegroundLinearLayout container, an ImageView, a TextView and a MediumBoldTextView. Either
 * inflate overload builds the tree and hands its root to bind, and bind can also wrap a tree
 * inflated elsewhere. bind resolves every child before it calls the private constructor, so an
 * instance either has all fields set or is never created.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.foregroundview.ForegroundLinearLayout;
import com.velbevan.workplus.ui.component.textview.MediumBoldTextView;
import com.selnotro.atwork.R;

public final class ViewPinOrgInviteChatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ForegroundLinearLayout chatLeftShareContentOrg;

  @NonNull
  public final ImageView chatLeftShareCoverOrg;

  @NonNull
  public final TextView chatLeftShareDigestOrg;

  @NonNull
  public final MediumBoldTextView chatLeftShareTitleOrg;

  /**
   * Private, so the only path to an instance runs through bind, and every argument has already
   * been checked for null.
   */
  private ViewPinOrgInviteChatBinding(@NonNull RelativeLayout rootView,
      @NonNull ForegroundLinearLayout chatLeftShareContentOrg,
      @NonNull ImageView chatLeftShareCoverOrg, @NonNull TextView chatLeftShareDigestOrg,
      @NonNull MediumBoldTextView chatLeftShareTitleOrg) {
    this.rootView = rootView;
    this.chatLeftShareContentOrg = chatLeftShareContentOrg;
    this.chatLeftShareCoverOrg = chatLeftShareCoverOrg;
    this.chatLeftShareDigestOrg = chatLeftShareDigestOrg;
    this.chatLeftShareTitleOrg = chatLeftShareTitleOrg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPinOrgInviteChatBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the root gets no parent layout params and comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPinOrgInviteChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag passed here is always false so that the call returns the layout root rather than
    // parent. Parent still supplies layout params, and attaching happens below. Passing true with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_pin_org_invite_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPinOrgInviteChatBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.chat_left_share_content_org;
      ForegroundLinearLayout chatLeftShareContentOrg = ViewBindings.findChildViewById(rootView, id);
      if (chatLeftShareContentOrg == null) {
        break missingId;
      }

      id = R.id.chat_left_share_cover_org;
      ImageView chatLeftShareCoverOrg = ViewBindings.findChildViewById(rootView, id);
      if (chatLeftShareCoverOrg == null) {
        break missingId;
      }

      id = R.id.chat_left_share_digest_org;
      TextView chatLeftShareDigestOrg = ViewBindings.findChildViewById(rootView, id);
      if (chatLeftShareDigestOrg == null) {
        break missingId;
      }

      id = R.id.chat_left_share_title_org;
      MediumBoldTextView chatLeftShareTitleOrg = ViewBindings.findChildViewById(rootView, id);
      if (chatLeftShareTitleOrg == null) {
        break missingId;
      }

      return new ViewPinOrgInviteChatBinding((RelativeLayout) rootView, chatLeftShareContentOrg,
          chatLeftShareCoverOrg, chatLeftShareDigestOrg, chatLeftShareTitleOrg);
    }
    // Reached only by a break, so id is the first id whose lookup came back null; with every view
    // present except the digest, the message names chat_left_share_digest_org.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
