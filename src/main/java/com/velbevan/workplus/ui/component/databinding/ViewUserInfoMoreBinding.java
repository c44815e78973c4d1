/*
 * Binds the view_user_info_more layout to typed fields: a RelativeLayout root with a title
 * TextView, a divider View, a MaxHeightScrollView, a LinearLayout and a cancel TextView below it.
 * inflate creates the tree and passes its root to bind, which resolves each required child by ID
 * before the private constructor stores them.
 */
package com.velbevan.workplus.ui.component.databinding;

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

import com.velbevan.workplus.ui.component.R;
import com.velbevan.workplus.ui.component.scrollView.MaxHeightScrollView;

public final class ViewUserInfoMoreBinding implements ViewBinding {
  /**
   * Backs getRoot(); it is the same object as the public rootView field, because bind fills both
   * from the view it is given.
   */
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final LinearLayout popDialogContentLayout;

  /**
   * Public alias of the root view itself, not a child; bind fills it by casting rather than by
   * lookup.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final MaxHeightScrollView slRoot;

  @NonNull
  public final TextView tvPopDialogTitle;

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
    // The inflater does not attach; parent, if given, only provides layout parameters, and it must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_user_info_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUserInfoMoreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and stop at the first missing view; id is always set just before
    // each search, so it names the view that failed.
    missingId: {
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

      // findChildViewById searches only descendants and cannot return the root, so the root is
      // cast directly; a root that is not a RelativeLayout fails here with ClassCastException.
      RelativeLayout rootView_ = (RelativeLayout) rootView;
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

      return new ViewUserInfoMoreBinding((RelativeLayout) rootView, cancel,
          popDialogContentLayout, rootView_, slRoot, tvPopDialogTitle, tvPopDialogTitleLine);
    }
    // For example, a layout lacking sl_root leaves id at R.id.sl_root, and the thrown message ends
    // with the resource name ':id/sl_root'.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
