/*
 * Binds the view_social_share_dialog layout, whose LinearLayout root holds four LinearLayout
 * entries exposed as shareQq, shareQzone, shareWxFriends and shareWxSession. inflate produces the
 * root and defers to bind. bind resolves the four children in a fixed order and builds the binding
 * only once all are present, so callers can attach listeners to any field without null checks.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class ViewSocialShareDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout shareQq;

  @NonNull
  public final LinearLayout shareQzone;

  @NonNull
  public final LinearLayout shareWxFriends;

  @NonNull
  public final LinearLayout shareWxSession;

  private ViewSocialShareDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout shareQq, @NonNull LinearLayout shareQzone,
      @NonNull LinearLayout shareWxFriends, @NonNull LinearLayout shareWxSession) {
    this.rootView = rootView;
    this.shareQq = shareQq;
    this.shareQzone = shareQzone;
    this.shareWxFriends = shareWxFriends;
    this.shareWxSession = shareWxSession;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSocialShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSocialShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_social_share_dialog, parent, false);
    // With attachToParent true, the root is added to parent after inflation; the returned binding
    // still wraps the layout's own root, not parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSocialShareDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in declaration order and stop at the first null; if both share_qzone and
      // share_wx_session are missing, only share_qzone is reported.
      id = R.id.share_qq;
      LinearLayout shareQq = ViewBindings.findChildViewById(rootView, id);
      if (shareQq == null) {
        break missingId;
      }

      id = R.id.share_qzone;
      LinearLayout shareQzone = ViewBindings.findChildViewById(rootView, id);
      if (shareQzone == null) {
        break missingId;
      }

      id = R.id.share_wx_friends;
      LinearLayout shareWxFriends = ViewBindings.findChildViewById(rootView, id);
      if (shareWxFriends == null) {
        break missingId;
      }

      id = R.id.share_wx_session;
      LinearLayout shareWxSession = ViewBindings.findChildViewById(rootView, id);
      if (shareWxSession == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; any other root type fails here
      // with a ClassCastException rather than the missing-id exception.
      return new ViewSocialShareDialogBinding((LinearLayout) rootView, shareQq, shareQzone,
          shareWxFriends, shareWxSession);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
