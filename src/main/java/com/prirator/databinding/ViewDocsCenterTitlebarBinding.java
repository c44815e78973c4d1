/*
 * Keeps typed references to the title bar's views so callers read fields instead of searching the
 * view tree each time. A caller either inflates view_docs_center_titlebar through an inflate
 * method, or passes an already inflated view to bind. Both paths end in bind, which resolves all
 * twelve child ids and builds an instance only when every one is found. The fields are final and
 * do not change after construction, and getRoot returns the RelativeLayout that contains them.
 */
package com.prirator.databinding;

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
import com.velbevan.workplus.ui.iconfont.component.view.W6sIconicImageView;
import com.prirator.R;

/**
 * Each public field needs a view with the matching id somewhere under the root, or bind throws
 * instead of returning a binding.
 */
public final class ViewDocsCenterTitlebarBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as the concrete RelativeLayout
   * so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDocsMore;

  @NonNull
  public final W6sIconicImageView ivSubTitle;

  @NonNull
  public final ImageView ivTransferList;

  @NonNull
  public final LinearLayout llDocsTitleRightLayout;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final MediumBoldTextView tvTitle;

  @NonNull
  public final View vFakeStatusbar;

  @NonNull
  public final View vLineBottom;

  @NonNull
  public final ImageView viewMoreRedDot;

  @NonNull
  public final ImageView viewRedDot;

  /**
   * Private, so instances come only from bind, which passes a non-null view for every argument.
   */
  private ViewDocsCenterTitlebarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivDocsMore, @NonNull W6sIconicImageView ivSubTitle,
      @NonNull ImageView ivTransferList, @NonNull LinearLayout llDocsTitleRightLayout,
      @NonNull LinearLayout titleLayout, @NonNull TextView tvSubTitle,
      @NonNull MediumBoldTextView tvTitle, @NonNull View vFakeStatusbar, @NonNull View vLineBottom,
      @NonNull ImageView viewMoreRedDot, @NonNull ImageView viewRedDot) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivDocsMore = ivDocsMore;
    this.ivSubTitle = ivSubTitle;
    this.ivTransferList = ivTransferList;
    this.llDocsTitleRightLayout = llDocsTitleRightLayout;
    this.titleLayout = titleLayout;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.vFakeStatusbar = vFakeStatusbar;
    this.vLineBottom = vLineBottom;
    this.viewMoreRedDot = viewMoreRedDot;
    this.viewRedDot = viewRedDot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDocsCenterTitlebarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDocsCenterTitlebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params that suit that container, while false
    // keeps the view unattached so that attaching happens only in the branch below.
    View root = inflater.inflate(R.layout.view_docs_center_titlebar, parent, false);
    // A true attachToParent needs a non-null parent, and the root is then added as its last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDocsCenterTitlebarBinding bind(@NonNull View rootView) {
    // The first child view that is not found leaves the block with its id kept for the error.
    int id;
    // Lookups run in declaration order and only the first missing id is reported. If iv_back is
    // present but iv_docs_more is absent, id holds R.id.iv_docs_more when the block is left, and
    // the remaining ten ids are never checked.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_docs_more;
      ImageView ivDocsMore = ViewBindings.findChildViewById(rootView, id);
      if (ivDocsMore == null) {
        break missingId;
      }

      id = R.id.iv_sub_title;
      W6sIconicImageView ivSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivSubTitle == null) {
        break missingId;
      }

      id = R.id.iv_transfer_list;
      ImageView ivTransferList = ViewBindings.findChildViewById(rootView, id);
      if (ivTransferList == null) {
        break missingId;
      }

      id = R.id.ll_docs_title_right_layout;
      LinearLayout llDocsTitleRightLayout = ViewBindings.findChildViewById(rootView, id);
      if (llDocsTitleRightLayout == null) {
        break missingId;
      }

      id = R.id.title_layout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MediumBoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_fake_statusbar;
      View vFakeStatusbar = ViewBindings.findChildViewById(rootView, id);
      if (vFakeStatusbar == null) {
        break missingId;
      }

      id = R.id.v_line_bottom;
      View vLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (vLineBottom == null) {
        break missingId;
      }

      id = R.id.view_more_red_dot;
      ImageView viewMoreRedDot = ViewBindings.findChildViewById(rootView, id);
      if (viewMoreRedDot == null) {
        break missingId;
      }

      id = R.id.view_red_dot;
      ImageView viewRedDot = ViewBindings.findChildViewById(rootView, id);
      if (viewRedDot == null) {
        break missingId;
      }

      // Throws ClassCastException if the view given to bind is not a RelativeLayout, even when
      // every child was found.
      return new ViewDocsCenterTitlebarBinding((RelativeLayout) rootView, ivBack, ivDocsMore,
          ivSubTitle, ivTransferList, llDocsTitleRightLayout, titleLayout, tvSubTitle, tvTitle,
          vFakeStatusbar, vLineBottom, viewMoreRedDot, viewRedDot);
    }
    // Reached only after a lookup failed; getResourceName turns the int id into its readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
