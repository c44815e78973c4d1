/*
 * Binds the item_text_recognition_tag layout: a LinearLayout root with one TextView. The public
 * parent field holds the root itself, so parent and getRoot refer to the same view. Both inflate
 * overloads finish in bind, which throws if the TextView is absent.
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

import com.selnotro.atwork.R;

public final class ItemTextRecognitionTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same reference as rootView; bind fills both from the one root view.
   */
  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final TextView textView;

  private ItemTextRecognitionTagBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout parent, @NonNull TextView textView) {
    this.rootView = rootView;
    this.parent = parent;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTextRecognitionTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextRecognitionTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflate parameter named parent is an unrelated ViewGroup; it is used only for
    // LayoutParams and the optional attach.
    View root = inflater.inflate(R.layout.item_text_recognition_tag, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextRecognitionTagBinding bind(@NonNull View rootView) {
    // The root is cast rather than looked up, because findChildViewById searches only below the
    // root; this requires the layout's top element to be a LinearLayout.
    LinearLayout parent = (LinearLayout) rootView;

    TextView textView = ViewBindings.findChildViewById(rootView, R.id.textView);
    if (textView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.textView);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemTextRecognitionTagBinding((LinearLayout) rootView, parent, textView);
  }
}
