/*
 * Binds the views of the dialog_uninstalled layout to typed fields. The inflate methods build the
 * layout and pass the new tree to bind, and callers may also pass a tree they already inflated
 * straight to bind. bind looks up seven required children by ID and throws unless it finds all of
 * them, so no field of a returned binding is ever null.
 */
package com.velrolor.databinding;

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

import com.velrolor.R;
import com.velbevan.workplus.ui.component.textview.LetterSpacingTextView;

public final class DialogUninstalledBinding implements ViewBinding {
  /**
   * bind casts the root it is given to RelativeLayout, so the layout's top element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final TextView tvBrightColor;

  @NonNull
  public final LinearLayout tvContent;

  @NonNull
  public final LetterSpacingTextView tvContentTips;

  @NonNull
  public final TextView tvDeadColor;

  @NonNull
  public final LetterSpacingTextView tvTips;

  private DialogUninstalledBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivIcon,
      @NonNull RelativeLayout rlMain, @NonNull TextView tvBrightColor,
      @NonNull LinearLayout tvContent, @NonNull LetterSpacingTextView tvContentTips,
      @NonNull TextView tvDeadColor, @NonNull LetterSpacingTextView tvTips) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.rlMain = rlMain;
    this.tvBrightColor = tvBrightColor;
    this.tvContent = tvContent;
    this.tvContentTips = tvContentTips;
    this.tvDeadColor = tvDeadColor;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUninstalledBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUninstalledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToParent false, so the parent only supplies layout
    // params, and the view is added by hand below. If attachToParent is true while parent is null,
    // addView throws.
    View root = inflater.inflate(R.layout.dialog_uninstalled, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUninstalledBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup jumps out of this labeled block to the single throw below. id is set
    // before each lookup, so it names the first missing view: if iv_icon is found but rl_main is
    // not, id still holds R.id.rl_main.
    missingId: {
      id = R.id.iv_icon;
      // findChildViewById searches the views below rootView and returns null when the ID is
      // absent.
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.rl_main;
      RelativeLayout rlMain = ViewBindings.findChildViewById(rootView, id);
      if (rlMain == null) {
        break missingId;
      }

      id = R.id.tv_bright_color;
      TextView tvBrightColor = ViewBindings.findChildViewById(rootView, id);
      if (tvBrightColor == null) {
        break missingId;
      }

      id = R.id.tv_content;
      LinearLayout tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_content_tips;
      LetterSpacingTextView tvContentTips = ViewBindings.findChildViewById(rootView, id);
      if (tvContentTips == null) {
        break missingId;
      }

      id = R.id.tv_dead_color;
      TextView tvDeadColor = ViewBindings.findChildViewById(rootView, id);
      if (tvDeadColor == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      LetterSpacingTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      return new DialogUninstalledBinding((RelativeLayout) rootView, ivIcon, rlMain, tvBrightColor,
          tvContent, tvContentTips, tvDeadColor, tvTips);
    }
    // A layout change that drops or renames a required view fails here, with that view's resource
    // name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
