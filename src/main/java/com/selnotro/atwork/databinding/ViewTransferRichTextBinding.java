/*
 * Binds view_transfer_rich_text, a ConstraintLayout root with one TextView under tvMsgContent.
 * Both inflate overloads funnel into bind. bind looks up that child, throws naming it when absent,
 * and otherwise pairs it with the root.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class ViewTransferRichTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvMsgContent;

  private ViewTransferRichTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvMsgContent) {
    this.rootView = rootView;
    this.tvMsgContent = tvMsgContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTransferRichTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTransferRichTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only to shape the root's layout params; attaching happens through addView
    // below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_transfer_rich_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTransferRichTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvMsgContent;
      TextView tvMsgContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgContent == null) {
        break missingId;
      }

      // This differs from ViewTransferDocBinding only in the root type; passing a
      // LinearLayout-rooted view here fails at this cast.
      return new ViewTransferRichTextBinding((ConstraintLayout) rootView, tvMsgContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
