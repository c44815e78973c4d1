/*
 * Gives typed access to component_footer_bing_detail, whose root is itself the only TextView. bind
 * does no child lookup, and the holder keeps one view as both rootView and tvNoReplyYet.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnotro.atwork.R;

public final class ComponentFooterBingDetailBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvNoReplyYet;

  private ComponentFooterBingDetailBinding(@NonNull TextView rootView,
      @NonNull TextView tvNoReplyYet) {
    this.rootView = rootView;
    this.tvNoReplyYet = tvNoReplyYet;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentFooterBingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentFooterBingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_footer_bing_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentFooterBingDetailBinding bind(@NonNull View rootView) {
    // The only failure checked here is a null root, since there is no child id to miss. The
    // message therefore carries the parameter name instead of a resource name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException when the root passed in is not a TextView.
    TextView tvNoReplyYet = (TextView) rootView;

    return new ComponentFooterBingDetailBinding((TextView) rootView, tvNoReplyYet);
  }
}
