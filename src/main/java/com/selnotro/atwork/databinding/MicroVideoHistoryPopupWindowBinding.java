/*
 * Binds the micro_video_history_popup_window layout: a LinearLayout root, a WhiteClickGridView, an
 * image view, a text view, an inner LinearLayout and two RelativeLayouts. inflate builds the tree
 * and always ends in bind. bind resolves six children in order and throws on the first missing
 * one. llRoot is the root itself rather than a looked-up child.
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
import com.selnotro.atwork.component.WhiteClickGridView;

public final class MicroVideoHistoryPopupWindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WhiteClickGridView gvVideo;

  @NonNull
  public final ImageView ivCancel;

  /**
   * Typed as TextView despite the iv prefix, so callers get text view methods, not ImageView ones.
   * A view of another type with this id fails the cast in bind.
   */
  @NonNull
  public final TextView ivEdit;

  @NonNull
  public final LinearLayout llMainArea;

  /**
   * The same object as rootView; bind sets it from the root without a search.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final RelativeLayout rlCancel;

  @NonNull
  public final RelativeLayout rlVideo;

  private MicroVideoHistoryPopupWindowBinding(@NonNull LinearLayout rootView,
      @NonNull WhiteClickGridView gvVideo, @NonNull ImageView ivCancel, @NonNull TextView ivEdit,
      @NonNull LinearLayout llMainArea, @NonNull LinearLayout llRoot,
      @NonNull RelativeLayout rlCancel, @NonNull RelativeLayout rlVideo) {
    this.rootView = rootView;
    this.gvVideo = gvVideo;
    this.ivCancel = ivCancel;
    this.ivEdit = ivEdit;
    this.llMainArea = llMainArea;
    this.llRoot = llRoot;
    this.rlCancel = rlCancel;
    this.rlVideo = rlVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MicroVideoHistoryPopupWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MicroVideoHistoryPopupWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the popup's LinearLayout root
    // for bind to cast. The parent only supplies layout params.
    View root = inflater.inflate(R.layout.micro_video_history_popup_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MicroVideoHistoryPopupWindowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.gv_video;
      WhiteClickGridView gvVideo = ViewBindings.findChildViewById(rootView, id);
      if (gvVideo == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      TextView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.ll_main_area;
      LinearLayout llMainArea = ViewBindings.findChildViewById(rootView, id);
      if (llMainArea == null) {
        break missingId;
      }

      // Reusing the root means this step never leaves the block, so the id held at the throw is
      // always one of the six searched entries.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.rl_cancel;
      RelativeLayout rlCancel = ViewBindings.findChildViewById(rootView, id);
      if (rlCancel == null) {
        break missingId;
      }

      id = R.id.rl_video;
      RelativeLayout rlVideo = ViewBindings.findChildViewById(rootView, id);
      if (rlVideo == null) {
        break missingId;
      }

      return new MicroVideoHistoryPopupWindowBinding((LinearLayout) rootView, gvVideo, ivCancel,
          ivEdit, llMainArea, llRoot, rlCancel, rlVideo);
    }
    // Example: if gv_video, iv_cancel, iv_edit and ll_main_area resolve but rl_cancel does not, id
    // holds R.id.rl_cancel, that name is reported, and rl_video is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
