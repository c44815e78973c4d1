/*
 * Gives a screen with a WebView under a title bar typed, non-null references to its root and
 * children. Both inflate overloads build the tree from R.layout.fragment_procotol_webview and pass
 * it to bind. bind resolves every child once, so code that already holds the inflated tree can
 * call bind directly. The object keeps only these fixed view references and has no other state.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.textview.MarqueeTextView;
import com.velbevan.workplus.ui.iconfont.component.view.W6sIconicImageView;
import com.selnotro.atwork.R;

public final class FragmentProcotolWebviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final WebView systemWebview;

  @NonNull
  public final RelativeLayout systemWebviewTitle;

  @NonNull
  public final W6sIconicImageView titleBarCommonBack;

  @NonNull
  public final MarqueeTextView titleBarCommonTitle;

  private FragmentProcotolWebviewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layout, @NonNull WebView systemWebview,
      @NonNull RelativeLayout systemWebviewTitle, @NonNull W6sIconicImageView titleBarCommonBack,
      @NonNull MarqueeTextView titleBarCommonTitle) {
    this.rootView = rootView;
    this.layout = layout;
    this.systemWebview = systemWebview;
    this.systemWebviewTitle = systemWebviewTitle;
    this.titleBarCommonBack = titleBarCommonBack;
    this.titleBarCommonTitle = titleBarCommonTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProcotolWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProcotolWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching happens separately below. A
    // non-null parent still supplies layout parameters even when attachToParent is false. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_procotol_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProcotolWebviewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException instead of the missing-view error.
      RelativeLayout layout = (RelativeLayout) rootView;

      id = R.id.system_webview;
      // The generic lookup takes its type from the variable, so a view of another class under this
      // id throws ClassCastException rather than breaking out.
      WebView systemWebview = ViewBindings.findChildViewById(rootView, id);
      if (systemWebview == null) {
        break missingId;
      }

      id = R.id.system_webview_title;
      RelativeLayout systemWebviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (systemWebviewTitle == null) {
        break missingId;
      }

      id = R.id.title_bar_common_back;
      W6sIconicImageView titleBarCommonBack = ViewBindings.findChildViewById(rootView, id);
      if (titleBarCommonBack == null) {
        break missingId;
      }

      id = R.id.title_bar_common_title;
      MarqueeTextView titleBarCommonTitle = ViewBindings.findChildViewById(rootView, id);
      if (titleBarCommonTitle == null) {
        break missingId;
      }

      return new FragmentProcotolWebviewBinding((RelativeLayout) rootView, layout, systemWebview,
          systemWebviewTitle, titleBarCommonBack, titleBarCommonTitle);
    }
    // id still holds the last id tried, so the message names the first absent view. For example,
    // if the WebView is found but the title container is not, the name ends in
    // id/system_webview_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
