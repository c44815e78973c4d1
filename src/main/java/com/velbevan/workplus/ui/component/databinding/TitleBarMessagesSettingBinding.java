/*
 * Gives typed access to the settings-style title bar R.layout.title_bar_messages_setting: its
 * RelativeLayout root and eleven child views. Both inflate overloads end in bind, which looks up
 * every child by id before the private constructor runs. The first absent id aborts the call with
 * a NullPointerException that names it, so a built instance has all eleven references set. This
 * layout uses setting-specific ids for the right text and the title, and a plain ImageView for the
 * right image.
 */
package com.velbevan.workplus.ui.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.R;
import com.velbevan.workplus.ui.iconfont.component.view.W6sIconicImageView;

public final class TitleBarMessagesSettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flLeftest;

  @NonNull
  public final ImageView ivCompatRightIcon;

  @NonNull
  public final FrameLayout rightCompatView;

  @NonNull
  public final W6sIconicImageView titleBarCommonBack;

  @NonNull
  public final TextView titleBarCommonLeftTitle;

  @NonNull
  public final ImageView titleBarCommonRightImg;

  @NonNull
  public final ImageView titleBarCommonRightImg2;

  @NonNull
  public final TextView titleBarCommonRightTextSetting;

  @NonNull
  public final TextView titleBarCommonTitleSetting;

  @NonNull
  public final View vFakeStatusbar;

  @NonNull
  public final ImageView viewRedDot;

  /**
   * Reachable only from bind after every argument was found; no checks are repeated here.
   */
  private TitleBarMessagesSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flLeftest, @NonNull ImageView ivCompatRightIcon,
      @NonNull FrameLayout rightCompatView, @NonNull W6sIconicImageView titleBarCommonBack,
      @NonNull TextView titleBarCommonLeftTitle, @NonNull ImageView titleBarCommonRightImg,
      @NonNull ImageView titleBarCommonRightImg2,
      @NonNull TextView titleBarCommonRightTextSetting,
      @NonNull TextView titleBarCommonTitleSetting, @NonNull View vFakeStatusbar,
      @NonNull ImageView viewRedDot) {
    this.rootView = rootView;
    this.flLeftest = flLeftest;
    this.ivCompatRightIcon = ivCompatRightIcon;
    this.rightCompatView = rightCompatView;
    this.titleBarCommonBack = titleBarCommonBack;
    this.titleBarCommonLeftTitle = titleBarCommonLeftTitle;
    this.titleBarCommonRightImg = titleBarCommonRightImg;
    this.titleBarCommonRightImg2 = titleBarCommonRightImg2;
    this.titleBarCommonRightTextSetting = titleBarCommonRightTextSetting;
    this.titleBarCommonTitleSetting = titleBarCommonTitleSetting;
    this.vFakeStatusbar = vFakeStatusbar;
    this.viewRedDot = viewRedDot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleBarMessagesSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the root's layout attributes that depend
    // on a parent are not applied until the caller adds it with its own parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleBarMessagesSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root instead of the parent,
    // while parent still supplies matching layout parameters.
    View root = inflater.inflate(R.layout.title_bar_messages_setting, parent, false);
    // A true flag needs a non-null parent; a null parent throws here, and the view is added before
    // bind checks its children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleBarMessagesSettingBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup jumps past the return to the shared throw, and id keeps the last id
    // tried. For example, if right_compat_view is missing, the check stops there and later views
    // are never looked up.
    missingId: {
      id = R.id.fl_leftest;
      FrameLayout flLeftest = ViewBindings.findChildViewById(rootView, id);
      if (flLeftest == null) {
        break missingId;
      }

      id = R.id.iv_compat_right_icon;
      ImageView ivCompatRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCompatRightIcon == null) {
        break missingId;
      }

      id = R.id.right_compat_view;
      FrameLayout rightCompatView = ViewBindings.findChildViewById(rootView, id);
      if (rightCompatView == null) {
        break missingId;
      }

      id = R.id.title_bar_common_back;
      W6sIconicImageView titleBarCommonBack = ViewBindings.findChildViewById(rootView, id);
      if (titleBarCommonBack == null) {
        break missingId;
      }

      id = R.id.title_bar_common_left_title;
      TextView titleBarCommonLeftTitle = ViewBindings.findChildViewById(rootView, id);
      if (titleBarCommonLeftTitle == null) {
        break missingId;
      }

      id = R.id.title_bar_common_right_img;
      // Typed as ImageView here, so a view of another incompatible class with this id fails with
      // ClassCastException on assignment rather than reaching the null check.
      ImageView titleBarCommonRightImg = ViewBindings.findChildViewById(rootView, id);
      if (titleBarCommonRightImg == null) {
        break missingId;
      }

      id = R.id.title_bar_common_right_img2;
      ImageView titleBarCommonRightImg2 = ViewBindings.findChildViewById(rootView, id);
      if (titleBarCommonRightImg2 == null) {
        break missingId;
      }

      // Uses the _setting ids, so this layout must declare title_bar_common_right_text_setting and
      // title_bar_common_title_setting, not the plain right text and title ids.
      id = R.id.title_bar_common_right_text_setting;
      TextView titleBarCommonRightTextSetting = ViewBindings.findChildViewById(rootView, id);
      if (titleBarCommonRightTextSetting == null) {
        break missingId;
      }

      id = R.id.title_bar_common_title_setting;
      TextView titleBarCommonTitleSetting = ViewBindings.findChildViewById(rootView, id);
      if (titleBarCommonTitleSetting == null) {
        break missingId;
      }

      id = R.id.v_fake_statusbar;
      View vFakeStatusbar = ViewBindings.findChildViewById(rootView, id);
      if (vFakeStatusbar == null) {
        break missingId;
      }

      id = R.id.view_red_dot;
      ImageView viewRedDot = ViewBindings.findChildViewById(rootView, id);
      if (viewRedDot == null) {
        break missingId;
      }

      // Runs only after all eleven lookups returned views; the root must be a RelativeLayout or
      // the cast throws.
      return new TitleBarMessagesSettingBinding((RelativeLayout) rootView, flLeftest, ivCompatRightIcon,
          rightCompatView, titleBarCommonBack, titleBarCommonLeftTitle, titleBarCommonRightImg,
          titleBarCommonRightImg2, titleBarCommonRightTextSetting, titleBarCommonTitleSetting,
          vFakeStatusbar, viewRedDot);
    }
    // The numeric id is turned into its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
