/*
 * Inflates or wraps the micro_video_recording_popup_window layout and exposes its LinearLayout
 * root plus nine typed child views as final fields. Both inflate overloads funnel into bind, which
 * resolves every required child by id in a fixed order and only then calls the private
 * constructor, so a built instance never holds a null view. If any of these ids is absent from the
 * layout, bind throws a NullPointerException naming the first absent id instead of returning a
 * partial binding.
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
import com.selnotro.atwork.component.LineView;
import com.selnotro.atwork.modules.chat.component.RecordPreviewView;

public final class MicroVideoRecordingPopupWindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final ImageView ivVideoHistory;

  @NonNull
  public final LinearLayout llFunctionBottom;

  /**
   * Same object as getRoot(); bind fills it by casting the root rather than by an id lookup.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView moveUpTip;

  @NonNull
  public final RecordPreviewView movieRecorderView;

  @NonNull
  public final LineView progressBar;

  @NonNull
  public final RelativeLayout rlRecordVideo;

  @NonNull
  public final ImageView takeMicroVideo;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded; it just
   * stores the references.
   */
  private MicroVideoRecordingPopupWindowBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView cancel, @NonNull ImageView ivVideoHistory,
      @NonNull LinearLayout llFunctionBottom, @NonNull LinearLayout llRoot,
      @NonNull TextView moveUpTip, @NonNull RecordPreviewView movieRecorderView,
      @NonNull LineView progressBar, @NonNull RelativeLayout rlRecordVideo,
      @NonNull ImageView takeMicroVideo) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.ivVideoHistory = ivVideoHistory;
    this.llFunctionBottom = llFunctionBottom;
    this.llRoot = llRoot;
    this.moveUpTip = moveUpTip;
    this.movieRecorderView = movieRecorderView;
    this.progressBar = progressBar;
    this.rlRecordVideo = rlRecordVideo;
    this.takeMicroVideo = takeMicroVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MicroVideoRecordingPopupWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root's XML layout attributes are not turned
    // into layout params and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MicroVideoRecordingPopupWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater build layout params for
    // the parent's type without adding the view; the add happens below only on request.
    View root = inflater.inflate(R.layout.micro_video_recording_popup_window, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MicroVideoRecordingPopupWindowBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // Each step stores the id before its lookup, so when a check breaks out, id still holds the
    // absent view's id; e.g. a layout lacking take_micro_video passes the seven earlier lookups
    // and the message names take_micro_video.
    missingId: {
      id = R.id.cancel;
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.iv_video_history;
      ImageView ivVideoHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoHistory == null) {
        break missingId;
      }

      id = R.id.ll_function_bottom;
      LinearLayout llFunctionBottom = ViewBindings.findChildViewById(rootView, id);
      if (llFunctionBottom == null) {
        break missingId;
      }

      // findChildViewById searches only beneath the root and never matches the root itself, so the
      // root is reused by cast; a root that is not a LinearLayout throws ClassCastException here.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.move_up_tip;
      TextView moveUpTip = ViewBindings.findChildViewById(rootView, id);
      if (moveUpTip == null) {
        break missingId;
      }

      id = R.id.movieRecorderView;
      RecordPreviewView movieRecorderView = ViewBindings.findChildViewById(rootView, id);
      if (movieRecorderView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      LineView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rl_record_video;
      RelativeLayout rlRecordVideo = ViewBindings.findChildViewById(rootView, id);
      if (rlRecordVideo == null) {
        break missingId;
      }

      id = R.id.take_micro_video;
      ImageView takeMicroVideo = ViewBindings.findChildViewById(rootView, id);
      if (takeMicroVideo == null) {
        break missingId;
      }

      return new MicroVideoRecordingPopupWindowBinding((LinearLayout) rootView, cancel,
          ivVideoHistory, llFunctionBottom, llRoot, moveUpTip, movieRecorderView, progressBar,
          rlRecordVideo, takeMicroVideo);
    }
    // Reached only through a break; getResourceName turns the int id into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
