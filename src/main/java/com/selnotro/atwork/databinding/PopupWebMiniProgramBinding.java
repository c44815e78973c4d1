/*
 * Binds the web mini-program popup layout: an app avatar, name and description, a shortcut label,
 * five LinearLayout rows and a cancel text view under a RelativeLayout root. Callers use inflate,
 * which builds the layout and hands its root to bind, or call bind on a root they already hold.
 * bind takes the root itself as rlRoot, looks up the other ten children in a fixed order, and
 * throws a NullPointerException naming the first one absent. The returned instance only keeps the
 * eleven view references and the root; it shares no other state.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.textview.MediumBoldTextView;
import com.selnotro.atwork.R;

public final class PopupWebMiniProgramBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView appDesc;

  @NonNull
  public final ImageView ivAppAvatar;

  /**
   * Same object as rootView, obtained by casting the root rather than by lookup.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final MediumBoldTextView tvAppName;

  @NonNull
  public final TextView tvShortcut;

  @NonNull
  public final LinearLayout vCancel;

  @NonNull
  public final LinearLayout vFeedback;

  @NonNull
  public final LinearLayout vReload;

  @NonNull
  public final LinearLayout vSetting;

  @NonNull
  public final LinearLayout vShortcut;

  /**
   * Separate from vCancel: it is looked up by its own id and is a TextView, not a LinearLayout.
   */
  @NonNull
  public final TextView webPopupCancel;

  private PopupWebMiniProgramBinding(@NonNull RelativeLayout rootView, @NonNull TextView appDesc,
      @NonNull ImageView ivAppAvatar, @NonNull RelativeLayout rlRoot,
      @NonNull MediumBoldTextView tvAppName, @NonNull TextView tvShortcut,
      @NonNull LinearLayout vCancel, @NonNull LinearLayout vFeedback,
      @NonNull LinearLayout vReload, @NonNull LinearLayout vSetting,
      @NonNull LinearLayout vShortcut, @NonNull TextView webPopupCancel) {
    this.rootView = rootView;
    this.appDesc = appDesc;
    this.ivAppAvatar = ivAppAvatar;
    this.rlRoot = rlRoot;
    this.tvAppName = tvAppName;
    this.tvShortcut = tvShortcut;
    this.vCancel = vCancel;
    this.vFeedback = vFeedback;
    this.vReload = vReload;
    this.vSetting = vSetting;
    this.vShortcut = vShortcut;
    this.webPopupCancel = webPopupCancel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWebMiniProgramBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWebMiniProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added below only when attachToParent is true; a null parent with
    // that flag set fails at addView.
    View root = inflater.inflate(R.layout.popup_web_mini_program, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWebMiniProgramBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Ten lookups run from appDesc to web_popup_cancel, and id always holds the current one; if
    // both vReload and vShortcut are missing, the break after vReload means only vReload is
    // reported.
    missingId: {
      id = R.id.appDesc;
      TextView appDesc = ViewBindings.findChildViewById(rootView, id);
      if (appDesc == null) {
        break missingId;
      }

      id = R.id.ivAppAvatar;
      ImageView ivAppAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAppAvatar == null) {
        break missingId;
      }

      // The root is cast here, after appDesc and ivAppAvatar were found but before the remaining
      // lookups; a root that is not a RelativeLayout throws ClassCastException even when later
      // children are missing.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.tvAppName;
      // The result is assigned to MediumBoldTextView, so a view with this id of another class
      // throws ClassCastException.
      MediumBoldTextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tvShortcut;
      TextView tvShortcut = ViewBindings.findChildViewById(rootView, id);
      if (tvShortcut == null) {
        break missingId;
      }

      id = R.id.vCancel;
      LinearLayout vCancel = ViewBindings.findChildViewById(rootView, id);
      if (vCancel == null) {
        break missingId;
      }

      id = R.id.vFeedback;
      LinearLayout vFeedback = ViewBindings.findChildViewById(rootView, id);
      if (vFeedback == null) {
        break missingId;
      }

      id = R.id.vReload;
      LinearLayout vReload = ViewBindings.findChildViewById(rootView, id);
      if (vReload == null) {
        break missingId;
      }

      id = R.id.vSetting;
      LinearLayout vSetting = ViewBindings.findChildViewById(rootView, id);
      if (vSetting == null) {
        break missingId;
      }

      id = R.id.vShortcut;
      LinearLayout vShortcut = ViewBindings.findChildViewById(rootView, id);
      if (vShortcut == null) {
        break missingId;
      }

      id = R.id.web_popup_cancel;
      TextView webPopupCancel = ViewBindings.findChildViewById(rootView, id);
      if (webPopupCancel == null) {
        break missingId;
      }

      // rootView is cast again here; it is the same object as rlRoot, so this cast cannot fail
      // once the earlier one passed.
      return new PopupWebMiniProgramBinding((RelativeLayout) rootView, appDesc, ivAppAvatar, rlRoot,
          tvAppName, tvShortcut, vCancel, vFeedback, vReload, vSetting, vShortcut, webPopupCancel);
    }
    // Reached only by a break, with id naming the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
