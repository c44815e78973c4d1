/*
 * Binds the w6s_dialog_loading layout to typed fields: a LinearLayout root with an ImageView, an
 * inner LinearLayout, a ProgressBar and a TextView. inflate builds the tree and passes the root to
 * bind, which resolves the four required children by ID before constructing the holder; llRoot and
 * the private root field are the same object.
 */
package com.velbevan.workplus.ui.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.R;

public final class W6sDialogLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGif;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout loadingView;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final TextView tvTip;

  private W6sDialogLoadingBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivGif,
      @NonNull LinearLayout llRoot, @NonNull LinearLayout loadingView,
      @NonNull ProgressBar pbLoading, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.ivGif = ivGif;
    this.llRoot = llRoot;
    this.loadingView = loadingView;
    this.pbLoading = pbLoading;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static W6sDialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static W6sDialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters here; when attachToParent is true it must be
    // non-null, because addView below is called on it.
    View root = inflater.inflate(R.layout.w6s_dialog_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static W6sDialogLoadingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before every search, so a break leaves it naming the first view not found.
    missingId: {
      id = R.id.iv_gif;
      ImageView ivGif = ViewBindings.findChildViewById(rootView, id);
      if (ivGif == null) {
        break missingId;
      }

      // llRoot is the root itself; findChildViewById searches only descendants, so the root is
      // taken by casting.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.loading_view;
      LinearLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      return new W6sDialogLoadingBinding((LinearLayout) rootView, ivGif, llRoot, loadingView,
          pbLoading, tvTip);
    }
    // For example, if pb_loading is missing, id still holds R.id.pb_loading and the exception
    // message ends with ':id/pb_loading'.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
