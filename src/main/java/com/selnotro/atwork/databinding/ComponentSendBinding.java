/*
 * Binds the component_send layout's failure icon and progress bar, both under a LinearLayout root.
 * inflate creates the tree, attaches it if asked, and calls bind. bind requires both children and
 * throws a NullPointerException naming whichever one is absent first.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class ComponentSendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView sendMessageFail;

  @NonNull
  public final ProgressBar sendMessageProgress;

  private ComponentSendBinding(@NonNull LinearLayout rootView, @NonNull ImageView sendMessageFail,
      @NonNull ProgressBar sendMessageProgress) {
    this.rootView = rootView;
    this.sendMessageFail = sendMessageFail;
    this.sendMessageProgress = sendMessageProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but false lets the root take the parent's layout params without being
    // attached twice.
    View root = inflater.inflate(R.layout.component_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentSendBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the block.
    int id;
    // Failure leaves the block by break, and id then names the view that was not found.
    missingId: {
      id = R.id.send_message_fail;
      ImageView sendMessageFail = ViewBindings.findChildViewById(rootView, id);
      if (sendMessageFail == null) {
        break missingId;
      }

      id = R.id.send_message_progress;
      ProgressBar sendMessageProgress = ViewBindings.findChildViewById(rootView, id);
      if (sendMessageProgress == null) {
        break missingId;
      }

      // Both children are non-null here; a root that is not a LinearLayout throws
      // ClassCastException at this cast.
      return new ComponentSendBinding((LinearLayout) rootView, sendMessageFail,
          sendMessageProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
