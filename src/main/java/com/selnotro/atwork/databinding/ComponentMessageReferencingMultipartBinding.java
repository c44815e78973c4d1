/*
 * Binds the multipart referencing layout, whose LinearLayout root carries a description, a bold
 * multipart title and a plain title, to typed final fields. inflate builds the tree from the
 * layout resource and passes it to bind. bind resolves each child by id and only then calls the
 * private constructor, so the three view fields are either all set or the call throws.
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

import com.velbevan.workplus.ui.component.textview.MediumBoldTextView;
import com.selnotro.atwork.R;

public final class ComponentMessageReferencingMultipartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final MediumBoldTextView tvMultipartTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so every instance comes from bind and has passed all three lookups.
   */
  private ComponentMessageReferencingMultipartBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDesc, @NonNull MediumBoldTextView tvMultipartTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvDesc = tvDesc;
    this.tvMultipartTitle = tvMultipartTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentMessageReferencingMultipartBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentMessageReferencingMultipartBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here; attaching is left to the next step so
    // that bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.component_message_referencing_multipart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentMessageReferencingMultipartBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by id.
    int id;
    missingId: {
      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvMultipartTitle;
      // The lookup's result type follows from this local variable, so a view with this id that is
      // not a MediumBoldTextView fails the cast with ClassCastException instead of breaking out.
      MediumBoldTextView tvMultipartTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMultipartTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ComponentMessageReferencingMultipartBinding((LinearLayout) rootView, tvDesc,
          tvMultipartTitle, tvTitle);
    }
    // With tvDesc present but tvMultipartTitle absent, id still holds tvMultipartTitle's id, the
    // message names it, and tvTitle is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
