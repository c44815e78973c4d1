/*
 * Binds the text-size settings layout to typed fields: preview texts, avatar images, containers, a
 * SlidingSeekBar, a WorkplusSwitchCompat and an included title bar that gets its own
 * TitleBarCommonBinding. inflate inflates the layout and hands the root to bind. bind resolves
 * eleven ids in a fixed sequence, builds the nested title-bar binding in the middle, and throws at
 * the first view it cannot find. The constructor is private, so a successful bind is the only way
 * to get an instance, and then every field is non-null.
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

import com.velbevan.workplus.ui.component.WorkplusSwitchCompat;
import com.velbevan.workplus.ui.component.databinding.TitleBarCommonBinding;
import com.selnotro.atwork.R;
import com.selnotro.atwork.component.seekbar.sliding.SlidingSeekBar;

public final class FragmentCommonTextsizeSettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The field keeps the capitalised name taken from the id Aa_layout.
   */
  @NonNull
  public final RelativeLayout AaLayout;

  @NonNull
  public final ImageView chatLeftTextAvatar;

  @NonNull
  public final ImageView chatLeftTextAvatar2;

  @NonNull
  public final ImageView chatRightTextAvatar;

  @NonNull
  public final TextView preview1;

  @NonNull
  public final TextView preview2;

  @NonNull
  public final TextView preview3;

  @NonNull
  public final RelativeLayout rlTextSettingBottomArea;

  @NonNull
  public final SlidingSeekBar textsizeSettingBar;

  @NonNull
  public final LinearLayout textsizeSettingLayout;

  /**
   * A nested binding, so the title bar's inner views are reached through it and are checked by its
   * own bind.
   */
  @NonNull
  public final TitleBarCommonBinding titleBar;

  /**
   * Typed as WorkplusSwitchCompat, so the view with this id must be that class or the assignment
   * in bind fails with ClassCastException.
   */
  @NonNull
  public final WorkplusSwitchCompat vSwitchSetSyncWebviewFontSize;

  /**
   * Parameter order must match the argument order in bind; several parameters share a type, so a
   * swap would still compile but bind the wrong views.
   */
  private FragmentCommonTextsizeSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout AaLayout, @NonNull ImageView chatLeftTextAvatar,
      @NonNull ImageView chatLeftTextAvatar2, @NonNull ImageView chatRightTextAvatar,
      @NonNull TextView preview1, @NonNull TextView preview2, @NonNull TextView preview3,
      @NonNull RelativeLayout rlTextSettingBottomArea,
      @NonNull SlidingSeekBar textsizeSettingBar, @NonNull LinearLayout textsizeSettingLayout,
      @NonNull TitleBarCommonBinding titleBar,
      @NonNull WorkplusSwitchCompat vSwitchSetSyncWebviewFontSize) {
    this.rootView = rootView;
    this.AaLayout = AaLayout;
    this.chatLeftTextAvatar = chatLeftTextAvatar;
    this.chatLeftTextAvatar2 = chatLeftTextAvatar2;
    this.chatRightTextAvatar = chatRightTextAvatar;
    this.preview1 = preview1;
    this.preview2 = preview2;
    this.preview3 = preview3;
    this.rlTextSettingBottomArea = rlTextSettingBottomArea;
    this.textsizeSettingBar = textsizeSettingBar;
    this.textsizeSettingLayout = textsizeSettingLayout;
    this.titleBar = titleBar;
    this.vSwitchSetSyncWebviewFontSize = vSwitchSetSyncWebviewFontSize;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommonTextsizeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommonTextsizeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed here is false, so root is the layout root; a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_common_textsize_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommonTextsizeSettingBinding bind(@NonNull View rootView) {
    // Holds the id being looked up at each step so that the failure message names the view that
    // was not found.
    int id;
    // Every break skips the return and lands on the throw; later lookups never run.
    missingId: {
      // The first lookup, so a layout missing both this view and any later one reports Aa_layout.
      id = R.id.Aa_layout;
      RelativeLayout AaLayout = ViewBindings.findChildViewById(rootView, id);
      if (AaLayout == null) {
        break missingId;
      }

      id = R.id.chat_left_text_avatar;
      ImageView chatLeftTextAvatar = ViewBindings.findChildViewById(rootView, id);
      if (chatLeftTextAvatar == null) {
        break missingId;
      }

      id = R.id.chat_left_text_avatar2;
      ImageView chatLeftTextAvatar2 = ViewBindings.findChildViewById(rootView, id);
      if (chatLeftTextAvatar2 == null) {
        break missingId;
      }

      id = R.id.chat_right_text_avatar;
      ImageView chatRightTextAvatar = ViewBindings.findChildViewById(rootView, id);
      if (chatRightTextAvatar == null) {
        break missingId;
      }

      id = R.id.preview1;
      TextView preview1 = ViewBindings.findChildViewById(rootView, id);
      if (preview1 == null) {
        break missingId;
      }

      id = R.id.preview2;
      TextView preview2 = ViewBindings.findChildViewById(rootView, id);
      if (preview2 == null) {
        break missingId;
      }

      id = R.id.preview3;
      TextView preview3 = ViewBindings.findChildViewById(rootView, id);
      if (preview3 == null) {
        break missingId;
      }

      id = R.id.rl_text_setting_bottom_area;
      RelativeLayout rlTextSettingBottomArea = ViewBindings.findChildViewById(rootView, id);
      if (rlTextSettingBottomArea == null) {
        break missingId;
      }

      id = R.id.textsize_setting_bar;
      // The result is cast to SlidingSeekBar on assignment, so a different view type with this id
      // throws instead of breaking.
      SlidingSeekBar textsizeSettingBar = ViewBindings.findChildViewById(rootView, id);
      if (textsizeSettingBar == null) {
        break missingId;
      }

      id = R.id.textsize_setting_layout;
      LinearLayout textsizeSettingLayout = ViewBindings.findChildViewById(rootView, id);
      if (textsizeSettingLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // Kept as a plain View so that it can be passed to the nested bind below.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Runs before the switch lookup, so if a title-bar child and the switch are both missing,
      // the title bar's error is thrown first and this class's message never appears.
      TitleBarCommonBinding binding_titleBar = TitleBarCommonBinding.bind(titleBar);

      id = R.id.v_switch_set_sync_webview_font_size;
      WorkplusSwitchCompat vSwitchSetSyncWebviewFontSize = ViewBindings.findChildViewById(rootView, id);
      if (vSwitchSetSyncWebviewFontSize == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new FragmentCommonTextsizeSettingBinding((RelativeLayout) rootView, AaLayout,
          chatLeftTextAvatar, chatLeftTextAvatar2, chatRightTextAvatar, preview1, preview2, preview3,
          rlTextSettingBottomArea, textsizeSettingBar, textsizeSettingLayout, binding_titleBar,
          vSwitchSetSyncWebviewFontSize);
    }
    // For example, if only v_switch_set_sync_webview_font_size is absent, every earlier lookup
    // succeeds, id still holds that id, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
