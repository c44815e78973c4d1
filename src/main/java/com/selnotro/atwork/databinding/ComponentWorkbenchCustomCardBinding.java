/*
 * Binds the workbench custom card, a RelativeLayout root holding a TouchWebView and an included
 * refresh-button layout. bind finds the included view by id and wraps it in its own
 * ComponentWorkbenchCardClickRefreshBtnBinding. As a result, the refresh button's inner views are
 * reached through tvCardRefresh rather than as direct fields here.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;
import com.selnotro.atwork.component.TouchWebView;

public final class ComponentWorkbenchCustomCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding, not a View. It is built from the child found under the tvCardRefresh id.
   */
  @NonNull
  public final ComponentWorkbenchCardClickRefreshBtnBinding tvCardRefresh;

  @NonNull
  public final TouchWebView webView;

  private ComponentWorkbenchCustomCardBinding(@NonNull RelativeLayout rootView,
      @NonNull ComponentWorkbenchCardClickRefreshBtnBinding tvCardRefresh,
      @NonNull TouchWebView webView) {
    this.rootView = rootView;
    this.tvCardRefresh = tvCardRefresh;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentWorkbenchCustomCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentWorkbenchCustomCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the parent only for layout params and attaches manually afterwards, so bind receives
    // the card root. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.component_workbench_custom_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentWorkbenchCustomCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvCardRefresh;
      View tvCardRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvCardRefresh == null) {
        break missingId;
      }
      // Built as soon as the included view is found and before webView is looked up. Any error
      // raised by the nested bind therefore comes ahead of a missing webView.
      ComponentWorkbenchCardClickRefreshBtnBinding binding_tvCardRefresh = ComponentWorkbenchCardClickRefreshBtnBinding.bind(tvCardRefresh);

      id = R.id.webView;
      TouchWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded. The root cast throws ClassCastException if the
      // layout root is not a RelativeLayout.
      return new ComponentWorkbenchCustomCardBinding((RelativeLayout) rootView, binding_tvCardRefresh,
          webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
