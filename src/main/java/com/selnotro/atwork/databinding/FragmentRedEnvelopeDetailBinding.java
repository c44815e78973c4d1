/*
 * Binds a RelativeLayout-rooted screen holding a FrameLayout, a RecyclerView, a TextView and a
 * nested title-bar binding. inflate builds the tree from R.layout.fragment_red_envelope_detail and
 * passes it to bind. bind checks four ids in order, fails fast on the first absent one, and
 * otherwise returns an object whose fields are all non-null and fixed.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.databinding.TitleBarCommonBinding;
import com.selnotro.atwork.R;

public final class FragmentRedEnvelopeDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flNotifyRedEnvelope;

  @NonNull
  public final RecyclerView rvGrabbedInfo;

  @NonNull
  public final TextView tvNotifyRedEnvelope;

  @NonNull
  public final TitleBarCommonBinding vTitleBarCommon;

  private FragmentRedEnvelopeDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flNotifyRedEnvelope, @NonNull RecyclerView rvGrabbedInfo,
      @NonNull TextView tvNotifyRedEnvelope, @NonNull TitleBarCommonBinding vTitleBarCommon) {
    this.rootView = rootView;
    this.flNotifyRedEnvelope = flNotifyRedEnvelope;
    this.rvGrabbedInfo = rvGrabbedInfo;
    this.tvNotifyRedEnvelope = tvNotifyRedEnvelope;
    this.vTitleBarCommon = vTitleBarCommon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRedEnvelopeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor sized by a container's layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRedEnvelopeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always done separately below. Passing attachToParent true with a null parent
    // throws from addView.
    View root = inflater.inflate(R.layout.fragment_red_envelope_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRedEnvelopeDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.fl_notify_red_envelope;
      // Each lookup's type comes from its variable, so a view of another class under this id
      // throws ClassCastException instead of breaking out.
      FrameLayout flNotifyRedEnvelope = ViewBindings.findChildViewById(rootView, id);
      if (flNotifyRedEnvelope == null) {
        break missingId;
      }

      id = R.id.rv_grabbed_info;
      RecyclerView rvGrabbedInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvGrabbedInfo == null) {
        break missingId;
      }

      id = R.id.tv_notify_red_envelope;
      TextView tvNotifyRedEnvelope = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifyRedEnvelope == null) {
        break missingId;
      }

      id = R.id.v_title_bar_common;
      // This child is looked up as a plain View and only then wrapped by
      // TitleBarCommonBinding.bind.
      View vTitleBarCommon = ViewBindings.findChildViewById(rootView, id);
      if (vTitleBarCommon == null) {
        break missingId;
      }
      TitleBarCommonBinding binding_vTitleBarCommon = TitleBarCommonBinding.bind(vTitleBarCommon);

      // The root is cast last, after all four lookups; a root of another class throws
      // ClassCastException.
      return new FragmentRedEnvelopeDetailBinding((RelativeLayout) rootView, flNotifyRedEnvelope,
          rvGrabbedInfo, tvNotifyRedEnvelope, binding_vTitleBarCommon);
    }
    // id names the lookup that failed. For example, if fl_notify_red_envelope and rv_grabbed_info
    // are found but tv_notify_red_envelope is not, the message ends in id/tv_notify_red_envelope.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
