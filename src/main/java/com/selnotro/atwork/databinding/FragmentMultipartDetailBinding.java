/*
 * Wraps the inflated fragment_multipart_detail layout and holds direct references to its back and
 * forward icons, message RecyclerView, time-line row and title text. Callers get an instance from
 * inflate, which inflates the layout and passes its root to bind, or they call bind on a view they
 * have already inflated. bind looks up each child by id and fails fast if any is absent, so every
 * field is non-null once an instance exists.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.iconfont.component.view.W6sIconicImageView;
import com.selnotro.atwork.R;

public final class FragmentMultipartDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final W6sIconicImageView ivBack;

  @NonNull
  public final W6sIconicImageView ivForward;

  /**
   * Same object as rootView: bind fills it from the root cast rather than from a child lookup, so
   * it is never searched by id and cannot trigger the missing-view error.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final RecyclerView rlMsgList;

  @NonNull
  public final RelativeLayout rlTimeLine;

  @NonNull
  public final TextView tvTimeLine;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind after every required view has been found.
   */
  private FragmentMultipartDetailBinding(@NonNull LinearLayout rootView,
      @NonNull W6sIconicImageView ivBack, @NonNull W6sIconicImageView ivForward,
      @NonNull LinearLayout llRoot, @NonNull RecyclerView rlMsgList,
      @NonNull RelativeLayout rlTimeLine, @NonNull TextView tvTimeLine,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivForward = ivForward;
    this.llRoot = llRoot;
    this.rlMsgList = rlMsgList;
    this.rlTimeLine = rlTimeLine;
    this.tvTimeLine = tvTimeLine;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMultipartDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMultipartDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attachToParent false and uses parent only for layout params. Attaching is
    // done by addView below, so passing true with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_multipart_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMultipartDetailBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_back;
      W6sIconicImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_forward;
      W6sIconicImageView ivForward = ViewBindings.findChildViewById(rootView, id);
      if (ivForward == null) {
        break missingId;
      }

      // The root itself is cast here, which throws ClassCastException if the layout's root is not
      // a LinearLayout.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.rl_msg_list;
      RecyclerView rlMsgList = ViewBindings.findChildViewById(rootView, id);
      if (rlMsgList == null) {
        break missingId;
      }

      id = R.id.rl_time_line;
      RelativeLayout rlTimeLine = ViewBindings.findChildViewById(rootView, id);
      if (rlTimeLine == null) {
        break missingId;
      }

      id = R.id.tv_time_line;
      TextView tvTimeLine = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeLine == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentMultipartDetailBinding((LinearLayout) rootView, ivBack, ivForward, llRoot,
          rlMsgList, rlTimeLine, tvTimeLine, tvTitle);
    }
    // Reached only through a break. id holds the first missing view in lookup order, so if
    // iv_forward and tv_title were both absent the message would end with id/iv_forward.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
