/*
 * Binds the fragment_intro_friends layout, which nests an included title bar. bind resolves a
 * SquareImageView, the include's root and a tip TextView, and wraps the include in its own
 * TitleBarCommonBinding so callers reach the title bar's views through titleIntroFriends. Any
 * missing view ends the search and throws with that view's resource name.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.databinding.TitleBarCommonBinding;
import com.selnotro.atwork.R;
import com.selnotro.atwork.component.SquareImageView;

public final class FragmentIntroFriendsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SquareImageView ivQrcode;

  /**
   * A nested binding rather than a view; the include's root view is reachable through
   * titleIntroFriends.getRoot().
   */
  @NonNull
  public final TitleBarCommonBinding titleIntroFriends;

  @NonNull
  public final TextView tvIntroFriendsTip;

  private FragmentIntroFriendsBinding(@NonNull RelativeLayout rootView,
      @NonNull SquareImageView ivQrcode, @NonNull TitleBarCommonBinding titleIntroFriends,
      @NonNull TextView tvIntroFriendsTip) {
    this.rootView = rootView;
    this.ivQrcode = ivQrcode;
    this.titleIntroFriends = titleIntroFriends;
    this.tvIntroFriendsTip = tvIntroFriendsTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIntroFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIntroFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_intro_friends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIntroFriendsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_qrcode;
      SquareImageView ivQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrcode == null) {
        break missingId;
      }

      id = R.id.title_intro_friends;
      // Looked up as a plain View because only its presence is checked here; the views inside it
      // are resolved by TitleBarCommonBinding.bind on the next line.
      View titleIntroFriends = ViewBindings.findChildViewById(rootView, id);
      if (titleIntroFriends == null) {
        break missingId;
      }
      // Runs before tv_intro_friends_tip is looked up, so whatever this call does with the include
      // happens before the tip is checked; this method's own missingId path never covers the
      // include's inner views.
      TitleBarCommonBinding binding_titleIntroFriends = TitleBarCommonBinding.bind(titleIntroFriends);

      id = R.id.tv_intro_friends_tip;
      TextView tvIntroFriendsTip = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroFriendsTip == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only after all three lookups and the nested bind succeed.
      return new FragmentIntroFriendsBinding((RelativeLayout) rootView, ivQrcode,
          binding_titleIntroFriends, tvIntroFriendsTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
