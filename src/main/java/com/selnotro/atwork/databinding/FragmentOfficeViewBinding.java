/*
 * Binds the views of the fragment_office_view layout to typed final fields under a LinearLayout
 * root. The included title bar is exposed through its own TitleBarCommonBinding rather than as a
 * raw View. inflate builds the tree and passes it to bind, and bind checks seven required ids in
 * order before calling the private constructor. If any id is absent, bind throws and no instance
 * is created, so all fields of a live instance are non-null.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.databinding.TitleBarCommonBinding;
import com.selnotro.atwork.R;
import com.selnotro.atwork.modules.image.component.ItemEnlargeImageView;

public final class FragmentOfficeViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flLoadingCoverArea;

  @NonNull
  public final FrameLayout flTbsReaderView;

  @NonNull
  public final ItemEnlargeImageView ivPreview;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RelativeLayout rlRoot;

  /**
   * This field holds the binding built over the included title view, not the View itself; the raw
   * view is reachable only through that binding.
   */
  @NonNull
  public final TitleBarCommonBinding titleLayout;

  /**
   * watermarkBg is typed as a plain View, so any subclass-specific behaviour needs a cast by the
   * caller.
   */
  @NonNull
  public final View watermarkBg;

  private FragmentOfficeViewBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flLoadingCoverArea, @NonNull FrameLayout flTbsReaderView,
      @NonNull ItemEnlargeImageView ivPreview, @NonNull ProgressBar pbLoading,
      @NonNull RelativeLayout rlRoot, @NonNull TitleBarCommonBinding titleLayout,
      @NonNull View watermarkBg) {
    this.rootView = rootView;
    this.flLoadingCoverArea = flLoadingCoverArea;
    this.flTbsReaderView = flTbsReaderView;
    this.ivPreview = ivPreview;
    this.pbLoading = pbLoading;
    this.rlRoot = rlRoot;
    this.titleLayout = titleLayout;
    this.watermarkBg = watermarkBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOfficeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOfficeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment happens below. Passing attachToParent
    // true with a null parent throws a NullPointerException at parent.addView.
    View root = inflater.inflate(R.layout.fragment_office_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOfficeViewBinding bind(@NonNull View rootView) {
    // The first required view that is missing breaks out with its id to report it.
    int id;
    missingId: {
      id = R.id.fl_loading_cover_area;
      FrameLayout flLoadingCoverArea = ViewBindings.findChildViewById(rootView, id);
      if (flLoadingCoverArea == null) {
        break missingId;
      }

      id = R.id.fl_tbs_reader_view;
      FrameLayout flTbsReaderView = ViewBindings.findChildViewById(rootView, id);
      if (flTbsReaderView == null) {
        break missingId;
      }

      id = R.id.iv_preview;
      ItemEnlargeImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.rl_root;
      RelativeLayout rlRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlRoot == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // The title view is wrapped only after its null check, so TitleBarCommonBinding.bind never
      // receives null here.
      TitleBarCommonBinding binding_titleLayout = TitleBarCommonBinding.bind(titleLayout);

      id = R.id.watermark_bg;
      View watermarkBg = ViewBindings.findChildViewById(rootView, id);
      if (watermarkBg == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only at this point, so a root of another type throws
      // ClassCastException after all seven lookups have succeeded.
      return new FragmentOfficeViewBinding((LinearLayout) rootView, flLoadingCoverArea,
          flTbsReaderView, ivPreview, pbLoading, rlRoot, binding_titleLayout, watermarkBg);
    }
    // For example, if only title_layout is absent, the five lookups before it pass, id still
    // equals R.id.title_layout, and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
