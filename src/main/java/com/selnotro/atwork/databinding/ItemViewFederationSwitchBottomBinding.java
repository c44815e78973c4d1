/*
 * Wraps the item_view_federation_switch_bottom layout in a holder of typed view references. Both
 * inflate overloads build the tree and pass its root to bind, which finds each required child by
 * id and fails at once if one is absent, so a returned binding always has all three fields set.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.textview.MediumBoldTextView;
import com.selnotro.atwork.R;

public final class ItemViewFederationSwitchBottomBinding implements ViewBinding {
  /**
   * The root is kept private and exposed only through getRoot, while the children are public final
   * fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvFederationInfo;

  @NonNull
  public final MediumBoldTextView tvFederationName;

  @NonNull
  public final ImageView tvLabel;

  private ItemViewFederationSwitchBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvFederationInfo, @NonNull MediumBoldTextView tvFederationName,
      @NonNull ImageView tvLabel) {
    this.rootView = rootView;
    this.tvFederationInfo = tvFederationInfo;
    this.tvFederationName = tvFederationName;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewFederationSwitchBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is never attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewFederationSwitchBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build layout params from it
    // without attaching. Attaching is then done by addView, so bind always receives the inflated
    // root itself. attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.item_view_federation_switch_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewFederationSwitchBottomBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.tv_federation_info;
      TextView tvFederationInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvFederationInfo == null) {
        break missingId;
      }

      id = R.id.tv_federation_name;
      MediumBoldTextView tvFederationName = ViewBindings.findChildViewById(rootView, id);
      if (tvFederationName == null) {
        break missingId;
      }

      id = R.id.tv_label;
      ImageView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; a tree with any other root
      // type fails here with ClassCastException.
      return new ItemViewFederationSwitchBottomBinding((ConstraintLayout) rootView, tvFederationInfo,
          tvFederationName, tvLabel);
    }
    // id still holds the first lookup that failed. For example, if tv_federation_info is found but
    // tv_federation_name is not, the message names tv_federation_name, and tv_label is never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
