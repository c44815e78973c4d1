/*
 * Binds the shortcut card skeleton, which uses the same child ids and field names as the full
 * shortcut card. Its unread indicator is typed as a plain ImageView rather than a custom subclass.
 * inflate produces the view and passes it to bind. bind checks flContent, tvCardItemTitle,
 * tvContent and unreadImageView in that order. It builds the binding under a RelativeLayout root
 * or throws naming the first absent id. Matching ids mean code that touches only these common
 * fields can treat either layout alike.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.textview.MediumBoldTextView;
import com.selnotro.atwork.R;

public final class ComponentWorkbenchItemShortcutCardSkeletonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final TextView tvCardItemTitle;

  @NonNull
  public final MediumBoldTextView tvContent;

  @NonNull
  public final ImageView unreadImageView;

  /**
   * Private; instances exist only after bind has found all four children.
   */
  private ComponentWorkbenchItemShortcutCardSkeletonBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flContent, @NonNull TextView tvCardItemTitle,
      @NonNull MediumBoldTextView tvContent, @NonNull ImageView unreadImageView) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.tvCardItemTitle = tvCardItemTitle;
    this.tvContent = tvContent;
    this.unreadImageView = unreadImageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentWorkbenchItemShortcutCardSkeletonBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root's own layout params from the layout are not resolved against
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentWorkbenchItemShortcutCardSkeletonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; the later addView is what attaches it when asked.
    View root = inflater.inflate(R.layout.component_workbench_item_shortcut_card_skeleton, parent, false);
    if (attachToParent) {
      // Fails if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentWorkbenchItemShortcutCardSkeletonBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.flContent;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.tvCardItemTitle;
      TextView tvCardItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCardItemTitle == null) {
        break missingId;
      }

      id = R.id.tvContent;
      // tvContent must still be a MediumBoldTextView in this layout, or the assignment's cast
      // throws.
      MediumBoldTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.unreadImageView;
      // Typed as ImageView, so any ImageView subclass with this id is accepted.
      ImageView unreadImageView = ViewBindings.findChildViewById(rootView, id);
      if (unreadImageView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout root is a RelativeLayout.
      return new ComponentWorkbenchItemShortcutCardSkeletonBinding((RelativeLayout) rootView, flContent,
          tvCardItemTitle, tvContent, unreadImageView);
    }
    // id names the first view not found, for example tvContent when both it and unreadImageView
    // are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
