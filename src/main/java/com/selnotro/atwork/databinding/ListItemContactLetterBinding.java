/*
 * Binds a list row whose LinearLayout root holds one MediumBoldTextView. inflate inflates the row,
 * attaches it only when asked, and passes the root to bind, which finds the text view or throws a
 * NullPointerException naming its id.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.textview.MediumBoldTextView;
import com.selnotro.atwork.R;

public final class ListItemContactLetterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child found by id; bind fails if the row lacks it.
   */
  @NonNull
  public final MediumBoldTextView tvLetter;

  private ListItemContactLetterBinding(@NonNull LinearLayout rootView,
      @NonNull MediumBoldTextView tvLetter) {
    this.rootView = rootView;
    this.tvLetter = tvLetter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemContactLetterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemContactLetterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only lends layout params; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.list_item_contact_letter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemContactLetterBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_letter;
      // The assignment casts the result, so a tv_letter view that is not a MediumBoldTextView
      // throws a ClassCastException.
      MediumBoldTextView tvLetter = ViewBindings.findChildViewById(rootView, id);
      if (tvLetter == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout root, otherwise it throws a ClassCastException.
      return new ListItemContactLetterBinding((LinearLayout) rootView, tvLetter);
    }
    // id can only be R.id.tv_letter here, since it is the single lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
