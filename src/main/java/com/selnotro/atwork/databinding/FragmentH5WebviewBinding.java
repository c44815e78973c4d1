/*
 * Wraps a layout whose only bound child is a WebView. inflate loads the layout, and bind fetches
 * the WebView by id and casts the root to LinearLayout. If the WebView is missing, a
 * NullPointerException naming its resource id is thrown.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class FragmentH5WebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView beeworkH5Webview;

  private FragmentH5WebviewBinding(@NonNull LinearLayout rootView,
      @NonNull WebView beeworkH5Webview) {
    this.rootView = rootView;
    this.beeworkH5Webview = beeworkH5Webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentH5WebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentH5WebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is done by hand below, so
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_h5_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentH5WebviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.beework_h5_webview;
      WebView beeworkH5Webview = ViewBindings.findChildViewById(rootView, id);
      if (beeworkH5Webview == null) {
        break missingId;
      }

      // The root is cast without a check, so calling bind on a view that is not a LinearLayout
      // throws ClassCastException even when the WebView is present.
      return new FragmentH5WebviewBinding((LinearLayout) rootView, beeworkH5Webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
