/*
 * Binds the views of a pop-up layout to typed fields: a choose-all row, cancel, choice-all,
 * choice-one and tips labels. inflate builds the tree from R.layout.component_choice_one_all_pop
 * and always passes the root to bind. bind checks the children in a fixed order and throws on the
 * first missing id. The RelativeLayout root is exposed both through getRoot and as the rlItem
 * field, so both name the same view.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class ComponentChoiceOneAllPopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llChoiceAll;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvChoiceAll;

  @NonNull
  public final TextView tvChoiceOne;

  @NonNull
  public final TextView tvTips;

  private ComponentChoiceOneAllPopBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llChoiceAll, @NonNull RelativeLayout rlItem, @NonNull TextView tvCancel,
      @NonNull TextView tvChoiceAll, @NonNull TextView tvChoiceOne, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.llChoiceAll = llChoiceAll;
    this.rlItem = rlItem;
    this.tvCancel = tvCancel;
    this.tvChoiceAll = tvChoiceAll;
    this.tvChoiceOne = tvChoiceOne;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentChoiceOneAllPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentChoiceOneAllPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching happens separately below, so the
    // inflated root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.component_choice_one_all_pop, parent, false);
    // With attachToParent true, parent must be non-null despite its annotation, or addView throws
    // a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentChoiceOneAllPopBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.llChoiceAll;
      LinearLayout llChoiceAll = ViewBindings.findChildViewById(rootView, id);
      if (llChoiceAll == null) {
        break missingId;
      }

      // rlItem is the root view itself rather than a child lookup, so it cannot be missing and
      // does not change id; a later failure still reports the child that was absent.
      RelativeLayout rlItem = (RelativeLayout) rootView;

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvChoiceAll;
      TextView tvChoiceAll = ViewBindings.findChildViewById(rootView, id);
      if (tvChoiceAll == null) {
        break missingId;
      }

      id = R.id.tvChoiceOne;
      TextView tvChoiceOne = ViewBindings.findChildViewById(rootView, id);
      if (tvChoiceOne == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // rootView and rlItem are the same object, passed twice; a non-RelativeLayout root would
      // already have thrown ClassCastException at the rlItem cast above.
      return new ComponentChoiceOneAllPopBinding((RelativeLayout) rootView, llChoiceAll, rlItem,
          tvCancel, tvChoiceAll, tvChoiceOne, tvTips);
    }
    // id holds whichever lookup ran last before the break; for example, if tvCancel was found but
    // tvChoiceAll was not, the message names tvChoiceAll.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
