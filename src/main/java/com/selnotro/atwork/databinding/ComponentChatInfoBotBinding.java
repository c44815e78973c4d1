/*
 * Binds the chat info bot section, whose views are inflated straight into a parent the caller
 * supplies rather than under a root of their own. The parent therefore becomes the binding's root:
 * inflate adds the layout into it and then runs bind on the parent. bind locates the five children
 * and fails with the first missing id.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class ComponentChatInfoBotBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever container the views were inflated into.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivNameArrow;

  @NonNull
  public final LinearLayout llBotContainer;

  @NonNull
  public final RecyclerView rvBot;

  @NonNull
  public final TextView tvBotNum;

  @NonNull
  public final TextView tvTitle;

  private ComponentChatInfoBotBinding(@NonNull View rootView, @NonNull ImageView ivNameArrow,
      @NonNull LinearLayout llBotContainer, @NonNull RecyclerView rvBot, @NonNull TextView tvBotNum,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivNameArrow = ivNameArrow;
    this.llBotContainer = llBotContainer;
    this.rvBot = rvBot;
    this.tvBotNum = tvBotNum;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentChatInfoBotBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is mandatory because the layout has no standalone root; this explicit check gives a
    // clear error even if the annotation is ignored.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the result to parent at once, so there is no
    // attachToParent option here.
    inflater.inflate(R.layout.component_chat_info_bot, parent);
    // The parent is bound rather than the view the inflater returns, so every lookup starts from
    // the container.
    return bind(parent);
  }

  @NonNull
  public static ComponentChatInfoBotBinding bind(@NonNull View rootView) {
    // id records the lookup in progress so the exception can name the missing view.
    int id;
    missingId: {
      id = R.id.iv_name_arrow;
      ImageView ivNameArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivNameArrow == null) {
        break missingId;
      }

      id = R.id.ll_bot_container;
      LinearLayout llBotContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBotContainer == null) {
        break missingId;
      }

      id = R.id.rv_bot;
      RecyclerView rvBot = ViewBindings.findChildViewById(rootView, id);
      if (rvBot == null) {
        break missingId;
      }

      id = R.id.tv_bot_num;
      TextView tvBotNum = ViewBindings.findChildViewById(rootView, id);
      if (tvBotNum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is kept uncast, so getRoot hands back exactly the view that was passed to bind.
      return new ComponentChatInfoBotBinding(rootView, ivNameArrow, llBotContainer, rvBot, tvBotNum,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
