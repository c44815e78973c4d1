/*
 * Binds view_first_step_add_webhook, a LinearLayout form. It has three EditTexts for a bot's
 * description, English name and name, a GridView of preset icons, and several icon images,
 * selection markers and labels, plus the layouts that group them. Both inflate overloads end in
 * bind. bind resolves all fourteen children in a fixed order and builds the binding only if each
 * one is found, so every public field is non-null.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class ViewFirstStepAddWebhookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etBotDesc;

  @NonNull
  public final EditText etBotEnName;

  @NonNull
  public final EditText etBotName;

  @NonNull
  public final GridView gridPreIcon;

  @NonNull
  public final ImageView ivAddIcon;

  /**
   * ivPresetSelect, ivUploadSelect, tvPresetSelect and tvUploadSelect are looked up by camel-case
   * IDs, unlike the snake-case IDs of the other views here.
   */
  @NonNull
  public final ImageView ivPresetSelect;

  @NonNull
  public final ImageView ivUploadIcon;

  @NonNull
  public final ImageView ivUploadSelect;

  @NonNull
  public final LinearLayout llIcon;

  @NonNull
  public final LinearLayout llPreIcon;

  @NonNull
  public final RelativeLayout rlGrid;

  @NonNull
  public final TextView tvPresetSelect;

  @NonNull
  public final TextView tvUploadSelect;

  @NonNull
  public final TextView tvWebhookDesc;

  private ViewFirstStepAddWebhookBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etBotDesc, @NonNull EditText etBotEnName, @NonNull EditText etBotName,
      @NonNull GridView gridPreIcon, @NonNull ImageView ivAddIcon,
      @NonNull ImageView ivPresetSelect, @NonNull ImageView ivUploadIcon,
      @NonNull ImageView ivUploadSelect, @NonNull LinearLayout llIcon,
      @NonNull LinearLayout llPreIcon, @NonNull RelativeLayout rlGrid,
      @NonNull TextView tvPresetSelect, @NonNull TextView tvUploadSelect,
      @NonNull TextView tvWebhookDesc) {
    this.rootView = rootView;
    this.etBotDesc = etBotDesc;
    this.etBotEnName = etBotEnName;
    this.etBotName = etBotName;
    this.gridPreIcon = gridPreIcon;
    this.ivAddIcon = ivAddIcon;
    this.ivPresetSelect = ivPresetSelect;
    this.ivUploadIcon = ivUploadIcon;
    this.ivUploadSelect = ivUploadSelect;
    this.llIcon = llIcon;
    this.llPreIcon = llPreIcon;
    this.rlGrid = rlGrid;
    this.tvPresetSelect = tvPresetSelect;
    this.tvUploadSelect = tvUploadSelect;
    this.tvWebhookDesc = tvWebhookDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFirstStepAddWebhookBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates without a parent, leaving the root detached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFirstStepAddWebhookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; addView below attaches the root and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_first_step_add_webhook, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFirstStepAddWebhookBinding bind(@NonNull View rootView) {
    // Tracks the ID of each required view so a missing one can be named in the error.
    int id;
    // The lookups run in the order of the constructor arguments, and the first null breaks out
    // with id on that view. For example, if the layout lacks grid_pre_icon, the three EditTexts
    // are found and the fourth lookup fails. The message then names grid_pre_icon, and the ten
    // views after it are never checked.
    missingId: {
      id = R.id.et_bot_desc;
      EditText etBotDesc = ViewBindings.findChildViewById(rootView, id);
      if (etBotDesc == null) {
        break missingId;
      }

      id = R.id.et_bot_en_name;
      EditText etBotEnName = ViewBindings.findChildViewById(rootView, id);
      if (etBotEnName == null) {
        break missingId;
      }

      id = R.id.et_bot_name;
      EditText etBotName = ViewBindings.findChildViewById(rootView, id);
      if (etBotName == null) {
        break missingId;
      }

      id = R.id.grid_pre_icon;
      GridView gridPreIcon = ViewBindings.findChildViewById(rootView, id);
      if (gridPreIcon == null) {
        break missingId;
      }

      id = R.id.iv_add_icon;
      ImageView ivAddIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAddIcon == null) {
        break missingId;
      }

      // This ID is camel case, unlike its neighbours; the layout must use exactly this form or
      // bind throws.
      id = R.id.ivPresetSelect;
      ImageView ivPresetSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivPresetSelect == null) {
        break missingId;
      }

      id = R.id.iv_upload_icon;
      ImageView ivUploadIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivUploadIcon == null) {
        break missingId;
      }

      // Also camel case, and it must match the layout exactly.
      id = R.id.ivUploadSelect;
      ImageView ivUploadSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivUploadSelect == null) {
        break missingId;
      }

      id = R.id.ll_icon;
      LinearLayout llIcon = ViewBindings.findChildViewById(rootView, id);
      if (llIcon == null) {
        break missingId;
      }

      id = R.id.ll_pre_icon;
      LinearLayout llPreIcon = ViewBindings.findChildViewById(rootView, id);
      if (llPreIcon == null) {
        break missingId;
      }

      id = R.id.rl_grid;
      RelativeLayout rlGrid = ViewBindings.findChildViewById(rootView, id);
      if (rlGrid == null) {
        break missingId;
      }

      // tvPresetSelect and tvUploadSelect below also use camel-case IDs.
      id = R.id.tvPresetSelect;
      TextView tvPresetSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvPresetSelect == null) {
        break missingId;
      }

      id = R.id.tvUploadSelect;
      TextView tvUploadSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadSelect == null) {
        break missingId;
      }

      id = R.id.tv_webhook_desc;
      TextView tvWebhookDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvWebhookDesc == null) {
        break missingId;
      }

      // All fourteen views are non-null at this point. The root is cast to LinearLayout, which
      // throws ClassCastException for a root of another type.
      return new ViewFirstStepAddWebhookBinding((LinearLayout) rootView, etBotDesc, etBotEnName,
          etBotName, gridPreIcon, ivAddIcon, ivPresetSelect, ivUploadIcon, ivUploadSelect, llIcon,
          llPreIcon, rlGrid, tvPresetSelect, tvUploadSelect, tvWebhookDesc);
    }
    // Reached only after a break; getResourceName turns the last id set into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
