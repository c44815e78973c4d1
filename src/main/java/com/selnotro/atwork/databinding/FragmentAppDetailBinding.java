/*
 * Binds the views of the app detail fragment layout to typed public fields, so callers can reach
 * each view without doing their own lookups. Callers normally go through inflate, which inflates
 * R.layout.fragment_app_detail and hands the root to bind. bind resolves every required child by
 * id, wraps the included title bar in its own TitleBarCommonBinding, and passes all the results to
 * the private constructor. Once built, the object only holds references to views in the inflated
 * tree, and getRoot returns the RelativeLayout at the top of that tree.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.databinding.TitleBarCommonBinding;
import com.velbevan.workplus.ui.component.loading.AppDownloadCircleProgressBar;
import com.velbevan.workplus.ui.component.textview.MediumBoldTextView;
import com.selnotro.atwork.R;

/**
 * Instances come only from bind, which checks every looked-up view for null before construction,
 * and all fields are final, so a binding always points at one fixed view tree.
 */
public final class FragmentAppDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it with its concrete RelativeLayout
   * type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppDownloadCircleProgressBar appLoadingProgress;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ImageView ivAppIcon;

  @NonNull
  public final RecyclerView rvScreenshots;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Holds a nested binding rather than a View: bind wraps the included title bar, so its inner
   * views are reached through this object.
   */
  @NonNull
  public final TitleBarCommonBinding titleBarAppDetail;

  @NonNull
  public final TextView tvAppCategoryLabel;

  @NonNull
  public final TextView tvAppCategoryName;

  @NonNull
  public final TextView tvAppDesc;

  @NonNull
  public final MediumBoldTextView tvAppDescLabel;

  @NonNull
  public final MediumBoldTextView tvAppName;

  @NonNull
  public final TextView tvAppOps;

  @NonNull
  public final TextView tvAppUpdateDate;

  @NonNull
  public final TextView tvAppUpdateDateLabel;

  @NonNull
  public final TextView tvAppVersion;

  @NonNull
  public final MediumBoldTextView tvAppVersionInfoLabel;

  @NonNull
  public final TextView tvAppVersionLabel;

  @NonNull
  public final TextView tvInstallCount;

  @NonNull
  public final ConstraintLayout vAppInfo;

  @NonNull
  public final RelativeLayout vAppOpsLayout;

  @NonNull
  public final TextView vDeleteApp;

  /**
   * The dividers are typed as plain View, so only View methods are available on them without a
   * cast.
   */
  @NonNull
  public final View vDiver1;

  @NonNull
  public final View vDiver2;

  @NonNull
  public final View vDiver3;

  @NonNull
  public final TextView vFeedBckApp;

  /**
   * Private so that no binding exists without bind's null checks. The argument order must match
   * the call at the end of bind exactly, because many parameters share the TextView type and a
   * swap would still compile.
   */
  private FragmentAppDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull AppDownloadCircleProgressBar appLoadingProgress,
      @NonNull LinearLayout bottomLayout, @NonNull ImageView ivAppIcon,
      @NonNull RecyclerView rvScreenshots, @NonNull ScrollView scrollView,
      @NonNull TitleBarCommonBinding titleBarAppDetail, @NonNull TextView tvAppCategoryLabel,
      @NonNull TextView tvAppCategoryName, @NonNull TextView tvAppDesc,
      @NonNull MediumBoldTextView tvAppDescLabel, @NonNull MediumBoldTextView tvAppName,
      @NonNull TextView tvAppOps, @NonNull TextView tvAppUpdateDate,
      @NonNull TextView tvAppUpdateDateLabel, @NonNull TextView tvAppVersion,
      @NonNull MediumBoldTextView tvAppVersionInfoLabel, @NonNull TextView tvAppVersionLabel,
      @NonNull TextView tvInstallCount, @NonNull ConstraintLayout vAppInfo,
      @NonNull RelativeLayout vAppOpsLayout, @NonNull TextView vDeleteApp, @NonNull View vDiver1,
      @NonNull View vDiver2, @NonNull View vDiver3, @NonNull TextView vFeedBckApp) {
    this.rootView = rootView;
    this.appLoadingProgress = appLoadingProgress;
    this.bottomLayout = bottomLayout;
    this.ivAppIcon = ivAppIcon;
    this.rvScreenshots = rvScreenshots;
    this.scrollView = scrollView;
    this.titleBarAppDetail = titleBarAppDetail;
    this.tvAppCategoryLabel = tvAppCategoryLabel;
    this.tvAppCategoryName = tvAppCategoryName;
    this.tvAppDesc = tvAppDesc;
    this.tvAppDescLabel = tvAppDescLabel;
    this.tvAppName = tvAppName;
    this.tvAppOps = tvAppOps;
    this.tvAppUpdateDate = tvAppUpdateDate;
    this.tvAppUpdateDateLabel = tvAppUpdateDateLabel;
    this.tvAppVersion = tvAppVersion;
    this.tvAppVersionInfoLabel = tvAppVersionInfoLabel;
    this.tvAppVersionLabel = tvAppVersionLabel;
    this.tvInstallCount = tvInstallCount;
    this.vAppInfo = vAppInfo;
    this.vAppOpsLayout = vAppOpsLayout;
    this.vDeleteApp = vDeleteApp;
    this.vDiver1 = vDiver1;
    this.vDiver2 = vDiver2;
    this.vDiver3 = vDiver3;
    this.vFeedBckApp = vFeedBckApp;
  }

  /**
   * Overrides the ViewBinding method with a covariant RelativeLayout return, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters are not resolved against any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the returned root is the layout's own
    // RelativeLayout rather than the parent. The parent is still passed so the root's layout
    // parameters are generated for it.
    View root = inflater.inflate(R.layout.fragment_app_detail, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // If a child is missing, bind throws here, after the root may already have been added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentAppDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // Lookups run in a fixed order, and the first absent view ends the block. For example, if
      // appLoadingProgress is found but bottomLayout is not, id still holds R.id.bottomLayout
      // when the break happens, so that name is reported and no later lookup runs.
      id = R.id.appLoadingProgress;
      // findChildViewById searches only the children of rootView, so the root's own id would not
      // match here.
      AppDownloadCircleProgressBar appLoadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (appLoadingProgress == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.ivAppIcon;
      ImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = R.id.rvScreenshots;
      RecyclerView rvScreenshots = ViewBindings.findChildViewById(rootView, id);
      if (rvScreenshots == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.titleBarAppDetail;
      // Looked up as a plain View because the title bar is an included layout. Its typed children
      // are resolved by TitleBarCommonBinding.bind in the next step.
      View titleBarAppDetail = ViewBindings.findChildViewById(rootView, id);
      if (titleBarAppDetail == null) {
        break missingId;
      }
      // Wrapping happens only after the null check, so this method never hands
      // TitleBarCommonBinding.bind a null view.
      TitleBarCommonBinding binding_titleBarAppDetail = TitleBarCommonBinding.bind(titleBarAppDetail);

      id = R.id.tvAppCategoryLabel;
      TextView tvAppCategoryLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAppCategoryLabel == null) {
        break missingId;
      }

      id = R.id.tvAppCategoryName;
      TextView tvAppCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppCategoryName == null) {
        break missingId;
      }

      id = R.id.tvAppDesc;
      TextView tvAppDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAppDesc == null) {
        break missingId;
      }

      id = R.id.tvAppDescLabel;
      MediumBoldTextView tvAppDescLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAppDescLabel == null) {
        break missingId;
      }

      id = R.id.tvAppName;
      MediumBoldTextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tvAppOps;
      TextView tvAppOps = ViewBindings.findChildViewById(rootView, id);
      if (tvAppOps == null) {
        break missingId;
      }

      id = R.id.tvAppUpdateDate;
      TextView tvAppUpdateDate = ViewBindings.findChildViewById(rootView, id);
      if (tvAppUpdateDate == null) {
        break missingId;
      }

      id = R.id.tvAppUpdateDateLabel;
      TextView tvAppUpdateDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAppUpdateDateLabel == null) {
        break missingId;
      }

      id = R.id.tvAppVersion;
      TextView tvAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersion == null) {
        break missingId;
      }

      id = R.id.tvAppVersionInfoLabel;
      MediumBoldTextView tvAppVersionInfoLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersionInfoLabel == null) {
        break missingId;
      }

      id = R.id.tvAppVersionLabel;
      TextView tvAppVersionLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersionLabel == null) {
        break missingId;
      }

      id = R.id.tvInstallCount;
      TextView tvInstallCount = ViewBindings.findChildViewById(rootView, id);
      if (tvInstallCount == null) {
        break missingId;
      }

      id = R.id.vAppInfo;
      ConstraintLayout vAppInfo = ViewBindings.findChildViewById(rootView, id);
      if (vAppInfo == null) {
        break missingId;
      }

      id = R.id.vAppOpsLayout;
      RelativeLayout vAppOpsLayout = ViewBindings.findChildViewById(rootView, id);
      if (vAppOpsLayout == null) {
        break missingId;
      }

      id = R.id.vDeleteApp;
      TextView vDeleteApp = ViewBindings.findChildViewById(rootView, id);
      if (vDeleteApp == null) {
        break missingId;
      }

      // The three dividers are checked like every other view, so removing any of them from the
      // layout makes bind fail instead of leaving a null field.
      id = R.id.vDiver1;
      View vDiver1 = ViewBindings.findChildViewById(rootView, id);
      if (vDiver1 == null) {
        break missingId;
      }

      id = R.id.vDiver2;
      View vDiver2 = ViewBindings.findChildViewById(rootView, id);
      if (vDiver2 == null) {
        break missingId;
      }

      id = R.id.vDiver3;
      View vDiver3 = ViewBindings.findChildViewById(rootView, id);
      if (vDiver3 == null) {
        break missingId;
      }

      id = R.id.vFeedBckApp;
      TextView vFeedBckApp = ViewBindings.findChildViewById(rootView, id);
      if (vFeedBckApp == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast assumes the layout's root is a
      // RelativeLayout and throws ClassCastException for any other root type.
      return new FragmentAppDetailBinding((RelativeLayout) rootView, appLoadingProgress,
          bottomLayout, ivAppIcon, rvScreenshots, scrollView, binding_titleBarAppDetail,
          tvAppCategoryLabel, tvAppCategoryName, tvAppDesc, tvAppDescLabel, tvAppName, tvAppOps,
          tvAppUpdateDate, tvAppUpdateDateLabel, tvAppVersion, tvAppVersionInfoLabel,
          tvAppVersionLabel, tvInstallCount, vAppInfo, vAppOpsLayout, vDeleteApp, vDiver1, vDiver2,
          vDiver3, vFeedBckApp);
    }
    // Converts the numeric id of the first missing view into its resource name, in the usual
    // package:type/entry form, so the message names the view instead of giving an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException with that name appended, so callers see which layout entry
    // is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
