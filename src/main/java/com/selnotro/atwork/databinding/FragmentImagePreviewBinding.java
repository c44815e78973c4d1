/*
 * Binds the image preview screen: a custom image pager, a group of views whose ids name text
 * recognition, and a separate watermark_bg view. inflate loads the layout and passes the root to
 * bind. bind resolves five ids in order and builds the holder only if all of them exist. A missing
 * id ends the search and surfaces as a NullPointerException carrying that id's resource name;
 * getRoot returns the RelativeLayout that every field lives under.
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

import com.selnotro.atwork.R;
import com.selnotro.atwork.modules.file.component.ItemLargeDetailViewPager;

public final class FragmentImagePreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The lookup result is assigned to ItemLargeDetailViewPager, so the layout must place that class
   * under image_preview_viewpager or bind throws ClassCastException.
   */
  @NonNull
  public final ItemLargeDetailViewPager imagePreviewViewpager;

  @NonNull
  public final ImageView ivTextRecognitionCancel;

  @NonNull
  public final ImageView ivTextRecognitionLine;

  @NonNull
  public final LinearLayout llTextRecognition;

  /**
   * Kept as a plain View; bind requires it to exist but gives it no more specific type.
   */
  @NonNull
  public final View watermarkBg;

  private FragmentImagePreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull ItemLargeDetailViewPager imagePreviewViewpager,
      @NonNull ImageView ivTextRecognitionCancel, @NonNull ImageView ivTextRecognitionLine,
      @NonNull LinearLayout llTextRecognition, @NonNull View watermarkBg) {
    this.rootView = rootView;
    this.imagePreviewViewpager = imagePreviewViewpager;
    this.ivTextRecognitionCancel = ivTextRecognitionCancel;
    this.ivTextRecognitionLine = ivTextRecognitionLine;
    this.llTextRecognition = llTextRecognition;
    this.watermarkBg = watermarkBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params; addView below does the attaching, so a null parent
    // with attachToParent true fails there.
    View root = inflater.inflate(R.layout.fragment_image_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImagePreviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.image_preview_viewpager;
      // Failing on this first lookup means none of the text recognition views are examined, and
      // the error names image_preview_viewpager.
      ItemLargeDetailViewPager imagePreviewViewpager = ViewBindings.findChildViewById(rootView, id);
      if (imagePreviewViewpager == null) {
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

      id = R.id.watermark_bg;
      View watermarkBg = ViewBindings.findChildViewById(rootView, id);
      if (watermarkBg == null) {
        break missingId;
      }

      return new FragmentImagePreviewBinding((RelativeLayout) rootView, imagePreviewViewpager,
          ivTextRecognitionCancel, ivTextRecognitionLine, llTextRecognition, watermarkBg);
    }
    // For example, a layout with every view except watermark_bg reports watermark_bg, because id
    // was last set at that lookup. getResourceName throws NotFoundException if the id is unknown
    // to rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
