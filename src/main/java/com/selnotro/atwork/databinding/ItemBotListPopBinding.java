/*
 * Binds item_bot_list_pop, a LinearLayout root with a bot image and two TextViews, tvBotName and
 * tvOrgName. inflate creates the view and passes it to bind. bind looks up each child ID in order
 * and either builds the holder or throws NullPointerException for the first missing ID.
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

public final class ItemBotListPopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBot;

  @NonNull
  public final TextView tvBotName;

  @NonNull
  public final TextView tvOrgName;

  /**
   * Private; bind supplies views it has already checked.
   */
  private ItemBotListPopBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBot,
      @NonNull TextView tvBotName, @NonNull TextView tvOrgName) {
    this.rootView = rootView;
    this.ivBot = ivBot;
    this.tvBotName = tvBotName;
    this.tvOrgName = tvOrgName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBotListPopBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBotListPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so root is the layout's own top view.
    View root = inflater.inflate(R.layout.item_bot_list_pop, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBotListPopBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before searching, so after a break id identifies the missing view.
    missingId: {
      id = R.id.iv_bot;
      ImageView ivBot = ViewBindings.findChildViewById(rootView, id);
      if (ivBot == null) {
        break missingId;
      }

      id = R.id.tv_bot_name;
      TextView tvBotName = ViewBindings.findChildViewById(rootView, id);
      if (tvBotName == null) {
        break missingId;
      }

      id = R.id.tv_org_name;
      TextView tvOrgName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrgName == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new ItemBotListPopBinding((LinearLayout) rootView, ivBot, tvBotName, tvOrgName);
    }
    // Only reachable through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
