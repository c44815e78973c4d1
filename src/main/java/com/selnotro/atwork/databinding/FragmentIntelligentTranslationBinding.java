/*
 * Binds the fragment_intelligent_translation layout, a LinearLayout root holding one required
 * RecyclerView. Either inflate overload produces the root and hands it to bind, which resolves the
 * list view or throws naming its id.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class FragmentIntelligentTranslationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the reference is held; no adapter or layout manager is set anywhere in this class.
   */
  @NonNull
  public final RecyclerView recyclerLanguageView;

  private FragmentIntelligentTranslationBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerLanguageView) {
    this.rootView = rootView;
    this.recyclerLanguageView = recyclerLanguageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIntelligentTranslationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent true with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static FragmentIntelligentTranslationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_intelligent_translation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIntelligentTranslationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // With a single lookup, the only id that can reach the throw below is recycler_language_view.
    missingId: {
      id = R.id.recycler_language_view;
      RecyclerView recyclerLanguageView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerLanguageView == null) {
        break missingId;
      }

      // The LinearLayout cast runs after the lookup, so a root of another type that still contains
      // the list fails with ClassCastException.
      return new FragmentIntelligentTranslationBinding((LinearLayout) rootView,
          recyclerLanguageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
