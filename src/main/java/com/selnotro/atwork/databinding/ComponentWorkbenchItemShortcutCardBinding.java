/*
 * Binds the shortcut card layout's content frame, title text, bold content text and unread
 * indicator to typed fields under a RelativeLayout root. inflate creates the view unattached, adds
 * it to the parent only on request, then calls bind. bind resolves the four children by id in
 * declaration order. It returns the binding only when every one is present, and otherwise throws
 * with the first missing id. The content and unread fields keep their custom view types, so
 * lookups must find those exact classes.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.textview.MediumBoldTextView;
import com.selnotro.atwork.R;
import com.selnotro.atwork.component.UnreadImageView;

public final class ComponentWorkbenchItemShortcutCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final TextView tvCardItemTitle;

  @NonNull
  public final MediumBoldTextView tvContent;

  @NonNull
  public final UnreadImageView unreadImageView;

  /**
   * Private; bind is the only caller and passes only non-null views.
   */
  private ComponentWorkbenchItemShortcutCardBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flContent, @NonNull TextView tvCardItemTitle,
      @NonNull MediumBoldTextView tvContent, @NonNull UnreadImageView unreadImageView) {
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
  public static ComponentWorkbenchItemShortcutCardBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience overload with no parent, so no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentWorkbenchItemShortcutCardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is kept false here so the method can return the layout root and attach it
    // itself.
    View root = inflater.inflate(R.layout.component_workbench_item_shortcut_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentWorkbenchItemShortcutCardBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message.
    int id;
    // Lookups run in declaration order, so when several views are absent the exception names only
    // the first, flContent before tvCardItemTitle and so on.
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
      // The lookup's result type is taken from this variable, so a view with this id that is not a
      // MediumBoldTextView causes ClassCastException instead of the missing-id error.
      MediumBoldTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.unreadImageView;
      // Likewise needs an UnreadImageView here; a plain ImageView with this id fails the cast.
      UnreadImageView unreadImageView = ViewBindings.findChildViewById(rootView, id);
      if (unreadImageView == null) {
        break missingId;
      }

      return new ComponentWorkbenchItemShortcutCardBinding((RelativeLayout) rootView, flContent,
          tvCardItemTitle, tvContent, unreadImageView);
    }
    // Converts the failing numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
