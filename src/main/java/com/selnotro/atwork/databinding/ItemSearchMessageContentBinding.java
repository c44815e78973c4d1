/*
 * Holds typed references to every view in the item_search_message_content layout, so a
 * search-result row can be filled without repeated lookups. Either inflate overload builds the
 * view tree and hands its root to bind. A caller can also pass an already inflated row straight to
 * bind. bind finds thirteen required children in a fixed order and stops at the first one that is
 * absent, throwing with that view's resource name. After construction the object only hands out
 * the same view objects through its final fields and getRoot, so it can be kept alongside the row
 * and reused.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.textview.MediumBoldTextView;
import com.selnotro.atwork.R;

public final class ItemSearchMessageContentBinding implements ViewBinding {
  /**
   * Root of the row, kept private and exposed through getRoot. bind casts the inflated root to
   * RelativeLayout, so the layout's top element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The public child references are final and are never null once bind returns, because bind
   * throws rather than build a partial binding.
   */
  @NonNull
  public final RelativeLayout groupFileMessageContent;

  @NonNull
  public final RelativeLayout groupLinkMessageContent;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivLinkImg;

  @NonNull
  public final ImageView ivMessageFileType;

  /**
   * Declared as MediumBoldTextView, so the view with id tv_file_name must be that class or a
   * subclass. Otherwise the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final MediumBoldTextView tvFileName;

  @NonNull
  public final TextView tvFileSize;

  @NonNull
  public final TextView tvLinkSummary;

  @NonNull
  public final TextView tvLinkTitle;

  @NonNull
  public final TextView tvMessageContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final RelativeLayout viewTop;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ItemSearchMessageContentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout groupFileMessageContent,
      @NonNull RelativeLayout groupLinkMessageContent, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivLinkImg, @NonNull ImageView ivMessageFileType,
      @NonNull MediumBoldTextView tvFileName, @NonNull TextView tvFileSize,
      @NonNull TextView tvLinkSummary, @NonNull TextView tvLinkTitle,
      @NonNull TextView tvMessageContent, @NonNull TextView tvName, @NonNull TextView tvTime,
      @NonNull RelativeLayout viewTop) {
    this.rootView = rootView;
    this.groupFileMessageContent = groupFileMessageContent;
    this.groupLinkMessageContent = groupLinkMessageContent;
    this.ivAvatar = ivAvatar;
    this.ivLinkImg = ivLinkImg;
    this.ivMessageFileType = ivMessageFileType;
    this.tvFileName = tvFileName;
    this.tvFileSize = tvFileSize;
    this.tvLinkSummary = tvLinkSummary;
    this.tvLinkTitle = tvLinkTitle;
    this.tvMessageContent = tvMessageContent;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root that was passed to bind, so adding it to a list or parent uses the
    // inflated tree itself.
    return rootView;
  }

  @NonNull
  public static ItemSearchMessageContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's XML layout parameters are not
    // resolved against any container. The caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchMessageContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout parameters are resolved, and attaching is always false
    // here. Attaching is done below so that bind receives the row root, not the parent that the
    // inflater returns when it attaches.
    View root = inflater.inflate(R.layout.item_search_message_content, parent, false);
    // If attachToParent is true and parent is null, this dereference throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchMessageContentBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out with its id recorded.
    int id;
    // The labelled block sends every failed lookup to one error path, and id always holds the last
    // id tried, which is the missing one. For example, if tv_name is absent but the ten ids before
    // it are found, id equals R.id.tv_name when the block is left.
    missingId: {
      id = R.id.group_file_message_content;
      // findChildViewById searches the descendants of rootView, not rootView itself. Its result is
      // cast to the declared type at this assignment.
      RelativeLayout groupFileMessageContent = ViewBindings.findChildViewById(rootView, id);
      if (groupFileMessageContent == null) {
        break missingId;
      }

      id = R.id.group_link_message_content;
      RelativeLayout groupLinkMessageContent = ViewBindings.findChildViewById(rootView, id);
      if (groupLinkMessageContent == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_link_img;
      ImageView ivLinkImg = ViewBindings.findChildViewById(rootView, id);
      if (ivLinkImg == null) {
        break missingId;
      }

      id = R.id.iv_message_file_type;
      ImageView ivMessageFileType = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageFileType == null) {
        break missingId;
      }

      id = R.id.tv_file_name;
      MediumBoldTextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tv_file_size;
      TextView tvFileSize = ViewBindings.findChildViewById(rootView, id);
      if (tvFileSize == null) {
        break missingId;
      }

      id = R.id.tv_link_summary;
      TextView tvLinkSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkSummary == null) {
        break missingId;
      }

      id = R.id.tv_link_title;
      TextView tvLinkTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkTitle == null) {
        break missingId;
      }

      id = R.id.tv_message_content;
      TextView tvMessageContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageContent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view_top;
      RelativeLayout viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed. The cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new ItemSearchMessageContentBinding((RelativeLayout) rootView, groupFileMessageContent,
          groupLinkMessageContent, ivAvatar, ivLinkImg, ivMessageFileType, tvFileName, tvFileSize,
          tvLinkSummary, tvLinkTitle, tvMessageContent, tvName, tvTime, viewTop);
    }
    // Runs only after a break. It turns the numeric id into its full resource name (package, type
    // and entry) for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException instead of returning null, so callers never receive a binding
    // with absent views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
