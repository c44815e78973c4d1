/*
 * Inflates or wraps the popup_app_long_click layout, holding its LinearLayout root and five
 * TextViews as final fields. Both inflate overloads delegate to bind, which resolves the five ids
 * in order and calls the private constructor only after all are present. The first missing id
 * aborts the process with a NullPointerException carrying that id's resource name.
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

public final class PopupAppLongClickBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView vAddLauncherApp;

  @NonNull
  public final TextView vDeleteApp;

  @NonNull
  public final TextView vFeedBckApp;

  @NonNull
  public final TextView vUpdateLauncherApp;

  @NonNull
  public final TextView vWebviewEngineSwitcher;

  private PopupAppLongClickBinding(@NonNull LinearLayout rootView,
      @NonNull TextView vAddLauncherApp, @NonNull TextView vDeleteApp,
      @NonNull TextView vFeedBckApp, @NonNull TextView vUpdateLauncherApp,
      @NonNull TextView vWebviewEngineSwitcher) {
    this.rootView = rootView;
    this.vAddLauncherApp = vAddLauncherApp;
    this.vDeleteApp = vDeleteApp;
    this.vFeedBckApp = vFeedBckApp;
    this.vUpdateLauncherApp = vUpdateLauncherApp;
    this.vWebviewEngineSwitcher = vWebviewEngineSwitcher;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupAppLongClickBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupAppLongClickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false and the attach is done by hand below; a null parent with
    // attachToParent true throws in addView.
    View root = inflater.inflate(R.layout.popup_app_long_click, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupAppLongClickBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // Five TextViews resolved in order; e.g. if vFeedBckApp is absent, vAddLauncherApp and
    // vDeleteApp are found, the third check breaks out, the message names vFeedBckApp, and the
    // last two ids are never checked.
    missingId: {
      id = R.id.vAddLauncherApp;
      TextView vAddLauncherApp = ViewBindings.findChildViewById(rootView, id);
      if (vAddLauncherApp == null) {
        break missingId;
      }

      id = R.id.vDeleteApp;
      TextView vDeleteApp = ViewBindings.findChildViewById(rootView, id);
      if (vDeleteApp == null) {
        break missingId;
      }

      id = R.id.vFeedBckApp;
      TextView vFeedBckApp = ViewBindings.findChildViewById(rootView, id);
      if (vFeedBckApp == null) {
        break missingId;
      }

      id = R.id.vUpdateLauncherApp;
      TextView vUpdateLauncherApp = ViewBindings.findChildViewById(rootView, id);
      if (vUpdateLauncherApp == null) {
        break missingId;
      }

      id = R.id.vWebviewEngineSwitcher;
      TextView vWebviewEngineSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (vWebviewEngineSwitcher == null) {
        break missingId;
      }

      // Root must be a LinearLayout; the cast runs only after all five lookups succeed.
      return new PopupAppLongClickBinding((LinearLayout) rootView, vAddLauncherApp, vDeleteApp,
          vFeedBckApp, vUpdateLauncherApp, vWebviewEngineSwitcher);
    }
    // Reached only via a break, with id holding the absent view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
