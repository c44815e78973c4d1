/*
 * Binds the view_app_store_item_info layout, whose RelativeLayout root holds eight children found
 * by id: appLoadingProgress, ivAppIcon, ivMore, tvAppInstallCount, tvAppName, tvAppSummary,
 * tvStatus and vBundleEntrance. The root also doubles as vRoot. bind walks those ids in a fixed
 * order and stops at the first one that is absent; only when all eight exist does it hand every
 * view to the private constructor. Callers get the complete set of final fields or an exception,
 * never a partly filled holder.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.loading.AppDownloadCircleProgressBar;
import com.velbevan.workplus.ui.component.textview.MediumBoldTextView;
import com.selnotro.atwork.R;

public final class ViewAppStoreItemInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as AppDownloadCircleProgressBar, so the layout must declare exactly that widget class
   * under this id.
   */
  @NonNull
  public final AppDownloadCircleProgressBar appLoadingProgress;

  @NonNull
  public final ImageView ivAppIcon;

  /**
   * Bound as a LinearLayout, not an ImageView; code that uses it must treat it as a container.
   */
  @NonNull
  public final LinearLayout ivMore;

  @NonNull
  public final TextView tvAppInstallCount;

  /**
   * A MediumBoldTextView, unlike the plain TextView fields next to it.
   */
  @NonNull
  public final MediumBoldTextView tvAppName;

  @NonNull
  public final TextView tvAppSummary;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final LinearLayout vBundleEntrance;

  /**
   * The same RelativeLayout as rootView, so getRoot() and vRoot return one object.
   */
  @NonNull
  public final RelativeLayout vRoot;

  /**
   * Takes ten arguments in a fixed order; a change to the layout's children means this signature
   * and the call in bind must change together.
   */
  private ViewAppStoreItemInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull AppDownloadCircleProgressBar appLoadingProgress, @NonNull ImageView ivAppIcon,
      @NonNull LinearLayout ivMore, @NonNull TextView tvAppInstallCount,
      @NonNull MediumBoldTextView tvAppName, @NonNull TextView tvAppSummary,
      @NonNull TextView tvStatus, @NonNull LinearLayout vBundleEntrance,
      @NonNull RelativeLayout vRoot) {
    this.rootView = rootView;
    this.appLoadingProgress = appLoadingProgress;
    this.ivAppIcon = ivAppIcon;
    this.ivMore = ivMore;
    this.tvAppInstallCount = tvAppInstallCount;
    this.tvAppName = tvAppName;
    this.tvAppSummary = tvAppSummary;
    this.tvStatus = tvStatus;
    this.vBundleEntrance = vBundleEntrance;
    this.vRoot = vRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAppStoreItemInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout attributes unresolved against any parent, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAppStoreItemInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; the explicit addView needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.view_app_store_item_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAppStoreItemInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // The lookup order fixes which id the exception reports. If tvAppName and tvStatus are both
    // absent, the walk stops at tvAppName and tvStatus is never searched.
    missingId: {
      id = R.id.appLoadingProgress;
      AppDownloadCircleProgressBar appLoadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (appLoadingProgress == null) {
        break missingId;
      }

      id = R.id.ivAppIcon;
      ImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = R.id.ivMore;
      LinearLayout ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.tvAppInstallCount;
      TextView tvAppInstallCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAppInstallCount == null) {
        break missingId;
      }

      // tvAppName is checked after tvAppInstallCount; a break here leaves id at tvAppName.
      id = R.id.tvAppName;
      MediumBoldTextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tvAppSummary;
      TextView tvAppSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvAppSummary == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The last child lookup; after it, only the root cast remains as a way to fail.
      id = R.id.vBundleEntrance;
      LinearLayout vBundleEntrance = ViewBindings.findChildViewById(rootView, id);
      if (vBundleEntrance == null) {
        break missingId;
      }

      // The root carries vRoot's id, so vRoot comes from a cast rather than a lookup and cannot
      // take the missing-view path.
      RelativeLayout vRoot = (RelativeLayout) rootView;

      // rootView is passed both as the private root and as vRoot, so the two fields hold the same
      // reference.
      return new ViewAppStoreItemInfoBinding((RelativeLayout) rootView, appLoadingProgress,
          ivAppIcon, ivMore, tvAppInstallCount, tvAppName, tvAppSummary, tvStatus, vBundleEntrance,
          vRoot);
    }
    // id still holds the id assigned just before the failed lookup, and getResourceName turns it
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
