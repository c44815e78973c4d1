/*
 * Binds the views of the fragment_call_zoom layout into one object of typed, non-null fields, so
 * callers reach each view without their own lookups. Callers get an instance from an inflate
 * method, which inflates the layout and hands its root to bind, or they call bind directly on a
 * root they already have. bind looks up every view by id in a fixed order and builds the object
 * only when all are found. The first missing view stops the lookups and ends in a
 * NullPointerException naming its resource. The views are set once at construction and never
 * replaced.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class FragmentCallZoomBinding implements ViewBinding {
  /**
   * The inflated layout root, a RelativeLayout, kept private and exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flControlArea;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivHangupCall;

  @NonNull
  public final ImageView ivPickupCall;

  @NonNull
  public final LinearLayout llAvatarArea;

  @NonNull
  public final LinearLayout llStatusCallingTipArea;

  /**
   * Typed and found as a LinearLayout even though its name starts with rl; bind casts whatever
   * view carries this id to LinearLayout, so a different class under this id in the layout fails
   * with ClassCastException.
   */
  @NonNull
  public final LinearLayout rlCallInitControlArea;

  @NonNull
  public final RelativeLayout rlHangupCall;

  @NonNull
  public final RelativeLayout rlNoAnswer;

  @NonNull
  public final RelativeLayout rlPickupCall;

  @NonNull
  public final TextView tvCallingStatusTip;

  @NonNull
  public final TextView tvHangupCall;

  @NonNull
  public final TextView tvPreCallTip;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvWarnTipVoice;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentCallZoomBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flControlArea, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivHangupCall, @NonNull ImageView ivPickupCall,
      @NonNull LinearLayout llAvatarArea, @NonNull LinearLayout llStatusCallingTipArea,
      @NonNull LinearLayout rlCallInitControlArea, @NonNull RelativeLayout rlHangupCall,
      @NonNull RelativeLayout rlNoAnswer, @NonNull RelativeLayout rlPickupCall,
      @NonNull TextView tvCallingStatusTip, @NonNull TextView tvHangupCall,
      @NonNull TextView tvPreCallTip, @NonNull TextView tvUserName,
      @NonNull TextView tvWarnTipVoice) {
    this.rootView = rootView;
    this.flControlArea = flControlArea;
    this.ivAvatar = ivAvatar;
    this.ivHangupCall = ivHangupCall;
    this.ivPickupCall = ivPickupCall;
    this.llAvatarArea = llAvatarArea;
    this.llStatusCallingTipArea = llStatusCallingTipArea;
    this.rlCallInitControlArea = rlCallInitControlArea;
    this.rlHangupCall = rlHangupCall;
    this.rlNoAnswer = rlNoAnswer;
    this.rlPickupCall = rlPickupCall;
    this.tvCallingStatusTip = tvCallingStatusTip;
    this.tvHangupCall = tvHangupCall;
    this.tvPreCallTip = tvPreCallTip;
    this.tvUserName = tvUserName;
    this.tvWarnTipVoice = tvWarnTipVoice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCallZoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCallZoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the root by hand below; a non-null parent still supplies
    // the layout parameters for the root.
    View root = inflater.inflate(R.layout.fragment_call_zoom, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCallZoomBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    // The labeled block lets any failed lookup jump past the return to the error code with id
    // still holding the id that failed. The order of lookups decides which view is reported when
    // several are absent: with both ivAvatar and tvUserName missing, only ivAvatar is named.
    missingId: {
      id = R.id.flControlArea;
      FrameLayout flControlArea = ViewBindings.findChildViewById(rootView, id);
      if (flControlArea == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivHangupCall;
      ImageView ivHangupCall = ViewBindings.findChildViewById(rootView, id);
      if (ivHangupCall == null) {
        break missingId;
      }

      id = R.id.ivPickupCall;
      ImageView ivPickupCall = ViewBindings.findChildViewById(rootView, id);
      if (ivPickupCall == null) {
        break missingId;
      }

      id = R.id.llAvatarArea;
      LinearLayout llAvatarArea = ViewBindings.findChildViewById(rootView, id);
      if (llAvatarArea == null) {
        break missingId;
      }

      id = R.id.llStatusCallingTipArea;
      LinearLayout llStatusCallingTipArea = ViewBindings.findChildViewById(rootView, id);
      if (llStatusCallingTipArea == null) {
        break missingId;
      }

      id = R.id.rlCallInitControlArea;
      LinearLayout rlCallInitControlArea = ViewBindings.findChildViewById(rootView, id);
      if (rlCallInitControlArea == null) {
        break missingId;
      }

      id = R.id.rlHangupCall;
      RelativeLayout rlHangupCall = ViewBindings.findChildViewById(rootView, id);
      if (rlHangupCall == null) {
        break missingId;
      }

      id = R.id.rlNoAnswer;
      RelativeLayout rlNoAnswer = ViewBindings.findChildViewById(rootView, id);
      if (rlNoAnswer == null) {
        break missingId;
      }

      id = R.id.rlPickupCall;
      RelativeLayout rlPickupCall = ViewBindings.findChildViewById(rootView, id);
      if (rlPickupCall == null) {
        break missingId;
      }

      id = R.id.tvCallingStatusTip;
      TextView tvCallingStatusTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCallingStatusTip == null) {
        break missingId;
      }

      id = R.id.tvHangupCall;
      TextView tvHangupCall = ViewBindings.findChildViewById(rootView, id);
      if (tvHangupCall == null) {
        break missingId;
      }

      id = R.id.tvPreCallTip;
      TextView tvPreCallTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPreCallTip == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tvWarnTipVoice;
      TextView tvWarnTipVoice = ViewBindings.findChildViewById(rootView, id);
      if (tvWarnTipVoice == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the cast requires the root to be a
      // RelativeLayout, otherwise a ClassCastException is thrown instead of the missing-view
      // error.
      return new FragmentCallZoomBinding((RelativeLayout) rootView, flControlArea, ivAvatar,
          ivHangupCall, ivPickupCall, llAvatarArea, llStatusCallingTipArea, rlCallInitControlArea,
          rlHangupCall, rlNoAnswer, rlPickupCall, tvCallingStatusTip, tvHangupCall, tvPreCallTip,
          tvUserName, tvWarnTipVoice);
    }
    // getResourceName turns the numeric id into its full name in package:type/entry form, so the
    // message names the view rather than showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown from bind, so callers of either inflate method see it as well.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
