/*
 * Wraps the item_organization_group layout, exposing fourteen child views of a LinearLayout root
 * as typed final fields. These include paired FrameLayout, W6sIconicImageView and ProgressBar
 * fields for the expand and top-more areas. inflate inflates detached, optionally attaches, and
 * hands the root to bind. bind resolves the ids in alphabetical order and builds the binding
 * through the private constructor only when all fourteen are found; otherwise it throws, naming
 * the first missing id.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.iconfont.component.view.W6sIconicImageView;
import com.selnotro.atwork.R;

public final class ItemOrganizationGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flExpandView;

  @NonNull
  public final FrameLayout flOrgTopMore;

  @NonNull
  public final TextView groupLevel;

  @NonNull
  public final ImageView groupSelect;

  @NonNull
  public final ImageView groupTopImage;

  @NonNull
  public final W6sIconicImageView ivExpandView;

  @NonNull
  public final W6sIconicImageView ivOrgTopMore;

  @NonNull
  public final RelativeLayout leftImageLine;

  /**
   * The load_more id is bound as a RelativeLayout here, so a layout that declares it as another
   * view type fails with ClassCastException during bind.
   */
  @NonNull
  public final RelativeLayout loadMore;

  @NonNull
  public final TextView orgName;

  @NonNull
  public final TextView orgNum;

  @NonNull
  public final ProgressBar pbExpandView;

  @NonNull
  public final ProgressBar pbOrgTopMore;

  /**
   * Found by id among the root's descendants, so rlRoot is a different view from the LinearLayout
   * returned by getRoot.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  private ItemOrganizationGroupBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flExpandView, @NonNull FrameLayout flOrgTopMore,
      @NonNull TextView groupLevel, @NonNull ImageView groupSelect, @NonNull ImageView groupTopImage,
      @NonNull W6sIconicImageView ivExpandView, @NonNull W6sIconicImageView ivOrgTopMore,
      @NonNull RelativeLayout leftImageLine, @NonNull RelativeLayout loadMore,
      @NonNull TextView orgName, @NonNull TextView orgNum, @NonNull ProgressBar pbExpandView,
      @NonNull ProgressBar pbOrgTopMore, @NonNull RelativeLayout rlRoot) {
    this.rootView = rootView;
    this.flExpandView = flExpandView;
    this.flOrgTopMore = flOrgTopMore;
    this.groupLevel = groupLevel;
    this.groupSelect = groupSelect;
    this.groupTopImage = groupTopImage;
    this.ivExpandView = ivExpandView;
    this.ivOrgTopMore = ivOrgTopMore;
    this.leftImageLine = leftImageLine;
    this.loadMore = loadMore;
    this.orgName = orgName;
    this.orgNum = orgNum;
    this.pbExpandView = pbExpandView;
    this.pbOrgTopMore = pbOrgTopMore;
    this.rlRoot = rlRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrganizationGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrganizationGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the new layout root, not the parent; the optional parent
    // only supplies layout params. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.item_organization_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrganizationGroupBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so breaking out of this labeled block leaves id naming
    // exactly the view that was not found, and later lookups are skipped.
    missingId: {
      id = R.id.fl_expand_view;
      FrameLayout flExpandView = ViewBindings.findChildViewById(rootView, id);
      if (flExpandView == null) {
        break missingId;
      }

      id = R.id.fl_org_top_more;
      FrameLayout flOrgTopMore = ViewBindings.findChildViewById(rootView, id);
      if (flOrgTopMore == null) {
        break missingId;
      }

      id = R.id.group_level;
      TextView groupLevel = ViewBindings.findChildViewById(rootView, id);
      if (groupLevel == null) {
        break missingId;
      }

      id = R.id.group_select;
      ImageView groupSelect = ViewBindings.findChildViewById(rootView, id);
      if (groupSelect == null) {
        break missingId;
      }

      id = R.id.group_top_image;
      ImageView groupTopImage = ViewBindings.findChildViewById(rootView, id);
      if (groupTopImage == null) {
        break missingId;
      }

      // findChildViewById returns its result through an unchecked generic cast, so the
      // W6sIconicImageView type check happens at this assignment. A view of another type under
      // iv_expand_view throws ClassCastException here instead of reaching the missing-id path.
      id = R.id.iv_expand_view;
      W6sIconicImageView ivExpandView = ViewBindings.findChildViewById(rootView, id);
      if (ivExpandView == null) {
        break missingId;
      }

      id = R.id.iv_org_top_more;
      W6sIconicImageView ivOrgTopMore = ViewBindings.findChildViewById(rootView, id);
      if (ivOrgTopMore == null) {
        break missingId;
      }

      id = R.id.left_image_line;
      RelativeLayout leftImageLine = ViewBindings.findChildViewById(rootView, id);
      if (leftImageLine == null) {
        break missingId;
      }

      id = R.id.load_more;
      RelativeLayout loadMore = ViewBindings.findChildViewById(rootView, id);
      if (loadMore == null) {
        break missingId;
      }

      id = R.id.org_name;
      TextView orgName = ViewBindings.findChildViewById(rootView, id);
      if (orgName == null) {
        break missingId;
      }

      id = R.id.org_num;
      TextView orgNum = ViewBindings.findChildViewById(rootView, id);
      if (orgNum == null) {
        break missingId;
      }

      id = R.id.pb_expand_view;
      ProgressBar pbExpandView = ViewBindings.findChildViewById(rootView, id);
      if (pbExpandView == null) {
        break missingId;
      }

      id = R.id.pb_org_top_more;
      ProgressBar pbOrgTopMore = ViewBindings.findChildViewById(rootView, id);
      if (pbOrgTopMore == null) {
        break missingId;
      }

      id = R.id.rl_root;
      RelativeLayout rlRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlRoot == null) {
        break missingId;
      }

      // The root cast runs only after all fourteen lookups succeed, so a wrong root type surfaces
      // only for an otherwise complete layout.
      return new ItemOrganizationGroupBinding((LinearLayout) rootView, flExpandView, flOrgTopMore,
          groupLevel, groupSelect, groupTopImage, ivExpandView, ivOrgTopMore, leftImageLine,
          loadMore, orgName, orgNum, pbExpandView, pbOrgTopMore, rlRoot);
    }
    // For example, a layout missing both pb_org_top_more and rl_root passes twelve lookups and
    // breaks at pb_org_top_more, so the message names only that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
