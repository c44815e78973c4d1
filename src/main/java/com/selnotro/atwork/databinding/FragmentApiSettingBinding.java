/*
 * Binds the API settings screen layout to typed view references, so callers read and write its
 * fields without looking views up themselves. Callers either inflate the layout through one of the
 * two inflate methods or hand an existing root to bind; both paths end in bind. bind resolves
 * every required view in a fixed order and builds the instance only once all are present. If any
 * view is missing, no instance is created at all: the first missing id is turned into its resource
 * name and thrown inside a NullPointerException. The instance shares no state beyond the view
 * references it holds.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds one reference per required view of the layout plus its root, and is built only by bind, so
 * a caller never receives an instance with a missing view.
 */
public final class FragmentApiSettingBinding implements ViewBinding {
  /**
   * Private root, exposed only through getRoot, typed as RelativeLayout because bind casts the
   * passed root to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is set once by the constructor from the view bind found for the matching id,
   * and is final and never null in a returned instance, because bind throws before construction
   * when any lookup fails.
   */
  @NonNull
  public final CheckBox cbHttpsSslPinning;

  @NonNull
  public final CheckBox cbLoginDid;

  /**
   * Unlike the two fields above it, this one is typed AppCompatCheckBox, so the view at
   * cb_login_encrypt must be that class or a subclass; any other class fails with
   * ClassCastException when bind assigns the lookup result.
   */
  @NonNull
  public final AppCompatCheckBox cbLoginEncrypt;

  /**
   * Each TextInputEditText here has a companion TextInputLayout looked up by its own id, so
   * renaming or removing either id in the layout breaks bind separately.
   */
  @NonNull
  public final TextInputEditText etAdminUrl;

  @NonNull
  public final TextInputLayout etAdminUrlLayout;

  @NonNull
  public final TextInputEditText etApiAddress;

  @NonNull
  public final TextInputLayout etApiAddressLayout;

  @NonNull
  public final TextInputEditText etCurrentDomainId;

  @NonNull
  public final TextInputLayout etCurrentDomainIdLayout;

  @NonNull
  public final TextInputEditText etDeviceId;

  @NonNull
  public final TextInputLayout etDeviceIdLayout;

  @NonNull
  public final TextInputEditText etDomainId;

  @NonNull
  public final TextInputLayout etDomainIdLayout;

  @NonNull
  public final TextInputEditText etLabel;

  @NonNull
  public final TextInputLayout etLabelLayout;

  @NonNull
  public final TextInputEditText etProfile;

  @NonNull
  public final TextInputLayout etProfileLayout;

  @NonNull
  public final TextInputEditText etSocketAddress;

  @NonNull
  public final TextInputLayout etSocketAddressLayout;

  @NonNull
  public final TextInputEditText etZoomAppKey;

  @NonNull
  public final TextInputLayout etZoomAppKeyLayout;

  @NonNull
  public final TextInputEditText etZoomAppSecret;

  @NonNull
  public final TextInputLayout etZoomAppSecretLayout;

  /**
   * Bound from et_zoom_layout; it pairs with no edit field of the same stem, and etZoomUrl below
   * is the one edit field with no _layout companion looked up in bind.
   */
  @NonNull
  public final TextInputLayout etZoomLayout;

  @NonNull
  public final TextInputEditText etZoomUrl;

  @NonNull
  public final TextInputEditText etZoomWebDomain;

  @NonNull
  public final TextInputLayout etZoomWebDomainLayout;

  @NonNull
  public final FrameLayout flLeftest;

  /**
   * A second RelativeLayout inside the root, distinct from rootView; the title bar views below are
   * looked up from rootView directly, not from this field.
   */
  @NonNull
  public final RelativeLayout layoutCommonTitle;

  @NonNull
  public final Button save;

  @NonNull
  public final Button scanQrcode;

  @NonNull
  public final Button switchView;

  @NonNull
  public final ImageView titleBarCommonBack;

  @NonNull
  public final TextView titleBarCommonLeftTitle;

  @NonNull
  public final TextView titleBarCommonRight2Text;

  @NonNull
  public final TextView titleBarCommonRightText;

  @NonNull
  public final TextView titleBarCommonTitle;

  @NonNull
  public final TextView tvLabelHint;

  /**
   * Typed as plain View, so any view class at these two ids satisfies bind.
   */
  @NonNull
  public final View vFakeStatusbar;

  @NonNull
  public final View vLineBottom;

  /**
   * Private so bind is the only way in. Many arguments share a type, so swapping two in bind's
   * call would still compile but bind the wrong views; the argument order must match that call
   * exactly.
   */
  private FragmentApiSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox cbHttpsSslPinning, @NonNull CheckBox cbLoginDid,
      @NonNull AppCompatCheckBox cbLoginEncrypt, @NonNull TextInputEditText etAdminUrl,
      @NonNull TextInputLayout etAdminUrlLayout, @NonNull TextInputEditText etApiAddress,
      @NonNull TextInputLayout etApiAddressLayout, @NonNull TextInputEditText etCurrentDomainId,
      @NonNull TextInputLayout etCurrentDomainIdLayout, @NonNull TextInputEditText etDeviceId,
      @NonNull TextInputLayout etDeviceIdLayout, @NonNull TextInputEditText etDomainId,
      @NonNull TextInputLayout etDomainIdLayout, @NonNull TextInputEditText etLabel,
      @NonNull TextInputLayout etLabelLayout, @NonNull TextInputEditText etProfile,
      @NonNull TextInputLayout etProfileLayout, @NonNull TextInputEditText etSocketAddress,
      @NonNull TextInputLayout etSocketAddressLayout, @NonNull TextInputEditText etZoomAppKey,
      @NonNull TextInputLayout etZoomAppKeyLayout, @NonNull TextInputEditText etZoomAppSecret,
      @NonNull TextInputLayout etZoomAppSecretLayout, @NonNull TextInputLayout etZoomLayout,
      @NonNull TextInputEditText etZoomUrl, @NonNull TextInputEditText etZoomWebDomain,
      @NonNull TextInputLayout etZoomWebDomainLayout, @NonNull FrameLayout flLeftest,
      @NonNull RelativeLayout layoutCommonTitle, @NonNull Button save,
      @NonNull Button scanQrcode, @NonNull Button switchView,
      @NonNull ImageView titleBarCommonBack, @NonNull TextView titleBarCommonLeftTitle,
      @NonNull TextView titleBarCommonRight2Text, @NonNull TextView titleBarCommonRightText,
      @NonNull TextView titleBarCommonTitle, @NonNull TextView tvLabelHint,
      @NonNull View vFakeStatusbar, @NonNull View vLineBottom) {
    this.rootView = rootView;
    this.cbHttpsSslPinning = cbHttpsSslPinning;
    this.cbLoginDid = cbLoginDid;
    this.cbLoginEncrypt = cbLoginEncrypt;
    this.etAdminUrl = etAdminUrl;
    this.etAdminUrlLayout = etAdminUrlLayout;
    this.etApiAddress = etApiAddress;
    this.etApiAddressLayout = etApiAddressLayout;
    this.etCurrentDomainId = etCurrentDomainId;
    this.etCurrentDomainIdLayout = etCurrentDomainIdLayout;
    this.etDeviceId = etDeviceId;
    this.etDeviceIdLayout = etDeviceIdLayout;
    this.etDomainId = etDomainId;
    this.etDomainIdLayout = etDomainIdLayout;
    this.etLabel = etLabel;
    this.etLabelLayout = etLabelLayout;
    this.etProfile = etProfile;
    this.etProfileLayout = etProfileLayout;
    this.etSocketAddress = etSocketAddress;
    this.etSocketAddressLayout = etSocketAddressLayout;
    this.etZoomAppKey = etZoomAppKey;
    this.etZoomAppKeyLayout = etZoomAppKeyLayout;
    this.etZoomAppSecret = etZoomAppSecret;
    this.etZoomAppSecretLayout = etZoomAppSecretLayout;
    this.etZoomLayout = etZoomLayout;
    this.etZoomUrl = etZoomUrl;
    this.etZoomWebDomain = etZoomWebDomain;
    this.etZoomWebDomainLayout = etZoomWebDomainLayout;
    this.flLeftest = flLeftest;
    this.layoutCommonTitle = layoutCommonTitle;
    this.save = save;
    this.scanQrcode = scanQrcode;
    this.switchView = switchView;
    this.titleBarCommonBack = titleBarCommonBack;
    this.titleBarCommonLeftTitle = titleBarCommonLeftTitle;
    this.titleBarCommonRight2Text = titleBarCommonRight2Text;
    this.titleBarCommonRightText = titleBarCommonRightText;
    this.titleBarCommonTitle = titleBarCommonTitle;
    this.tvLabelHint = tvLabelHint;
    this.vFakeStatusbar = vFakeStatusbar;
    this.vLineBottom = vLineBottom;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, which is always the object bind
   * received and cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout parameters are not resolved against any container and the
   * root is never attached; the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static FragmentApiSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent, the addView
   * call below throws NullPointerException.
   */
  @NonNull
  public static FragmentApiSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns the layout's own root rather than the parent.
    // The parent still supplies layout parameters. Attaching is done by hand below, so bind always
    // receives the root it expects to cast.
    View root = inflater.inflate(R.layout.fragment_api_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view under rootView in a fixed order and returns the binding only when
   * all are found. Otherwise it throws with the id of the first view not found.
   */
  @NonNull
  public static FragmentApiSettingBinding bind(@NonNull View rootView) {
    // Written before every lookup, so when a lookup yields null and the block is left, id still
    // names the view that was missing.
    int id;
    // Labeled block: any break jumps past the return to the error path after the block, and a
    // normal run leaves only through the return inside. The label and the String local below share
    // a name, but Java keeps labels in a separate namespace.
    missingId: {
      // The lookup order decides which id is reported. For example, if both cb_login_did and
      // v_line_bottom are absent, only cb_login_did appears in the message, since its lookup comes
      // first and breaks out.
      id = R.id.cb_https_ssl_pinning;
      CheckBox cbHttpsSslPinning = ViewBindings.findChildViewById(rootView, id);
      if (cbHttpsSslPinning == null) {
        break missingId;
      }

      id = R.id.cb_login_did;
      CheckBox cbLoginDid = ViewBindings.findChildViewById(rootView, id);
      if (cbLoginDid == null) {
        break missingId;
      }

      id = R.id.cb_login_encrypt;
      AppCompatCheckBox cbLoginEncrypt = ViewBindings.findChildViewById(rootView, id);
      if (cbLoginEncrypt == null) {
        break missingId;
      }

      id = R.id.et_admin_url;
      TextInputEditText etAdminUrl = ViewBindings.findChildViewById(rootView, id);
      if (etAdminUrl == null) {
        break missingId;
      }

      id = R.id.et_admin_url_layout;
      TextInputLayout etAdminUrlLayout = ViewBindings.findChildViewById(rootView, id);
      if (etAdminUrlLayout == null) {
        break missingId;
      }

      id = R.id.et_api_address;
      TextInputEditText etApiAddress = ViewBindings.findChildViewById(rootView, id);
      if (etApiAddress == null) {
        break missingId;
      }

      id = R.id.et_api_address_layout;
      TextInputLayout etApiAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (etApiAddressLayout == null) {
        break missingId;
      }

      id = R.id.et_current_domain_id;
      TextInputEditText etCurrentDomainId = ViewBindings.findChildViewById(rootView, id);
      if (etCurrentDomainId == null) {
        break missingId;
      }

      id = R.id.et_current_domain_id_layout;
      TextInputLayout etCurrentDomainIdLayout = ViewBindings.findChildViewById(rootView, id);
      if (etCurrentDomainIdLayout == null) {
        break missingId;
      }

      id = R.id.et_device_id;
      TextInputEditText etDeviceId = ViewBindings.findChildViewById(rootView, id);
      if (etDeviceId == null) {
        break missingId;
      }

      id = R.id.et_device_id_layout;
      TextInputLayout etDeviceIdLayout = ViewBindings.findChildViewById(rootView, id);
      if (etDeviceIdLayout == null) {
        break missingId;
      }

      id = R.id.et_domain_id;
      TextInputEditText etDomainId = ViewBindings.findChildViewById(rootView, id);
      if (etDomainId == null) {
        break missingId;
      }

      id = R.id.et_domain_id_layout;
      TextInputLayout etDomainIdLayout = ViewBindings.findChildViewById(rootView, id);
      if (etDomainIdLayout == null) {
        break missingId;
      }

      id = R.id.et_label;
      TextInputEditText etLabel = ViewBindings.findChildViewById(rootView, id);
      if (etLabel == null) {
        break missingId;
      }

      id = R.id.et_label_layout;
      TextInputLayout etLabelLayout = ViewBindings.findChildViewById(rootView, id);
      if (etLabelLayout == null) {
        break missingId;
      }

      id = R.id.et_profile;
      TextInputEditText etProfile = ViewBindings.findChildViewById(rootView, id);
      if (etProfile == null) {
        break missingId;
      }

      id = R.id.et_profile_layout;
      TextInputLayout etProfileLayout = ViewBindings.findChildViewById(rootView, id);
      if (etProfileLayout == null) {
        break missingId;
      }

      id = R.id.et_socket_address;
      TextInputEditText etSocketAddress = ViewBindings.findChildViewById(rootView, id);
      if (etSocketAddress == null) {
        break missingId;
      }

      id = R.id.et_socket_address_layout;
      TextInputLayout etSocketAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (etSocketAddressLayout == null) {
        break missingId;
      }

      id = R.id.et_zoom_appKey;
      TextInputEditText etZoomAppKey = ViewBindings.findChildViewById(rootView, id);
      if (etZoomAppKey == null) {
        break missingId;
      }

      id = R.id.et_zoom_appKey_layout;
      TextInputLayout etZoomAppKeyLayout = ViewBindings.findChildViewById(rootView, id);
      if (etZoomAppKeyLayout == null) {
        break missingId;
      }

      id = R.id.et_zoom_appSecret;
      TextInputEditText etZoomAppSecret = ViewBindings.findChildViewById(rootView, id);
      if (etZoomAppSecret == null) {
        break missingId;
      }

      id = R.id.et_zoom_appSecret_layout;
      TextInputLayout etZoomAppSecretLayout = ViewBindings.findChildViewById(rootView, id);
      if (etZoomAppSecretLayout == null) {
        break missingId;
      }

      // Looked up by its own id between the app-secret pair and et_zoom_url, so its position in
      // the order only matters for which missing id is reported first.
      id = R.id.et_zoom_layout;
      TextInputLayout etZoomLayout = ViewBindings.findChildViewById(rootView, id);
      if (etZoomLayout == null) {
        break missingId;
      }

      id = R.id.et_zoom_url;
      TextInputEditText etZoomUrl = ViewBindings.findChildViewById(rootView, id);
      if (etZoomUrl == null) {
        break missingId;
      }

      id = R.id.et_zoom_webDomain;
      TextInputEditText etZoomWebDomain = ViewBindings.findChildViewById(rootView, id);
      if (etZoomWebDomain == null) {
        break missingId;
      }

      id = R.id.et_zoom_webDomain_layout;
      TextInputLayout etZoomWebDomainLayout = ViewBindings.findChildViewById(rootView, id);
      if (etZoomWebDomainLayout == null) {
        break missingId;
      }

      id = R.id.fl_leftest;
      FrameLayout flLeftest = ViewBindings.findChildViewById(rootView, id);
      if (flLeftest == null) {
        break missingId;
      }

      id = R.id.layout_common_title;
      RelativeLayout layoutCommonTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutCommonTitle == null) {
        break missingId;
      }

      // From here on, the buttons and title bar views are resolved from rootView like all earlier
      // views, not from layoutCommonTitle.
      id = R.id.save;
      Button save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.scan_qrcode;
      Button scanQrcode = ViewBindings.findChildViewById(rootView, id);
      if (scanQrcode == null) {
        break missingId;
      }

      id = R.id.switch_view;
      Button switchView = ViewBindings.findChildViewById(rootView, id);
      if (switchView == null) {
        break missingId;
      }

      id = R.id.title_bar_common_back;
      ImageView titleBarCommonBack = ViewBindings.findChildViewById(rootView, id);
      if (titleBarCommonBack == null) {
        break missingId;
      }

      id = R.id.title_bar_common_left_title;
      TextView titleBarCommonLeftTitle = ViewBindings.findChildViewById(rootView, id);
      if (titleBarCommonLeftTitle == null) {
        break missingId;
      }

      id = R.id.title_bar_common_right2_text;
      TextView titleBarCommonRight2Text = ViewBindings.findChildViewById(rootView, id);
      if (titleBarCommonRight2Text == null) {
        break missingId;
      }

      id = R.id.title_bar_common_right_text;
      TextView titleBarCommonRightText = ViewBindings.findChildViewById(rootView, id);
      if (titleBarCommonRightText == null) {
        break missingId;
      }

      id = R.id.title_bar_common_title;
      TextView titleBarCommonTitle = ViewBindings.findChildViewById(rootView, id);
      if (titleBarCommonTitle == null) {
        break missingId;
      }

      id = R.id.tv_label_hint;
      TextView tvLabelHint = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelHint == null) {
        break missingId;
      }

      // The last two lookups accept any View subclass, so only absence, not type, can make them
      // fail.
      id = R.id.v_fake_statusbar;
      View vFakeStatusbar = ViewBindings.findChildViewById(rootView, id);
      if (vFakeStatusbar == null) {
        break missingId;
      }

      id = R.id.v_line_bottom;
      View vLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (vLineBottom == null) {
        break missingId;
      }

      // The cast assumes rootView is a RelativeLayout; passing a root of another class gets past
      // every lookup and then fails here with ClassCastException.
      return new FragmentApiSettingBinding((RelativeLayout) rootView, cbHttpsSslPinning, cbLoginDid,
          cbLoginEncrypt, etAdminUrl, etAdminUrlLayout, etApiAddress, etApiAddressLayout,
          etCurrentDomainId, etCurrentDomainIdLayout, etDeviceId, etDeviceIdLayout, etDomainId,
          etDomainIdLayout, etLabel, etLabelLayout, etProfile, etProfileLayout, etSocketAddress,
          etSocketAddressLayout, etZoomAppKey, etZoomAppKeyLayout, etZoomAppSecret,
          etZoomAppSecretLayout, etZoomLayout, etZoomUrl, etZoomWebDomain, etZoomWebDomainLayout,
          flLeftest, layoutCommonTitle, save, scanQrcode, switchView, titleBarCommonBack,
          titleBarCommonLeftTitle, titleBarCommonRight2Text, titleBarCommonRightText,
          titleBarCommonTitle, tvLabelHint, vFakeStatusbar, vLineBottom);
    }
    // Reached only through a break. getResourceName gives the full name in package:type/entry
    // form, for example ending in id/cb_login_did when that lookup failed, which makes the message
    // point at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers never see a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
