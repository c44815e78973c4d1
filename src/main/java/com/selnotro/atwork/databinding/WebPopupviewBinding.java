/*
 * Wraps the inflated web_popupview layout, exposing its RelativeLayout root with a content
 * LinearLayout, a GridView and a cancel TextView. inflate delegates to bind, which resolves the
 * three children by id in order. It stops at the first absent one and throws with that view's
 * resource name. rlRoot is never looked up; it is the root view itself.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class WebPopupviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, since bind gets it by casting the root rather than by an id lookup.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final LinearLayout webItemContent;

  @NonNull
  public final GridView webItemGridView;

  @NonNull
  public final TextView webPopupCancel;

  private WebPopupviewBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlRoot,
      @NonNull LinearLayout webItemContent, @NonNull GridView webItemGridView,
      @NonNull TextView webPopupCancel) {
    this.rootView = rootView;
    this.rlRoot = rlRoot;
    this.webItemContent = webItemContent;
    this.webItemGridView = webItemGridView;
    this.webPopupCancel = webPopupCancel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebPopupviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebPopupviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached whatever attachToParent says, then adds the root by hand; passing true
    // with a null parent throws in addView.
    View root = inflater.inflate(R.layout.web_popupview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebPopupviewBinding bind(@NonNull View rootView) {
    // id is set before each lookup so the error can name the missing view.
    int id;
    missingId: {
      // This cast runs before any id is assigned, so a root that is not a RelativeLayout throws
      // ClassCastException here rather than the missing-view error.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.web_item_content;
      LinearLayout webItemContent = ViewBindings.findChildViewById(rootView, id);
      if (webItemContent == null) {
        break missingId;
      }

      id = R.id.web_item_grid_view;
      GridView webItemGridView = ViewBindings.findChildViewById(rootView, id);
      if (webItemGridView == null) {
        break missingId;
      }

      id = R.id.web_popup_cancel;
      TextView webPopupCancel = ViewBindings.findChildViewById(rootView, id);
      if (webPopupCancel == null) {
        break missingId;
      }

      return new WebPopupviewBinding((RelativeLayout) rootView, rlRoot, webItemContent,
          webItemGridView, webPopupCancel);
    }
    // Reached only through a break, so id names the lookup that failed, e.g. web_popup_cancel when
    // the first two were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
