/*
 * Binds the chat detail popup's function area: three tappable groups, call, more and star, each a
 * LinearLayout holding an icon and a label. inflate builds the tree and hands it to bind, which
 * fetches all nine children in a fixed order. bind returns an immutable binding, or throws naming
 * the first id not found. The FrameLayout root is exposed both as flRoot and through getRoot.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.iconfont.component.view.W6sIconicImageView;
import com.selnotro.atwork.R;

public final class ComponentChatDetailPopFunctionAreaBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final ImageView ivMore;

  /**
   * Typed as W6sIconicImageView rather than ImageView, so bind requires the view with id ivStar to
   * be of that type.
   */
  @NonNull
  public final W6sIconicImageView ivStar;

  @NonNull
  public final LinearLayout llCall;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final LinearLayout llStar;

  @NonNull
  public final TextView tvCall;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvStar;

  /**
   * Called only from bind, after all lookups succeed.
   */
  private ComponentChatDetailPopFunctionAreaBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flRoot, @NonNull ImageView ivCall, @NonNull ImageView ivMore,
      @NonNull W6sIconicImageView ivStar, @NonNull LinearLayout llCall, @NonNull LinearLayout llMore,
      @NonNull LinearLayout llStar, @NonNull TextView tvCall, @NonNull TextView tvMore,
      @NonNull TextView tvStar) {
    this.rootView = rootView;
    this.flRoot = flRoot;
    this.ivCall = ivCall;
    this.ivMore = ivMore;
    this.ivStar = ivStar;
    this.llCall = llCall;
    this.llMore = llMore;
    this.llStar = llStar;
    this.tvCall = tvCall;
    this.tvMore = tvMore;
    this.tvStar = tvStar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentChatDetailPopFunctionAreaBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: there is no parent, so there are no LayoutParams taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentChatDetailPopFunctionAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView does so when asked, which keeps the returned root as
    // the inflated FrameLayout. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.component_chat_detail_pop_function_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentChatDetailPopFunctionAreaBinding bind(@NonNull View rootView) {
    // flRoot is the root itself. Casting before the lookups means a root that is not a FrameLayout
    // fails at once with ClassCastException.
    FrameLayout flRoot = (FrameLayout)rootView;
    // Holds the id being searched so the error path can report which one was absent.
    int id;
    missingId: {
      id = R.id.ivCall;
      ImageView ivCall = ViewBindings.findChildViewById(rootView, id);
      if (ivCall == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ivStar;
      // findChildViewById takes its return type from this variable, so the type check happens
      // here. A view with this id but of another type throws ClassCastException instead of
      // reaching the missing-id path.
      W6sIconicImageView ivStar = ViewBindings.findChildViewById(rootView, id);
      if (ivStar == null) {
        break missingId;
      }

      id = R.id.llCall;
      LinearLayout llCall = ViewBindings.findChildViewById(rootView, id);
      if (llCall == null) {
        break missingId;
      }

      id = R.id.llMore;
      LinearLayout llMore = ViewBindings.findChildViewById(rootView, id);
      if (llMore == null) {
        break missingId;
      }

      id = R.id.llStar;
      LinearLayout llStar = ViewBindings.findChildViewById(rootView, id);
      if (llStar == null) {
        break missingId;
      }

      id = R.id.tvCall;
      TextView tvCall = ViewBindings.findChildViewById(rootView, id);
      if (tvCall == null) {
        break missingId;
      }

      id = R.id.tvMore;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tvStar;
      TextView tvStar = ViewBindings.findChildViewById(rootView, id);
      if (tvStar == null) {
        break missingId;
      }

      return new ComponentChatDetailPopFunctionAreaBinding((FrameLayout) rootView, flRoot, ivCall,
          ivMore, ivStar, llCall, llMore, llStar, tvCall, tvMore, tvStar);
    }
    // Reached only through a break. For example, if llMore is absent, id is R.id.llMore here, and
    // tvCall, tvMore and tvStar are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
