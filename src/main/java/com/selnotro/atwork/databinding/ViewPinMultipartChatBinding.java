/*
 * Binds the view_pin_multipart_chat layout to a ForegroundLinearLayout content area, an
 * EmojiconTextView body and a MediumBoldTextView title, all under a RelativeLayout root. The
 * inflate overloads build the tree and call bind. bind checks the three children in a fixed order
 * and builds the binding only when all are present. Any absent child ends in an exception that
 * gives its resource name.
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

import com.velbevan.workplus.ui.component.foregroundview.ForegroundLinearLayout;
import com.velbevan.workplus.ui.component.textview.MediumBoldTextView;
import com.selnotro.atwork.R;
import com.rockerhieu.emojicon.EmojiconTextView;

public final class ViewPinMultipartChatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ForegroundLinearLayout llChatLeftContent;

  /**
   * Typed as EmojiconTextView, so the view with this id in the layout must be of that class for
   * the lookup to store it.
   */
  @NonNull
  public final EmojiconTextView tvMultipartContent;

  @NonNull
  public final MediumBoldTextView tvMultipartTitle;

  private ViewPinMultipartChatBinding(@NonNull RelativeLayout rootView,
      @NonNull ForegroundLinearLayout llChatLeftContent,
      @NonNull EmojiconTextView tvMultipartContent,
      @NonNull MediumBoldTextView tvMultipartTitle) {
    this.rootView = rootView;
    this.llChatLeftContent = llChatLeftContent;
    this.tvMultipartContent = tvMultipartContent;
    this.tvMultipartTitle = tvMultipartTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPinMultipartChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching; a parent is not required in this form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPinMultipartChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent with attachToParent true would fail at addView, so a parent is needed whenever
    // attaching is requested.
    View root = inflater.inflate(R.layout.view_pin_multipart_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPinMultipartChatBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step records its id before searching; the first failing step in this order leaves
      // that id set, and the exception reports it.
      id = R.id.ll_chat_left_content;
      ForegroundLinearLayout llChatLeftContent = ViewBindings.findChildViewById(rootView, id);
      if (llChatLeftContent == null) {
        break missingId;
      }

      id = R.id.tv_multipart_content;
      EmojiconTextView tvMultipartContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMultipartContent == null) {
        break missingId;
      }

      id = R.id.tv_multipart_title;
      MediumBoldTextView tvMultipartTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMultipartTitle == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only once all three children were found.
      return new ViewPinMultipartChatBinding((RelativeLayout) rootView, llChatLeftContent,
          tvMultipartContent, tvMultipartTitle);
    }
    // getResourceName resolves the id kept from the failed step into the name shown in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
