/*
 * Wraps the item_red_envelope_grabbed_info view tree, a RelativeLayout root with six required
 * children, and exposes each child as a final public field. inflate builds the tree and always
 * finishes in bind. bind checks the children one after another in field order, then either builds
 * the binding through the private constructor or throws at the first absent id. Nothing is shared
 * beyond the fields, which are set once and never reassigned.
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

import com.selnotro.atwork.R;

public final class ItemRedEnvelopeGrabbedInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final LinearLayout llMoneyArea;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTheCrown;

  @NonNull
  public final TextView tvTime;

  /**
   * Only bind calls this constructor, and only after every argument was found non-null, which is
   * what the NonNull marks on the fields depend on.
   */
  private ItemRedEnvelopeGrabbedInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivAvatar, @NonNull LinearLayout llMoneyArea, @NonNull TextView tvMoney,
      @NonNull TextView tvName, @NonNull TextView tvTheCrown, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.llMoneyArea = llMoneyArea;
    this.tvMoney = tvMoney;
    this.tvName = tvName;
    this.tvTheCrown = tvTheCrown;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRedEnvelopeGrabbedInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach, so the root gets no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRedEnvelopeGrabbedInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params. Attaching happens on the next lines, so
    // attachToParent true with a null parent cannot work.
    View root = inflater.inflate(R.layout.item_red_envelope_grabbed_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRedEnvelopeGrabbedInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this fixed order. When several views are absent, only the first one is
      // named in the exception; for example, iv_avatar is reported ahead of tv_time.
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ll_money_area;
      LinearLayout llMoneyArea = ViewBindings.findChildViewById(rootView, id);
      if (llMoneyArea == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_the_crown;
      TextView tvTheCrown = ViewBindings.findChildViewById(rootView, id);
      if (tvTheCrown == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemRedEnvelopeGrabbedInfoBinding((RelativeLayout) rootView, ivAvatar, llMoneyArea,
          tvMoney, tvName, tvTheCrown, tvTime);
    }
    // getResourceName turns the numeric id into its name, for example package:id/tv_the_crown when
    // that lookup returned null. This is easier to trace in a crash report than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
