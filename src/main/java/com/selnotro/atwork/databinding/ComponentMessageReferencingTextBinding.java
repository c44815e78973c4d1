/*
 * Gives typed access to the text referencing layout: an EmojiconTextView for the content and a
 * TextView for the title under a LinearLayout root. inflate creates the views from the layout
 * resource and passes the root to bind, which looks up both children and throws if either is
 * absent. Only then does the private constructor store them in final fields.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;
import com.rockerhieu.emojicon.EmojiconTextView;

public final class ComponentMessageReferencingTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as EmojiconTextView, so callers can use that class's own methods without casting.
   */
  @NonNull
  public final EmojiconTextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private ComponentMessageReferencingTextBinding(@NonNull LinearLayout rootView,
      @NonNull EmojiconTextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentMessageReferencingTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the root's layout parameters from the XML go unresolved until
    // a container is chosen.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentMessageReferencingTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here even when the caller asks for it; the manual addView after this line
    // does the attaching.
    View root = inflater.inflate(R.layout.component_message_referencing_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentMessageReferencingTextBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by id.
    int id;
    missingId: {
      id = R.id.tvContent;
      // If the view with this id is a plain TextView and not an EmojiconTextView, the cast on
      // assignment throws ClassCastException rather than reporting a missing id.
      EmojiconTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ComponentMessageReferencingTextBinding((LinearLayout) rootView, tvContent,
          tvTitle);
    }
    // For example, a layout without tvContent ends here with id still set to tvContent's id, and
    // its full resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
