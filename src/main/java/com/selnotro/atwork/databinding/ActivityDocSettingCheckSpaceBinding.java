/*
 * Gives typed access to the tab strip and pager in activity_doc_setting_check_space, with a
 * LinearLayout as the root. The inflate methods build the tree and pass it to bind, which must
 * find both children before the private constructor runs, so a built instance never holds a null
 * view.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.CustomViewPager;
import com.selnotro.atwork.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityDocSettingCheckSpaceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tlDocs;

  @NonNull
  public final CustomViewPager vpDocs;

  private ActivityDocSettingCheckSpaceBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout tlDocs, @NonNull CustomViewPager vpDocs) {
    this.rootView = rootView;
    this.tlDocs = tlDocs;
    this.vpDocs = vpDocs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDocSettingCheckSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so the parent only lends layout parameters, then attaches by hand
   * when asked; attachToParent true with a null parent fails at addView before bind runs.
   */
  @NonNull
  public static ActivityDocSettingCheckSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_doc_setting_check_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDocSettingCheckSpaceBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so the error can name it.
    int id;
    // Lookups run in a fixed order and stop at the first miss: if neither tl_docs nor vp_docs is
    // present, the error names tl_docs.
    missingId: {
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

      // Casting to LinearLayout assumes the layout's root element has that type; otherwise this
      // throws ClassCastException.
      return new ActivityDocSettingCheckSpaceBinding((LinearLayout) rootView, tlDocs, vpDocs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
