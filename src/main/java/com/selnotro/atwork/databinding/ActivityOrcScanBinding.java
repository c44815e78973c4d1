/*
 * Binds the activity_orc_scan layout: a RelativeLayout root with a back image, a LinearLayout tab
 * strip and a ViewPager. bind looks up three ids, takes rlRootView from the root itself, and
 * throws a NullPointerException naming the first id it cannot find.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.selnotro.atwork.R;

public final class ActivityOrcScanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llOrcTabLayout;

  /**
   * Same object as rootView, taken by cast instead of lookup.
   */
  @NonNull
  public final RelativeLayout rlRootView;

  @NonNull
  public final ViewPager vOcrPager;

  private ActivityOrcScanBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout llOrcTabLayout, @NonNull RelativeLayout rlRootView,
      @NonNull ViewPager vOcrPager) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llOrcTabLayout = llOrcTabLayout;
    this.rlRootView = rlRootView;
    this.vOcrPager = vOcrPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrcScanBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrcScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflate; parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_orc_scan, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrcScanBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    // The order is ivBack, llOrcTabLayout, then vOcrPager; if ivBack is missing, the error names
    // ivBack and nothing else is searched.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llOrcTabLayout;
      LinearLayout llOrcTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (llOrcTabLayout == null) {
        break missingId;
      }

      // The cast happens before vOcrPager is looked up, so a root that is not a RelativeLayout
      // fails with ClassCastException even if vOcrPager is also missing.
      RelativeLayout rlRootView = (RelativeLayout) rootView;

      id = R.id.vOcrPager;
      ViewPager vOcrPager = ViewBindings.findChildViewById(rootView, id);
      if (vOcrPager == null) {
        break missingId;
      }

      return new ActivityOrcScanBinding((RelativeLayout) rootView, ivBack, llOrcTabLayout,
          rlRootView, vOcrPager);
    }
    // getResourceName gives the resource name of the id that failed, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
