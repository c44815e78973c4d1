/*
 * Binds item_bot_list_added, whose LinearLayout root holds a bot image, a MediumBoldTextView
 * title, a description, and two nested LinearLayouts, llMain and llRemoveBot. The inflate
 * overloads inflate the layout and hand the root to bind. bind looks up the five children in a
 * fixed order and constructs the holder only once all are found; a missing child ends binding with
 * an exception naming its ID.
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

import com.velbevan.workplus.ui.component.textview.MediumBoldTextView;
import com.selnotro.atwork.R;

public final class ItemBotListAddedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBot;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final LinearLayout llRemoveBot;

  @NonNull
  public final TextView tvDesc;

  /**
   * Typed as MediumBoldTextView, so the tv_title view in this layout must be of that class or a
   * subclass.
   */
  @NonNull
  public final MediumBoldTextView tvTitle;

  /**
   * Only bind calls this, with every argument already checked non-null.
   */
  private ItemBotListAddedBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBot,
      @NonNull LinearLayout llMain, @NonNull LinearLayout llRemoveBot, @NonNull TextView tvDesc,
      @NonNull MediumBoldTextView tvTitle) {
    this.rootView = rootView;
    this.ivBot = ivBot;
    this.llMain = llMain;
    this.llRemoveBot = llRemoveBot;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBotListAddedBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBotListAddedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root itself, not the parent, because attachToRoot is false.
    View root = inflater.inflate(R.layout.item_bot_list_added, parent, false);
    if (attachToParent) {
      // parent must not be null on this path.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBotListAddedBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search so that, on a break, it names the view that was not found.
    missingId: {
      id = R.id.iv_bot;
      ImageView ivBot = ViewBindings.findChildViewById(rootView, id);
      if (ivBot == null) {
        break missingId;
      }

      id = R.id.ll_main;
      LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.ll_remove_bot;
      LinearLayout llRemoveBot = ViewBindings.findChildViewById(rootView, id);
      if (llRemoveBot == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      // The result is cast to MediumBoldTextView on assignment, so a plain TextView with this ID
      // throws ClassCastException instead of the missing-view error.
      MediumBoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new ItemBotListAddedBinding((LinearLayout) rootView, ivBot, llMain, llRemoveBot,
          tvDesc, tvTitle);
    }
    // Reached only through a break from the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
