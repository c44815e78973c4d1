/*
 * Gives typed access to the dialog_listview layout: a LinearLayout root holding a title row and a
 * MaxHeightListView. Either inflate overload creates the tree and passes the root to bind. bind
 * finds the three required children by id, throws with the name of the first one missing, and
 * otherwise returns an immutable binding whose getRoot is the inflated root.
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

import com.velbevan.workplus.ui.component.listview.MaxHeightListView;
import com.selnotro.atwork.R;

public final class DialogListviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as MaxHeightListView, so the view under dialog_listview in the layout must be of that
   * type or bind throws ClassCastException.
   */
  @NonNull
  public final MaxHeightListView dialogListview;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout titleView;

  private DialogListviewBinding(@NonNull LinearLayout rootView,
      @NonNull MaxHeightListView dialogListview, @NonNull TextView title,
      @NonNull LinearLayout titleView) {
    this.rootView = rootView;
    this.dialogListview = dialogListview;
    this.title = title;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogListviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root suitable layout params;
    // attaching follows only when requested.
    View root = inflater.inflate(R.layout.dialog_listview, parent, false);
    // When true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogListviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Lookup order is dialog_listview, title, title_view; when several are absent, the first of
    // these is the one reported.
    missingId: {
      id = R.id.dialog_listview;
      MaxHeightListView dialogListview = ViewBindings.findChildViewById(rootView, id);
      if (dialogListview == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_view;
      LinearLayout titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new DialogListviewBinding((LinearLayout) rootView, dialogListview, title, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
