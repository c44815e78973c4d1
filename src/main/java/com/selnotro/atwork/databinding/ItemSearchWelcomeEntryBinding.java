/*
 * Binds the item_search_welcome_entry layout: an index image, a MediumBoldTextView label and a
 * divider, all under a RelativeLayout root. The inflate overloads create the tree and call bind.
 * bind looks up the three children in order and either returns a binding with all of them or
 * throws with the first missing id. The fields are final, so one instance stays tied to one
 * inflated row.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.textview.MediumBoldTextView;
import com.selnotro.atwork.R;

public final class ItemSearchWelcomeEntryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSearchIndex;

  /**
   * Must be a MediumBoldTextView or a subclass, because bind assigns the lookup result straight to
   * this type.
   */
  @NonNull
  public final MediumBoldTextView tvWelcomeEntry;

  /**
   * Plain View, so the view with id v_divider may be any widget class.
   */
  @NonNull
  public final View vDivider;

  private ItemSearchWelcomeEntryBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivSearchIndex, @NonNull MediumBoldTextView tvWelcomeEntry,
      @NonNull View vDivider) {
    this.rootView = rootView;
    this.ivSearchIndex = ivSearchIndex;
    this.tvWelcomeEntry = tvWelcomeEntry;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchWelcomeEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchWelcomeEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view, so bind receives the row root. Attaching to a null
    // parent with the flag set throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_search_welcome_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchWelcomeEntryBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out with its id recorded.
    int id;
    // The lookups stop at the first miss. For example, if ivSearchIndex is found but
    // tv_welcome_entry is not, id becomes R.id.tv_welcome_entry and v_divider is never searched.
    missingId: {
      id = R.id.ivSearchIndex;
      ImageView ivSearchIndex = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchIndex == null) {
        break missingId;
      }

      id = R.id.tv_welcome_entry;
      MediumBoldTextView tvWelcomeEntry = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcomeEntry == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // Reached only when all three children exist. The root must be a RelativeLayout, or the cast
      // throws.
      return new ItemSearchWelcomeEntryBinding((RelativeLayout) rootView, ivSearchIndex,
          tvWelcomeEntry, vDivider);
    }
    // Converts the recorded id into a readable resource name, which the exception message then
    // reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
