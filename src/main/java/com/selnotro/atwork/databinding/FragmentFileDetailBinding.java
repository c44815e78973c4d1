/*
 * Gives typed access to the fragment_file_detail layout, which holds file info views, an image
 * area with a PhotoView and a ViewPagerFixed pager, a watermark view, and title, bottom-function
 * and download sections. inflate builds the tree and passes it to bind. bind checks each required
 * id in order, and for three children it wraps the found view in that child's own binding class
 * before continuing. Only when every id resolves is the private constructor called, so all public
 * fields are non-null; otherwise bind throws and names the first absent id.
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

import com.selnotro.atwork.R;
import com.selnotro.atwork.component.viewPager.ViewPagerFixed;

import uk.co.senab.photoview.PhotoView;

public final class FragmentFileDetailBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot; holds the same tree bind was given, after a cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nested binding over the bottom-function child; its inner views are reached through this object
   * rather than as fields here.
   */
  @NonNull
  public final ComponentFileDetailBottomFunctionBinding fileDetailBottomFunction;

  @NonNull
  public final LinearLayout fileDetailBottomLayout;

  /**
   * Nested binding over the download section child, built by
   * ComponentFileDownloadLayoutBinding.bind from the found view.
   */
  @NonNull
  public final ComponentFileDownloadLayoutBinding fileDetailDownloadLayout;

  @NonNull
  public final RelativeLayout fileDetailLayout;

  @NonNull
  public final RelativeLayout fileDetailView;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final TextView fileTransferOpenLocal;

  @NonNull
  public final ImageView fileTypeIcon;

  @NonNull
  public final LinearLayout imageDetailLayout;

  @NonNull
  public final PhotoView imagePhotoView;

  @NonNull
  public final TextView isSupportPreviewOnline;

  @NonNull
  public final ViewPagerFixed previewImagePager;

  @NonNull
  public final TextView previewOnline;

  /**
   * Nested binding over the title_bar child, built with TitleBarChatdetailBinding rather than
   * stored as a plain view.
   */
  @NonNull
  public final TitleBarChatdetailBinding titleBar;

  @NonNull
  public final View watermarkView;

  /**
   * Argument order must match the call at the end of bind. fileName, fileTransferOpenLocal,
   * isSupportPreviewOnline and previewOnline are all TextView, and fileDetailLayout and
   * fileDetailView are both RelativeLayout, so a swap would still compile and mislabel fields.
   */
  private FragmentFileDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ComponentFileDetailBottomFunctionBinding fileDetailBottomFunction,
      @NonNull LinearLayout fileDetailBottomLayout,
      @NonNull ComponentFileDownloadLayoutBinding fileDetailDownloadLayout,
      @NonNull RelativeLayout fileDetailLayout, @NonNull RelativeLayout fileDetailView,
      @NonNull TextView fileName, @NonNull TextView fileTransferOpenLocal,
      @NonNull ImageView fileTypeIcon, @NonNull LinearLayout imageDetailLayout,
      @NonNull PhotoView imagePhotoView, @NonNull TextView isSupportPreviewOnline,
      @NonNull ViewPagerFixed previewImagePager, @NonNull TextView previewOnline,
      @NonNull TitleBarChatdetailBinding titleBar, @NonNull View watermarkView) {
    this.rootView = rootView;
    this.fileDetailBottomFunction = fileDetailBottomFunction;
    this.fileDetailBottomLayout = fileDetailBottomLayout;
    this.fileDetailDownloadLayout = fileDetailDownloadLayout;
    this.fileDetailLayout = fileDetailLayout;
    this.fileDetailView = fileDetailView;
    this.fileName = fileName;
    this.fileTransferOpenLocal = fileTransferOpenLocal;
    this.fileTypeIcon = fileTypeIcon;
    this.imageDetailLayout = imageDetailLayout;
    this.imagePhotoView = imagePhotoView;
    this.isSupportPreviewOnline = isSupportPreviewOnline;
    this.previewImagePager = previewImagePager;
    this.previewOnline = previewOnline;
    this.titleBar = titleBar;
    this.watermarkView = watermarkView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFileDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the root is returned detached and without parent-supplied layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFileDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater only uses parent for layout params. When
    // attachToParent is true the view is added manually, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_file_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFileDetailBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Worked case: with file_detail_bottom_function present but file_detail_bottom_layout absent,
    // the bottom-function nested binding has already been built. It is dropped, and the exception
    // names file_detail_bottom_layout.
    missingId: {
      id = R.id.file_detail_bottom_function;
      View fileDetailBottomFunction = ViewBindings.findChildViewById(rootView, id);
      if (fileDetailBottomFunction == null) {
        break missingId;
      }
      // Built right after its child is found and before the next lookup, using the child from the
      // same tree.
      ComponentFileDetailBottomFunctionBinding binding_fileDetailBottomFunction = ComponentFileDetailBottomFunctionBinding.bind(fileDetailBottomFunction);

      id = R.id.file_detail_bottom_layout;
      LinearLayout fileDetailBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (fileDetailBottomLayout == null) {
        break missingId;
      }

      id = R.id.file_detail_download_layout;
      View fileDetailDownloadLayout = ViewBindings.findChildViewById(rootView, id);
      if (fileDetailDownloadLayout == null) {
        break missingId;
      }
      ComponentFileDownloadLayoutBinding binding_fileDetailDownloadLayout = ComponentFileDownloadLayoutBinding.bind(fileDetailDownloadLayout);

      id = R.id.file_detail_layout;
      RelativeLayout fileDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (fileDetailLayout == null) {
        break missingId;
      }

      id = R.id.file_detail_view;
      RelativeLayout fileDetailView = ViewBindings.findChildViewById(rootView, id);
      if (fileDetailView == null) {
        break missingId;
      }

      id = R.id.file_name;
      TextView fileName = ViewBindings.findChildViewById(rootView, id);
      if (fileName == null) {
        break missingId;
      }

      id = R.id.file_transfer_open_local;
      TextView fileTransferOpenLocal = ViewBindings.findChildViewById(rootView, id);
      if (fileTransferOpenLocal == null) {
        break missingId;
      }

      id = R.id.file_type_icon;
      ImageView fileTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (fileTypeIcon == null) {
        break missingId;
      }

      id = R.id.image_detail_layout;
      LinearLayout imageDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageDetailLayout == null) {
        break missingId;
      }

      id = R.id.image_photo_view;
      PhotoView imagePhotoView = ViewBindings.findChildViewById(rootView, id);
      if (imagePhotoView == null) {
        break missingId;
      }

      id = R.id.is_support_preview_online;
      TextView isSupportPreviewOnline = ViewBindings.findChildViewById(rootView, id);
      if (isSupportPreviewOnline == null) {
        break missingId;
      }

      id = R.id.preview_image_pager;
      ViewPagerFixed previewImagePager = ViewBindings.findChildViewById(rootView, id);
      if (previewImagePager == null) {
        break missingId;
      }

      id = R.id.preview_online;
      TextView previewOnline = ViewBindings.findChildViewById(rootView, id);
      if (previewOnline == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      TitleBarChatdetailBinding binding_titleBar = TitleBarChatdetailBinding.bind(titleBar);

      id = R.id.watermark_view;
      View watermarkView = ViewBindings.findChildViewById(rootView, id);
      if (watermarkView == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups and the three nested binds have succeeded. The root
      // passed in must be a RelativeLayout or this cast throws ClassCastException.
      return new FragmentFileDetailBinding((RelativeLayout) rootView,
          binding_fileDetailBottomFunction, fileDetailBottomLayout, binding_fileDetailDownloadLayout,
          fileDetailLayout, fileDetailView, fileName, fileTransferOpenLocal, fileTypeIcon,
          imageDetailLayout, imagePhotoView, isSupportPreviewOnline, previewImagePager,
          previewOnline, binding_titleBar, watermarkView);
    }
    // Converts the id held at the break into its resource name for the message; the method always
    // ends in a throw on this path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
