/*
 * Binds the fragment_doc_preview layout: a RelativeLayout root with a zoomable PhotoView, a
 * ViewPagerFixed pager, an included title bar, a plain View and a LinearLayout with two
 * ImageViews. inflate creates the tree and passes it to bind. bind resolves all seven children by
 * id, wraps the title bar root in TitleBarCommonBinding and builds the object only when none is
 * missing.
 */
package com.prirator.databinding;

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

import com.velbevan.workplus.ui.component.ViewPagerFixed;
import com.velbevan.workplus.ui.component.databinding.TitleBarCommonBinding;
import com.prirator.R;

import uk.co.senab.photoview.PhotoView;

public final class FragmentDocPreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PhotoView imagePhotoView;

  @NonNull
  public final ImageView ivTextRecognitionCancel;

  @NonNull
  public final ImageView ivTextRecognitionLine;

  @NonNull
  public final LinearLayout llTextRecognition;

  @NonNull
  public final ViewPagerFixed previewImagePager;

  @NonNull
  public final TitleBarCommonBinding titleBar;

  /**
   * Typed as plain View, so bind accepts any view class with this id.
   */
  @NonNull
  public final View watermarkView;

  private FragmentDocPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull PhotoView imagePhotoView, @NonNull ImageView ivTextRecognitionCancel,
      @NonNull ImageView ivTextRecognitionLine, @NonNull LinearLayout llTextRecognition,
      @NonNull ViewPagerFixed previewImagePager, @NonNull TitleBarCommonBinding titleBar,
      @NonNull View watermarkView) {
    this.rootView = rootView;
    this.imagePhotoView = imagePhotoView;
    this.ivTextRecognitionCancel = ivTextRecognitionCancel;
    this.ivTextRecognitionLine = ivTextRecognitionLine;
    this.llTextRecognition = llTextRecognition;
    this.previewImagePager = previewImagePager;
    this.titleBar = titleBar;
    this.watermarkView = watermarkView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDocPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDocPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does. That keeps root as the layout root and
    // makes a null parent fail when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_doc_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDocPreviewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // There are seven lookups in field order, with image_photo_view checked first. A layout
    // lacking both it and watermark_view is reported only as missing image_photo_view.
    missingId: {
      id = R.id.image_photo_view;
      // findChildViewById is generic, so the result is cast to the declared type on assignment. A
      // view with this id but of another class throws ClassCastException here, not the
      // missing-view error.
      PhotoView imagePhotoView = ViewBindings.findChildViewById(rootView, id);
      if (imagePhotoView == null) {
        break missingId;
      }

      id = R.id.iv_text_recognition_cancel;
      ImageView ivTextRecognitionCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivTextRecognitionCancel == null) {
        break missingId;
      }

      id = R.id.iv_text_recognition_line;
      ImageView ivTextRecognitionLine = ViewBindings.findChildViewById(rootView, id);
      if (ivTextRecognitionLine == null) {
        break missingId;
      }

      id = R.id.ll_text_recognition;
      LinearLayout llTextRecognition = ViewBindings.findChildViewById(rootView, id);
      if (llTextRecognition == null) {
        break missingId;
      }

      id = R.id.preview_image_pager;
      // The same typed lookup applies to the pager: the view under this id must be a
      // ViewPagerFixed or a subclass.
      ViewPagerFixed previewImagePager = ViewBindings.findChildViewById(rootView, id);
      if (previewImagePager == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The title bar's children are resolved by TitleBarCommonBinding.bind, not by this class.
      TitleBarCommonBinding binding_titleBar = TitleBarCommonBinding.bind(titleBar);

      id = R.id.watermark_view;
      View watermarkView = ViewBindings.findChildViewById(rootView, id);
      if (watermarkView == null) {
        break missingId;
      }

      // The root cast needs a RelativeLayout; other root types throw ClassCastException.
      return new FragmentDocPreviewBinding((RelativeLayout) rootView, imagePhotoView,
          ivTextRecognitionCancel, ivTextRecognitionLine, llTextRecognition, previewImagePager,
          binding_titleBar, watermarkView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
