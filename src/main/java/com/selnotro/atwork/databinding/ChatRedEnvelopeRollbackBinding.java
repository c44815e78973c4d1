/*
 * Binds the chat_red_envelope_rollback layout, a LinearLayout root with seven required text views,
 * one of them a MediumBoldTextView. inflate loads the layout detached, adds it to the parent only
 * when asked, then hands the root to bind. bind resolves each child by ID in a fixed order and
 * builds the binding only if all are found. The first missing child stops the search and becomes
 * the subject of the thrown exception.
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

import com.velbevan.workplus.ui.component.textview.MediumBoldTextView;
import com.selnotro.atwork.R;

public final class ChatRedEnvelopeRollbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvMoneyUnit;

  @NonNull
  public final TextView tvRollbackMoneyLabel;

  @NonNull
  public final TextView tvSource;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final MediumBoldTextView tvTitle;

  @NonNull
  public final TextView tvType;

  /**
   * Private, so instances only come from bind, which has already checked every argument for null.
   */
  private ChatRedEnvelopeRollbackBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llRoot, @NonNull TextView tvMoney, @NonNull TextView tvMoneyUnit,
      @NonNull TextView tvRollbackMoneyLabel, @NonNull TextView tvSource, @NonNull TextView tvTime,
      @NonNull MediumBoldTextView tvTitle, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.tvMoney = tvMoney;
    this.tvMoneyUnit = tvMoneyUnit;
    this.tvRollbackMoneyLabel = tvRollbackMoneyLabel;
    this.tvSource = tvSource;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatRedEnvelopeRollbackBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the returned root stands alone until the caller adds it
    // to a view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatRedEnvelopeRollbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept as a separate step after inflation. If attachToParent is true while parent
    // is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.chat_red_envelope_rollback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatRedEnvelopeRollbackBinding bind(@NonNull View rootView) {
    // llRoot is the root itself, not a child. The cast throws ClassCastException if the layout
    // root is not a LinearLayout, and it does so before any child lookup.
    LinearLayout llRoot = (LinearLayout) rootView;

    int id;
    // Lookups run in this order and stop at the first null. For example, if both tv_money and
    // tv_time are absent, the exception names tv_money.
    missingId: {
      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_money_unit;
      TextView tvMoneyUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyUnit == null) {
        break missingId;
      }

      id = R.id.tv_rollback_money_label;
      TextView tvRollbackMoneyLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRollbackMoneyLabel == null) {
        break missingId;
      }

      id = R.id.tv_source;
      TextView tvSource = ViewBindings.findChildViewById(rootView, id);
      if (tvSource == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      // findChildViewById is generic, so its result is cast to MediumBoldTextView here. A view
      // with this ID but of another type throws ClassCastException instead of breaking out.
      MediumBoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The root is passed twice: once as rootView, backing getRoot(), and once as llRoot.
      return new ChatRedEnvelopeRollbackBinding((LinearLayout) rootView, llRoot, tvMoney,
          tvMoneyUnit, tvRollbackMoneyLabel, tvSource, tvTime, tvTitle, tvType);
    }
    // Reached only through break, so id holds the first missing ID in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
