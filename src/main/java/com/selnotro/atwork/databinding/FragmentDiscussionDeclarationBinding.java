/*
 * Binds the fragment_discussion_declaration layout: an emoji-capable text field, a text-count
 * label and an included title bar. inflate builds the view tree and passes its root to bind. bind
 * either returns all three references or throws naming the first missing id.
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

import com.velbevan.workplus.ui.component.databinding.TitleBarCommonBinding;
import com.selnotro.atwork.R;
import com.rockerhieu.emojicon.EmojiconEditText;

public final class FragmentDiscussionDeclarationBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given root to ConstraintLayout, so any other root type
   * fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmojiconEditText edDiscussionDeclarationContent;

  /**
   * This field stores the included title bar's binding, not a plain View, so its children are
   * reached through that binding.
   */
  @NonNull
  public final TitleBarCommonBinding tbDiscussionDeclaration;

  @NonNull
  public final TextView tvDiscussionDeclarationTextNum;

  private FragmentDiscussionDeclarationBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmojiconEditText edDiscussionDeclarationContent,
      @NonNull TitleBarCommonBinding tbDiscussionDeclaration,
      @NonNull TextView tvDiscussionDeclarationTextNum) {
    this.rootView = rootView;
    this.edDiscussionDeclarationContent = edDiscussionDeclarationContent;
    this.tbDiscussionDeclaration = tbDiscussionDeclaration;
    this.tvDiscussionDeclarationTextNum = tvDiscussionDeclarationTextNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscussionDeclarationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscussionDeclarationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root parent-appropriate LayoutParams while
    // leaving any attaching to the explicit addView, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_discussion_declaration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscussionDeclarationBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // On any break, id still holds the id that failed, so a missing tvDiscussionDeclarationTextNum
    // yields a message naming that id.
    missingId: {
      id = R.id.edDiscussionDeclarationContent;
      EmojiconEditText edDiscussionDeclarationContent = ViewBindings.findChildViewById(rootView, id);
      if (edDiscussionDeclarationContent == null) {
        break missingId;
      }

      id = R.id.tbDiscussionDeclaration;
      View tbDiscussionDeclaration = ViewBindings.findChildViewById(rootView, id);
      if (tbDiscussionDeclaration == null) {
        break missingId;
      }
      TitleBarCommonBinding binding_tbDiscussionDeclaration;
      // The title bar is found as a plain View first, and its null check runs before this bind so
      // that a missing title bar reports its own id.
      binding_tbDiscussionDeclaration = TitleBarCommonBinding.bind(tbDiscussionDeclaration);

      id = R.id.tvDiscussionDeclarationTextNum;
      TextView tvDiscussionDeclarationTextNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscussionDeclarationTextNum == null) {
        break missingId;
      }

      return new FragmentDiscussionDeclarationBinding((ConstraintLayout) rootView,
          edDiscussionDeclarationContent, binding_tbDiscussionDeclaration,
          tvDiscussionDeclarationTextNum);
    }
    // Only a break leads here; getResourceName turns the int id into its package:id/name form for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
