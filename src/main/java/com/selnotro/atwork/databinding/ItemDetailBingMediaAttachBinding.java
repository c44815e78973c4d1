/*
 * Binds a media attachment row inflated from item_detail_bing_media_attach, exposing a cover
 * image, a progress bar, a right-hand container and four text views for content, download status,
 * progress and title. The inflate overloads build the row and pass the root to bind. bind resolves
 * the seven children in a fixed order. It returns only when all of them are found; otherwise it
 * throws, naming the first missing id. The instance holds these references and keeps no other
 * state.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class ItemDetailBingMediaAttachBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final RelativeLayout rlRightPart;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDownloadStatus;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvTitle;

  private ItemDetailBingMediaAttachBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCover, @NonNull ProgressBar pbProgress,
      @NonNull RelativeLayout rlRightPart, @NonNull TextView tvContent,
      @NonNull TextView tvDownloadStatus, @NonNull TextView tvProgress,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.pbProgress = pbProgress;
    this.rlRightPart = rlRightPart;
    this.tvContent = tvContent;
    this.tvDownloadStatus = tvDownloadStatus;
    this.tvProgress = tvProgress;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailBingMediaAttachBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the row with no parent and no attaching; the caller must place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailBingMediaAttachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. Attaching is left to addView below, so a null
    // parent together with attachToParent set to true fails there.
    View root = inflater.inflate(R.layout.item_detail_bing_media_attach, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailBingMediaAttachBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in declaration order, and the first null one breaks out with id still set to it.
    // For example, a missing pb_progress means rl_right_part and every later view is never looked
    // up, and pb_progress is the id reported.
    missingId: {
      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.pb_progress;
      ProgressBar pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.rl_right_part;
      RelativeLayout rlRightPart = ViewBindings.findChildViewById(rootView, id);
      if (rlRightPart == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_download_status;
      TextView tvDownloadStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadStatus == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Every local is non-null at this point because each lookup above either succeeded or broke
      // out. The cast still requires the layout's root to be a RelativeLayout.
      return new ItemDetailBingMediaAttachBinding((RelativeLayout) rootView, ivCover, pbProgress,
          rlRightPart, tvContent, tvDownloadStatus, tvProgress, tvTitle);
    }
    // Only reached by a break; getResourceName turns the failed id into a readable name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
