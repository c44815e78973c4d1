/*
 * Binds the fragment_zoom_join_voip_meeting layout: a LinearLayout root holding two
 * InputInfoEditText fields, two switches, several text labels, a button, an image, a
 * RelativeLayout and an included common title bar. Callers get a binding from inflate, which
 * inflates the layout detached and delegates to bind, or by calling bind on an existing root. bind
 * resolves all thirteen children before it constructs anything, so a binding exists only with
 * every field filled. The title bar is wrapped in its own TitleBarCommonBinding rather than
 * exposed as a view.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.WorkplusSwitchCompat;
import com.velbevan.workplus.ui.component.databinding.TitleBarCommonBinding;
import com.velbevan.workplus.ui.component.textview.MediumBoldTextView;
import com.selnotro.atwork.R;
import com.selnotro.atwork.component.editText.InputInfoEditText;

public final class FragmentZoomJoinVoipMeetingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btJoinMeeting;

  @NonNull
  public final InputInfoEditText etDisplayName;

  @NonNull
  public final InputInfoEditText etMeetingNumber;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final RelativeLayout rlMeetingNumber;

  @NonNull
  public final WorkplusSwitchCompat swAutoConnectAudio;

  @NonNull
  public final WorkplusSwitchCompat swOpenCamera;

  @NonNull
  public final MediumBoldTextView tvAutoConnectAudioLabel;

  @NonNull
  public final MediumBoldTextView tvInputDisplayNameLabel;

  @NonNull
  public final MediumBoldTextView tvInputMeetingNumberLabel;

  @NonNull
  public final TextView tvJoinMeetingConfig;

  @NonNull
  public final MediumBoldTextView tvOpenCameraLabel;

  /**
   * Holds the nested binding for the included title bar, not the included view itself; the title
   * bar's root view is reached through that binding's getRoot.
   */
  @NonNull
  public final TitleBarCommonBinding vTitleBarCommon;

  /**
   * Private; only bind calls it, after every argument has been checked against null.
   */
  private FragmentZoomJoinVoipMeetingBinding(@NonNull LinearLayout rootView,
      @NonNull Button btJoinMeeting, @NonNull InputInfoEditText etDisplayName,
      @NonNull InputInfoEditText etMeetingNumber, @NonNull ImageView ivArrow,
      @NonNull RelativeLayout rlMeetingNumber, @NonNull WorkplusSwitchCompat swAutoConnectAudio,
      @NonNull WorkplusSwitchCompat swOpenCamera, @NonNull MediumBoldTextView tvAutoConnectAudioLabel,
      @NonNull MediumBoldTextView tvInputDisplayNameLabel,
      @NonNull MediumBoldTextView tvInputMeetingNumberLabel, @NonNull TextView tvJoinMeetingConfig,
      @NonNull MediumBoldTextView tvOpenCameraLabel, @NonNull TitleBarCommonBinding vTitleBarCommon) {
    this.rootView = rootView;
    this.btJoinMeeting = btJoinMeeting;
    this.etDisplayName = etDisplayName;
    this.etMeetingNumber = etMeetingNumber;
    this.ivArrow = ivArrow;
    this.rlMeetingNumber = rlMeetingNumber;
    this.swAutoConnectAudio = swAutoConnectAudio;
    this.swOpenCamera = swOpenCamera;
    this.tvAutoConnectAudioLabel = tvAutoConnectAudioLabel;
    this.tvInputDisplayNameLabel = tvInputDisplayNameLabel;
    this.tvInputMeetingNumberLabel = tvInputMeetingNumberLabel;
    this.tvJoinMeetingConfig = tvJoinMeetingConfig;
    this.tvOpenCameraLabel = tvOpenCameraLabel;
    this.vTitleBarCommon = vTitleBarCommon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentZoomJoinVoipMeetingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate with no parent and no attachment; the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentZoomJoinVoipMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment off even when attachToParent is true, so the returned view is the
    // layout root and a given parent only supplies layout params. Adding the root afterwards keeps
    // bind working on the layout root rather than on the parent.
    View root = inflater.inflate(R.layout.fragment_zoom_join_voip_meeting, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentZoomJoinVoipMeetingBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and the first null ends the block. For example, if both
    // btJoinMeeting and ivArrow are absent, id still holds R.id.btJoinMeeting at the break, so
    // only that view is reported.
    missingId: {
      id = R.id.btJoinMeeting;
      Button btJoinMeeting = ViewBindings.findChildViewById(rootView, id);
      if (btJoinMeeting == null) {
        break missingId;
      }

      id = R.id.etDisplayName;
      InputInfoEditText etDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (etDisplayName == null) {
        break missingId;
      }

      id = R.id.etMeetingNumber;
      InputInfoEditText etMeetingNumber = ViewBindings.findChildViewById(rootView, id);
      if (etMeetingNumber == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.rlMeetingNumber;
      RelativeLayout rlMeetingNumber = ViewBindings.findChildViewById(rootView, id);
      if (rlMeetingNumber == null) {
        break missingId;
      }

      id = R.id.swAutoConnectAudio;
      WorkplusSwitchCompat swAutoConnectAudio = ViewBindings.findChildViewById(rootView, id);
      if (swAutoConnectAudio == null) {
        break missingId;
      }

      id = R.id.swOpenCamera;
      WorkplusSwitchCompat swOpenCamera = ViewBindings.findChildViewById(rootView, id);
      if (swOpenCamera == null) {
        break missingId;
      }

      id = R.id.tvAutoConnectAudioLabel;
      MediumBoldTextView tvAutoConnectAudioLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoConnectAudioLabel == null) {
        break missingId;
      }

      id = R.id.tvInputDisplayNameLabel;
      MediumBoldTextView tvInputDisplayNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvInputDisplayNameLabel == null) {
        break missingId;
      }

      id = R.id.tvInputMeetingNumberLabel;
      MediumBoldTextView tvInputMeetingNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvInputMeetingNumberLabel == null) {
        break missingId;
      }

      id = R.id.tvJoinMeetingConfig;
      TextView tvJoinMeetingConfig = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinMeetingConfig == null) {
        break missingId;
      }

      id = R.id.tvOpenCameraLabel;
      MediumBoldTextView tvOpenCameraLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenCameraLabel == null) {
        break missingId;
      }

      // Resolved as a plain View and then wrapped, so the title bar's inner views are not looked
      // up here.
      id = R.id.v_title_bar_common;
      View vTitleBarCommon = ViewBindings.findChildViewById(rootView, id);
      if (vTitleBarCommon == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates unchanged out of this method.
      TitleBarCommonBinding binding_vTitleBarCommon = TitleBarCommonBinding.bind(vTitleBarCommon);

      // The root is cast to LinearLayout; a root of another type fails here with
      // ClassCastException even after all lookups succeed.
      return new FragmentZoomJoinVoipMeetingBinding((LinearLayout) rootView, btJoinMeeting,
          etDisplayName, etMeetingNumber, ivArrow, rlMeetingNumber, swAutoConnectAudio, swOpenCamera,
          tvAutoConnectAudioLabel, tvInputDisplayNameLabel, tvInputMeetingNumberLabel,
          tvJoinMeetingConfig, tvOpenCameraLabel, binding_vTitleBarCommon);
    }
    // Reached only through a break. id holds the first missing view's resource id, which
    // getResourceName turns into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
