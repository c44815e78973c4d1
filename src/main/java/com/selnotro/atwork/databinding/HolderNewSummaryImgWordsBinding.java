/*
 * Binds a summary row that adds a cover frame, a video icon, a content text and a RecyclerView to
 * the avatar, unread dot, title texts and header, all under a LinearLayout root. inflate creates
 * the tree from its layout and forwards it to bind. bind resolves twelve children in a fixed
 * order, stops at the first that is absent and reports it by resource name, so a constructed
 * binding always carries twelve non-null views plus the root.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.textview.MediumBoldTextView;
import com.selnotro.atwork.R;

public final class HolderNewSummaryImgWordsBinding implements ViewBinding {
  /**
   * getRoot returns this as a LinearLayout; it is the same object bind received, cast rather than
   * copied.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView chatItemAvatar;

  @NonNull
  public final FrameLayout flCoverLayout;

  @NonNull
  public final ImageView ivMessageUnreadDot;

  @NonNull
  public final ImageView ivVideoIcon;

  @NonNull
  public final ImageView multiImageArticleCover;

  @NonNull
  public final RecyclerView multiImageArticleListView;

  @NonNull
  public final RelativeLayout rlMultiImageArticleCover;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitleNTime;

  @NonNull
  public final MediumBoldTextView tvTitleName;

  @NonNull
  public final LinearLayout tvVideoIndex;

  @NonNull
  public final RelativeLayout vHeaderView;

  /**
   * Private, so the only way in is bind after all twelve lookups succeed; the parameter order must
   * match the call at the end of bind.
   */
  private HolderNewSummaryImgWordsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView chatItemAvatar, @NonNull FrameLayout flCoverLayout,
      @NonNull ImageView ivMessageUnreadDot, @NonNull ImageView ivVideoIcon,
      @NonNull ImageView multiImageArticleCover, @NonNull RecyclerView multiImageArticleListView,
      @NonNull RelativeLayout rlMultiImageArticleCover, @NonNull TextView tvContent,
      @NonNull TextView tvTitleNTime, @NonNull MediumBoldTextView tvTitleName,
      @NonNull LinearLayout tvVideoIndex, @NonNull RelativeLayout vHeaderView) {
    this.rootView = rootView;
    this.chatItemAvatar = chatItemAvatar;
    this.flCoverLayout = flCoverLayout;
    this.ivMessageUnreadDot = ivMessageUnreadDot;
    this.ivVideoIcon = ivVideoIcon;
    this.multiImageArticleCover = multiImageArticleCover;
    this.multiImageArticleListView = multiImageArticleListView;
    this.rlMultiImageArticleCover = rlMultiImageArticleCover;
    this.tvContent = tvContent;
    this.tvTitleNTime = tvTitleNTime;
    this.tvTitleName = tvTitleName;
    this.tvVideoIndex = tvVideoIndex;
    this.vHeaderView = vHeaderView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderNewSummaryImgWordsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the row is neither attached nor given a container's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderNewSummaryImgWordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, even when attachToParent is true, so that addView below
    // does the attaching; a true flag with a null parent fails there with NullPointerException.
    View root = inflater.inflate(R.layout.holder_new_summary_img_words, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderNewSummaryImgWordsBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its ID before the lookup, so breaking out of this labeled block leaves id
    // on the first view not found. For example, a missing ivVideoIcon stops here after three
    // successful lookups, and the message names ivVideoIcon.
    missingId: {
      id = R.id.chat_item_avatar;
      ImageView chatItemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (chatItemAvatar == null) {
        break missingId;
      }

      id = R.id.flCoverLayout;
      FrameLayout flCoverLayout = ViewBindings.findChildViewById(rootView, id);
      if (flCoverLayout == null) {
        break missingId;
      }

      id = R.id.ivMessageUnreadDot;
      ImageView ivMessageUnreadDot = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageUnreadDot == null) {
        break missingId;
      }

      id = R.id.ivVideoIcon;
      ImageView ivVideoIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoIcon == null) {
        break missingId;
      }

      id = R.id.multi_image_article_cover;
      ImageView multiImageArticleCover = ViewBindings.findChildViewById(rootView, id);
      if (multiImageArticleCover == null) {
        break missingId;
      }

      id = R.id.multi_image_article_list_view;
      // The search result is cast to RecyclerView at this assignment, so a view of a different
      // class under this ID throws ClassCastException instead of breaking out.
      RecyclerView multiImageArticleListView = ViewBindings.findChildViewById(rootView, id);
      if (multiImageArticleListView == null) {
        break missingId;
      }

      id = R.id.rl_multi_image_article_cover;
      RelativeLayout rlMultiImageArticleCover = ViewBindings.findChildViewById(rootView, id);
      if (rlMultiImageArticleCover == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitleNTime;
      TextView tvTitleNTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleNTime == null) {
        break missingId;
      }

      id = R.id.tvTitleName;
      MediumBoldTextView tvTitleName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleName == null) {
        break missingId;
      }

      id = R.id.tvVideoIndex;
      // Bound as a LinearLayout; the same assignment-time cast applies as for the RecyclerView
      // above.
      LinearLayout tvVideoIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoIndex == null) {
        break missingId;
      }

      id = R.id.vHeaderView;
      RelativeLayout vHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (vHeaderView == null) {
        break missingId;
      }

      // Casting the root requires the layout's top view to be a LinearLayout.
      return new HolderNewSummaryImgWordsBinding((LinearLayout) rootView, chatItemAvatar,
          flCoverLayout, ivMessageUnreadDot, ivVideoIcon, multiImageArticleCover,
          multiImageArticleListView, rlMultiImageArticleCover, tvContent, tvTitleNTime, tvTitleName,
          tvVideoIndex, vHeaderView);
    }
    // getResourceName converts the recorded ID into a package:type/entry string for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
