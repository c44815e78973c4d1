/*
 * Binds the guide page chat list layout. Its RelativeLayout root holds a title bar with a search
 * image, a guide area with an UnreadImageView icon and a text, and a line view. inflate builds the
 * tree and passes it to bind, which finds each child by id and fails on the first one missing. The
 * resulting object only holds the references.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;
import com.selnotro.atwork.component.UnreadImageView;

public final class LayoutGuidePageChatListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final UnreadImageView ivGuideIcon;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llGuideArea;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvGuide;

  @NonNull
  public final View vLine;

  private LayoutGuidePageChatListBinding(@NonNull RelativeLayout rootView,
      @NonNull UnreadImageView ivGuideIcon, @NonNull ImageView ivSearch,
      @NonNull LinearLayout llGuideArea, @NonNull RelativeLayout rlRoot,
      @NonNull RelativeLayout rlTitle, @NonNull TextView tvGuide, @NonNull View vLine) {
    this.rootView = rootView;
    this.ivGuideIcon = ivGuideIcon;
    this.ivSearch = ivSearch;
    this.llGuideArea = llGuideArea;
    this.rlRoot = rlRoot;
    this.rlTitle = rlTitle;
    this.tvGuide = tvGuide;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuidePageChatListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, layout attributes on the root are ignored until the caller
    // adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuidePageChatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so the tree is never added twice; the explicit addView does the
    // attaching. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_guide_page_chat_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuidePageChatListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the failure message can name the missing view.
    int id;
    // Lookups run in the order iv_guide_icon, iv_search, ll_guide_area, rl_title, tv_guide,
    // v_line. If rl_title is missing, the first three views are found but discarded, and the
    // message names rl_title.
    missingId: {
      id = R.id.iv_guide_icon;
      // The view with this id must be an UnreadImageView. A plain ImageView here throws
      // ClassCastException from the cast in the assignment.
      UnreadImageView ivGuideIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGuideIcon == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ll_guide_area;
      LinearLayout llGuideArea = ViewBindings.findChildViewById(rootView, id);
      if (llGuideArea == null) {
        break missingId;
      }

      // The root is reused as rlRoot without a search, so a root that is not a RelativeLayout
      // fails at this cast.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_guide;
      TextView tvGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvGuide == null) {
        break missingId;
      }

      id = R.id.v_line;
      // Typed as plain View, so any view class with this id is accepted.
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      return new LayoutGuidePageChatListBinding((RelativeLayout) rootView, ivGuideIcon, ivSearch,
          llGuideArea, rlRoot, rlTitle, tvGuide, vLine);
    }
    // id still holds the failing lookup's id, so the message names exactly one view even when
    // several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
