/*
 * Binds view_user_info_more, a RelativeLayout root holding a title, a title divider, a
 * MaxHeightScrollView, a content LinearLayout and a cancel TextView. bind checks the five children
 * by id in order and throws on the first one absent; the root itself is taken by cast, with no
 * lookup. The root is reachable both through getRoot and through the public rootView field, and
 * both refer to the same object.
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

import com.velbevan.workplus.ui.component.scrollView.MaxHeightScrollView;
import com.selnotro.atwork.R;

public final class ViewUserInfoMoreBinding implements ViewBinding {
  /**
   * rootView_ backs getRoot; the trailing underscore keeps it apart from the public rootView
   * field, which names the same view.
   */
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final LinearLayout popDialogContentLayout;

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final MaxHeightScrollView slRoot;

  @NonNull
  public final TextView tvPopDialogTitle;

  /**
   * Declared as a plain View, so the view under tv_pop_dialog_title_line may be of any View type.
   */
  @NonNull
  public final View tvPopDialogTitleLine;

  private ViewUserInfoMoreBinding(@NonNull RelativeLayout rootView_, @NonNull TextView cancel,
      @NonNull LinearLayout popDialogContentLayout, @NonNull RelativeLayout rootView,
      @NonNull MaxHeightScrollView slRoot, @NonNull TextView tvPopDialogTitle,
      @NonNull View tvPopDialogTitleLine) {
    this.rootView_ = rootView_;
    this.cancel = cancel;
    this.popDialogContentLayout = popDialogContentLayout;
    this.rootView = rootView;
    this.slRoot = slRoot;
    this.tvPopDialogTitle = tvPopDialogTitle;
    this.tvPopDialogTitleLine = tvPopDialogTitleLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ViewUserInfoMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUserInfoMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_user_info_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUserInfoMoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order cancel, pop_dialog_content_layout, sl_root, tv_pop_dialog_title,
      // tv_pop_dialog_title_line; a layout missing both sl_root and cancel reports only cancel.
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.pop_dialog_content_layout;
      LinearLayout popDialogContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (popDialogContentLayout == null) {
        break missingId;
      }

      // The layout's root view is also exposed under its own id as a field
      RelativeLayout rootView1 = (RelativeLayout) rootView;

      // The root cast just above already ran, so a root that is not a RelativeLayout fails with
      // ClassCastException before any of the remaining children are checked.
      id = R.id.sl_root;
      MaxHeightScrollView slRoot = ViewBindings.findChildViewById(rootView, id);
      if (slRoot == null) {
        break missingId;
      }

      id = R.id.tv_pop_dialog_title;
      TextView tvPopDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPopDialogTitle == null) {
        break missingId;
      }

      id = R.id.tv_pop_dialog_title_line;
      View tvPopDialogTitleLine = ViewBindings.findChildViewById(rootView, id);
      if (tvPopDialogTitleLine == null) {
        break missingId;
      }

      // The same cast root fills both rootView_ and rootView, because rootView1 is that same
      // reference; the two fields are therefore always identical.
      return new ViewUserInfoMoreBinding((RelativeLayout) rootView, cancel, popDialogContentLayout,
          rootView1, slRoot, tvPopDialogTitle, tvPopDialogTitleLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
