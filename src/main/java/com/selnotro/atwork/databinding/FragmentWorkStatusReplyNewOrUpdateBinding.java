/*
 * Binds the work-status reply edit layout, exposing its reply text field, its at icon and the
 * nested title-bar binding. Both inflate overloads end in bind, which looks up the three views in
 * a fixed order. It either returns a populated, immutable object or throws an exception naming the
 * first missing id.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.databinding.TitleBarCommonBinding;
import com.velbevan.workplus.ui.iconfont.component.view.W6sIconicImageView;
import com.selnotro.atwork.R;
import com.selnotro.atwork.component.gridpasswordview.imebugfixer.ImeDelBugFixedEditText;

public final class FragmentWorkStatusReplyNewOrUpdateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImeDelBugFixedEditText etWorkStatusReply;

  @NonNull
  public final W6sIconicImageView ivAt;

  @NonNull
  public final TitleBarCommonBinding vTitleBar;

  private FragmentWorkStatusReplyNewOrUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImeDelBugFixedEditText etWorkStatusReply, @NonNull W6sIconicImageView ivAt,
      @NonNull TitleBarCommonBinding vTitleBar) {
    this.rootView = rootView;
    this.etWorkStatusReply = etWorkStatusReply;
    this.ivAt = ivAt;
    this.vTitleBar = vTitleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorkStatusReplyNewOrUpdateBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkStatusReplyNewOrUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Any parent only lends layout params here. Attaching happens below, so root stays the
    // inflated view and not the parent.
    View root = inflater.inflate(R.layout.fragment_work_status_reply_new_or_update, parent, false);
    if (attachToParent) {
      // Passing true with a null parent fails here, since addView is called on parent directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkStatusReplyNewOrUpdateBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break leaves this block with id set to the failed lookup and falls through to the throw.
    // Success leaves only through the return.
    missingId: {
      id = R.id.et_work_status_reply;
      ImeDelBugFixedEditText etWorkStatusReply = ViewBindings.findChildViewById(rootView, id);
      if (etWorkStatusReply == null) {
        break missingId;
      }

      id = R.id.iv_at;
      W6sIconicImageView ivAt = ViewBindings.findChildViewById(rootView, id);
      if (ivAt == null) {
        break missingId;
      }

      // The title bar here is found under v_title_bar, a different id from the vTitleBar used by
      // the work-status layout binding.
      id = R.id.v_title_bar;
      View vTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (vTitleBar == null) {
        break missingId;
      }
      // Wraps the included view in the title bar's own binding so vTitleBar exposes its views.
      TitleBarCommonBinding binding_vTitleBar = TitleBarCommonBinding.bind(vTitleBar);

      // The cast requires the layout root to be a ConstraintLayout.
      return new FragmentWorkStatusReplyNewOrUpdateBinding((ConstraintLayout) rootView,
          etWorkStatusReply, ivAt, binding_vTitleBar);
    }
    // Resolves id to a name such as package:id/iv_at, so the exception says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
