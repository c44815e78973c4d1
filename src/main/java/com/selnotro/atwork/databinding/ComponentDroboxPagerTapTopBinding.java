/*
 * Binds the component_drobox_pager_tap_top layout, whose LinearLayout root holds two TextViews,
 * three LinearLayouts and one ImageView, to public fields. The inflate overloads inflate the
 * layout and pass its root to bind. bind looks the six views up in a fixed order and throws on the
 * first one missing, so every field of a returned instance is set.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class ComponentDroboxPagerTapTopBinding implements ViewBinding {
  /**
   * The layout root itself; findChildViewById searches only below it, which is why it arrives
   * through a cast instead of a lookup.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView idMyFileTv;

  @NonNull
  public final TextView idOrgFileTv;

  /**
   * idSwitchTabLl, idTabChatLl and idTabFriendLl are each required as separate ids; any one
   * missing makes bind throw even if the others are present.
   */
  @NonNull
  public final LinearLayout idSwitchTabLl;

  @NonNull
  public final LinearLayout idTabChatLl;

  @NonNull
  public final LinearLayout idTabFriendLl;

  @NonNull
  public final ImageView idTabLineIv;

  /**
   * Private; the only caller is bind, after all six lookups have succeeded.
   */
  private ComponentDroboxPagerTapTopBinding(@NonNull LinearLayout rootView,
      @NonNull TextView idMyFileTv, @NonNull TextView idOrgFileTv,
      @NonNull LinearLayout idSwitchTabLl, @NonNull LinearLayout idTabChatLl,
      @NonNull LinearLayout idTabFriendLl, @NonNull ImageView idTabLineIv) {
    this.rootView = rootView;
    this.idMyFileTv = idMyFileTv;
    this.idOrgFileTv = idOrgFileTv;
    this.idSwitchTabLl = idSwitchTabLl;
    this.idTabChatLl = idTabChatLl;
    this.idTabFriendLl = idTabFriendLl;
    this.idTabLineIv = idTabLineIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentDroboxPagerTapTopBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not turned into LayoutParams until
    // a caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentDroboxPagerTapTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's root, the view bind must receive;
    // when attachToParent is true, the root is added to parent just below.
    View root = inflater.inflate(R.layout.component_drobox_pager_tap_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentDroboxPagerTapTopBinding bind(@NonNull View rootView) {
    // Tracks the id currently being looked up, so the throw after the block reports the first
    // missing view rather than a later one.
    int id;
    missingId: {
      id = R.id.id_my_file_tv;
      TextView idMyFileTv = ViewBindings.findChildViewById(rootView, id);
      if (idMyFileTv == null) {
        break missingId;
      }

      id = R.id.id_org_file_tv;
      TextView idOrgFileTv = ViewBindings.findChildViewById(rootView, id);
      if (idOrgFileTv == null) {
        break missingId;
      }

      id = R.id.id_switch_tab_ll;
      LinearLayout idSwitchTabLl = ViewBindings.findChildViewById(rootView, id);
      if (idSwitchTabLl == null) {
        break missingId;
      }

      id = R.id.id_tab_chat_ll;
      LinearLayout idTabChatLl = ViewBindings.findChildViewById(rootView, id);
      if (idTabChatLl == null) {
        break missingId;
      }

      id = R.id.id_tab_friend_ll;
      LinearLayout idTabFriendLl = ViewBindings.findChildViewById(rootView, id);
      if (idTabFriendLl == null) {
        break missingId;
      }

      id = R.id.id_tab_line_iv;
      ImageView idTabLineIv = ViewBindings.findChildViewById(rootView, id);
      if (idTabLineIv == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, otherwise this cast throws ClassCastException instead of
      // returning a binding.
      return new ComponentDroboxPagerTapTopBinding((LinearLayout) rootView, idMyFileTv, idOrgFileTv,
          idSwitchTabLl, idTabChatLl, idTabFriendLl, idTabLineIv);
    }
    // For example, if id_tab_chat_ll is missing, the two text views and id_switch_tab_ll are
    // found, id is left at R.id.id_tab_chat_ll, and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
