/*
 * Binds the view_beework_webview layout, a LinearLayout root with one TouchWebView,
 * beework_webview, exposed as beeworkWebview. The inflate overloads inflate the layout and call
 * bind, which resolves that single child and returns an immutable holder, or throws when the child
 * is absent.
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

import com.selnotro.atwork.R;
import com.selnotro.atwork.component.TouchWebView;

public final class ViewBeeworkWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TouchWebView, so the layout's beework_webview element must be that class.
   */
  @NonNull
  public final TouchWebView beeworkWebview;

  private ViewBeeworkWebviewBinding(@NonNull LinearLayout rootView,
      @NonNull TouchWebView beeworkWebview) {
    this.rootView = rootView;
    this.beeworkWebview = beeworkWebview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBeeworkWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout attributes unresolved, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBeeworkWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and attaching is done by hand below, so bind receives
    // the inflated root. That path needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_beework_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBeeworkWebviewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // The only lookup, so a failure message always ends in id/beework_webview.
      id = R.id.beework_webview;
      TouchWebView beeworkWebview = ViewBindings.findChildViewById(rootView, id);
      if (beeworkWebview == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ViewBeeworkWebviewBinding((LinearLayout) rootView, beeworkWebview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
