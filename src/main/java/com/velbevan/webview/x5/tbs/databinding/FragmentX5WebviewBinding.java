/*
 * Binds the fragment_x5_webview layout: a RelativeLayout root with a status bar view, a watermark
 * view, an X5WebView, a loading ProgressBar and an included title bar that gets its own nested
 * binding. inflate always ends in bind, which resolves every id in a fixed order and throws at the
 * first one that is absent. The title bar is exposed as a TitleBarWebview2Binding rather than a
 * plain view, so callers reach its children through that object.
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

import org.apache.cordova.databinding.TitleBarWebview2Binding;
import org.apache.cordova.x5engine.X5WebView;

public final class FragmentX5WebviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View vStatusbar;

  @NonNull
  public final View watermarkView;

  @NonNull
  public final X5WebView webview;

  @NonNull
  public final ProgressBar webviewLoading;

  @NonNull
  public final TitleBarWebview2Binding webviewTitleBar;

  private FragmentX5WebviewBinding(@NonNull RelativeLayout rootView, @NonNull View vStatusbar,
      @NonNull View watermarkView, @NonNull X5WebView webview, @NonNull ProgressBar webviewLoading,
      @NonNull TitleBarWebview2Binding webviewTitleBar) {
    this.rootView = rootView;
    this.vStatusbar = vStatusbar;
    this.watermarkView = watermarkView;
    this.webview = webview;
    this.webviewLoading = webviewLoading;
    this.webviewTitleBar = webviewTitleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentX5WebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentX5WebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than the parent,
    // which is the view bind expects to cast and search.
    View root = inflater.inflate(R.layout.fragment_x5_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentX5WebviewBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order decides which id is reported when several are absent, because only the
    // first missing one reaches the exception.
    missingId: {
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

      id = R.id.webview_title_bar;
      View webviewTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (webviewTitleBar == null) {
        break missingId;
      }
      // The title bar's container is found first and then handed to TitleBarWebview2Binding.bind
      // to build the nested binding; anything that call rejects surfaces from the call itself, not
      // through the missingId path below.
      TitleBarWebview2Binding binding_webviewTitleBar = TitleBarWebview2Binding.bind(webviewTitleBar);

      // The root must be a RelativeLayout, or the cast throws ClassCastException even though every
      // child was found.
      return new FragmentX5WebviewBinding((RelativeLayout) rootView, vStatusbar, watermarkView,
          webview, webviewLoading, binding_webviewTitleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
