/*
 * Binds the view_pin_doc_chat layout, a RelativeLayout root with one child. That child is wrapped
 * in a ViewDocNoteContentBinding rather than exposed as a plain view. bind finds the child by id
 * and passes it to ViewDocNoteContentBinding.bind. It then stores the nested binding with the
 * root.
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

public final class ViewPinDocChatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The views inside this child are reached through this nested binding, not through fields of
   * this class.
   */
  @NonNull
  public final ViewDocNoteContentBinding llChatDocLinkContent;

  private ViewPinDocChatBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewDocNoteContentBinding llChatDocLinkContent) {
    this.rootView = rootView;
    this.llChatDocLinkContent = llChatDocLinkContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPinDocChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPinDocChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_pin_doc_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPinDocChatBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_chat_doc_link_content;
      // Found as a plain View because only the nested binding needs its concrete type.
      View llChatDocLinkContent = ViewBindings.findChildViewById(rootView, id);
      if (llChatDocLinkContent == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always receives a view that was found.
      ViewDocNoteContentBinding binding_llChatDocLinkContent = ViewDocNoteContentBinding.bind(llChatDocLinkContent);

      return new ViewPinDocChatBinding((RelativeLayout) rootView, binding_llChatDocLinkContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
