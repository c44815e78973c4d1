/*
 * Wraps the fragment_bot_detail layout so callers get typed references to its views instead of
 * repeated lookups. Either inflate overload turns the layout into a view tree and hands its root
 * to bind. bind resolves every required view by ID and fails on the first one it cannot find. When
 * all are found, the private constructor stores them in final fields. The included title bar is
 * exposed as its own nested TitleBarCommonBinding rather than as a plain View.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.databinding.TitleBarCommonBinding;
import com.velbevan.workplus.ui.component.loading.AppDownloadCircleProgressBar;
import com.velbevan.workplus.ui.component.textview.MediumBoldTextView;
import com.selnotro.atwork.R;

public final class FragmentBotDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which is what the ViewBinding interface
   * requires. It is the same object passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppDownloadCircleProgressBar appLoadingProgress;

  @NonNull
  public final LinearLayout clDesc;

  @NonNull
  public final ImageView ivAppIcon;

  @NonNull
  public final RecyclerView rvScreenshots;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Holds a binding object rather than a View, so the title bar's inner views are reached through
   * titleBarAppDetail and not by further ID lookups on this layout.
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
  public final RelativeLayout vAppOpsLayout;

  @NonNull
  public final View vDiver1;

  @NonNull
  public final View vDiver2;

  @NonNull
  public final View vDiver3;

  /**
   * Private, so bind is the only way in, and bind calls this only after every lookup returned
   * non-null. That is why every field can be treated as non-null for the life of the binding.
   */
  private FragmentBotDetailBinding(@NonNull LinearLayout rootView,
      @NonNull AppDownloadCircleProgressBar appLoadingProgress, @NonNull LinearLayout clDesc,
      @NonNull ImageView ivAppIcon, @NonNull RecyclerView rvScreenshots,
      @NonNull ScrollView scrollView, @NonNull TitleBarCommonBinding titleBarAppDetail,
      @NonNull TextView tvAppCategoryLabel, @NonNull TextView tvAppCategoryName,
      @NonNull TextView tvAppDesc, @NonNull MediumBoldTextView tvAppDescLabel,
      @NonNull MediumBoldTextView tvAppName, @NonNull TextView tvAppOps,
      @NonNull TextView tvAppUpdateDate, @NonNull TextView tvAppUpdateDateLabel,
      @NonNull TextView tvAppVersion, @NonNull MediumBoldTextView tvAppVersionInfoLabel,
      @NonNull TextView tvAppVersionLabel, @NonNull TextView tvInstallCount,
      @NonNull RelativeLayout vAppOpsLayout, @NonNull View vDiver1, @NonNull View vDiver2,
      @NonNull View vDiver3) {
    this.rootView = rootView;
    this.appLoadingProgress = appLoadingProgress;
    this.clDesc = clDesc;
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
    this.vAppOpsLayout = vAppOpsLayout;
    this.vDiver1 = vDiver1;
    this.vDiver2 = vDiver2;
    this.vDiver3 = vDiver3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBotDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the tree is built without parent layout params and is attached
    // nowhere, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBotDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToParent false. With true, LayoutInflater returns the parent
    // instead of the layout's own root, and bind would search the wrong tree. The parent is still
    // passed so the root gets layout params suited to that container.
    View root = inflater.inflate(R.layout.fragment_bot_detail, parent, false);
    // Precondition: attachToParent true requires a non-null parent, because parent.addView would
    // otherwise throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path ends in bind, so missing views are reported the same way whether the
    // caller inflated or bound an existing view.
    return bind(root);
  }

  @NonNull
  public static FragmentBotDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Labeled block used as a single failure exit. Any null lookup breaks out to the shared throw
    // after the block. The only way to reach the return is for all twenty-two lookups to succeed.
    missingId: {
      // id is assigned before each lookup, so at a break it still holds the ID that failed. The
      // error message is built from this value alone.
      id = R.id.appLoadingProgress;
      // findChildViewById searches beneath rootView rather than matching rootView itself. The
      // result is inferred to the declared type, so a view with the right ID but an incompatible
      // class fails with ClassCastException here, not with the missing-view error.
      AppDownloadCircleProgressBar appLoadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (appLoadingProgress == null) {
        break missingId;
      }

      id = R.id.clDesc;
      LinearLayout clDesc = ViewBindings.findChildViewById(rootView, id);
      if (clDesc == null) {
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
      // The include is looked up as a plain View first, so a missing title bar is reported by its
      // ID like any other view.
      View titleBarAppDetail = ViewBindings.findChildViewById(rootView, id);
      if (titleBarAppDetail == null) {
        break missingId;
      }
      // Wraps the found title bar view in its own binding before the remaining lookups run. The
      // constructor therefore receives a binding object, not a View.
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

      id = R.id.vAppOpsLayout;
      RelativeLayout vAppOpsLayout = ViewBindings.findChildViewById(rootView, id);
      if (vAppOpsLayout == null) {
        break missingId;
      }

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

      // Casts the root to LinearLayout, so binding a view whose root is another type throws
      // ClassCastException even when every child ID is present.
      return new FragmentBotDetailBinding((LinearLayout) rootView, appLoadingProgress, clDesc,
          ivAppIcon, rvScreenshots, scrollView, binding_titleBarAppDetail, tvAppCategoryLabel,
          tvAppCategoryName, tvAppDesc, tvAppDescLabel, tvAppName, tvAppOps, tvAppUpdateDate,
          tvAppUpdateDateLabel, tvAppVersion, tvAppVersionInfoLabel, tvAppVersionLabel,
          tvInstallCount, vAppOpsLayout, vDiver1, vDiver2, vDiver3);
    }
    // Reached only through a break. For example, if tvAppName is absent, all lookups up to
    // tvAppDescLabel succeed. id then holds R.id.tvAppName, and the exception names that
    // resource. Views later in the order are never checked, so only the first missing one is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
