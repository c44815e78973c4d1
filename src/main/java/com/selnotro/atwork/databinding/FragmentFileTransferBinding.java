/*
 * Gives typed, non-null references to the views of the fragment_file_transfer layout so callers
 * need no id lookups of their own. Every instance comes from bind, either called directly on an
 * existing view tree or through the inflate overloads, which inflate the layout and then pass its
 * root to bind. bind looks up 33 child ids one after another and builds the object only when all
 * of them are present, so no public field is ever null; the first absent id raises an exception
 * instead. The root itself is not looked up by id but cast to RelativeLayout, which the layout's
 * top view must be.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.textview.EllipsizedTextView;
import com.velbevan.workplus.ui.iconfont.component.view.W6sIconicImageView;
import com.selnotro.atwork.R;
import com.selnotro.atwork.component.viewPager.ViewPagerFixed;

import uk.co.senab.photoview.PhotoView;

public final class FragmentFileTransferBinding implements ViewBinding {
  /**
   * Top view of the layout, the same object passed to bind; kept private and exposed through
   * getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout buttonGroup;

  @NonNull
  public final ScrollView fileDetailGroup;

  @NonNull
  public final LinearLayout filePrieviewGroup;

  @NonNull
  public final TextView fileSize;

  @NonNull
  public final ImageView fileTransferCancel;

  @NonNull
  public final ProgressBar fileTransferDownloadProgress;

  @NonNull
  public final RelativeLayout fileTransferDownloadProgressView;

  @NonNull
  public final TextView fileTransferDownloadText;

  @NonNull
  public final ImageView fileTransferFileIcon;

  /**
   * Typed as EllipsizedTextView, so the view under file_transfer_file_name must be that class or a
   * subclass, or bind fails with a ClassCastException.
   */
  @NonNull
  public final EllipsizedTextView fileTransferFileName;

  @NonNull
  public final LinearLayout fileTransferLayout;

  @NonNull
  public final TextView fileTransferOpenLocal;

  @NonNull
  public final TextView fileTransferOpenWithOthers;

  @NonNull
  public final TextView fileTransferReSend;

  @NonNull
  public final TextView fileTransferShareWithOthers;

  @NonNull
  public final LinearLayout fileTransferViewCommon;

  @NonNull
  public final LinearLayout imageDetailLayout;

  /**
   * PhotoView comes from the uk.co.senab.photoview library; the view under image_photo_view must
   * be that class or a subclass for bind to succeed.
   */
  @NonNull
  public final PhotoView imagePhotoView;

  @NonNull
  public final TextView isSupportPreviewOnline;

  @NonNull
  public final TextView notSupportPreviewOnline;

  @NonNull
  public final TextView overdueTime;

  @NonNull
  public final TextView overdueTimeHint;

  @NonNull
  public final ViewPagerFixed previewFilePager;

  @NonNull
  public final TextView previewOnline;

  @NonNull
  public final RelativeLayout rlMainArea;

  @NonNull
  public final W6sIconicImageView titleBarChatDetailBack;

  @NonNull
  public final TextView titleBarChatDetailName;

  @NonNull
  public final W6sIconicImageView titleBarMainMoreBtn;

  @NonNull
  public final TextView tvActionWithOtherTip;

  @NonNull
  public final TextView tvCanNotOpenTip;

  @NonNull
  public final TextView tvLabelDownloading;

  /**
   * Typed only as View, so callers get just the base View API here without a cast; watermarkView
   * below is the same.
   */
  @NonNull
  public final View vFakeStatusbar;

  @NonNull
  public final View watermarkView;

  /**
   * Private, so bind is the only way to build a binding; each argument is stored unchanged, and
   * bind has already checked that none is null.
   */
  private FragmentFileTransferBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout buttonGroup, @NonNull ScrollView fileDetailGroup,
      @NonNull LinearLayout filePrieviewGroup, @NonNull TextView fileSize,
      @NonNull ImageView fileTransferCancel, @NonNull ProgressBar fileTransferDownloadProgress,
      @NonNull RelativeLayout fileTransferDownloadProgressView,
      @NonNull TextView fileTransferDownloadText, @NonNull ImageView fileTransferFileIcon,
      @NonNull EllipsizedTextView fileTransferFileName, @NonNull LinearLayout fileTransferLayout,
      @NonNull TextView fileTransferOpenLocal, @NonNull TextView fileTransferOpenWithOthers,
      @NonNull TextView fileTransferReSend, @NonNull TextView fileTransferShareWithOthers,
      @NonNull LinearLayout fileTransferViewCommon, @NonNull LinearLayout imageDetailLayout,
      @NonNull PhotoView imagePhotoView, @NonNull TextView isSupportPreviewOnline,
      @NonNull TextView notSupportPreviewOnline, @NonNull TextView overdueTime,
      @NonNull TextView overdueTimeHint, @NonNull ViewPagerFixed previewFilePager,
      @NonNull TextView previewOnline, @NonNull RelativeLayout rlMainArea,
      @NonNull W6sIconicImageView titleBarChatDetailBack, @NonNull TextView titleBarChatDetailName,
      @NonNull W6sIconicImageView titleBarMainMoreBtn, @NonNull TextView tvActionWithOtherTip,
      @NonNull TextView tvCanNotOpenTip, @NonNull TextView tvLabelDownloading,
      @NonNull View vFakeStatusbar, @NonNull View watermarkView) {
    this.rootView = rootView;
    this.buttonGroup = buttonGroup;
    this.fileDetailGroup = fileDetailGroup;
    this.filePrieviewGroup = filePrieviewGroup;
    this.fileSize = fileSize;
    this.fileTransferCancel = fileTransferCancel;
    this.fileTransferDownloadProgress = fileTransferDownloadProgress;
    this.fileTransferDownloadProgressView = fileTransferDownloadProgressView;
    this.fileTransferDownloadText = fileTransferDownloadText;
    this.fileTransferFileIcon = fileTransferFileIcon;
    this.fileTransferFileName = fileTransferFileName;
    this.fileTransferLayout = fileTransferLayout;
    this.fileTransferOpenLocal = fileTransferOpenLocal;
    this.fileTransferOpenWithOthers = fileTransferOpenWithOthers;
    this.fileTransferReSend = fileTransferReSend;
    this.fileTransferShareWithOthers = fileTransferShareWithOthers;
    this.fileTransferViewCommon = fileTransferViewCommon;
    this.imageDetailLayout = imageDetailLayout;
    this.imagePhotoView = imagePhotoView;
    this.isSupportPreviewOnline = isSupportPreviewOnline;
    this.notSupportPreviewOnline = notSupportPreviewOnline;
    this.overdueTime = overdueTime;
    this.overdueTimeHint = overdueTimeHint;
    this.previewFilePager = previewFilePager;
    this.previewOnline = previewOnline;
    this.rlMainArea = rlMainArea;
    this.titleBarChatDetailBack = titleBarChatDetailBack;
    this.titleBarChatDetailName = titleBarChatDetailName;
    this.titleBarMainMoreBtn = titleBarMainMoreBtn;
    this.tvActionWithOtherTip = tvActionWithOtherTip;
    this.tvCanNotOpenTip = tvCanNotOpenTip;
    this.tvLabelDownloading = tvLabelDownloading;
    this.vFakeStatusbar = vFakeStatusbar;
    this.watermarkView = watermarkView;
  }

  /**
   * Narrows the View return type of ViewBinding to RelativeLayout, so callers can use the root's
   * layout API directly.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, for callers that add the root to a container
   * themselves.
   */
  @NonNull
  public static FragmentFileTransferBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater cannot build layout params for the root, so the root's
    // layout_ attributes from the XML are dropped.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and no parent, the addView
   * call throws a NullPointerException.
   */
  @NonNull
  public static FragmentFileTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but always false lets LayoutInflater create the root's layout params from
    // parent, while the attach itself is left to the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_file_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path ends here, so freshly inflated and existing view trees are checked by the
    // same rules.
    return bind(root);
  }

  /**
   * Requires rootView to be a RelativeLayout with all 33 ids below it; views are matched by id
   * only, so extra or reordered views in the layout do not matter.
   */
  @NonNull
  public static FragmentFileTransferBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Inside the labeled block, id always holds the id of the lookup in progress, so a break
    // leaves it naming the view that was not found. For example, if only file_size is absent, the
    // first three lookups succeed, id becomes R.id.file_size, the null check breaks out, and the
    // code after the block reports that id.
    missingId: {
      // Lookups run in alphabetical order of id, which decides which one is reported when several
      // views are missing; the order has no other effect, because each lookup is independent.
      id = R.id.button_group;
      // findChildViewById returns null when no view has the id; its generic result is cast on
      // assignment, so a view of the wrong class under this id throws ClassCastException here
      // rather than the missing-view error.
      LinearLayout buttonGroup = ViewBindings.findChildViewById(rootView, id);
      if (buttonGroup == null) {
        break missingId;
      }

      id = R.id.file_detail_group;
      ScrollView fileDetailGroup = ViewBindings.findChildViewById(rootView, id);
      if (fileDetailGroup == null) {
        break missingId;
      }

      id = R.id.file_prieview_group;
      LinearLayout filePrieviewGroup = ViewBindings.findChildViewById(rootView, id);
      if (filePrieviewGroup == null) {
        break missingId;
      }

      id = R.id.file_size;
      TextView fileSize = ViewBindings.findChildViewById(rootView, id);
      if (fileSize == null) {
        break missingId;
      }

      id = R.id.file_transfer_cancel;
      ImageView fileTransferCancel = ViewBindings.findChildViewById(rootView, id);
      if (fileTransferCancel == null) {
        break missingId;
      }

      id = R.id.file_transfer_download_progress;
      ProgressBar fileTransferDownloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (fileTransferDownloadProgress == null) {
        break missingId;
      }

      id = R.id.file_transfer_download_progress_view;
      RelativeLayout fileTransferDownloadProgressView = ViewBindings.findChildViewById(rootView, id);
      if (fileTransferDownloadProgressView == null) {
        break missingId;
      }

      id = R.id.file_transfer_download_text;
      TextView fileTransferDownloadText = ViewBindings.findChildViewById(rootView, id);
      if (fileTransferDownloadText == null) {
        break missingId;
      }

      id = R.id.file_transfer_file_icon;
      ImageView fileTransferFileIcon = ViewBindings.findChildViewById(rootView, id);
      if (fileTransferFileIcon == null) {
        break missingId;
      }

      id = R.id.file_transfer_file_name;
      EllipsizedTextView fileTransferFileName = ViewBindings.findChildViewById(rootView, id);
      if (fileTransferFileName == null) {
        break missingId;
      }

      id = R.id.file_transfer_layout;
      LinearLayout fileTransferLayout = ViewBindings.findChildViewById(rootView, id);
      if (fileTransferLayout == null) {
        break missingId;
      }

      id = R.id.file_transfer_open_local;
      TextView fileTransferOpenLocal = ViewBindings.findChildViewById(rootView, id);
      if (fileTransferOpenLocal == null) {
        break missingId;
      }

      id = R.id.file_transfer_open_with_others;
      TextView fileTransferOpenWithOthers = ViewBindings.findChildViewById(rootView, id);
      if (fileTransferOpenWithOthers == null) {
        break missingId;
      }

      id = R.id.file_transfer_re_send;
      TextView fileTransferReSend = ViewBindings.findChildViewById(rootView, id);
      if (fileTransferReSend == null) {
        break missingId;
      }

      id = R.id.file_transfer_share_with_others;
      TextView fileTransferShareWithOthers = ViewBindings.findChildViewById(rootView, id);
      if (fileTransferShareWithOthers == null) {
        break missingId;
      }

      id = R.id.file_transfer_view_common;
      LinearLayout fileTransferViewCommon = ViewBindings.findChildViewById(rootView, id);
      if (fileTransferViewCommon == null) {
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

      id = R.id.not_support_preview_online;
      TextView notSupportPreviewOnline = ViewBindings.findChildViewById(rootView, id);
      if (notSupportPreviewOnline == null) {
        break missingId;
      }

      id = R.id.overdue_time;
      TextView overdueTime = ViewBindings.findChildViewById(rootView, id);
      if (overdueTime == null) {
        break missingId;
      }

      id = R.id.overdue_time_hint;
      TextView overdueTimeHint = ViewBindings.findChildViewById(rootView, id);
      if (overdueTimeHint == null) {
        break missingId;
      }

      id = R.id.preview_file_pager;
      ViewPagerFixed previewFilePager = ViewBindings.findChildViewById(rootView, id);
      if (previewFilePager == null) {
        break missingId;
      }

      id = R.id.preview_online;
      TextView previewOnline = ViewBindings.findChildViewById(rootView, id);
      if (previewOnline == null) {
        break missingId;
      }

      id = R.id.rl_main_area;
      RelativeLayout rlMainArea = ViewBindings.findChildViewById(rootView, id);
      if (rlMainArea == null) {
        break missingId;
      }

      id = R.id.title_bar_chat_detail_back;
      W6sIconicImageView titleBarChatDetailBack = ViewBindings.findChildViewById(rootView, id);
      if (titleBarChatDetailBack == null) {
        break missingId;
      }

      id = R.id.title_bar_chat_detail_name;
      TextView titleBarChatDetailName = ViewBindings.findChildViewById(rootView, id);
      if (titleBarChatDetailName == null) {
        break missingId;
      }

      id = R.id.title_bar_main_more_btn;
      W6sIconicImageView titleBarMainMoreBtn = ViewBindings.findChildViewById(rootView, id);
      if (titleBarMainMoreBtn == null) {
        break missingId;
      }

      id = R.id.tv_action_with_other_tip;
      TextView tvActionWithOtherTip = ViewBindings.findChildViewById(rootView, id);
      if (tvActionWithOtherTip == null) {
        break missingId;
      }

      id = R.id.tv_can_not_open_tip;
      TextView tvCanNotOpenTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCanNotOpenTip == null) {
        break missingId;
      }

      id = R.id.tv_label_downloading;
      TextView tvLabelDownloading = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelDownloading == null) {
        break missingId;
      }

      id = R.id.v_fake_statusbar;
      // v_fake_statusbar and watermark_view are fetched as plain View, so only their presence is
      // checked, never their class.
      View vFakeStatusbar = ViewBindings.findChildViewById(rootView, id);
      if (vFakeStatusbar == null) {
        break missingId;
      }

      id = R.id.watermark_view;
      View watermarkView = ViewBindings.findChildViewById(rootView, id);
      if (watermarkView == null) {
        break missingId;
      }

      // Reached only when all 33 lookups succeed. The root is cast without a check, so a layout
      // whose top view is not a RelativeLayout fails with ClassCastException even though every
      // child was found.
      return new FragmentFileTransferBinding((RelativeLayout) rootView, buttonGroup, fileDetailGroup,
          filePrieviewGroup, fileSize, fileTransferCancel, fileTransferDownloadProgress,
          fileTransferDownloadProgressView, fileTransferDownloadText, fileTransferFileIcon,
          fileTransferFileName, fileTransferLayout, fileTransferOpenLocal, fileTransferOpenWithOthers,
          fileTransferReSend, fileTransferShareWithOthers, fileTransferViewCommon, imageDetailLayout,
          imagePhotoView, isSupportPreviewOnline, notSupportPreviewOnline, overdueTime,
          overdueTimeHint, previewFilePager, previewOnline, rlMainArea, titleBarChatDetailBack,
          titleBarChatDetailName, titleBarMainMoreBtn, tvActionWithOtherTip, tvCanNotOpenTip,
          tvLabelDownloading, vFakeStatusbar, watermarkView);
    }
    // getResourceName returns the full package:type/entry form, so the message reads like "Missing
    // required view with ID: <package>:id/file_size".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never get a partly filled binding; the
    // exception type is NullPointerException even though the cause is a layout mismatch.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
