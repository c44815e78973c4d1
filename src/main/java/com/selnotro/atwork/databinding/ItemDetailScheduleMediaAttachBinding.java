/*
 * Binds a media attachment row inflated from item_detail_schedule_media_attach, exposing a cover
 * image, a progress bar, a right-hand container and text views for content, download status,
 * progress and title. The inflate overloads create the row and hand the root to bind. bind finds
 * the seven children in a fixed order and throws as soon as one is missing, naming that id. A
 * returned instance therefore has no null field, and it holds nothing but these view references.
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

public final class ItemDetailScheduleMediaAttachBinding implements ViewBinding {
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

  private ItemDetailScheduleMediaAttachBinding(@NonNull RelativeLayout rootView,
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
  public static ItemDetailScheduleMediaAttachBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root has no parent layout params until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailScheduleMediaAttachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; addView below does it when asked, which needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.item_detail_schedule_media_attach, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailScheduleMediaAttachBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each break leaves id on the view that was not found and skips the lookups after it. For
    // example, if both tv_content and tv_title are missing, only tv_content is reported, because
    // it comes first.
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

      // All seven locals are non-null here, since any failed lookup has already left the block.
      // The root cast throws ClassCastException if the root is not a RelativeLayout.
      return new ItemDetailScheduleMediaAttachBinding((RelativeLayout) rootView, ivCover,
          pbProgress, rlRightPart, tvContent, tvDownloadStatus, tvProgress, tvTitle);
    }
    // Reached only through a break; the failed id is converted to its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
