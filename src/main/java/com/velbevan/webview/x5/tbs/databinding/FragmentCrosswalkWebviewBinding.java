/*
 * Gives typed access to the views of the fragment_crosswalk_webview layout: a RelativeLayout root
 * holding a SystemWebView, an X5WebView, a status bar view, a watermark view and a loading
 * ProgressBar. Both inflate overloads end in bind, which looks up each required id under the root
 * and either builds the instance or throws. The fields are final and set only in the private
 * constructor, so a binding always refers to the view instances it was built with.
 */
package com.velbevan.webview.x5.tbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.webview.x5.tbs.R;

import org.apache.cordova.engine.SystemWebView;
import org.apache.cordova.x5engine.X5WebView;

public final class FragmentCrosswalkWebviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SystemWebView systemWebview;

  @NonNull
  public final View vStatusbar;

  @NonNull
  public final View watermarkView;

  @NonNull
  public final X5WebView webview;

  @NonNull
  public final ProgressBar webviewLoading;

  private FragmentCrosswalkWebviewBinding(@NonNull RelativeLayout rootView,
      @NonNull SystemWebView systemWebview, @NonNull View vStatusbar, @NonNull View watermarkView,
      @NonNull X5WebView webview, @NonNull ProgressBar webviewLoading) {
    this.rootView = rootView;
    this.systemWebview = systemWebview;
    this.vStatusbar = vStatusbar;
    this.watermarkView = watermarkView;
    this.webview = webview;
    this.webviewLoading = webviewLoading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCrosswalkWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root's layout params are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCrosswalkWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view by hand keeps root pointing at the layout's own top view;
    // with attach set to true the inflater would return the parent instead, and bind would search
    // and cast the wrong view. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_crosswalk_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCrosswalkWebviewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before its null check, so breaking out of this block leaves id
    // naming the first view not found. For example, if system_webview and v_statusbar exist but
    // watermark_view does not, the exception message carries the resource name of watermark_view.
    missingId: {
      id = R.id.system_webview;
      SystemWebView systemWebview = ViewBindings.findChildViewById(rootView, id);
      if (systemWebview == null) {
        break missingId;
      }

      id = R.id.v_statusbar;
      View vStatusbar = ViewBindings.findChildViewById(rootView, id);
      if (vStatusbar == null) {
        break missingId;
      }

      id = R.id.watermark_view;
      View watermarkView = ViewBindings.findChildViewById(rootView, id);
      if (watermarkView == null) {
        break missingId;
      }

      id = R.id.webview;
      X5WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      id = R.id.webview_loading;
      ProgressBar webviewLoading = ViewBindings.findChildViewById(rootView, id);
      if (webviewLoading == null) {
        break missingId;
      }

      // The cast requires the bound view to be a RelativeLayout; any other root type fails here
      // with a ClassCastException, after all the lookups have succeeded.
      return new FragmentCrosswalkWebviewBinding((RelativeLayout) rootView, systemWebview,
          vStatusbar, watermarkView, webview, webviewLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
