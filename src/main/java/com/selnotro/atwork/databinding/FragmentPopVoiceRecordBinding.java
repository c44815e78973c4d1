/*
 * Inflates the fragment_pop_voice_record layout and binds its voice-state image, wave view,
 * progress and guide texts, cancel and publish texts, and content areas. inflate leads to bind,
 * which looks up each child id in turn and builds the binding through the private constructor. The
 * root view is bound twice, as rootView and as rlRoot, without being looked up. A missing child id
 * stops bind with a NullPointerException naming that id, so an instance always holds every view.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;
import com.selnotro.atwork.component.WaveView;

public final class FragmentPopVoiceRecordBinding implements ViewBinding {
  /**
   * The same object as rlRoot; both come from the cast of the view passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout flVoiceArea;

  @NonNull
  public final ImageView ivVoiceState;

  @NonNull
  public final RelativeLayout rlContentArea;

  /**
   * Filled from the root itself rather than by id, because the child lookup covers only views
   * under the root, and the root carries this field's view.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvPublish;

  @NonNull
  public final TextView tvVoiceProgress;

  @NonNull
  public final TextView tvVoiceStateGuide;

  /**
   * Declared as WaveView, so a view of another class at this id makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final WaveView waveview;

  /**
   * Private; callers get instances only through bind or inflate, so every field has already been
   * checked.
   */
  private FragmentPopVoiceRecordBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout flVoiceArea, @NonNull ImageView ivVoiceState,
      @NonNull RelativeLayout rlContentArea, @NonNull RelativeLayout rlRoot,
      @NonNull TextView tvCancel, @NonNull TextView tvPublish, @NonNull TextView tvVoiceProgress,
      @NonNull TextView tvVoiceStateGuide, @NonNull WaveView waveview) {
    this.rootView = rootView;
    this.flVoiceArea = flVoiceArea;
    this.ivVoiceState = ivVoiceState;
    this.rlContentArea = rlContentArea;
    this.rlRoot = rlRoot;
    this.tvCancel = tvCancel;
    this.tvPublish = tvPublish;
    this.tvVoiceProgress = tvVoiceProgress;
    this.tvVoiceStateGuide = tvVoiceStateGuide;
    this.waveview = waveview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPopVoiceRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller places getRoot in the hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPopVoiceRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only for layout params; attachToRoot false keeps the returned
    // view as the layout root that bind expects.
    View root = inflater.inflate(R.layout.fragment_pop_voice_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPopVoiceRecordBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    // Each failed lookup breaks here, leaving id on the view that was missing for the error
    // message below.
    missingId: {
      id = R.id.fl_voice_area;
      RelativeLayout flVoiceArea = ViewBindings.findChildViewById(rootView, id);
      if (flVoiceArea == null) {
        break missingId;
      }

      id = R.id.iv_voice_state;
      ImageView ivVoiceState = ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceState == null) {
        break missingId;
      }

      id = R.id.rl_content_area;
      RelativeLayout rlContentArea = ViewBindings.findChildViewById(rootView, id);
      if (rlContentArea == null) {
        break missingId;
      }

      // Needs no null check, because rootView is a non-null parameter; a non-RelativeLayout root
      // throws ClassCastException at this line.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_publish;
      TextView tvPublish = ViewBindings.findChildViewById(rootView, id);
      if (tvPublish == null) {
        break missingId;
      }

      id = R.id.tv_voice_progress;
      TextView tvVoiceProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceProgress == null) {
        break missingId;
      }

      id = R.id.tv_voice_state_guide;
      TextView tvVoiceStateGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceStateGuide == null) {
        break missingId;
      }

      id = R.id.waveview;
      WaveView waveview = ViewBindings.findChildViewById(rootView, id);
      if (waveview == null) {
        break missingId;
      }

      // rootView is cast a second time, and it is passed both as the root and as rlRoot.
      return new FragmentPopVoiceRecordBinding((RelativeLayout) rootView, flVoiceArea, ivVoiceState,
          rlContentArea, rlRoot, tvCancel, tvPublish, tvVoiceProgress, tvVoiceStateGuide, waveview);
    }
    // id holds the last id assigned, so the first missing child is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
