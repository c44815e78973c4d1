/*
 * Wraps the developer-mode layout so callers get its close icon, divider line, tip and title
 * texts, password grid and inner layout as typed fields. Either inflate overload builds the layout
 * and hands its root to bind. bind can also be called directly on a view inflated from the same
 * layout. Each field is set once in the private constructor, so an instance exists only when every
 * view was found.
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
import com.selnotro.atwork.component.gridpasswordview.GridPasswordView;

public final class ViewDeveloperModeBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as a RelativeLayout rather than a
   * plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeDevDialog;

  @NonNull
  public final View devLine;

  @NonNull
  public final TextView devTip;

  @NonNull
  public final TextView devTitle;

  @NonNull
  public final GridPasswordView gridPasswordView;

  @NonNull
  public final RelativeLayout layout;

  private ViewDeveloperModeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeDevDialog, @NonNull View devLine, @NonNull TextView devTip,
      @NonNull TextView devTitle, @NonNull GridPasswordView gridPasswordView,
      @NonNull RelativeLayout layout) {
    this.rootView = rootView;
    this.closeDevDialog = closeDevDialog;
    this.devLine = devLine;
    this.devTip = devTip;
    this.devTitle = devTitle;
    this.gridPasswordView = gridPasswordView;
    this.layout = layout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDeveloperModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDeveloperModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params. Attach is
    // false so that inflate returns the layout root itself rather than the parent. Attaching
    // happens on the next step, and only when asked; with attachToParent true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.view_developer_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDeveloperModeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.close_dev_dialog;
      ImageView closeDevDialog = ViewBindings.findChildViewById(rootView, id);
      if (closeDevDialog == null) {
        break missingId;
      }

      id = R.id.dev_line;
      View devLine = ViewBindings.findChildViewById(rootView, id);
      if (devLine == null) {
        break missingId;
      }

      id = R.id.dev_tip;
      TextView devTip = ViewBindings.findChildViewById(rootView, id);
      if (devTip == null) {
        break missingId;
      }

      id = R.id.dev_title;
      TextView devTitle = ViewBindings.findChildViewById(rootView, id);
      if (devTitle == null) {
        break missingId;
      }

      id = R.id.grid_password_view;
      GridPasswordView gridPasswordView = ViewBindings.findChildViewById(rootView, id);
      if (gridPasswordView == null) {
        break missingId;
      }

      id = R.id.layout;
      RelativeLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The cast requires the layout root to be a
      // RelativeLayout, and any other root type fails here with a ClassCastException.
      return new ViewDeveloperModeBinding((RelativeLayout) rootView, closeDevDialog, devLine,
          devTip, devTitle, gridPasswordView, layout);
    }
    // Reached only through a break, so id is the first lookup that failed. For example, if dev_tip
    // is absent, close_dev_dialog and dev_line were already found, and the message names dev_tip
    // by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
