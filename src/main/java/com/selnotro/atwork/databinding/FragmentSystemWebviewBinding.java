/*
 * Holds typed references to the views of the fragment_system_webview layout so callers avoid
 * repeated lookups. Both inflate overloads end in bind, which finds each child by id and only then
 * calls the private constructor. The title bar child is wrapped again through
 * TitleBarWebview2Binding.bind, so its inner views are reached through webviewTitleBar. Because
 * bind throws on the first absent child, every public field of a created instance is non-null.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

import org.apache.cordova.databinding.TitleBarWebview2Binding;
import org.apache.cordova.engine.SystemWebView;

public final class FragmentSystemWebviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SystemWebView systemWebview;

  @NonNull
  public final View vStatusbar;

  @NonNull
  public final View watermarkView;

  @NonNull
  public final ProgressBar webviewLoading;

  @NonNull
  public final TitleBarWebview2Binding webviewTitleBar;

  private FragmentSystemWebviewBinding(@NonNull FrameLayout rootView,
      @NonNull SystemWebView systemWebview, @NonNull View vStatusbar,
      @NonNull View watermarkView, @NonNull ProgressBar webviewLoading,
      @NonNull TitleBarWebview2Binding webviewTitleBar) {
    this.rootView = rootView;
    this.systemWebview = systemWebview;
    this.vStatusbar = vStatusbar;
    this.watermarkView = watermarkView;
    this.webviewLoading = webviewLoading;
    this.webviewTitleBar = webviewTitleBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSystemWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSystemWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent; attaching is then done by hand, which keeps bind pointed at the right view.
    View root = inflater.inflate(R.layout.fragment_system_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSystemWebviewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Labelled block: any failed lookup breaks out to the throw below with id still naming that
    // view, so only a complete set of views reaches the return.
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
      // Wrapped only after the null check, so the nested binding always receives a real view.
      TitleBarWebview2Binding binding_webviewTitleBar = TitleBarWebview2Binding.bind(webviewTitleBar);

      // The cast assumes the layout root is a FrameLayout; any other root type fails here with
      // ClassCastException.
      return new FragmentSystemWebviewBinding((FrameLayout) rootView, systemWebview, vStatusbar,
          watermarkView, webviewLoading, binding_webviewTitleBar);
    }
    // getResourceName turns the numeric id into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
