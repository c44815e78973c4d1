/*
 * Gives typed access to the fragment_normal_webview layout: a RelativeLayout root holding a web
 * view component and a progress bar. The inflate overloads inflate that layout and pass it to
 * bind, which resolves both children before building the instance, so neither field is ever null.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;
import com.selnotro.atwork.component.WorkPlusWebView;

public final class FragmentNormalWebviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WorkPlusWebView normalWebview;

  @NonNull
  public final ProgressBar webviewLoading;

  private FragmentNormalWebviewBinding(@NonNull RelativeLayout rootView,
      @NonNull WorkPlusWebView normalWebview, @NonNull ProgressBar webviewLoading) {
    this.rootView = rootView;
    this.normalWebview = normalWebview;
    this.webviewLoading = webviewLoading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNormalWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNormalWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, since this code calls addView on it
    // itself instead of letting the inflater attach.
    View root = inflater.inflate(R.layout.fragment_normal_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNormalWebviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.normal_webview;
      WorkPlusWebView normalWebview = ViewBindings.findChildViewById(rootView, id);
      if (normalWebview == null) {
        break missingId;
      }

      id = R.id.webview_loading;
      ProgressBar webviewLoading = ViewBindings.findChildViewById(rootView, id);
      if (webviewLoading == null) {
        break missingId;
      }

      return new FragmentNormalWebviewBinding((RelativeLayout) rootView, normalWebview,
          webviewLoading);
    }
    // Reached only by a break. If normal_webview was found but webview_loading was not, id holds
    // R.id.webview_loading and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
