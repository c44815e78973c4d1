/*
 * Binds the workbench admin switch item layout to typed fields: a bold cover text, description and
 * name texts, a selection image and a divider. inflate creates the view, optionally attaches it,
 * then calls bind. bind resolves five children by id in a fixed order. It either returns a binding
 * whose fields are all non-null or throws with the first id not found. The root must be a
 * RelativeLayout.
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

import com.velbevan.workplus.ui.component.textview.MediumBoldTextView;
import com.selnotro.atwork.R;

public final class ComponentWorkbenchItemWorkbenchAdminSwitchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MediumBoldTextView tvCover;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ImageView tvSelect;

  @NonNull
  public final View vDivider;

  /**
   * Private constructor; every argument has already been null-checked by bind.
   */
  private ComponentWorkbenchItemWorkbenchAdminSwitchBinding(@NonNull RelativeLayout rootView,
      @NonNull MediumBoldTextView tvCover, @NonNull TextView tvDesc, @NonNull TextView tvName,
      @NonNull ImageView tvSelect, @NonNull View vDivider) {
    this.rootView = rootView;
    this.tvCover = tvCover;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvSelect = tvSelect;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentWorkbenchItemWorkbenchAdminSwitchBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentWorkbenchItemWorkbenchAdminSwitchBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so the inflated root is returned; attaching happens below
    // instead.
    View root = inflater.inflate(R.layout.component_workbench_item_workbench_admin_switch, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentWorkbenchItemWorkbenchAdminSwitchBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message.
    int id;
    // Order matters only for the message: tvCover is checked first, vDivider last, and the first
    // failure stops the search.
    missingId: {
      id = R.id.tvCover;
      // Must be a MediumBoldTextView; another view type with this id causes ClassCastException,
      // not the missing-id error.
      MediumBoldTextView tvCover = ViewBindings.findChildViewById(rootView, id);
      if (tvCover == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSelect;
      // Despite its name this field is an ImageView, and the lookup expects one.
      ImageView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.vDivider;
      // Kept as a plain View, so any view type with this id satisfies the lookup.
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new ComponentWorkbenchItemWorkbenchAdminSwitchBinding((RelativeLayout) rootView,
          tvCover, tvDesc, tvName, tvSelect, vDivider);
    }
    // Resolves the failing id to its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
