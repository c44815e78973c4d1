/*
 * Binds item_bot_command_pop, a LinearLayout root with two TextViews, into a holder. Both inflate
 * paths inflate the layout and then call bind, which requires both children and throws otherwise.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class ItemBotCommandPopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBotDesc;

  @NonNull
  public final TextView tvBotName;

  /**
   * Private; bind passes in views it has already checked.
   */
  private ItemBotCommandPopBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBotDesc,
      @NonNull TextView tvBotName) {
    this.rootView = rootView;
    this.tvBotDesc = tvBotDesc;
    this.tvBotName = tvBotName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBotCommandPopBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBotCommandPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout root; attaching, if requested,
    // happens in the next step.
    View root = inflater.inflate(R.layout.item_bot_command_pop, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBotCommandPopBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block whose breaks skip the constructor and fall through to the error path, with id
    // set to the failed lookup.
    missingId: {
      id = R.id.tv_bot_desc;
      TextView tvBotDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvBotDesc == null) {
        break missingId;
      }

      id = R.id.tv_bot_name;
      TextView tvBotName = ViewBindings.findChildViewById(rootView, id);
      if (tvBotName == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new ItemBotCommandPopBinding((LinearLayout) rootView, tvBotDesc, tvBotName);
    }
    // Converts the failing ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
