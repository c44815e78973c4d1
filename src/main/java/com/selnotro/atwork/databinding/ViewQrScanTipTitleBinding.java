/*
 * Binds view_qr_scan_tip_title, whose root LinearLayout is itself the only exposed view, so
 * rootView and vQrScanTitile are the same object. bind looks up no children; it only checks the
 * argument and casts it.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnotro.atwork.R;

public final class ViewQrScanTipTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout vQrScanTitile;

  private ViewQrScanTipTitleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout vQrScanTitile) {
    this.rootView = rootView;
    this.vQrScanTitile = vQrScanTitile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewQrScanTipTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewQrScanTipTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added only when requested. The resulting root goes straight to bind
    // with no child search.
    View root = inflater.inflate(R.layout.view_qr_scan_tip_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewQrScanTipTitleBinding bind(@NonNull View rootView) {
    // The check runs even though the parameter is @NonNull, because that annotation is not
    // enforced at runtime. The message names the parameter, not a resource id.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the supplied view is not a LinearLayout. The same object is
    // cast again for the root argument.
    LinearLayout vQrScanTitile = (LinearLayout) rootView;

    return new ViewQrScanTipTitleBinding((LinearLayout) rootView, vQrScanTitile);
  }
}
