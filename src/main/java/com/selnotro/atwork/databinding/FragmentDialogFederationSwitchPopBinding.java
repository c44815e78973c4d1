/*
 * Binds the federation-switch pop-up dialog layout: a LinearLayout root containing a dialog
 * container, an item list, a confirm text and a title. inflate builds the tree from
 * fragment_dialog_federation_switch_pop and hands it to bind. bind resolves the four children in
 * order, stores the root itself as llRoot, and throws on the first one that is missing.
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

public final class FragmentDialogFederationSwitchPopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDialog;

  @NonNull
  public final LinearLayout llItemList;

  /**
   * This is the root cast in bind, not a found child, so it is the same object returned by
   * getRoot().
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Project-specific text view type. The lookup result is cast on assignment, so a different type
   * under tv_title makes bind throw ClassCastException.
   */
  @NonNull
  public final MediumBoldTextView tvTitle;

  private FragmentDialogFederationSwitchPopBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llDialog, @NonNull LinearLayout llItemList,
      @NonNull LinearLayout llRoot, @NonNull TextView tvConfirm,
      @NonNull MediumBoldTextView tvTitle) {
    this.rootView = rootView;
    this.llDialog = llDialog;
    this.llItemList = llItemList;
    this.llRoot = llRoot;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogFederationSwitchPopBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form without a parent, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogFederationSwitchPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This inflates detached, then attaches manually, so the root passed to bind is the layout's
    // LinearLayout rather than the parent. A null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_dialog_federation_switch_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogFederationSwitchPopBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out and is reported.
    int id;
    missingId: {
      id = R.id.ll_dialog;
      LinearLayout llDialog = ViewBindings.findChildViewById(rootView, id);
      if (llDialog == null) {
        break missingId;
      }

      id = R.id.ll_item_list;
      LinearLayout llItemList = ViewBindings.findChildViewById(rootView, id);
      if (llItemList == null) {
        break missingId;
      }

      // The root is reused rather than looked up, and only after ll_dialog and ll_item_list are
      // found. A non-LinearLayout root throws ClassCastException at this point.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MediumBoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentDialogFederationSwitchPopBinding((LinearLayout) rootView, llDialog,
          llItemList, llRoot, tvConfirm, tvTitle);
    }
    // The message carries the full resource name of the first absent view, for example tv_confirm
    // if both tv_confirm and tv_title are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
