/*
 * Binds the item_dropbox_org_child row: inflate builds the RelativeLayout tree, and bind finds
 * nine child views in a fixed order, takes the root itself as rlRoot, and stores all of them in
 * final fields. Any missing child stops bind with a NullPointerException naming the first absent
 * id. Both lastLine and notLastLine are kept, so callers choose between them by setting
 * visibility.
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

public final class ItemDropboxOrgChildBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final TextView fileSize;

  /**
   * Typed as plain View, so the layout may use any view class for this id; bind checks only that
   * it is present.
   */
  @NonNull
  public final View lastLine;

  @NonNull
  public final LinearLayout nameSpaceArea;

  @NonNull
  public final View notLastLine;

  @NonNull
  public final TextView onlyEditByAdminText;

  @NonNull
  public final ImageView orgSpaceAvatar;

  @NonNull
  public final TextView readOnlyTip;

  /**
   * The same object as rootView, offered as a public field under its layout name in addition to
   * getRoot.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView setWrBtn;

  private ItemDropboxOrgChildBinding(@NonNull RelativeLayout rootView, @NonNull TextView fileName,
      @NonNull TextView fileSize, @NonNull View lastLine, @NonNull LinearLayout nameSpaceArea,
      @NonNull View notLastLine, @NonNull TextView onlyEditByAdminText,
      @NonNull ImageView orgSpaceAvatar, @NonNull TextView readOnlyTip,
      @NonNull RelativeLayout rlRoot, @NonNull TextView setWrBtn) {
    this.rootView = rootView;
    this.fileName = fileName;
    this.fileSize = fileSize;
    this.lastLine = lastLine;
    this.nameSpaceArea = nameSpaceArea;
    this.notLastLine = notLastLine;
    this.onlyEditByAdminText = onlyEditByAdminText;
    this.orgSpaceAvatar = orgSpaceAvatar;
    this.readOnlyTip = readOnlyTip;
    this.rlRoot = rlRoot;
    this.setWrBtn = setWrBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDropboxOrgChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDropboxOrgChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dropbox_org_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDropboxOrgChildBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // e.g. a layout missing only_edit_by_admin_text passes five lookups, breaks on the sixth, and
    // reports that id; the views after it, including set_wr_btn, are never searched for.
    missingId: {
      id = R.id.file_name;
      TextView fileName = ViewBindings.findChildViewById(rootView, id);
      if (fileName == null) {
        break missingId;
      }

      id = R.id.file_size;
      TextView fileSize = ViewBindings.findChildViewById(rootView, id);
      if (fileSize == null) {
        break missingId;
      }

      id = R.id.last_line;
      View lastLine = ViewBindings.findChildViewById(rootView, id);
      if (lastLine == null) {
        break missingId;
      }

      id = R.id.name_space_area;
      LinearLayout nameSpaceArea = ViewBindings.findChildViewById(rootView, id);
      if (nameSpaceArea == null) {
        break missingId;
      }

      id = R.id.not_last_line;
      View notLastLine = ViewBindings.findChildViewById(rootView, id);
      if (notLastLine == null) {
        break missingId;
      }

      id = R.id.only_edit_by_admin_text;
      TextView onlyEditByAdminText = ViewBindings.findChildViewById(rootView, id);
      if (onlyEditByAdminText == null) {
        break missingId;
      }

      id = R.id.org_space_avatar;
      ImageView orgSpaceAvatar = ViewBindings.findChildViewById(rootView, id);
      if (orgSpaceAvatar == null) {
        break missingId;
      }

      id = R.id.read_only_tip;
      TextView readOnlyTip = ViewBindings.findChildViewById(rootView, id);
      if (readOnlyTip == null) {
        break missingId;
      }

      // rlRoot comes from casting the root, not from a lookup, because it is the root itself, so
      // this step never breaks to missingId; a root that is not a RelativeLayout throws
      // ClassCastException here, before set_wr_btn is checked.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.set_wr_btn;
      TextView setWrBtn = ViewBindings.findChildViewById(rootView, id);
      if (setWrBtn == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as rlRoot, and both fields refer to one view.
      return new ItemDropboxOrgChildBinding((RelativeLayout) rootView, fileName, fileSize, lastLine,
          nameSpaceArea, notLastLine, onlyEditByAdminText, orgSpaceAvatar, readOnlyTip, rlRoot,
          setWrBtn);
    }
    // id still holds the value set just before the failed lookup; the root cast above never
    // changes it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
