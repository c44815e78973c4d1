/*
 * Binds the main advertisement layout: inflate builds the view tree and hands it to bind, which
 * finds the two required descendants, a LinearLayout play zone and a BannerIndicatorView, and
 * stores them with the ConstraintLayout root. Binding stops at the first absent id with a
 * NullPointerException that names it, so any returned instance has both fields set.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.BannerIndicatorView;
import com.selnotro.atwork.R;

public final class FragmentMainAdvertisementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  public final LinearLayout vAdPlayZone;

  public final BannerIndicatorView vIndicator;

  private FragmentMainAdvertisementBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout vAdPlayZone, @NonNull BannerIndicatorView vIndicator) {
    this.rootView = rootView;
    this.vAdPlayZone = vAdPlayZone;
    this.vIndicator = vIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainAdvertisementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainAdvertisementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root; attaching happens below,
    // and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_main_advertisement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainAdvertisementBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // vAdPlayZone is checked before vIndicator, so if both are absent the message names
      // vAdPlayZone.
      id = R.id.vAdPlayZone;
      LinearLayout vAdPlayZone = ViewBindings.findChildViewById(rootView, R.id.vAdPlayZone);
      if (vAdPlayZone == null) {
        break missingId;
      }

      id = R.id.vIndicator;
      BannerIndicatorView vIndicator = ViewBindings.findChildViewById(rootView, R.id.vIndicator);
      if (vIndicator == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after both lookups succeed; a root of another
      // class throws ClassCastException.
      return new FragmentMainAdvertisementBinding((ConstraintLayout) rootView, vAdPlayZone,
          vIndicator);
    }
    // id still holds the lookup that failed; its resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
