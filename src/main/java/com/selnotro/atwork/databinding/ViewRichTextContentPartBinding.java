/*
 * Binds view_rich_text_content_part, a LinearLayout holding an EmojiconRichTextView and a spacer
 * view. inflate produces the tree and delegates to bind, which finds the text view first and then
 * the spacer. bind creates the binding only when both exist, so its public fields are never null,
 * and otherwise reports the missing id.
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
import com.selnotro.atwork.modules.richtext.component.EmojiconRichTextView;

public final class ViewRichTextContentPartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as EmojiconRichTextView. The lookup in bind throws ClassCastException if a view with
   * this id has another class.
   */
  @NonNull
  public final EmojiconRichTextView tvContent;

  /**
   * Plain View type, so the spacer can be any widget.
   */
  @NonNull
  public final View viewSpace;

  private ViewRichTextContentPartBinding(@NonNull LinearLayout rootView,
      @NonNull EmojiconRichTextView tvContent, @NonNull View viewSpace) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.viewSpace = viewSpace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRichTextContentPartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRichTextContentPartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView does it when asked, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.view_rich_text_content_part, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRichTextContentPartBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The content view is resolved first, so when both children are absent the exception names
      // tvContent.
      id = R.id.tvContent;
      EmojiconRichTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.view_space;
      View viewSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws after both children were found.
      return new ViewRichTextContentPartBinding((LinearLayout) rootView, tvContent, viewSpace);
    }
    // Example: a root that contains tvContent but not view_space yields id equal to
    // R.id.view_space in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
