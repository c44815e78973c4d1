/*
 * Binds the text item layout: a RelativeLayout root holding the message text, a translation text,
 * a translation-source label and a separator line. inflate loads the layout and passes the root to
 * bind. bind casts the root, finds the four required children in order and builds the binding only
 * when all exist. rlTextMessage and the private rootView are the same RelativeLayout.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;
import com.rockerhieu.emojicon.EmojiconTextView;

public final class ItemMultipartMessageDetailTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlTextMessage;

  @NonNull
  public final EmojiconTextView tvTextMessage;

  @NonNull
  public final EmojiconTextView tvTextTranslation;

  @NonNull
  public final TextView tvTranslateSource;

  @NonNull
  public final View vTranslationLine;

  private ItemMultipartMessageDetailTextBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlTextMessage, @NonNull EmojiconTextView tvTextMessage,
      @NonNull EmojiconTextView tvTextTranslation, @NonNull TextView tvTranslateSource,
      @NonNull View vTranslationLine) {
    this.rootView = rootView;
    this.rlTextMessage = rlTextMessage;
    this.tvTextMessage = tvTextMessage;
    this.tvTextTranslation = tvTextTranslation;
    this.tvTranslateSource = tvTranslateSource;
    this.vTranslationLine = vTranslationLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMultipartMessageDetailTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMultipartMessageDetailTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the result is the item root; if the caller asked, it
    // is then added by hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_multipart_message_detail_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultipartMessageDetailTextBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id so it can be reported.
    int id;
    missingId: {
      // The root is cast before any id is set, so a layout whose root is not a RelativeLayout
      // fails with ClassCastException, not with the missing-view error.
      RelativeLayout rlTextMessage = (RelativeLayout) rootView;

      // Order of checks: message, translation, translation source, translation line. The
      // translation views are required like the message, so a layout without them cannot be bound
      // even if translation is never shown.
      id = R.id.tvTextMessage;
      EmojiconTextView tvTextMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvTextMessage == null) {
        break missingId;
      }

      id = R.id.tvTextTranslation;
      EmojiconTextView tvTextTranslation = ViewBindings.findChildViewById(rootView, id);
      if (tvTextTranslation == null) {
        break missingId;
      }

      id = R.id.tvTranslateSource;
      TextView tvTranslateSource = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslateSource == null) {
        break missingId;
      }

      id = R.id.vTranslationLine;
      View vTranslationLine = ViewBindings.findChildViewById(rootView, id);
      if (vTranslationLine == null) {
        break missingId;
      }

      return new ItemMultipartMessageDetailTextBinding((RelativeLayout) rootView, rlTextMessage,
          tvTextMessage, tvTextTranslation, tvTranslateSource, vTranslationLine);
    }
    // Runs only after a break; id is the id whose lookup returned null, turned into a full name
    // such as "<package>:id/tvTextTranslation".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
