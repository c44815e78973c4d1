/*
 * Gives typed access to the views of R.layout.component_red_envelope_in_chat, whose root is a
 * ForegroundRelativeLayout holding an ImageView and two TextViews. inflate builds the tree and
 * passes it to bind. bind checks the three child ids in order and constructs the binding only when
 * all resolve; otherwise it throws a NullPointerException carrying the missing id's resource name.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.foregroundview.ForegroundRelativeLayout;
import com.selnotro.atwork.R;

public final class ComponentRedEnvelopeInChatBinding implements ViewBinding {
  @NonNull
  private final ForegroundRelativeLayout rootView;

  @NonNull
  public final ForegroundRelativeLayout flContentRoot;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvCongratulations;

  @NonNull
  public final TextView tvHandleRedEnvelope;

  private ComponentRedEnvelopeInChatBinding(@NonNull ForegroundRelativeLayout rootView,
      @NonNull ForegroundRelativeLayout flContentRoot, @NonNull ImageView ivIcon,
      @NonNull TextView tvCongratulations, @NonNull TextView tvHandleRedEnvelope) {
    this.rootView = rootView;
    this.flContentRoot = flContentRoot;
    this.ivIcon = ivIcon;
    this.tvCongratulations = tvCongratulations;
    this.tvHandleRedEnvelope = tvHandleRedEnvelope;
  }

  @Override
  @NonNull
  public ForegroundRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentRedEnvelopeInChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentRedEnvelopeInChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_red_envelope_in_chat, parent, false);
    // With attachToParent true the parent must be non-null, and the root is added as its last
    // child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentRedEnvelopeInChatBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // flContentRoot is the root itself, cast before any lookup, so it and rootView end up as the
      // same object. A root of another type fails here with ClassCastException.
      ForegroundRelativeLayout flContentRoot = (ForegroundRelativeLayout) rootView;

      // Each id is stored before its lookup, so the exception reports the first one absent in the
      // order iv_icon, tv_congratulations, tv_handle_red_envelope.
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_congratulations;
      TextView tvCongratulations = ViewBindings.findChildViewById(rootView, id);
      if (tvCongratulations == null) {
        break missingId;
      }

      id = R.id.tv_handle_red_envelope;
      TextView tvHandleRedEnvelope = ViewBindings.findChildViewById(rootView, id);
      if (tvHandleRedEnvelope == null) {
        break missingId;
      }

      return new ComponentRedEnvelopeInChatBinding((ForegroundRelativeLayout) rootView,
          flContentRoot, ivIcon, tvCongratulations, tvHandleRedEnvelope);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
