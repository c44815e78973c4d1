/*
 * Holds direct references to the views of the fragment_image_switcher layout so callers can reach
 * them without repeated lookups. Callers either inflate the layout through one of the inflate
 * overloads, which both end in bind, or pass an already inflated root straight to bind. bind
 * resolves all eighteen children and hands them to the private constructor, so a returned binding
 * always has every field set. If any child is absent, bind throws instead of returning a partly
 * filled object. After construction the instance keeps no other state and never searches the view
 * tree again.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;
import com.selnotro.atwork.modules.file.component.ItemLargeDetailViewPager;

public final class FragmentImageSwitcherBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object bind received, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView counter;

  /**
   * Declared as the app's ItemLargeDetailViewPager, so the view with this id must be that class or
   * a subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ItemLargeDetailViewPager imageSwitcherViewPaper;

  @NonNull
  public final ImageView ivCancelFullDownload;

  @NonNull
  public final ImageView ivClosePage;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivPauseVideo;

  @NonNull
  public final ImageView ivTextRecognitionCancel;

  @NonNull
  public final ImageView ivTextRecognitionLine;

  @NonNull
  public final LinearLayout llTextRecognition;

  @NonNull
  public final LinearLayout llVideoPlayLayout;

  @NonNull
  public final RelativeLayout rlFullDownload;

  @NonNull
  public final RelativeLayout rlMicroVideoControllerArea;

  @NonNull
  public final SeekBar seekVideo;

  @NonNull
  public final TextView tvFullDownload;

  @NonNull
  public final TextView tvFullProgress;

  @NonNull
  public final TextView tvVideoPlayTime;

  @NonNull
  public final TextView tvVideoTotalTime;

  /**
   * Declared as a plain View, so any view type that carries this id satisfies bind.
   */
  @NonNull
  public final View watermarkBg;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument; the
   * body only stores them.
   */
  private FragmentImageSwitcherBinding(@NonNull RelativeLayout rootView, @NonNull TextView counter,
      @NonNull ItemLargeDetailViewPager imageSwitcherViewPaper,
      @NonNull ImageView ivCancelFullDownload, @NonNull ImageView ivClosePage,
      @NonNull ImageView ivMore, @NonNull ImageView ivPauseVideo,
      @NonNull ImageView ivTextRecognitionCancel, @NonNull ImageView ivTextRecognitionLine,
      @NonNull LinearLayout llTextRecognition, @NonNull LinearLayout llVideoPlayLayout,
      @NonNull RelativeLayout rlFullDownload, @NonNull RelativeLayout rlMicroVideoControllerArea,
      @NonNull SeekBar seekVideo, @NonNull TextView tvFullDownload, @NonNull TextView tvFullProgress,
      @NonNull TextView tvVideoPlayTime, @NonNull TextView tvVideoTotalTime,
      @NonNull View watermarkBg) {
    this.rootView = rootView;
    this.counter = counter;
    this.imageSwitcherViewPaper = imageSwitcherViewPaper;
    this.ivCancelFullDownload = ivCancelFullDownload;
    this.ivClosePage = ivClosePage;
    this.ivMore = ivMore;
    this.ivPauseVideo = ivPauseVideo;
    this.ivTextRecognitionCancel = ivTextRecognitionCancel;
    this.ivTextRecognitionLine = ivTextRecognitionLine;
    this.llTextRecognition = llTextRecognition;
    this.llVideoPlayLayout = llVideoPlayLayout;
    this.rlFullDownload = rlFullDownload;
    this.rlMicroVideoControllerArea = rlMicroVideoControllerArea;
    this.seekVideo = seekVideo;
    this.tvFullDownload = tvFullDownload;
    this.tvFullProgress = tvFullProgress;
    this.tvVideoPlayTime = tvVideoPlayTime;
    this.tvVideoTotalTime = tvVideoTotalTime;
    this.watermarkBg = watermarkBg;
  }

  /**
   * The covariant RelativeLayout return type lets callers use RelativeLayout methods on the root
   * without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout params have nothing to be resolved against
   * and the returned root is left detached.
   */
  @NonNull
  public static FragmentImageSwitcherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, the inflater uses it to build the root's layout params but never
   * attaches during inflation; attaching is done separately below. Passing attachToParent true
   * with a null parent fails with NullPointerException at addView.
   */
  @NonNull
  public static FragmentImageSwitcherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_image_switcher, parent, false);
    // The root is added before bind runs, so if bind then throws for a missing view, the root
    // stays attached to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated root of this layout; rootView must be a RelativeLayout and must
   * contain every id below, or the call throws.
   */
  @NonNull
  public static FragmentImageSwitcherBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Each failed check breaks out of this labeled block past the return, leaving id set to the
    // view that was not found, and control falls to the throw below. The lookups run in a fixed
    // order, so only the first missing view is reported even when several are absent.
    missingId: {
      id = R.id.counter;
      // findChildViewById searches beneath rootView; its generic result is cast to the declared
      // type at this assignment, which is where a type mismatch would surface.
      TextView counter = ViewBindings.findChildViewById(rootView, id);
      if (counter == null) {
        break missingId;
      }

      id = R.id.image_switcher_view_paper;
      ItemLargeDetailViewPager imageSwitcherViewPaper = ViewBindings.findChildViewById(rootView, id);
      if (imageSwitcherViewPaper == null) {
        break missingId;
      }

      id = R.id.iv_cancel_full_download;
      ImageView ivCancelFullDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivCancelFullDownload == null) {
        break missingId;
      }

      id = R.id.iv_close_page;
      ImageView ivClosePage = ViewBindings.findChildViewById(rootView, id);
      if (ivClosePage == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_pause_video;
      ImageView ivPauseVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivPauseVideo == null) {
        break missingId;
      }

      id = R.id.iv_text_recognition_cancel;
      ImageView ivTextRecognitionCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivTextRecognitionCancel == null) {
        break missingId;
      }

      id = R.id.iv_text_recognition_line;
      ImageView ivTextRecognitionLine = ViewBindings.findChildViewById(rootView, id);
      if (ivTextRecognitionLine == null) {
        break missingId;
      }

      id = R.id.ll_text_recognition;
      LinearLayout llTextRecognition = ViewBindings.findChildViewById(rootView, id);
      if (llTextRecognition == null) {
        break missingId;
      }

      id = R.id.ll_video_play_layout;
      LinearLayout llVideoPlayLayout = ViewBindings.findChildViewById(rootView, id);
      if (llVideoPlayLayout == null) {
        break missingId;
      }

      id = R.id.rl_full_download;
      RelativeLayout rlFullDownload = ViewBindings.findChildViewById(rootView, id);
      if (rlFullDownload == null) {
        break missingId;
      }

      id = R.id.rl_micro_video_controller_area;
      RelativeLayout rlMicroVideoControllerArea = ViewBindings.findChildViewById(rootView, id);
      if (rlMicroVideoControllerArea == null) {
        break missingId;
      }

      id = R.id.seek_video;
      SeekBar seekVideo = ViewBindings.findChildViewById(rootView, id);
      if (seekVideo == null) {
        break missingId;
      }

      id = R.id.tv_full_download;
      TextView tvFullDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvFullDownload == null) {
        break missingId;
      }

      id = R.id.tv_full_progress;
      TextView tvFullProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvFullProgress == null) {
        break missingId;
      }

      id = R.id.tv_video_play_time;
      TextView tvVideoPlayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoPlayTime == null) {
        break missingId;
      }

      id = R.id.tv_video_total_time;
      TextView tvVideoTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTotalTime == null) {
        break missingId;
      }

      id = R.id.watermark_bg;
      View watermarkBg = ViewBindings.findChildViewById(rootView, id);
      if (watermarkBg == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all eighteen lookups succeed, so a root of another
      // type that still holds every id fails here with ClassCastException, not with a missing-view
      // error.
      return new FragmentImageSwitcherBinding((RelativeLayout) rootView, counter,
          imageSwitcherViewPaper, ivCancelFullDownload, ivClosePage, ivMore, ivPauseVideo,
          ivTextRecognitionCancel, ivTextRecognitionLine, llTextRecognition, llVideoPlayLayout,
          rlFullDownload, rlMicroVideoControllerArea, seekVideo, tvFullDownload, tvFullProgress,
          tvVideoPlayTime, tvVideoTotalTime, watermarkBg);
    }
    // Example: if iv_more is absent, the break at its check leaves id equal to R.id.iv_more, and
    // getResourceName turns it into a full name of the form package:id/iv_more for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers need no try block; the message ends with the full resource name found
    // above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
