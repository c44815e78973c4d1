/*
 * Binds the twelve child views of a transfer list row in view_docs_transfer_item: a selection
 * checkbox, icons, a ProgressBar, text fields and their grouping layouts. inflate builds the row
 * and hands it to bind, and code that already has the view calls bind directly. bind checks every
 * id in a fixed order and either returns an instance whose fields are all non-null, or throws
 * naming the first missing id. Unlike the document row binding, this one's root is a LinearLayout.
 */
package com.prirator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirator.R;

/**
 * The fields are final and public, so callers update the row by reading them directly. The set of
 * views they point to stays the same once the binding exists.
 */
public final class ViewDocsTransferItemBinding implements ViewBinding {
  /**
   * getRoot returns this as a LinearLayout, and bind casts to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbDocsTransferSelect;

  @NonNull
  public final ImageView ivDocsTransferBreakpoint;

  @NonNull
  public final ImageView ivDocsTransferDelete;

  @NonNull
  public final ImageView ivDocsType;

  @NonNull
  public final LinearLayout llDocsTransferRight;

  @NonNull
  public final ProgressBar pbDocTransfer;

  @NonNull
  public final TextView tvDocsName;

  @NonNull
  public final TextView tvDocsSize;

  @NonNull
  public final TextView tvTransferFinishDate;

  @NonNull
  public final LinearLayout viewDocTransferInfo;

  @NonNull
  public final LinearLayout viewDocsInfoLayout;

  @NonNull
  public final RelativeLayout viewLeftComponent;

  /**
   * Only bind calls this, and only once all twelve views have been found.
   */
  private ViewDocsTransferItemBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbDocsTransferSelect, @NonNull ImageView ivDocsTransferBreakpoint,
      @NonNull ImageView ivDocsTransferDelete, @NonNull ImageView ivDocsType,
      @NonNull LinearLayout llDocsTransferRight, @NonNull ProgressBar pbDocTransfer,
      @NonNull TextView tvDocsName, @NonNull TextView tvDocsSize,
      @NonNull TextView tvTransferFinishDate, @NonNull LinearLayout viewDocTransferInfo,
      @NonNull LinearLayout viewDocsInfoLayout, @NonNull RelativeLayout viewLeftComponent) {
    this.rootView = rootView;
    this.cbDocsTransferSelect = cbDocsTransferSelect;
    this.ivDocsTransferBreakpoint = ivDocsTransferBreakpoint;
    this.ivDocsTransferDelete = ivDocsTransferDelete;
    this.ivDocsType = ivDocsType;
    this.llDocsTransferRight = llDocsTransferRight;
    this.pbDocTransfer = pbDocTransfer;
    this.tvDocsName = tvDocsName;
    this.tvDocsSize = tvDocsSize;
    this.tvTransferFinishDate = tvTransferFinishDate;
    this.viewDocTransferInfo = viewDocTransferInfo;
    this.viewDocsInfoLayout = viewDocsInfoLayout;
    this.viewLeftComponent = viewLeftComponent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDocsTransferItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The row is inflated without a container: it gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDocsTransferItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The row is attached just once, by the branch below.
    View root = inflater.inflate(R.layout.view_docs_transfer_item, parent, false);
    // When attachToParent is true, parent must not be null. The row is added as the parent's last
    // child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDocsTransferItemBinding bind(@NonNull View rootView) {
    // The first child view that is not found leaves the block with its id kept for the error.
    int id;
    // The lookups stop at the first absent id. If pb_doc_transfer is missing, the five ids before
    // it are found, id then holds R.id.pb_doc_transfer, and the six after it are not searched.
    missingId: {
      id = R.id.cb_docs_transfer_select;
      CheckBox cbDocsTransferSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbDocsTransferSelect == null) {
        break missingId;
      }

      id = R.id.iv_docs_transfer_breakpoint;
      ImageView ivDocsTransferBreakpoint = ViewBindings.findChildViewById(rootView, id);
      if (ivDocsTransferBreakpoint == null) {
        break missingId;
      }

      id = R.id.iv_docs_transfer_delete;
      ImageView ivDocsTransferDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDocsTransferDelete == null) {
        break missingId;
      }

      // The same id names appear in view_docs_item. Each lookup searches only under this rootView,
      // so the other layout's views never match here.
      id = R.id.iv_docs_type;
      ImageView ivDocsType = ViewBindings.findChildViewById(rootView, id);
      if (ivDocsType == null) {
        break missingId;
      }

      id = R.id.ll_docs_transfer_right;
      LinearLayout llDocsTransferRight = ViewBindings.findChildViewById(rootView, id);
      if (llDocsTransferRight == null) {
        break missingId;
      }

      id = R.id.pb_doc_transfer;
      // Assigning to ProgressBar checks the class. A view of another type under this id throws
      // ClassCastException rather than the missing-id error.
      ProgressBar pbDocTransfer = ViewBindings.findChildViewById(rootView, id);
      if (pbDocTransfer == null) {
        break missingId;
      }

      id = R.id.tv_docs_name;
      TextView tvDocsName = ViewBindings.findChildViewById(rootView, id);
      if (tvDocsName == null) {
        break missingId;
      }

      id = R.id.tv_docs_size;
      TextView tvDocsSize = ViewBindings.findChildViewById(rootView, id);
      if (tvDocsSize == null) {
        break missingId;
      }

      id = R.id.tv_transfer_finish_date;
      TextView tvTransferFinishDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferFinishDate == null) {
        break missingId;
      }

      id = R.id.view_doc_transfer_info;
      LinearLayout viewDocTransferInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewDocTransferInfo == null) {
        break missingId;
      }

      id = R.id.view_docs_info_layout;
      LinearLayout viewDocsInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewDocsInfoLayout == null) {
        break missingId;
      }

      id = R.id.view_left_component;
      RelativeLayout viewLeftComponent = ViewBindings.findChildViewById(rootView, id);
      if (viewLeftComponent == null) {
        break missingId;
      }

      // Throws ClassCastException when the view given to bind is not a LinearLayout.
      return new ViewDocsTransferItemBinding((LinearLayout) rootView, cbDocsTransferSelect,
          ivDocsTransferBreakpoint, ivDocsTransferDelete, ivDocsType, llDocsTransferRight,
          pbDocTransfer, tvDocsName, tvDocsSize, tvTransferFinishDate, viewDocTransferInfo,
          viewDocsInfoLayout, viewLeftComponent);
    }
    // The id left by the break is turned into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
