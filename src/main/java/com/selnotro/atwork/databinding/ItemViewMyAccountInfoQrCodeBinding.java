/*
 * Wraps item_view_my_account_info_qr_code, whose RelativeLayout root contains one required QR
 * ImageView. inflate delegates to bind, which checks for that single child and reuses the root as
 * the layout field.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class ItemViewMyAccountInfoQrCodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView myAccountInfoQr;

  /**
   * Identical to rootView.
   */
  @NonNull
  public final RelativeLayout myAccountInfoQrLayout;

  private ItemViewMyAccountInfoQrCodeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView myAccountInfoQr, @NonNull RelativeLayout myAccountInfoQrLayout) {
    this.rootView = rootView;
    this.myAccountInfoQr = myAccountInfoQr;
    this.myAccountInfoQrLayout = myAccountInfoQrLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewMyAccountInfoQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewMyAccountInfoQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment happens solely through addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_view_my_account_info_qr_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewMyAccountInfoQrCodeBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.my_account_info_qr;
      // The only id checked; its absence is the sole route to the missing-view exception.
      ImageView myAccountInfoQr = ViewBindings.findChildViewById(rootView, id);
      if (myAccountInfoQr == null) {
        break missingId;
      }

      // A cast, not a lookup, so a wrong root type fails with ClassCastException rather than the
      // missing-id message.
      RelativeLayout myAccountInfoQrLayout = (RelativeLayout) rootView;

      return new ItemViewMyAccountInfoQrCodeBinding((RelativeLayout) rootView, myAccountInfoQr,
          myAccountInfoQrLayout);
    }
    // id here is always my_account_info_qr, since no other lookup can break out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
