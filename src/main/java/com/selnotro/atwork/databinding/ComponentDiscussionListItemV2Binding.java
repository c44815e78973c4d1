/*
 * Binds the second-version discussion list item, a ConstraintLayout root with seven required
 * children held as fields. inflate loads the layout and passes its root to bind, and bind may also
 * wrap a root inflated elsewhere. bind looks the children up one at a time in a fixed order and
 * throws on the first absent ID, so a layout that drops any of them cannot be bound. No field here
 * aliases the root; it is reachable only through getRoot.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.iconfont.component.view.W6sIconicImageView;
import com.selnotro.atwork.R;
import com.selnotro.atwork.component.CustomRoundImageView;

/**
 * A view binding for layouts/component_discussion_list_item_v2.xml
 */
public final class ComponentDiscussionListItemV2Binding implements ViewBinding {
  /**
   * Private and typed as ConstraintLayout; getRoot returns it, and bind guarantees its type by
   * casting.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final CustomRoundImageView discussionListHeadAvatar;

  @NonNull
  public final TextView discussionListHeadTitle;

  @NonNull
  public final FrameLayout flDiscussionLabelInBasicInfoArea;

  @NonNull
  public final W6sIconicImageView ivDiscussionLabelInBasicInfoArea;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvDiscussionLabelInBasicInfoArea;

  /**
   * Called only from bind after every lookup returned non-null, so each field is set once and is
   * never null.
   */
  private ComponentDiscussionListItemV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowImage, @NonNull CustomRoundImageView discussionListHeadAvatar,
      @NonNull TextView discussionListHeadTitle,
      @NonNull FrameLayout flDiscussionLabelInBasicInfoArea,
      @NonNull W6sIconicImageView ivDiscussionLabelInBasicInfoArea, @NonNull ImageView ivSelect,
      @NonNull TextView tvDiscussionLabelInBasicInfoArea) {
    this.rootView = rootView;
    this.arrowImage = arrowImage;
    this.discussionListHeadAvatar = discussionListHeadAvatar;
    this.discussionListHeadTitle = discussionListHeadTitle;
    this.flDiscussionLabelInBasicInfoArea = flDiscussionLabelInBasicInfoArea;
    this.ivDiscussionLabelInBasicInfoArea = ivDiscussionLabelInBasicInfoArea;
    this.ivSelect = ivSelect;
    this.tvDiscussionLabelInBasicInfoArea = tvDiscussionLabelInBasicInfoArea;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentDiscussionListItemV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout parameters during inflation. The root joins parent only if
   * attachToParent is true, and in that case parent must be non-null.
   */
  @NonNull
  public static ComponentDiscussionListItemV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_discussion_list_item_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentDiscussionListItemV2Binding bind(@NonNull View rootView) {
    int id;
    // A break leaves id on the lookup that failed, and control skips straight to the error path
    // after the block.
    missingId: {
      id = R.id.arrow_image;
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.discussion_list_head_avatar;
      CustomRoundImageView discussionListHeadAvatar = ViewBindings.findChildViewById(rootView, id);
      if (discussionListHeadAvatar == null) {
        break missingId;
      }

      id = R.id.discussion_list_head_title;
      TextView discussionListHeadTitle = ViewBindings.findChildViewById(rootView, id);
      if (discussionListHeadTitle == null) {
        break missingId;
      }

      id = R.id.fl_discussion_label_in_basic_info_area;
      FrameLayout flDiscussionLabelInBasicInfoArea = ViewBindings.findChildViewById(rootView, id);
      if (flDiscussionLabelInBasicInfoArea == null) {
        break missingId;
      }

      id = R.id.iv_discussion_label_in_basic_info_area;
      // The lookup result is cast to W6sIconicImageView on assignment, so a view of another class
      // under this ID fails with ClassCastException rather than returning null.
      W6sIconicImageView ivDiscussionLabelInBasicInfoArea = ViewBindings.findChildViewById(rootView, id);
      if (ivDiscussionLabelInBasicInfoArea == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tv_discussion_label_in_basic_info_area;
      TextView tvDiscussionLabelInBasicInfoArea = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscussionLabelInBasicInfoArea == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only here, after all lookups. A wrong root type
      // therefore surfaces as ClassCastException, but only once every child has been found; a
      // missing child is reported first.
      return new ComponentDiscussionListItemV2Binding((ConstraintLayout) rootView, arrowImage,
          discussionListHeadAvatar, discussionListHeadTitle, flDiscussionLabelInBasicInfoArea,
          ivDiscussionLabelInBasicInfoArea, ivSelect, tvDiscussionLabelInBasicInfoArea);
    }
    // Converts the failing id to its full resource name so the exception says which view is
    // absent; an ID unknown to these resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
