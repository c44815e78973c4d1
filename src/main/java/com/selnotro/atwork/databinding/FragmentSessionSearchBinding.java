/*
 * Binds the fragment_session_search layout, which holds a session header (avatar, portrait, emblem
 * and title), a results RecyclerView, a no-result block and an included search title bar. inflate
 * loads the layout and passes the root to bind. bind resolves eight plain views and one nested
 * TitleBarNewSearchBinding before the constructor stores them all. If any required id cannot be
 * found, the whole bind is aborted with a NullPointerException that names that id. The object
 * holds only references to views owned by the root.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.textview.MediumBoldTextView;
import com.selnotro.atwork.R;

public final class FragmentSessionSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgNoResult;

  @NonNull
  public final ImageView ivEmblem;

  @NonNull
  public final LinearLayout llNoResult;

  @NonNull
  public final RecyclerView rvSessionList;

  @NonNull
  public final ImageView sessionAvatar;

  @NonNull
  public final ImageView sessionPortrait;

  @NonNull
  public final MediumBoldTextView sessionTitle;

  @NonNull
  public final TextView tvNoResult;

  /**
   * A nested binding rather than a View, so the title bar's children are reached through this
   * object's own fields.
   */
  @NonNull
  public final TitleBarNewSearchBinding vTitleBar;

  private FragmentSessionSearchBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgNoResult, @NonNull ImageView ivEmblem,
      @NonNull LinearLayout llNoResult, @NonNull RecyclerView rvSessionList,
      @NonNull ImageView sessionAvatar, @NonNull ImageView sessionPortrait,
      @NonNull MediumBoldTextView sessionTitle, @NonNull TextView tvNoResult,
      @NonNull TitleBarNewSearchBinding vTitleBar) {
    this.rootView = rootView;
    this.imgNoResult = imgNoResult;
    this.ivEmblem = ivEmblem;
    this.llNoResult = llNoResult;
    this.rvSessionList = rvSessionList;
    this.sessionAvatar = sessionAvatar;
    this.sessionPortrait = sessionPortrait;
    this.sessionTitle = sessionTitle;
    this.tvNoResult = tvNoResult;
    this.vTitleBar = vTitleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSessionSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach. The root's layout_* attributes therefore have no
    // parent to apply to, and the caller must add the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSessionSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so the layout root comes back rather than parent. The later addView
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_session_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSessionSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in field order and stop at the first null. For example, if img_no_result is
    // present but iv_emblem is missing, id holds R.id.iv_emblem and the message names it.
    missingId: {
      id = R.id.img_no_result;
      ImageView imgNoResult = ViewBindings.findChildViewById(rootView, id);
      if (imgNoResult == null) {
        break missingId;
      }

      id = R.id.iv_emblem;
      ImageView ivEmblem = ViewBindings.findChildViewById(rootView, id);
      if (ivEmblem == null) {
        break missingId;
      }

      id = R.id.ll_no_result;
      LinearLayout llNoResult = ViewBindings.findChildViewById(rootView, id);
      if (llNoResult == null) {
        break missingId;
      }

      id = R.id.rv_session_list;
      RecyclerView rvSessionList = ViewBindings.findChildViewById(rootView, id);
      if (rvSessionList == null) {
        break missingId;
      }

      id = R.id.session_avatar;
      ImageView sessionAvatar = ViewBindings.findChildViewById(rootView, id);
      if (sessionAvatar == null) {
        break missingId;
      }

      id = R.id.session_portrait;
      ImageView sessionPortrait = ViewBindings.findChildViewById(rootView, id);
      if (sessionPortrait == null) {
        break missingId;
      }

      id = R.id.session_title;
      // findChildViewById returns a generic type that is cast at this assignment. If the view with
      // this id is not a MediumBoldTextView, a ClassCastException is thrown here instead of taking
      // the break.
      MediumBoldTextView sessionTitle = ViewBindings.findChildViewById(rootView, id);
      if (sessionTitle == null) {
        break missingId;
      }

      id = R.id.tv_no_result;
      TextView tvNoResult = ViewBindings.findChildViewById(rootView, id);
      if (tvNoResult == null) {
        break missingId;
      }

      id = R.id.vTitleBar;
      View vTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (vTitleBar == null) {
        break missingId;
      }
      // The include is bound only after its root has been found. The constructor receives this
      // binding, not the raw view.
      TitleBarNewSearchBinding binding_vTitleBar = TitleBarNewSearchBinding.bind(vTitleBar);

      // Reached only when all nine lookups succeeded. The root must be a LinearLayout for this
      // cast to succeed.
      return new FragmentSessionSearchBinding((LinearLayout) rootView, imgNoResult, ivEmblem,
          llNoResult, rvSessionList, sessionAvatar, sessionPortrait, sessionTitle, tvNoResult,
          binding_vTitleBar);
    }
    // id still holds the value set just before the failed lookup, so this resolves the name of the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
