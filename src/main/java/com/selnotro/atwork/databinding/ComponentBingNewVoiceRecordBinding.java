/*
 * Binds component_bing_new_voice_record to typed fields. The layout is a RelativeLayout holding a
 * DonutProgress ring, a record-status image, a delete image, tip and time TextViews, and a plain
 * View. inflate builds the tree, and bind resolves six children in order. If any child is missing,
 * bind throws a NullPointerException naming the first missing id. The root appears twice, as the
 * private root for getRoot and as the public vAudioRecord, both the same object.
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
import com.selnotro.atwork.modules.bing.component.circleProgressBar.DonutProgress;

public final class ComponentBingNewVoiceRecordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View bgVoid;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivRecordStatus;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvVoiceTime;

  /**
   * Same RelativeLayout as the root; bind fills it by casting the root rather than by a lookup.
   */
  @NonNull
  public final RelativeLayout vAudioRecord;

  /**
   * Typed as DonutProgress, so the view with id v_circle_progress must be of that class, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final DonutProgress vCircleProgress;

  private ComponentBingNewVoiceRecordBinding(@NonNull RelativeLayout rootView,
      @NonNull View bgVoid, @NonNull ImageView ivDelete, @NonNull ImageView ivRecordStatus,
      @NonNull TextView tvTips, @NonNull TextView tvVoiceTime,
      @NonNull RelativeLayout vAudioRecord, @NonNull DonutProgress vCircleProgress) {
    this.rootView = rootView;
    this.bgVoid = bgVoid;
    this.ivDelete = ivDelete;
    this.ivRecordStatus = ivRecordStatus;
    this.tvTips = tvTips;
    this.tvVoiceTime = tvVoiceTime;
    this.vAudioRecord = vAudioRecord;
    this.vCircleProgress = vCircleProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentBingNewVoiceRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentBingNewVoiceRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; attaching happens through addView below, so bind is
    // always given the RelativeLayout root and not the parent.
    View root = inflater.inflate(R.layout.component_bing_new_voice_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentBingNewVoiceRecordBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: any null lookup breaks out to the throw, so the return inside is reached
    // only when all six children exist.
    missingId: {
      id = R.id.bg_void;
      View bgVoid = ViewBindings.findChildViewById(rootView, id);
      if (bgVoid == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_record_status;
      ImageView ivRecordStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivRecordStatus == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_voice_time;
      TextView tvVoiceTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceTime == null) {
        break missingId;
      }

      // Filled from the root between two lookups. The cast throws ClassCastException if the root
      // is not a RelativeLayout, before v_circle_progress is checked.
      RelativeLayout vAudioRecord = (RelativeLayout) rootView;

      // Last lookup. If only v_circle_progress is missing, the five earlier views are found and
      // then discarded, and the exception names v_circle_progress.
      id = R.id.v_circle_progress;
      DonutProgress vCircleProgress = ViewBindings.findChildViewById(rootView, id);
      if (vCircleProgress == null) {
        break missingId;
      }

      return new ComponentBingNewVoiceRecordBinding((RelativeLayout) rootView, bgVoid, ivDelete,
          ivRecordStatus, tvTips, tvVoiceTime, vAudioRecord, vCircleProgress);
    }
    // Converts the failed id into its resource name, so the message identifies the missing view
    // rather than showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
