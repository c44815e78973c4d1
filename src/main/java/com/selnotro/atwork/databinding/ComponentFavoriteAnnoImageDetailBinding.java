/*
 * Binds the component_favorite_anno_image_detail layout to public fields. Its root is a
 * ForegroundLinearLayout that is exposed twice, as getRoot and as llAnnoFileRoot, alongside a
 * RecyclerView and a TextView. The inflate overloads pass the inflated root to bind, which casts
 * the root and then requires both child views.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.foregroundview.ForegroundLinearLayout;
import com.selnotro.atwork.R;

public final class ComponentFavoriteAnnoImageDetailBinding implements ViewBinding {
  /**
   * Same object as llAnnoFileRoot, since bind passes one view for both.
   */
  @NonNull
  private final ForegroundLinearLayout rootView;

  @NonNull
  public final ForegroundLinearLayout llAnnoFileRoot;

  @NonNull
  public final RecyclerView rvImageContent;

  @NonNull
  public final TextView tvComment;

  private ComponentFavoriteAnnoImageDetailBinding(@NonNull ForegroundLinearLayout rootView,
      @NonNull ForegroundLinearLayout llAnnoFileRoot, @NonNull RecyclerView rvImageContent,
      @NonNull TextView tvComment) {
    this.rootView = rootView;
    this.llAnnoFileRoot = llAnnoFileRoot;
    this.rvImageContent = rvImageContent;
    this.tvComment = tvComment;
  }

  @Override
  @NonNull
  public ForegroundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentFavoriteAnnoImageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no LayoutParams are built from the root's layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentFavoriteAnnoImageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root; bind casts that view, and it would
    // fail on a parent of another type.
    View root = inflater.inflate(R.layout.component_favorite_anno_image_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentFavoriteAnnoImageDetailBinding bind(@NonNull View rootView) {
    // The root view itself is the llAnnoFileRoot view
    ForegroundLinearLayout llAnnoFileRoot = (ForegroundLinearLayout) rootView;

    // Holds the id of the current lookup so the throw below names the first missing child.
    int id;
    missingId: {
      id = R.id.rvImageContent;
      RecyclerView rvImageContent = ViewBindings.findChildViewById(rootView, id);
      if (rvImageContent == null) {
        break missingId;
      }

      id = R.id.tvComment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      // The second cast repeats the first on the same view, so both constructor arguments refer to
      // one object.
      return new ComponentFavoriteAnnoImageDetailBinding((ForegroundLinearLayout) rootView,
          llAnnoFileRoot, rvImageContent, tvComment);
    }
    // For example, if tvComment is missing, rvImageContent is found first, id is left at
    // R.id.tvComment and the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
