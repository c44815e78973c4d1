/*
 * Binds the fragment_discussion_declaration_check layout, which holds an owner avatar and name,
 * the declaration content and date, an editable tip, a divider view and an included title bar.
 * inflate builds the tree and hands its root to bind. bind checks the children one by one and
 * either constructs the binding with all seven references or throws naming the first missing id.
 * The instance keeps only these final references and the root.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.databinding.TitleBarCommonBinding;
import com.velbevan.workplus.ui.component.textview.MediumBoldTextView;
import com.selnotro.atwork.R;

public final class FragmentDiscussionDeclarationCheckBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * diver is held as a plain View, so bind checks that a view with this id exists but imposes no
   * subclass on it.
   */
  @NonNull
  public final View diver;

  @NonNull
  public final ImageView ivDiscussionOwnerAvatar;

  /**
   * This field stores the included title bar's binding, so its own child views are reached through
   * that object rather than directly through this class.
   */
  @NonNull
  public final TitleBarCommonBinding tbDiscussionDeclarationCheck;

  @NonNull
  public final TextView tvDeclarationContent;

  @NonNull
  public final TextView tvDeclarationDate;

  @NonNull
  public final MediumBoldTextView tvDiscussionOwnerName;

  @NonNull
  public final TextView tvEditableTip;

  /**
   * Called only from bind once every child is found, so none of the fields below is ever null.
   */
  private FragmentDiscussionDeclarationCheckBinding(@NonNull ConstraintLayout rootView,
      @NonNull View diver, @NonNull ImageView ivDiscussionOwnerAvatar,
      @NonNull TitleBarCommonBinding tbDiscussionDeclarationCheck,
      @NonNull TextView tvDeclarationContent, @NonNull TextView tvDeclarationDate,
      @NonNull MediumBoldTextView tvDiscussionOwnerName, @NonNull TextView tvEditableTip) {
    this.rootView = rootView;
    this.diver = diver;
    this.ivDiscussionOwnerAvatar = ivDiscussionOwnerAvatar;
    this.tbDiscussionDeclarationCheck = tbDiscussionDeclarationCheck;
    this.tvDeclarationContent = tvDeclarationContent;
    this.tvDeclarationDate = tvDeclarationDate;
    this.tvDiscussionOwnerName = tvDiscussionOwnerName;
    this.tvEditableTip = tvEditableTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscussionDeclarationCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscussionDeclarationCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the inflated root; if attachToParent
    // is true, the root is added to parent below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_discussion_declaration_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscussionDeclarationCheckBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // The order of the lookups decides which id is reported when several are absent; for example,
    // with both diver and tvEditableTip missing, only diver is named.
    missingId: {
      id = R.id.diver;
      View diver = ViewBindings.findChildViewById(rootView, id);
      if (diver == null) {
        break missingId;
      }

      id = R.id.ivDiscussionOwnerAvatar;
      ImageView ivDiscussionOwnerAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivDiscussionOwnerAvatar == null) {
        break missingId;
      }

      id = R.id.tbDiscussionDeclarationCheck;
      View tbDiscussionDeclarationCheck = ViewBindings.findChildViewById(rootView, id);
      if (tbDiscussionDeclarationCheck == null) {
        break missingId;
      }
      TitleBarCommonBinding binding_tbDiscussionDeclarationCheck;
      // The null check on the raw view runs first, so a missing title bar is reported by its own
      // id instead of failing inside TitleBarCommonBinding.bind.
      binding_tbDiscussionDeclarationCheck = TitleBarCommonBinding.bind(tbDiscussionDeclarationCheck);

      id = R.id.tvDeclarationContent;
      TextView tvDeclarationContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDeclarationContent == null) {
        break missingId;
      }

      id = R.id.tvDeclarationDate;
      TextView tvDeclarationDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDeclarationDate == null) {
        break missingId;
      }

      id = R.id.tvDiscussionOwnerName;
      MediumBoldTextView tvDiscussionOwnerName = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscussionOwnerName == null) {
        break missingId;
      }

      id = R.id.tvEditableTip;
      TextView tvEditableTip = ViewBindings.findChildViewById(rootView, id);
      if (tvEditableTip == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so a root of another type fails with
      // ClassCastException even after all children were found.
      return new FragmentDiscussionDeclarationCheckBinding((ConstraintLayout) rootView, diver,
          ivDiscussionOwnerAvatar, binding_tbDiscussionDeclarationCheck, tvDeclarationContent,
          tvDeclarationDate, tvDiscussionOwnerName, tvEditableTip);
    }
    // Reached only by a break; getResourceName resolves the id that was last assigned to its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
