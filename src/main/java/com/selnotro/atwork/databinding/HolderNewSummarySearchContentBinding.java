/*
 * Binds a search result row whose LinearLayout root also serves as llItem, alongside an avatar and
 * four text views. inflate creates the tree and forwards it to bind. bind looks up the avatar and
 * texts in order and throws with the first absent ID. It reuses the root for llItem without a
 * lookup, so the holder exposes the same object through getRoot and llItem.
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

public final class HolderNewSummarySearchContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView chatItemAvatar;

  /**
   * Always the same object as rootView; bind sets it directly rather than finding it among the
   * children.
   */
  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContentTitle;

  @NonNull
  public final TextView tvDigest;

  @NonNull
  public final TextView tvTitleNTime;

  @NonNull
  public final TextView tvTitleName;

  private HolderNewSummarySearchContentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView chatItemAvatar, @NonNull LinearLayout llItem, @NonNull TextView tvContent,
      @NonNull TextView tvContentTitle, @NonNull TextView tvDigest, @NonNull TextView tvTitleNTime,
      @NonNull TextView tvTitleName) {
    this.rootView = rootView;
    this.chatItemAvatar = chatItemAvatar;
    this.llItem = llItem;
    this.tvContent = tvContent;
    this.tvContentTitle = tvContentTitle;
    this.tvDigest = tvDigest;
    this.tvTitleNTime = tvTitleNTime;
    this.tvTitleName = tvTitleName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderNewSummarySearchContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is detached and receives no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderNewSummarySearchContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens only through addView, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.holder_new_summary_search_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderNewSummarySearchContentBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it on the first missing view's ID.
    missingId: {
      id = R.id.chat_item_avatar;
      ImageView chatItemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (chatItemAvatar == null) {
        break missingId;
      }

      // llItem is the root view itself
      LinearLayout llItem = (LinearLayout) rootView;

      // The root-as-llItem step sets no id and cannot break, so a failure after it always reports
      // one of the text views.
      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvContentTitle;
      TextView tvContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvContentTitle == null) {
        break missingId;
      }

      id = R.id.tvDigest;
      TextView tvDigest = ViewBindings.findChildViewById(rootView, id);
      if (tvDigest == null) {
        break missingId;
      }

      id = R.id.tvTitleNTime;
      TextView tvTitleNTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleNTime == null) {
        break missingId;
      }

      id = R.id.tvTitleName;
      TextView tvTitleName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleName == null) {
        break missingId;
      }

      // rootView is cast again for the root field, so the same LinearLayout reference fills both
      // the first and third arguments. A root of another type fails earlier, at the llItem cast,
      // with ClassCastException.
      return new HolderNewSummarySearchContentBinding((LinearLayout) rootView, chatItemAvatar,
          llItem, tvContent, tvContentTitle, tvDigest, tvTitleNTime, tvTitleName);
    }
    // The recorded ID becomes a package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
