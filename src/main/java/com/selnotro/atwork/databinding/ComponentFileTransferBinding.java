/*
 * Gives typed access to the component_file_transfer layout. Under its RelativeLayout root are a
 * file name, an image, a ProgressBar with a numeric label, size and status texts, and nested
 * containers. inflate builds the view tree and passes it to bind, which finds each required child
 * by id in a fixed order and builds the holder only when all are present. The root is exposed
 * twice, through getRoot and through rlContentRoot, and both refer to one object. All fields are
 * final, so a holder never changes after construction.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class ComponentFileTransferBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView chatFileFilename;

  @NonNull
  public final ImageView chatFileImg;

  @NonNull
  public final ProgressBar chatFileProgress;

  @NonNull
  public final TextView chatFileProgressNum;

  @NonNull
  public final TextView chatFileSize2;

  @NonNull
  public final TextView chatFileStatus;

  /**
   * bind assigns the lookup result to this declared type, so the view at ll_file_info must be a
   * RelativeLayout. Otherwise bind fails with a ClassCastException instead of the missing-view
   * exception.
   */
  @NonNull
  public final RelativeLayout llFileInfo;

  @NonNull
  public final LinearLayout llSomeStatusInfoWrapperParent;

  @NonNull
  public final RelativeLayout rlContentRoot;

  @NonNull
  public final RelativeLayout rlFileProgressInfo;

  /**
   * Private, so instances come only from bind, which reaches this constructor after all nine
   * lookups have returned non-null views.
   */
  private ComponentFileTransferBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView chatFileFilename, @NonNull ImageView chatFileImg,
      @NonNull ProgressBar chatFileProgress, @NonNull TextView chatFileProgressNum,
      @NonNull TextView chatFileSize2, @NonNull TextView chatFileStatus,
      @NonNull RelativeLayout llFileInfo, @NonNull LinearLayout llSomeStatusInfoWrapperParent,
      @NonNull RelativeLayout rlContentRoot, @NonNull RelativeLayout rlFileProgressInfo) {
    this.rootView = rootView;
    this.chatFileFilename = chatFileFilename;
    this.chatFileImg = chatFileImg;
    this.chatFileProgress = chatFileProgress;
    this.chatFileProgressNum = chatFileProgressNum;
    this.chatFileSize2 = chatFileSize2;
    this.chatFileStatus = chatFileStatus;
    this.llFileInfo = llFileInfo;
    this.llSomeStatusInfoWrapperParent = llSomeStatusInfoWrapperParent;
    this.rlContentRoot = rlContentRoot;
    this.rlFileProgressInfo = rlFileProgressInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentFileTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentFileTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; the parent only provides layout parameters here.
    // addView below attaches the view, and a null parent with attachToParent set to true throws at
    // that call.
    View root = inflater.inflate(R.layout.component_file_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentFileTransferBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    missingId: {
      id = R.id.chat_file_filename;
      // Each step sets id before its lookup, so a break leaves id naming the view that was not
      // found. Lookups run top to bottom and stop at the first gap: with chat_file_img and
      // chat_file_status both absent, only chat_file_img is reported.
      TextView chatFileFilename = ViewBindings.findChildViewById(rootView, id);
      if (chatFileFilename == null) {
        break missingId;
      }

      id = R.id.chat_file_img;
      ImageView chatFileImg = ViewBindings.findChildViewById(rootView, id);
      if (chatFileImg == null) {
        break missingId;
      }

      id = R.id.chat_file_progress;
      ProgressBar chatFileProgress = ViewBindings.findChildViewById(rootView, id);
      if (chatFileProgress == null) {
        break missingId;
      }

      id = R.id.chat_file_progress_num;
      TextView chatFileProgressNum = ViewBindings.findChildViewById(rootView, id);
      if (chatFileProgressNum == null) {
        break missingId;
      }

      id = R.id.chat_file_size2;
      TextView chatFileSize2 = ViewBindings.findChildViewById(rootView, id);
      if (chatFileSize2 == null) {
        break missingId;
      }

      id = R.id.chat_file_status;
      TextView chatFileStatus = ViewBindings.findChildViewById(rootView, id);
      if (chatFileStatus == null) {
        break missingId;
      }

      id = R.id.ll_file_info;
      RelativeLayout llFileInfo = ViewBindings.findChildViewById(rootView, id);
      if (llFileInfo == null) {
        break missingId;
      }

      id = R.id.ll_some_status_info_wrapper_parent;
      LinearLayout llSomeStatusInfoWrapperParent = ViewBindings.findChildViewById(rootView, id);
      if (llSomeStatusInfoWrapperParent == null) {
        break missingId;
      }

      // The root itself serves as rlContentRoot, so no lookup happens and id is not changed. The
      // cast throws ClassCastException if the view given to bind is not a RelativeLayout.
      RelativeLayout rlContentRoot = (RelativeLayout) rootView;

      // id is set again here, so a missing rl_file_progress_info is still reported under its own
      // name even though the step above skipped the assignment.
      id = R.id.rl_file_progress_info;
      RelativeLayout rlFileProgressInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlFileProgressInfo == null) {
        break missingId;
      }

      return new ComponentFileTransferBinding((RelativeLayout) rootView, chatFileFilename,
          chatFileImg, chatFileProgress, chatFileProgressNum, chatFileSize2, chatFileStatus,
          llFileInfo, llSomeStatusInfoWrapperParent, rlContentRoot, rlFileProgressInfo);
    }
    // getResourceName turns the numeric id into its resource name for the message. The exception
    // is a NullPointerException even though no reference was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
