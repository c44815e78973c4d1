/*
 * Maps the activity_docs_transfer layout onto typed fields: a common title bar reached through its
 * own TitleBarCommonBinding, a tab strip, a divider view and an androidx ViewPager. Callers get an
 * instance from inflate, which inflates the layout and calls bind, or from bind on an existing
 * tree. bind resolves every child before constructing, so each public field is non-null for the
 * life of the instance, and getRoot exposes the RelativeLayout root.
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
import androidx.viewpager.widget.ViewPager;

import com.velbevan.workplus.ui.component.databinding.TitleBarCommonBinding;
import com.selnotro.atwork.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityDocsTransferBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is a nested binding rather than a view; the title bar's inner views are reached through
   * it.
   */
  @NonNull
  public final TitleBarCommonBinding docTransferTitleBar;

  @NonNull
  public final TabLayout tlTransfer;

  @NonNull
  public final View viewDiver;

  @NonNull
  public final ViewPager vpDocTransfer;

  private ActivityDocsTransferBinding(@NonNull RelativeLayout rootView,
      @NonNull TitleBarCommonBinding docTransferTitleBar, @NonNull TabLayout tlTransfer,
      @NonNull View viewDiver, @NonNull ViewPager vpDocTransfer) {
    this.rootView = rootView;
    this.docTransferTitleBar = docTransferTitleBar;
    this.tlTransfer = tlTransfer;
    this.viewDiver = viewDiver;
    this.vpDocTransfer = vpDocTransfer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDocsTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is optional for sizing, but attachToParent true requires it, because the root is added
   * with addView after inflation rather than by the inflater.
   */
  @NonNull
  public static ActivityDocsTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_docs_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDocsTransferBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.doc_transfer_title_bar;
      View docTransferTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (docTransferTitleBar == null) {
        break missingId;
      }
      // Wrapping happens as soon as the title bar is found, before the remaining lookups, so a
      // title bar missing its own children fails here even if later views are also absent.
      TitleBarCommonBinding binding_docTransferTitleBar = TitleBarCommonBinding.bind(docTransferTitleBar);

      id = R.id.tl_transfer;
      TabLayout tlTransfer = ViewBindings.findChildViewById(rootView, id);
      if (tlTransfer == null) {
        break missingId;
      }

      id = R.id.view_diver;
      View viewDiver = ViewBindings.findChildViewById(rootView, id);
      if (viewDiver == null) {
        break missingId;
      }

      id = R.id.vp_doc_transfer;
      ViewPager vpDocTransfer = ViewBindings.findChildViewById(rootView, id);
      if (vpDocTransfer == null) {
        break missingId;
      }

      // The root cast expects a RelativeLayout, and the arguments must follow the private
      // constructor's parameter order, since tlTransfer and viewDiver could be confused only by
      // type.
      return new ActivityDocsTransferBinding((RelativeLayout) rootView, binding_docTransferTitleBar,
          tlTransfer, viewDiver, vpDocTransfer);
    }
    // getResourceName turns the failed id into its full resource name for the message; it throws
    // Resources.NotFoundException if rootView's resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
