/*
 * Binds the file detail bottom action bar, a LinearLayout holding rows for download, send to
 * contact, save to Dropbox, open with another app and more, to typed fields. inflate builds the
 * tree from R.layout.component_file_detail_bottom_function and passes it to bind. bind looks up
 * all twelve children in field order and stops at the first missing one, throwing a
 * NullPointerException that names it. Because every lookup must succeed, the holder it returns
 * never has a null field. A caller who hides a row still has its view through these fields.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class ComponentFileDetailBottomFunctionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each action row is a LinearLayout with its own icon field, so a row and its icon can be
   * reached separately, for example moreFunction and ivMore.
   */
  @NonNull
  public final LinearLayout downloadFunction;

  @NonNull
  public final TextView downloadText;

  @NonNull
  public final ImageView ivFileDownload;

  @NonNull
  public final ImageView ivFileOpenWithOthers;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivSave;

  @NonNull
  public final ImageView ivSendToContact;

  @NonNull
  public final LinearLayout llOpenByOtherApp;

  @NonNull
  public final LinearLayout moreFunction;

  @NonNull
  public final LinearLayout saveToDropboxFunction;

  @NonNull
  public final LinearLayout sendToContactFunction;

  /**
   * A divider tied to the save-to-Dropbox row, bound separately so it can be shown or hidden along
   * with that row.
   */
  @NonNull
  public final View vLineSaveToDropboxFunction;

  private ComponentFileDetailBottomFunctionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout downloadFunction, @NonNull TextView downloadText,
      @NonNull ImageView ivFileDownload, @NonNull ImageView ivFileOpenWithOthers,
      @NonNull ImageView ivMore, @NonNull ImageView ivSave, @NonNull ImageView ivSendToContact,
      @NonNull LinearLayout llOpenByOtherApp, @NonNull LinearLayout moreFunction,
      @NonNull LinearLayout saveToDropboxFunction, @NonNull LinearLayout sendToContactFunction,
      @NonNull View vLineSaveToDropboxFunction) {
    this.rootView = rootView;
    this.downloadFunction = downloadFunction;
    this.downloadText = downloadText;
    this.ivFileDownload = ivFileDownload;
    this.ivFileOpenWithOthers = ivFileOpenWithOthers;
    this.ivMore = ivMore;
    this.ivSave = ivSave;
    this.ivSendToContact = ivSendToContact;
    this.llOpenByOtherApp = llOpenByOtherApp;
    this.moreFunction = moreFunction;
    this.saveToDropboxFunction = saveToDropboxFunction;
    this.sendToContactFunction = sendToContactFunction;
    this.vLineSaveToDropboxFunction = vLineSaveToDropboxFunction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentFileDetailBottomFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentFileDetailBottomFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to resolve the root's layout params; attaching happens below, and
    // only when requested.
    View root = inflater.inflate(R.layout.component_file_detail_bottom_function, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true but parent is null, because no
      // null check precedes this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentFileDetailBottomFunctionBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block works as a shared failure exit: any break skips the constructor call and
    // jumps to the error path with id set.
    missingId: {
      // Lookups run in field order and each overwrites id, so if download_function and
      // download_text exist but iv_file_download does not, the exception names iv_file_download.
      id = R.id.download_function;
      LinearLayout downloadFunction = ViewBindings.findChildViewById(rootView, id);
      if (downloadFunction == null) {
        break missingId;
      }

      id = R.id.download_text;
      TextView downloadText = ViewBindings.findChildViewById(rootView, id);
      if (downloadText == null) {
        break missingId;
      }

      id = R.id.iv_file_download;
      ImageView ivFileDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivFileDownload == null) {
        break missingId;
      }

      id = R.id.iv_file_open_with_others;
      ImageView ivFileOpenWithOthers = ViewBindings.findChildViewById(rootView, id);
      if (ivFileOpenWithOthers == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_save;
      ImageView ivSave = ViewBindings.findChildViewById(rootView, id);
      if (ivSave == null) {
        break missingId;
      }

      id = R.id.iv_send_to_contact;
      ImageView ivSendToContact = ViewBindings.findChildViewById(rootView, id);
      if (ivSendToContact == null) {
        break missingId;
      }

      id = R.id.ll_open_by_other_app;
      LinearLayout llOpenByOtherApp = ViewBindings.findChildViewById(rootView, id);
      if (llOpenByOtherApp == null) {
        break missingId;
      }

      id = R.id.more_function;
      LinearLayout moreFunction = ViewBindings.findChildViewById(rootView, id);
      if (moreFunction == null) {
        break missingId;
      }

      id = R.id.save_to_dropbox_function;
      LinearLayout saveToDropboxFunction = ViewBindings.findChildViewById(rootView, id);
      if (saveToDropboxFunction == null) {
        break missingId;
      }

      id = R.id.send_to_contact_function;
      LinearLayout sendToContactFunction = ViewBindings.findChildViewById(rootView, id);
      if (sendToContactFunction == null) {
        break missingId;
      }

      id = R.id.v_line_save_to_dropbox_function;
      View vLineSaveToDropboxFunction = ViewBindings.findChildViewById(rootView, id);
      if (vLineSaveToDropboxFunction == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all twelve lookups succeed; a root of any
      // other type throws ClassCastException here.
      return new ComponentFileDetailBottomFunctionBinding((LinearLayout) rootView, downloadFunction,
          downloadText, ivFileDownload, ivFileOpenWithOthers, ivMore, ivSave, ivSendToContact,
          llOpenByOtherApp, moreFunction, saveToDropboxFunction, sendToContactFunction,
          vLineSaveToDropboxFunction);
    }
    // Only reached by a break, so id is the last value assigned, which is always the first
    // required view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
