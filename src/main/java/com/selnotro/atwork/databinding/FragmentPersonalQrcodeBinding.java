/*
 * Inflates the fragment_personal_qrcode layout and gathers nine of its views into typed final
 * fields. Callers either use inflate, which builds the view tree and then calls bind, or call bind
 * directly on a tree they already have. bind looks each id up under the root in a fixed order and
 * passes the results to the private constructor, so a finished instance never holds a null view.
 * If any id is missing, construction fails with a NullPointerException naming that id, and no
 * partial binding exists.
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

import com.velbevan.workplus.ui.component.databinding.TitleBarCommonBinding;
import com.selnotro.atwork.R;

public final class FragmentPersonalQrcodeBinding implements ViewBinding {
  /**
   * The inflated root, kept private and exposed only through getRoot; bind casts the view it
   * receives to RelativeLayout before it lands here, so a root of another class fails with
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSwitchLeft;

  @NonNull
  public final ImageView ivSwitchRight;

  @NonNull
  public final ImageView personalQrAvatar;

  @NonNull
  public final ImageView personalQrCode;

  @NonNull
  public final TextView personalQrName;

  /**
   * Holds a nested binding rather than a view: the included title bar is wrapped by
   * TitleBarCommonBinding.bind, and its child views are reached through this object.
   */
  @NonNull
  public final TitleBarCommonBinding personalQrTitle;

  @NonNull
  public final RelativeLayout rvCardTop;

  @NonNull
  public final TextView tvCardBottom;

  @NonNull
  public final TextView tvCardTop;

  /**
   * Private so that instances come only from bind, which has already checked every argument
   * against null.
   */
  private FragmentPersonalQrcodeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivSwitchLeft, @NonNull ImageView ivSwitchRight,
      @NonNull ImageView personalQrAvatar, @NonNull ImageView personalQrCode,
      @NonNull TextView personalQrName, @NonNull TitleBarCommonBinding personalQrTitle,
      @NonNull RelativeLayout rvCardTop, @NonNull TextView tvCardBottom,
      @NonNull TextView tvCardTop) {
    this.rootView = rootView;
    this.ivSwitchLeft = ivSwitchLeft;
    this.ivSwitchRight = ivSwitchRight;
    this.personalQrAvatar = personalQrAvatar;
    this.personalQrCode = personalQrCode;
    this.personalQrName = personalQrName;
    this.personalQrTitle = personalQrTitle;
    this.rvCardTop = rvCardTop;
    this.tvCardBottom = tvCardBottom;
    this.tvCardTop = tvCardTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonalQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed while attachToRoot stays false, so the inflater can build layout params
    // from the parent but still returns the layout's own root, which bind needs; attaching is then
    // done by hand.
    View root = inflater.inflate(R.layout.fragment_personal_qrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalQrcodeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    // Lookups run in a fixed order and stop at the first miss. id always holds the id looked up
    // last, so after a break it names exactly the absent view, and later views are never checked.
    missingId: {
      id = R.id.iv_switch_left;
      ImageView ivSwitchLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchLeft == null) {
        break missingId;
      }

      id = R.id.iv_switch_right;
      ImageView ivSwitchRight = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchRight == null) {
        break missingId;
      }

      id = R.id.personal_qr_avatar;
      ImageView personalQrAvatar = ViewBindings.findChildViewById(rootView, id);
      if (personalQrAvatar == null) {
        break missingId;
      }

      id = R.id.personal_qr_code;
      ImageView personalQrCode = ViewBindings.findChildViewById(rootView, id);
      if (personalQrCode == null) {
        break missingId;
      }

      id = R.id.personal_qr_name;
      TextView personalQrName = ViewBindings.findChildViewById(rootView, id);
      if (personalQrName == null) {
        break missingId;
      }

      id = R.id.personal_qr_title;
      View personalQrTitle = ViewBindings.findChildViewById(rootView, id);
      if (personalQrTitle == null) {
        break missingId;
      }
      // Reached only after the include was found, so the nested bind is never handed null; any
      // failure inside it propagates out of this bind.
      TitleBarCommonBinding binding_personalQrTitle = TitleBarCommonBinding.bind(personalQrTitle);

      id = R.id.rv_card_top;
      RelativeLayout rvCardTop = ViewBindings.findChildViewById(rootView, id);
      if (rvCardTop == null) {
        break missingId;
      }

      id = R.id.tv_card_bottom;
      TextView tvCardBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvCardBottom == null) {
        break missingId;
      }

      id = R.id.tv_card_top;
      TextView tvCardTop = ViewBindings.findChildViewById(rootView, id);
      if (tvCardTop == null) {
        break missingId;
      }

      return new FragmentPersonalQrcodeBinding((RelativeLayout) rootView, ivSwitchLeft,
          ivSwitchRight, personalQrAvatar, personalQrCode, personalQrName, binding_personalQrTitle,
          rvCardTop, tvCardBottom, tvCardTop);
    }
    // For example, if the personal_qr_code lookup fails, id still holds that id, and
    // getResourceName turns it into the full package:type/name form that ends the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
