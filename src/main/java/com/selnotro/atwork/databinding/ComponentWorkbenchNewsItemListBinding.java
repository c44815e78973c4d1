/*
 * Binds a list-row layout to typed fields: a cover image, a date icon, two grouping containers and
 * several text views. inflate inflates the row resource and delegates to bind. bind walks eight
 * required ids in a fixed order and returns a fully populated, immutable holder, or throws a
 * NullPointerException naming the first missing id. Any layout tree passed to bind must contain
 * all eight ids with matching view types, or binding fails before the row can be used.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.textview.MediumBoldTextView;
import com.selnotro.atwork.R;
import com.selnotro.atwork.component.CustomRoundImageView;

public final class ComponentWorkbenchNewsItemListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as CustomRoundImageView, so the view at ivCover must be that class or a subclass; a
   * plain ImageView there fails with ClassCastException at the typed assignment in bind.
   */
  @NonNull
  public final CustomRoundImageView ivCover;

  @NonNull
  public final ImageView ivDateIcon;

  @NonNull
  public final LinearLayout llRightCorner;

  @NonNull
  public final RelativeLayout rlContentArea;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvSource;

  @NonNull
  public final TextView tvTime;

  /**
   * Typed as MediumBoldTextView rather than TextView, so the same class rule holds for the view at
   * tvTitle, and callers can use that class's own methods through this field.
   */
  @NonNull
  public final MediumBoldTextView tvTitle;

  private ComponentWorkbenchNewsItemListBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomRoundImageView ivCover, @NonNull ImageView ivDateIcon,
      @NonNull LinearLayout llRightCorner, @NonNull RelativeLayout rlContentArea,
      @NonNull TextView tvContent, @NonNull TextView tvSource, @NonNull TextView tvTime,
      @NonNull MediumBoldTextView tvTitle) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivDateIcon = ivDateIcon;
    this.llRightCorner = llRightCorner;
    this.rlContentArea = rlContentArea;
    this.tvContent = tvContent;
    this.tvSource = tvSource;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentWorkbenchNewsItemListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater drops the row root's XML layout params. Rows created for a
    // RecyclerView usually use the three-argument form with the list as parent and attachToParent
    // false, since the list attaches rows itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentWorkbenchNewsItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is always the row root; attaching is decided
    // separately below.
    View root = inflater.inflate(R.layout.component_workbench_news_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentWorkbenchNewsItemListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first failure: if ivDateIcon and tvTime are both absent, id ends as
    // ivDateIcon and tvTime is never searched.
    missingId: {
      CustomRoundImageView ivCover = ViewBindings.findChildViewById(rootView, R.id.ivCover);
      if (ivCover == null) {
        id = R.id.ivCover;
        break missingId;
      }
      ImageView ivDateIcon = ViewBindings.findChildViewById(rootView, R.id.ivDateIcon);
      if (ivDateIcon == null) {
        id = R.id.ivDateIcon;
        break missingId;
      }
      LinearLayout llRightCorner = ViewBindings.findChildViewById(rootView, R.id.llRightCorner);
      if (llRightCorner == null) {
        id = R.id.llRightCorner;
        break missingId;
      }
      RelativeLayout rlContentArea = ViewBindings.findChildViewById(rootView, R.id.rlContentArea);
      if (rlContentArea == null) {
        id = R.id.rlContentArea;
        break missingId;
      }
      TextView tvContent = ViewBindings.findChildViewById(rootView, R.id.tvContent);
      if (tvContent == null) {
        id = R.id.tvContent;
        break missingId;
      }
      TextView tvSource = ViewBindings.findChildViewById(rootView, R.id.tvSource);
      if (tvSource == null) {
        id = R.id.tvSource;
        break missingId;
      }
      TextView tvTime = ViewBindings.findChildViewById(rootView, R.id.tvTime);
      if (tvTime == null) {
        id = R.id.tvTime;
        break missingId;
      }
      MediumBoldTextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
      if (tvTitle == null) {
        id = R.id.tvTitle;
        break missingId;
      }
      // All eight references are non-null here, and the root must itself be a RelativeLayout for
      // the cast to hold.
      return new ComponentWorkbenchNewsItemListBinding((RelativeLayout) rootView, ivCover, ivDateIcon,
          llRightCorner, rlContentArea, tvContent, tvSource, tvTime, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown during binding, so a layout lacking a required id fails when the row is created
    // rather than later when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
