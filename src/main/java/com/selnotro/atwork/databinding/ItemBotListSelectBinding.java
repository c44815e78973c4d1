/*
 * Binds item_bot_list_select, a LinearLayout root with the bot image ivBot, a second ImageView
 * ivBotSelect and a tvBotName TextView. Both inflate overloads inflate the layout and then call
 * bind, which requires all three children and reports the first missing one by its resource name.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class ItemBotListSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBot;

  @NonNull
  public final ImageView ivBotSelect;

  @NonNull
  public final TextView tvBotName;

  /**
   * Called only by bind, once all three children are known to be present.
   */
  private ItemBotListSelectBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBot,
      @NonNull ImageView ivBotSelect, @NonNull TextView tvBotName) {
    this.rootView = rootView;
    this.ivBot = ivBot;
    this.ivBotSelect = ivBotSelect;
    this.tvBotName = tvBotName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBotListSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBotListSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params; the returned view is the layout root.
    View root = inflater.inflate(R.layout.item_bot_list_select, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBotListSelectBinding bind(@NonNull View rootView) {
    int id;
    // Any break leaves id at the ID whose lookup returned null.
    missingId: {
      id = R.id.iv_bot;
      ImageView ivBot = ViewBindings.findChildViewById(rootView, id);
      if (ivBot == null) {
        break missingId;
      }

      // ivBotSelect is checked after ivBot, so when both are absent only iv_bot appears in the
      // message.
      id = R.id.iv_bot_select;
      ImageView ivBotSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivBotSelect == null) {
        break missingId;
      }

      id = R.id.tv_bot_name;
      TextView tvBotName = ViewBindings.findChildViewById(rootView, id);
      if (tvBotName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemBotListSelectBinding((LinearLayout) rootView, ivBot, ivBotSelect, tvBotName);
    }
    // Builds the message from the failed ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
