/*
 * Binds item_search_chat_medias: a LinearLayout root holding one required NotScrollGridView,
 * gvMedias. inflate builds the tree and passes it to bind. bind looks up gv_medias and either
 * returns the binding or throws naming that id.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;
import com.selnotro.atwork.component.NotScrollGridView;

public final class ItemSearchChatMediasBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view under gv_medias must be a NotScrollGridView, or the assignment in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final NotScrollGridView gvMedias;

  private ItemSearchChatMediasBinding(@NonNull LinearLayout rootView,
      @NonNull NotScrollGridView gvMedias) {
    this.rootView = rootView;
    this.gvMedias = gvMedias;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchChatMediasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchChatMediasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives only layout params; attaching is manual, so it requires a non-null parent.
    View root = inflater.inflate(R.layout.item_search_chat_medias, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchChatMediasBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.gv_medias;
      NotScrollGridView gvMedias = ViewBindings.findChildViewById(rootView, id);
      if (gvMedias == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a LinearLayout.
      return new ItemSearchChatMediasBinding((LinearLayout) rootView, gvMedias);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
