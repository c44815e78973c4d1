/*
 * Binds the activity_docs_center layout to typed final fields: a FrameLayout root holding a
 * floating action button, a tab strip and a pager. inflate builds the tree and defers to bind,
 * which checks each child in turn and builds the binding only after all three are found; getRoot
 * then returns that FrameLayout.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.CustomViewPager;
import com.selnotro.atwork.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

public final class ActivityDocsCenterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FloatingActionButton fabDoc;

  @NonNull
  public final TabLayout tlDocs;

  @NonNull
  public final CustomViewPager vpDocs;

  private ActivityDocsCenterBinding(@NonNull FrameLayout rootView,
      @NonNull FloatingActionButton fabDoc, @NonNull TabLayout tlDocs,
      @NonNull CustomViewPager vpDocs) {
    this.rootView = rootView;
    this.fabDoc = fabDoc;
    this.tlDocs = tlDocs;
    this.vpDocs = vpDocs;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDocsCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only for layout parameters during inflation; the root is attached with addView
   * afterwards, so passing true with a null parent fails before bind is reached.
   */
  @NonNull
  public static ActivityDocsCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_docs_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDocsCenterBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so the error can name it.
    int id;
    // The check order is fab_doc, tl_docs, vp_docs, so with several views absent the message names
    // the earliest of them; id always holds the id of the lookup that just failed when the block
    // is left.
    missingId: {
      id = R.id.fab_doc;
      FloatingActionButton fabDoc = ViewBindings.findChildViewById(rootView, id);
      if (fabDoc == null) {
        break missingId;
      }

      id = R.id.tl_docs;
      TabLayout tlDocs = ViewBindings.findChildViewById(rootView, id);
      if (tlDocs == null) {
        break missingId;
      }

      id = R.id.vp_docs;
      CustomViewPager vpDocs = ViewBindings.findChildViewById(rootView, id);
      if (vpDocs == null) {
        break missingId;
      }

      // Any root element other than a FrameLayout makes this cast throw ClassCastException.
      return new ActivityDocsCenterBinding((FrameLayout) rootView, fabDoc, tlDocs, vpDocs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
