/*
 * Binds a RelativeLayout popup root inflated from component_w6s_popview together with the
 * LinearLayout container inside it. inflate creates the view tree and calls bind, while bind alone
 * wraps a tree the caller already holds. Only one child is searched for; the other field is the
 * root itself.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

/**
 * 与component_w6s_popview.xml对应的弹出视图组件绑定类
 *
 * <p>绑定弹出视图的容器布局和列表容器
 */
public final class ComponentW6sPopviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /** 弹出容器布局 */
  @NonNull
  public final RelativeLayout popContainerLayout;

  /** 弹出视图容器 */
  @NonNull
  public final LinearLayout popViewContainer;

  /**
   * When built by bind, rootView and popContainerLayout refer to the same object.
   */
  private ComponentW6sPopviewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout popContainerLayout, @NonNull LinearLayout popViewContainer) {
    this.rootView = rootView;
    this.popContainerLayout = popContainerLayout;
    this.popViewContainer = popViewContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentW6sPopviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentW6sPopviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here, so the inflater returns the popup root; parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.component_w6s_popview, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentW6sPopviewBinding bind(@NonNull View rootView) {
    // Assigned only before the container lookup, the one path that can break out, so the throw
    // always sees a set value.
    int id;
    missingId: {
      // 弹出视图根布局既作为容器布局，也作为返回的根布局
      RelativeLayout popContainerLayout = (RelativeLayout) rootView;

      // 弹出视图容器
      id = R.id.pop_view_container;
      // Searches the descendants of rootView; null means the tree has no view with this id.
      LinearLayout popViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (popViewContainer == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout already fails with ClassCastException at the first
      // cast, before any lookup runs.
      return new ComponentW6sPopviewBinding((RelativeLayout) rootView, popContainerLayout,
          popViewContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
