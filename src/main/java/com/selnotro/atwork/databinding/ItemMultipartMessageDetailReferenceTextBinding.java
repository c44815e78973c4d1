/*
 * Binds the views of the referenced-text item layout, where a title, a reply, a content text and a
 * divider sit inside a ForegroundLinearLayout root. The inflate methods load the layout and pass
 * its root to bind. bind casts the root, then finds each required child in a fixed order and
 * builds the binding only if none is missing. The root is held twice, as the private rootView
 * returned by getRoot and as the public llChatLeftContent.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.foregroundview.ForegroundLinearLayout;
import com.selnotro.atwork.R;
import com.rockerhieu.emojicon.EmojiconTextView;

public final class ItemMultipartMessageDetailReferenceTextBinding implements ViewBinding {
  @NonNull
  private final ForegroundLinearLayout rootView;

  @NonNull
  public final ForegroundLinearLayout llChatLeftContent;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final EmojiconTextView tvReply;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vDivider;

  private ItemMultipartMessageDetailReferenceTextBinding(@NonNull ForegroundLinearLayout rootView,
      @NonNull ForegroundLinearLayout llChatLeftContent, @NonNull TextView tvContent,
      @NonNull EmojiconTextView tvReply, @NonNull TextView tvTitle, @NonNull View vDivider) {
    this.rootView = rootView;
    this.llChatLeftContent = llChatLeftContent;
    this.tvContent = tvContent;
    this.tvReply = tvReply;
    this.tvTitle = tvTitle;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public ForegroundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMultipartMessageDetailReferenceTextBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMultipartMessageDetailReferenceTextBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching fixes the root's layout params. addView then
    // attaches it only on request, and the child root is always what bind receives.
    View root = inflater.inflate(R.layout.item_multipart_message_detail_reference_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultipartMessageDetailReferenceTextBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id so it can be reported.
    int id;
    missingId: {
      // The cast runs before any id is set, so a root of the wrong type fails with
      // ClassCastException and never reaches the missing-view report below.
      ForegroundLinearLayout llChatLeftContent = (ForegroundLinearLayout) rootView;

      // Lookups run tvContent, tvReply, tvTitle, vDivider; when several are missing, only the
      // first of these is named in the exception.
      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvReply;
      EmojiconTextView tvReply = ViewBindings.findChildViewById(rootView, id);
      if (tvReply == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vDivider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      return new ItemMultipartMessageDetailReferenceTextBinding((ForegroundLinearLayout) rootView,
          llChatLeftContent, tvContent, tvReply, tvTitle, vDivider);
    }
    // Reached only through a break, so id holds the id of the view whose lookup just returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
