/*
 * View binding of the component_message_referencing_image layout (what the view-binding compiler generates): the root and
 * each view with an id.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.selnotro.atwork.R;

/**
 * Holds the LinearLayout root with one TextView and one ImageView, both guaranteed non-null
 * because only bind constructs it.
 */
public final class ComponentMessageReferencingImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView ivContent;

  private ComponentMessageReferencingImageBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull ImageView ivContent) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.ivContent = ivContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentMessageReferencingImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout params from the XML root only take effect once the view
    // is put into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentMessageReferencingImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the root itself, which is then added to the parent when
    // asked. In that case the parent must not be null.
    View root = inflater.inflate(R.layout.component_message_referencing_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentMessageReferencingImageBinding bind(@NonNull View rootView) {
    int id;
    // Two lookups in the order tvTitle then ivContent. A miss breaks out with id still holding the
    // view that was being sought.
    missingId: {
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      id = R.id.ivContent;
      ImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }
      // Requires the bound root to be a LinearLayout, or the cast throws.
      return new ComponentMessageReferencingImageBinding((LinearLayout) rootView, tvTitle, ivContent);
    }
    // Reports the first absent view by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
