/*
 * Binds a layout rooted at a LinearLayout with eight required children: an ImageView, a plain
 * View, a LinearLayout, two RelativeLayouts and three TextViews. bind resolves all eight in a
 * fixed order and passes them, with the cast root, to the private constructor. Both inflate
 * overloads end there. The fields are final and public, so callers read and change these views
 * directly after binding.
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

public final class ComponentPopLinkTranslatingWindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCover;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout notMatchView;

  /**
   * Declared as a RelativeLayout; bind asks for that type, so the view with id pb_loading must be
   * one or the cast fails.
   */
  @NonNull
  public final RelativeLayout pbLoading;

  @NonNull
  public final RelativeLayout rlUrlCard;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDiscussionLabelInBasicInfoArea;

  @NonNull
  public final TextView tvTitle;

  private ComponentPopLinkTranslatingWindowBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCover, @NonNull View line, @NonNull LinearLayout notMatchView,
      @NonNull RelativeLayout pbLoading, @NonNull RelativeLayout rlUrlCard,
      @NonNull TextView tvContent, @NonNull TextView tvDiscussionLabelInBasicInfoArea,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.line = line;
    this.notMatchView = notMatchView;
    this.pbLoading = pbLoading;
    this.rlUrlCard = rlUrlCard;
    this.tvContent = tvContent;
    this.tvDiscussionLabelInBasicInfoArea = tvDiscussionLabelInBasicInfoArea;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the root detached and without any container layout params.
   */
  @NonNull
  public static ComponentPopLinkTranslatingWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentPopLinkTranslatingWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at inflation so the inflater never adds the view itself; the parent,
    // if given, only shapes layout params, and the manual addView below needs it non-null.
    View root = inflater.inflate(R.layout.component_pop_link_translating_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentPopLinkTranslatingWindowBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out with its ID for the error message.
    int id;
    // With eight lookups, the first missing id in order ends the block: if not_match_view and
    // tv_title are both absent, only not_match_view is named in the error.
    missingId: {
      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.not_match_view;
      LinearLayout notMatchView = ViewBindings.findChildViewById(rootView, id);
      if (notMatchView == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      RelativeLayout pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.rl_url_card;
      RelativeLayout rlUrlCard = ViewBindings.findChildViewById(rootView, id);
      if (rlUrlCard == null) {
        break missingId;
      }

      // tv_content is also looked up by ComponentNewBingFloatBinding; each search stays within its
      // own rootView subtree, so the shared id does not mix the two layouts.
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_discussion_label_in_basic_info_area;
      TextView tvDiscussionLabelInBasicInfoArea = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscussionLabelInBasicInfoArea == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ComponentPopLinkTranslatingWindowBinding((LinearLayout) rootView, ivCover, line,
          notMatchView, pbLoading, rlUrlCard, tvContent, tvDiscussionLabelInBasicInfoArea,
          tvTitle);
    }
    // Only a break reaches here, so id names the first required child not found, turned into its
    // resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
