/*
 * Wraps the doc_search_tag_item layout, whose whole tree is a single TextView, so the binding
 * holds only its root. inflate builds the view and hands it to bind, which checks for null and
 * casts.
 */
package com.prirator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prirator.R;

public final class DocSearchTagItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private DocSearchTagItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DocSearchTagItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocSearchTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attach is false, the parent only shapes layout params here; addView below attaches
    // the view when asked and needs a non-null parent to do so.
    View root = inflater.inflate(R.layout.doc_search_tag_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocSearchTagItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DocSearchTagItemBinding((TextView) rootView);
  }
}
