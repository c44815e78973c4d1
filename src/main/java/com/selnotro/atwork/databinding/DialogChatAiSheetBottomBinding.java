/*
 * Gives typed access to the dialog_chat_ai_sheet_bottom layout, a CoordinatorLayout root with two
 * required children, a RelativeLayout and a FrameLayout. inflate creates the tree and passes its
 * root to bind. bind finds both children by id, throws with the resource name of the first missing
 * one, and otherwise stores them with the root.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class DialogChatAiSheetBottomBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RelativeLayout standardBottomSheet;

  @NonNull
  public final FrameLayout webviewFragment;

  private DialogChatAiSheetBottomBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout standardBottomSheet, @NonNull FrameLayout webviewFragment) {
    this.rootView = rootView;
    this.standardBottomSheet = standardBottomSheet;
    this.webviewFragment = webviewFragment;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChatAiSheetBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChatAiSheetBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the root is added to it below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_chat_ai_sheet_bottom, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChatAiSheetBottomBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // standard_bottom_sheet is checked before webview_fragment, so it is the id reported when both
    // are missing.
    missingId: {
      id = R.id.standard_bottom_sheet;
      RelativeLayout standardBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (standardBottomSheet == null) {
        break missingId;
      }

      id = R.id.webview_fragment;
      FrameLayout webviewFragment = ViewBindings.findChildViewById(rootView, id);
      if (webviewFragment == null) {
        break missingId;
      }

      // Succeeds only when the root of the view passed in is a CoordinatorLayout; otherwise the
      // cast throws ClassCastException.
      return new DialogChatAiSheetBottomBinding((CoordinatorLayout) rootView,
          standardBottomSheet, webviewFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
