/*
 * Binds the w6s_dialog_fragment layout to typed fields: a LinearLayout root with two LinearLayouts
 * and a MediumBoldTextView title. inflate builds the tree and hands its root to bind, which finds
 * each required child by ID and then calls the private constructor; rootView and llRoot end up as
 * the same object.
 */
package com.velbevan.workplus.ui.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.R;
import com.velbevan.workplus.ui.component.textview.MediumBoldTextView;

public final class W6sDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDialog;

  @NonNull
  public final LinearLayout llItemList;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final MediumBoldTextView tvTitle;

  private W6sDialogFragmentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llDialog,
      @NonNull LinearLayout llItemList, @NonNull LinearLayout llRoot,
      @NonNull MediumBoldTextView tvTitle) {
    this.rootView = rootView;
    this.llDialog = llDialog;
    this.llItemList = llItemList;
    this.llRoot = llRoot;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static W6sDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static W6sDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView call below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.w6s_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static W6sDialogFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so a failed lookup breaks out with id naming the missing view;
    // checks stop at the first miss.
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

      // llRoot is the root itself, which findChildViewById would not return because it looks only
      // at descendants, so the root is cast instead.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.tv_title;
      MediumBoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new W6sDialogFragmentBinding((LinearLayout) rootView, llDialog, llItemList, llRoot,
          tvTitle);
    }
    // For instance, a missing tv_title yields a message ending in ':id/tv_title'.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
