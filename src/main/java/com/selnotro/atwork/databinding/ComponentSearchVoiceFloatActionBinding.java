/*
 * Binds the views of the component_search_voice_float_action layout: a state icon, a guide text
 * and a WaveView, all under a RelativeLayout root. The inflate overloads create the tree,
 * optionally add it to a parent, then delegate to bind. bind reuses the root as flVoiceArea and
 * looks up the other three children by id in order. The first absent child ends the lookup block
 * and raises a NullPointerException naming that id.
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

public final class ComponentSearchVoiceFloatActionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout flVoiceArea;

  @NonNull
  public final ImageView ivVoiceState;

  @NonNull
  public final TextView tvVoiceStateGuide;

  /**
   * WaveView is a project view class; bind only fetches it by id and does not configure it.
   */
  @NonNull
  public final WaveView waveView;

  private ComponentSearchVoiceFloatActionBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout flVoiceArea, @NonNull ImageView ivVoiceState,
      @NonNull TextView tvVoiceStateGuide, @NonNull WaveView waveView) {
    this.rootView = rootView;
    this.flVoiceArea = flVoiceArea;
    this.ivVoiceState = ivVoiceState;
    this.tvVoiceStateGuide = tvVoiceStateGuide;
    this.waveView = waveView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentSearchVoiceFloatActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentSearchVoiceFloatActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root get the parent's layout params
    // even when attachToParent is false.
    View root = inflater.inflate(R.layout.component_search_voice_float_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentSearchVoiceFloatActionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the block.
    int id;
    // Every null check breaks to the code after this block, where id still holds the id that
    // failed.
    missingId: {
      // flVoiceArea aliases the root, cast once here, and is never searched for, so it cannot
      // cause the missing-view error.
      RelativeLayout flVoiceArea = (RelativeLayout) rootView;

      id = R.id.ivVoiceState;
      ImageView ivVoiceState = ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceState == null) {
        break missingId;
      }

      id = R.id.tvVoiceStateGuide;
      TextView tvVoiceStateGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceStateGuide == null) {
        break missingId;
      }

      id = R.id.waveView;
      WaveView waveView = ViewBindings.findChildViewById(rootView, id);
      if (waveView == null) {
        break missingId;
      }

      return new ComponentSearchVoiceFloatActionBinding((RelativeLayout) rootView, flVoiceArea,
          ivVoiceState, tvVoiceStateGuide, waveView);
    }
    // getResourceName converts the numeric id into a readable resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
