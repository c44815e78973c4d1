/*
 * Binds the emojicon_download_view layout to typed fields. inflate builds the view tree, and bind
 * looks up six required children by ID and wraps them together with the root LinearLayout. Each
 * lookup happens once, so callers then reach the views through final fields. If any child is
 * absent, bind throws a NullPointerException naming the missing ID instead of returning a partly
 * filled binding.
 */
package com.rockerhieu.emojicon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rockerhieu.emojicon.R;

public final class EmojiconDownloadViewBinding implements ViewBinding {
  /**
   * The root must be a LinearLayout, because bind casts it to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView downloadSticker;

  @NonNull
  public final TextView stickerAlbumName;

  @NonNull
  public final LinearLayout stickerDownloadingView;

  @NonNull
  public final ProgressBar stickerLoadingProgress;

  @NonNull
  public final TextView stickerLoadingProgressNum;

  @NonNull
  public final LinearLayout stickerUndownloadView;

  private EmojiconDownloadViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView downloadSticker, @NonNull TextView stickerAlbumName,
      @NonNull LinearLayout stickerDownloadingView, @NonNull ProgressBar stickerLoadingProgress,
      @NonNull TextView stickerLoadingProgressNum, @NonNull LinearLayout stickerUndownloadView) {
    this.rootView = rootView;
    this.downloadSticker = downloadSticker;
    this.stickerAlbumName = stickerAlbumName;
    this.stickerDownloadingView = stickerDownloadingView;
    this.stickerLoadingProgress = stickerLoadingProgress;
    this.stickerLoadingProgressNum = stickerLoadingProgressNum;
    this.stickerUndownloadView = stickerUndownloadView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmojiconDownloadViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmojiconDownloadViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the view afterwards, so the returned root is
    // always the inflated layout rather than parent, while parent still supplies layout
    // parameters. With attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.emojicon_download_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmojiconDownloadViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id always holds the ID currently being looked up, so breaking out of this block leaves the
    // failing ID for the error message.
    missingId: {
      id = R.id.download_sticker;
      // Lookups run in the fixed order shown. The first missing view ends the search, and later
      // ones are never tried.
      TextView downloadSticker = ViewBindings.findChildViewById(rootView, id);
      if (downloadSticker == null) {
        break missingId;
      }

      id = R.id.sticker_album_name;
      TextView stickerAlbumName = ViewBindings.findChildViewById(rootView, id);
      if (stickerAlbumName == null) {
        break missingId;
      }

      id = R.id.sticker_downloading_view;
      LinearLayout stickerDownloadingView = ViewBindings.findChildViewById(rootView, id);
      if (stickerDownloadingView == null) {
        break missingId;
      }

      id = R.id.sticker_loading_progress;
      ProgressBar stickerLoadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (stickerLoadingProgress == null) {
        break missingId;
      }

      id = R.id.sticker_loading_progress_num;
      TextView stickerLoadingProgressNum = ViewBindings.findChildViewById(rootView, id);
      if (stickerLoadingProgressNum == null) {
        break missingId;
      }

      id = R.id.sticker_undownload_view;
      LinearLayout stickerUndownloadView = ViewBindings.findChildViewById(rootView, id);
      if (stickerUndownloadView == null) {
        break missingId;
      }

      // The cast runs only after all six children are found, so a root of the wrong type fails
      // with ClassCastException, not with a missing-view error.
      return new EmojiconDownloadViewBinding((LinearLayout) rootView, downloadSticker,
          stickerAlbumName, stickerDownloadingView, stickerLoadingProgress,
          stickerLoadingProgressNum, stickerUndownloadView);
    }
    // getResourceName turns the numeric ID into its resource name, so the message names the view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
