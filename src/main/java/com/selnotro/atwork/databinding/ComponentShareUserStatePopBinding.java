/*
 * Wraps the LinearLayout tree of R.layout.component_share_user_state_pop in an object with typed,
 * non-null references to its image views, RelativeLayout rows, text views, a plain View and an
 * included title bar. There are two ways to get an instance. inflate creates the tree and passes
 * it to bind, or a caller passes an existing tree straight to bind. bind looks up every child by
 * id in a fixed order and stops at the first one it cannot find, throwing a NullPointerException
 * that names that id. A returned instance therefore always holds all eighteen references, and
 * since every field is final it never changes afterwards.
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

import com.selnotro.atwork.R;

public final class ComponentShareUserStatePopBinding implements ViewBinding {
  /**
   * The exact view handed to bind, kept private and exposed only through getRoot as the
   * ViewBinding contract requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAdmin;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivView;

  @NonNull
  public final RelativeLayout rlAdmin;

  @NonNull
  public final RelativeLayout rlCheck;

  @NonNull
  public final RelativeLayout rlDelete;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final RelativeLayout rlView;

  @NonNull
  public final TextView tvAdmin;

  @NonNull
  public final TextView tvCheck;

  @NonNull
  public final TextView tvCheckTips;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final TextView tvView;

  /**
   * Held as a plain View, so anything beyond View methods needs a cast by the caller.
   */
  @NonNull
  public final View vFakeStatusbar;

  /**
   * This is not a View but the binding of the included title bar.
   * CalendarTitleBarCommonBinding.bind built it from the view found under R.id.v_title_bar_common,
   * and that layout's own children are reached through this object.
   */
  @NonNull
  public final CalendarTitleBarCommonBinding vTitleBarCommon;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null
   * before calling this.
   */
  private ComponentShareUserStatePopBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAdmin,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivCheck, @NonNull ImageView ivView,
      @NonNull RelativeLayout rlAdmin, @NonNull RelativeLayout rlCheck,
      @NonNull RelativeLayout rlDelete, @NonNull RelativeLayout rlItem,
      @NonNull RelativeLayout rlView, @NonNull TextView tvAdmin, @NonNull TextView tvCheck,
      @NonNull TextView tvCheckTips, @NonNull TextView tvDelete, @NonNull TextView tvUsername,
      @NonNull TextView tvView, @NonNull View vFakeStatusbar,
      @NonNull CalendarTitleBarCommonBinding vTitleBarCommon) {
    this.rootView = rootView;
    this.ivAdmin = ivAdmin;
    this.ivAvatar = ivAvatar;
    this.ivCheck = ivCheck;
    this.ivView = ivView;
    this.rlAdmin = rlAdmin;
    this.rlCheck = rlCheck;
    this.rlDelete = rlDelete;
    this.rlItem = rlItem;
    this.rlView = rlView;
    this.tvAdmin = tvAdmin;
    this.tvCheck = tvCheck;
    this.tvCheckTips = tvCheckTips;
    this.tvDelete = tvDelete;
    this.tvUsername = tvUsername;
    this.tvView = tvView;
    this.vFakeStatusbar = vFakeStatusbar;
    this.vTitleBarCommon = vTitleBarCommon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere; the caller must add getRoot() to a parent itself.
   */
  @NonNull
  public static ComponentShareUserStatePopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so the root's layout params are generated from it.
   * Attachment is always false at that step and is done with addView afterwards. Because of this,
   * attachToParent true requires a non-null parent, or addView throws a NullPointerException.
   */
  @NonNull
  public static ComponentShareUserStatePopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_share_user_state_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step stores the id before the lookup, so when a lookup returns null the break leaves id
   * holding exactly the missing one. For example, if ivAdmin and ivAvatar are found but ivCheck is
   * not, id equals R.id.ivCheck at the break, the remaining lookups never run, and the message
   * names that resource. Lookups go through ViewBindings.findChildViewById, which searches the
   * children of rootView rather than rootView itself.
   */
  @NonNull
  public static ComponentShareUserStatePopBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight past construction to the throw at the
    // end.
    missingId: {
      id = R.id.ivAdmin;
      ImageView ivAdmin = ViewBindings.findChildViewById(rootView, id);
      if (ivAdmin == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivCheck;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.ivView;
      ImageView ivView = ViewBindings.findChildViewById(rootView, id);
      if (ivView == null) {
        break missingId;
      }

      id = R.id.rlAdmin;
      RelativeLayout rlAdmin = ViewBindings.findChildViewById(rootView, id);
      if (rlAdmin == null) {
        break missingId;
      }

      id = R.id.rlCheck;
      RelativeLayout rlCheck = ViewBindings.findChildViewById(rootView, id);
      if (rlCheck == null) {
        break missingId;
      }

      id = R.id.rlDelete;
      RelativeLayout rlDelete = ViewBindings.findChildViewById(rootView, id);
      if (rlDelete == null) {
        break missingId;
      }

      id = R.id.rlItem;
      RelativeLayout rlItem = ViewBindings.findChildViewById(rootView, id);
      if (rlItem == null) {
        break missingId;
      }

      id = R.id.rlView;
      RelativeLayout rlView = ViewBindings.findChildViewById(rootView, id);
      if (rlView == null) {
        break missingId;
      }

      id = R.id.tvAdmin;
      TextView tvAdmin = ViewBindings.findChildViewById(rootView, id);
      if (tvAdmin == null) {
        break missingId;
      }

      id = R.id.tvCheck;
      TextView tvCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvCheck == null) {
        break missingId;
      }

      id = R.id.tvCheckTips;
      TextView tvCheckTips = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckTips == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvUsername;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      id = R.id.tvView;
      TextView tvView = ViewBindings.findChildViewById(rootView, id);
      if (tvView == null) {
        break missingId;
      }

      id = R.id.v_fake_statusbar;
      View vFakeStatusbar = ViewBindings.findChildViewById(rootView, id);
      if (vFakeStatusbar == null) {
        break missingId;
      }

      id = R.id.v_title_bar_common;
      View vTitleBarCommon = ViewBindings.findChildViewById(rootView, id);
      if (vTitleBarCommon == null) {
        break missingId;
      }
      // Binding the included title bar runs only after every other view here was found, and any
      // failure inside it comes from CalendarTitleBarCommonBinding.bind, not from this method's
      // own throw.
      CalendarTitleBarCommonBinding binding_vTitleBarCommon = CalendarTitleBarCommonBinding.bind(vTitleBarCommon);

      // The cast requires the root to be a LinearLayout; any other type raises ClassCastException
      // here, even though all lookups succeeded.
      return new ComponentShareUserStatePopBinding((LinearLayout) rootView, ivAdmin, ivAvatar,
          ivCheck, ivView, rlAdmin, rlCheck, rlDelete, rlItem, rlView, tvAdmin, tvCheck, tvCheckTips,
          tvDelete, tvUsername, tvView, vFakeStatusbar, binding_vTitleBarCommon);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name so the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
