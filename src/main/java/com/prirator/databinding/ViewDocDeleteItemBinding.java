/*
 * Binds the view_doc_delete_item layout: a LinearLayout root holding fourteen children looked up
 * by id. The children include a send button, a selected-size text, a RelativeLayout, and several
 * LinearLayout and TextView items. Five of the tv-prefixed fields (tvCopy, tvDelete, tvMove,
 * tvNewFolder, tvSave) are typed LinearLayout, not TextView, so code using them must go by these
 * declared types. Every path goes through bind, which either fills all fields or throws, naming
 * the first id it could not find.
 */
package com.prirator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirator.R;

public final class ViewDocDeleteItemBinding implements ViewBinding {
  /**
   * Private, so getRoot is the only way out for the root. getRoot is typed LinearLayout, so
   * callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSendDocs;

  @NonNull
  public final LinearLayout docOpsLayout;

  @NonNull
  public final TextView docSelectedSize;

  @NonNull
  public final RelativeLayout selectDocSendLayout;

  @NonNull
  public final LinearLayout tvCopy;

  @NonNull
  public final TextView tvCopyDeleteItem;

  @NonNull
  public final LinearLayout tvDelete;

  @NonNull
  public final TextView tvDeleteLabel;

  @NonNull
  public final TextView tvDocCopyToFolder;

  @NonNull
  public final LinearLayout tvMove;

  @NonNull
  public final TextView tvMoveDeleteItem;

  @NonNull
  public final LinearLayout tvNewFolder;

  @NonNull
  public final TextView tvOpsNewFolder;

  @NonNull
  public final LinearLayout tvSave;

  /**
   * Arguments are positional, and several neighbours share a type. The order in which bind passes
   * them must match this list exactly, because a swap of two TextViews or two LinearLayouts would
   * still compile but wire the wrong views.
   */
  private ViewDocDeleteItemBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSendDocs,
      @NonNull LinearLayout docOpsLayout, @NonNull TextView docSelectedSize,
      @NonNull RelativeLayout selectDocSendLayout, @NonNull LinearLayout tvCopy,
      @NonNull TextView tvCopyDeleteItem, @NonNull LinearLayout tvDelete,
      @NonNull TextView tvDeleteLabel, @NonNull TextView tvDocCopyToFolder,
      @NonNull LinearLayout tvMove, @NonNull TextView tvMoveDeleteItem,
      @NonNull LinearLayout tvNewFolder, @NonNull TextView tvOpsNewFolder,
      @NonNull LinearLayout tvSave) {
    this.rootView = rootView;
    this.btnSendDocs = btnSendDocs;
    this.docOpsLayout = docOpsLayout;
    this.docSelectedSize = docSelectedSize;
    this.selectDocSendLayout = selectDocSendLayout;
    this.tvCopy = tvCopy;
    this.tvCopyDeleteItem = tvCopyDeleteItem;
    this.tvDelete = tvDelete;
    this.tvDeleteLabel = tvDeleteLabel;
    this.tvDocCopyToFolder = tvDocCopyToFolder;
    this.tvMove = tvMove;
    this.tvMoveDeleteItem = tvMoveDeleteItem;
    this.tvNewFolder = tvNewFolder;
    this.tvOpsNewFolder = tvOpsNewFolder;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDocDeleteItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the XML are not built. Callers adding it to a
    // container later get that container's defaults.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDocDeleteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the root manually keeps the returned binding on
    // the item root, even when it is attached.
    View root = inflater.inflate(R.layout.view_doc_delete_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDocDeleteItemBinding bind(@NonNull View rootView) {
    int id;
    // The fourteen lookups run top to bottom, and the first miss ends the search. For example, if
    // tv_copy is absent, the first four views are found, id is set to tv_copy, and the block
    // breaks. The message names tv_copy, and the ten later ids are never searched.
    missingId: {
      id = R.id.btn_send_docs;
      TextView btnSendDocs = ViewBindings.findChildViewById(rootView, id);
      if (btnSendDocs == null) {
        break missingId;
      }
      id = R.id.doc_ops_layout;
      LinearLayout docOpsLayout = ViewBindings.findChildViewById(rootView, id);
      if (docOpsLayout == null) {
        break missingId;
      }
      id = R.id.doc_selected_size;
      TextView docSelectedSize = ViewBindings.findChildViewById(rootView, id);
      if (docSelectedSize == null) {
        break missingId;
      }
      id = R.id.select_doc_send_layout;
      RelativeLayout selectDocSendLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectDocSendLayout == null) {
        break missingId;
      }
      id = R.id.tv_copy;
      LinearLayout tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }
      id = R.id.tv_copy_delete_item;
      TextView tvCopyDeleteItem = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyDeleteItem == null) {
        break missingId;
      }
      id = R.id.tv_delete;
      LinearLayout tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }
      id = R.id.tv_delete_label;
      TextView tvDeleteLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteLabel == null) {
        break missingId;
      }
      id = R.id.tv_doc_copy_to_folder;
      TextView tvDocCopyToFolder = ViewBindings.findChildViewById(rootView, id);
      if (tvDocCopyToFolder == null) {
        break missingId;
      }
      id = R.id.tv_move;
      LinearLayout tvMove = ViewBindings.findChildViewById(rootView, id);
      if (tvMove == null) {
        break missingId;
      }
      id = R.id.tv_move_delete_item;
      TextView tvMoveDeleteItem = ViewBindings.findChildViewById(rootView, id);
      if (tvMoveDeleteItem == null) {
        break missingId;
      }
      id = R.id.tv_new_folder;
      LinearLayout tvNewFolder = ViewBindings.findChildViewById(rootView, id);
      if (tvNewFolder == null) {
        break missingId;
      }
      id = R.id.tv_ops_new_folder;
      TextView tvOpsNewFolder = ViewBindings.findChildViewById(rootView, id);
      if (tvOpsNewFolder == null) {
        break missingId;
      }
      id = R.id.tv_save;
      LinearLayout tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }
      // The root is cast only after every child is found. A root of another type fails with
      // ClassCastException instead of the missing-view exception.
      return new ViewDocDeleteItemBinding((LinearLayout) rootView, btnSendDocs, docOpsLayout,
          docSelectedSize, selectDocSendLayout, tvCopy, tvCopyDeleteItem, tvDelete, tvDeleteLabel,
          tvDocCopyToFolder, tvMove, tvMoveDeleteItem, tvNewFolder, tvOpsNewFolder, tvSave);
    }
    // The message carries the resource name of the first missing id, for example one ending in
    // id/tv_save, not the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
