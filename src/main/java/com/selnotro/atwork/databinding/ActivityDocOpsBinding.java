/*
 * Holds typed references to the views of the activity_doc_ops layout, so callers need not look
 * them up by id. The inflate methods build the view tree and pass it to bind, or a caller can run
 * bind on a tree it already has. bind finds each required child, wraps the title bar child in its
 * own ViewDocsCenterTitlebarBinding, and only then runs the private constructor, so every final
 * field is non-null once an instance exists.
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

import com.velbevan.workplus.ui.component.CustomViewPager;
import com.selnotro.atwork.R;
import com.google.android.material.tabs.TabLayout;
import com.prirator.databinding.ViewDocsCenterTitlebarBinding;

public final class ActivityDocOpsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View docDiver;

  /**
   * This is a nested binding, not a raw view; bind wraps the child found under doc_ops_title_bar,
   * and that child's own views are reached through this object.
   */
  @NonNull
  public final ViewDocsCenterTitlebarBinding docOpsTitleBar;

  @NonNull
  public final TabLayout tlDocs;

  @NonNull
  public final CustomViewPager vpDocs;

  private ActivityDocOpsBinding(@NonNull RelativeLayout rootView, @NonNull View docDiver,
      @NonNull ViewDocsCenterTitlebarBinding docOpsTitleBar, @NonNull TabLayout tlDocs,
      @NonNull CustomViewPager vpDocs) {
    this.rootView = rootView;
    this.docDiver = docDiver;
    this.docOpsTitleBar = docOpsTitleBar;
    this.tlDocs = tlDocs;
    this.vpDocs = vpDocs;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDocOpsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so parent only supplies layout parameters; the root
   * is then added by hand, which means attachToParent true needs a non-null parent for addView.
   */
  @NonNull
  public static ActivityDocOpsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_doc_ops, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDocOpsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.doc_diver;
      View docDiver = ViewBindings.findChildViewById(rootView, id);
      if (docDiver == null) {
        break missingId;
      }

      id = R.id.doc_ops_title_bar;
      View docOpsTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (docOpsTitleBar == null) {
        break missingId;
      }
      // The nested bind runs as soon as the title bar is found, so it can throw for views missing
      // inside the title bar before tl_docs or vp_docs are even checked.
      ViewDocsCenterTitlebarBinding binding_docOpsTitleBar = ViewDocsCenterTitlebarBinding.bind(docOpsTitleBar);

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

      // The cast expects the layout's top element to be a RelativeLayout; any other root type
      // throws ClassCastException here rather than the missing-view error.
      return new ActivityDocOpsBinding((RelativeLayout) rootView, docDiver, binding_docOpsTitleBar,
          tlDocs, vpDocs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
