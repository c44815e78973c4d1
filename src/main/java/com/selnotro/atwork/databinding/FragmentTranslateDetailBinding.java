/*
 * Gives typed access to the views of the fragment_translate_detail layout. Both inflate overloads
 * end in bind, which looks up each required child by id once and builds the holder. Callers then
 * read its fields instead of searching the view tree again.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.databinding.TitleBarCommonBinding;
import com.selnotro.atwork.R;
import com.rockerhieu.emojicon.EmojiconTextView;

public final class FragmentTranslateDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Kept as a nested binding rather than a plain View, so the title bar's own children are reached
   * through it.
   */
  @NonNull
  public final TitleBarCommonBinding titleBarTranslate;

  @NonNull
  public final EmojiconTextView tvTranslateContent;

  @NonNull
  public final TextView tvUse;

  private FragmentTranslateDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull TitleBarCommonBinding titleBarTranslate,
      @NonNull EmojiconTextView tvTranslateContent, @NonNull TextView tvUse) {
    this.rootView = rootView;
    this.titleBarTranslate = titleBarTranslate;
    this.tvTranslateContent = tvTranslateContent;
    this.tvUse = tvUse;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTranslateDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTranslateDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root take layout parameters from it, while false delays attaching to
    // the addView call below. That call needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_translate_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTranslateDetailBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    // Each lookup sets id before it searches, so a break leaves id on the view that was absent.
    // For example, if only tvUse is missing, the first two lookups pass and the message names
    // tvUse.
    missingId: {
      id = R.id.title_bar_translate;
      View titleBarTranslate = ViewBindings.findChildViewById(rootView, id);
      if (titleBarTranslate == null) {
        break missingId;
      }
      TitleBarCommonBinding binding_titleBarTranslate = TitleBarCommonBinding.bind(titleBarTranslate);

      id = R.id.tvTranslateContent;
      EmojiconTextView tvTranslateContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslateContent == null) {
        break missingId;
      }

      id = R.id.tvUse;
      TextView tvUse = ViewBindings.findChildViewById(rootView, id);
      if (tvUse == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the cast throws ClassCastException if the
      // layout's root is not a RelativeLayout.
      return new FragmentTranslateDetailBinding((RelativeLayout) rootView,
          binding_titleBarTranslate, tvTranslateContent, tvUse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
