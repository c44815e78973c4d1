/*
 * Binds component_app_top_adverts: a RelativeLayout holding an auto-scrolling pager, a row of
 * gallery dots, a text view and a nested title bar. bind resolves the title-bar view first and
 * wraps it in a TitleBarMainAppBinding. It then resolves the remaining three children. Any missing
 * id ends in a NullPointerException that names it. getRoot returns the outer RelativeLayout.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;
import com.selnotro.atwork.modules.app.component.AutoScrollViewPager;

public final class ComponentAppTopAdvertsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the binding for the title bar rather than the raw view, so callers reach the title bar's
   * views through this object.
   */
  @NonNull
  public final TitleBarMainAppBinding appTitleBar;

  @NonNull
  public final LinearLayout llGalleryPoint;

  @NonNull
  public final TextView tvSetBanner;

  @NonNull
  public final AutoScrollViewPager vpAutoScroll;

  private ComponentAppTopAdvertsBinding(@NonNull RelativeLayout rootView,
      @NonNull TitleBarMainAppBinding appTitleBar, @NonNull LinearLayout llGalleryPoint,
      @NonNull TextView tvSetBanner, @NonNull AutoScrollViewPager vpAutoScroll) {
    this.rootView = rootView;
    this.appTitleBar = appTitleBar;
    this.llGalleryPoint = llGalleryPoint;
    this.tvSetBanner = tvSetBanner;
    this.vpAutoScroll = vpAutoScroll;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentAppTopAdvertsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentAppTopAdvertsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_app_top_adverts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentAppTopAdvertsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.app_title_bar;
      // Found as a plain View and handed to TitleBarMainAppBinding.bind below; the null check must
      // come first so that bind is never given null.
      View appTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (appTitleBar == null) {
        break missingId;
      }
      // Nothing here catches exceptions, so any exception from this nested bind propagates out
      // unchanged, before the remaining three lookups run.
      TitleBarMainAppBinding binding_appTitleBar = TitleBarMainAppBinding.bind(appTitleBar);

      id = R.id.ll_gallery_point;
      LinearLayout llGalleryPoint = ViewBindings.findChildViewById(rootView, id);
      if (llGalleryPoint == null) {
        break missingId;
      }

      id = R.id.tv_set_banner;
      TextView tvSetBanner = ViewBindings.findChildViewById(rootView, id);
      if (tvSetBanner == null) {
        break missingId;
      }

      id = R.id.vp_auto_scroll;
      // Matched by id only; the typed assignment fails with ClassCastException if the view at
      // vp_auto_scroll is not an AutoScrollViewPager.
      AutoScrollViewPager vpAutoScroll = ViewBindings.findChildViewById(rootView, id);
      if (vpAutoScroll == null) {
        break missingId;
      }

      // Stores the nested binding, not the raw title-bar view, together with the outer root cast
      // to RelativeLayout.
      return new ComponentAppTopAdvertsBinding((RelativeLayout) rootView, binding_appTitleBar,
          llGalleryPoint, tvSetBanner, vpAutoScroll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
