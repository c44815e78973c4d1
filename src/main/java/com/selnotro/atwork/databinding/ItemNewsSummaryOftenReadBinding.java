/*
 * Wraps the item_news_summary_often_read layout so its views are reached through typed final
 * fields instead of repeated lookups. Both inflate overloads end in bind. bind finds each required
 * child by id, throws on the first one missing, and otherwise passes all views to the private
 * constructor. rlJump is not searched for: it is the root itself, so rlJump and getRoot return the
 * same object.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;
import com.selnotro.atwork.component.CustomRoundImageView;

public final class ItemNewsSummaryOftenReadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView excText;

  @NonNull
  public final CustomRoundImageView imgBody;

  @NonNull
  public final ImageView ivPointUnread;

  @NonNull
  public final RelativeLayout rlJump;

  @NonNull
  public final RelativeLayout vIconBg;

  private ItemNewsSummaryOftenReadBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView excText, @NonNull CustomRoundImageView imgBody,
      @NonNull ImageView ivPointUnread, @NonNull RelativeLayout rlJump,
      @NonNull RelativeLayout vIconBg) {
    this.rootView = rootView;
    this.excText = excText;
    this.imgBody = imgBody;
    this.ivPointUnread = ivPointUnread;
    this.rlJump = rlJump;
    this.vIconBg = vIconBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsSummaryOftenReadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsSummaryOftenReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the new root rather than the parent, which bind
    // needs, while a non-null parent still supplies layout params. Attaching is done by hand
    // below, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_news_summary_often_read, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsSummaryOftenReadBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break out of this labeled block leaves it holding the
    // first missing id in check order.
    missingId: {
      id = R.id.excText;
      TextView excText = ViewBindings.findChildViewById(rootView, id);
      if (excText == null) {
        break missingId;
      }

      id = R.id.imgBody;
      CustomRoundImageView imgBody = ViewBindings.findChildViewById(rootView, id);
      if (imgBody == null) {
        break missingId;
      }

      id = R.id.ivPointUnread;
      ImageView ivPointUnread = ViewBindings.findChildViewById(rootView, id);
      if (ivPointUnread == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, since the child search never matches the root
      // itself; a root of another type throws ClassCastException here.
      RelativeLayout rlJump = (RelativeLayout) rootView;

      id = R.id.v_icon_bg;
      RelativeLayout vIconBg = ViewBindings.findChildViewById(rootView, id);
      if (vIconBg == null) {
        break missingId;
      }

      return new ItemNewsSummaryOftenReadBinding((RelativeLayout) rootView, excText, imgBody,
          ivPointUnread, rlJump, vIconBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
