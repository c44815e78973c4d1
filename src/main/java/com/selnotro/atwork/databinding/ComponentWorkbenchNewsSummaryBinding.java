/*
 * Binds a summary card layout to typed fields on a FrameLayout root: header and jump icons, an
 * entry list, a container and an empty-state text. inflate builds the layout and calls bind. bind
 * resolves five required ids in a fixed order and returns an immutable holder, or throws naming
 * the first id it could not find. Showing, hiding or filling these views is left to callers,
 * because this class only looks them up once and stores them.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.iconfont.component.view.W6sIconicImageView;
import com.selnotro.atwork.R;

public final class ComponentWorkbenchNewsSummaryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Declared as W6sIconicImageView, so the view at ivJump must be of that class for the typed
   * assignment in bind to succeed.
   */
  @NonNull
  public final W6sIconicImageView ivJump;

  /**
   * Typed as RecyclerView, not a ListView. Nothing here sets its layout manager or adapter, so the
   * caller must supply them before entries can show.
   */
  @NonNull
  public final RecyclerView lvNewsSummary;

  @NonNull
  public final RelativeLayout rlNewSummary;

  @NonNull
  public final TextView tvNullData;

  private ComponentWorkbenchNewsSummaryBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivIcon, @NonNull W6sIconicImageView ivJump,
      @NonNull RecyclerView lvNewsSummary, @NonNull RelativeLayout rlNewSummary,
      @NonNull TextView tvNullData) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivJump = ivJump;
    this.lvNewsSummary = lvNewsSummary;
    this.rlNewSummary = rlNewSummary;
    this.tvNullData = tvNullData;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentWorkbenchNewsSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentWorkbenchNewsSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params, because attach is always false here; attaching
    // follows only when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.component_workbench_news_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentWorkbenchNewsSummaryBinding bind(@NonNull View rootView) {
    int id;
    // Order is ivIcon, ivJump, lvNewsSummary, rlNewSummary, tvNullData; when several ids are
    // absent, only the earliest in that order is reported.
    missingId: {
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, R.id.ivIcon);
      if (ivIcon == null) {
        id = R.id.ivIcon;
        break missingId;
      }
      W6sIconicImageView ivJump = ViewBindings.findChildViewById(rootView, R.id.ivJump);
      if (ivJump == null) {
        id = R.id.ivJump;
        break missingId;
      }
      RecyclerView lvNewsSummary = ViewBindings.findChildViewById(rootView, R.id.lvNewsSummary);
      if (lvNewsSummary == null) {
        id = R.id.lvNewsSummary;
        break missingId;
      }
      RelativeLayout rlNewSummary = ViewBindings.findChildViewById(rootView, R.id.rlNewSummary);
      if (rlNewSummary == null) {
        id = R.id.rlNewSummary;
        break missingId;
      }
      TextView tvNullData = ViewBindings.findChildViewById(rootView, R.id.tvNullData);
      if (tvNullData == null) {
        id = R.id.tvNullData;
        break missingId;
      }
      // The root is cast to FrameLayout, so the layout's top element must be one. The children are
      // passed in the constructor's parameter order, which matches the lookup order above.
      return new ComponentWorkbenchNewsSummaryBinding((FrameLayout) rootView, ivIcon, ivJump,
          lvNewsSummary, rlNewSummary, tvNullData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though nothing is dereferenced; callers
    // catching it here see the missing id's resource name in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
