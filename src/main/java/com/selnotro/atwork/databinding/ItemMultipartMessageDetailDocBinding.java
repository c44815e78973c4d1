/*
 * Binds a document row whose root RelativeLayout holds one nested section. That section is wrapped
 * in its own ViewDocNoteContentBinding rather than exposed as raw views. inflate builds the
 * layout, attaches it if asked, then calls bind. bind finds the section, hands it to the nested
 * binding and stores the result next to the root, and rlOtherMessage and getRoot return the same
 * view.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class ItemMultipartMessageDetailDocBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Built by ViewDocNoteContentBinding.bind on the found child, so the section's own views are
   * reached through this object.
   */
  @NonNull
  public final ViewDocNoteContentBinding llChatDocLinkContent;

  @NonNull
  public final RelativeLayout rlOtherMessage;

  private ItemMultipartMessageDetailDocBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewDocNoteContentBinding llChatDocLinkContent,
      @NonNull RelativeLayout rlOtherMessage) {
    this.rootView = rootView;
    this.llChatDocLinkContent = llChatDocLinkContent;
    this.rlOtherMessage = rlOtherMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMultipartMessageDetailDocBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMultipartMessageDetailDocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.item_multipart_message_detail_doc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultipartMessageDetailDocBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id so that the error can name it.
    int id;
    missingId: {
      id = R.id.ll_chat_doc_link_content;
      View llChatDocLinkContent = ViewBindings.findChildViewById(rootView, id);
      if (llChatDocLinkContent == null) {
        break missingId;
      }
      // Any exception from the nested bind leaves this method unchanged, since nothing here
      // catches it.
      ViewDocNoteContentBinding binding_llChatDocLinkContent = ViewDocNoteContentBinding.bind(llChatDocLinkContent);

      // The root is reused by cast because findChildViewById looks only at descendants.
      RelativeLayout rlOtherMessage = (RelativeLayout) rootView;

      return new ItemMultipartMessageDetailDocBinding((RelativeLayout) rootView,
          binding_llChatDocLinkContent, rlOtherMessage);
    }
    // Only one id is ever checked, so this message always names ll_chat_doc_link_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
