/*
 * Binds the fragment_my_integral layout, whose root is a RelativeLayout, to nine typed child
 * references. inflate turns the layout resource into a view tree and hands its root to bind. bind
 * looks each child up by id in a fixed order and passes them all to the private constructor, so
 * the resulting fields are final and never null. If any lookup fails, no binding is built and an
 * exception names the id that was missing.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.textview.MediumBoldTextView;
import com.selnotro.atwork.R;

public final class FragmentMyIntegralBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivHelpDoc;

  @NonNull
  public final ImageView ivLevel;

  /**
   * Typed as plain View, so any view class with this id satisfies the lookup. Callers get only
   * View methods without a cast.
   */
  @NonNull
  public final View lineMyIntegral;

  @NonNull
  public final LinearLayout llTitleBarInner;

  @NonNull
  public final RelativeLayout rlTitleBar;

  @NonNull
  public final RecyclerView rvIntegralFunctions;

  @NonNull
  public final TextView tvDiamondMember;

  /**
   * Uses MediumBoldTextView, so the view with id tv_my_integral must be that class or a subclass.
   * Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MediumBoldTextView tvMyIntegral;

  @NonNull
  public final ImageView tvTitleBarCommonBack;

  private FragmentMyIntegralBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivHelpDoc, @NonNull ImageView ivLevel, @NonNull View lineMyIntegral,
      @NonNull LinearLayout llTitleBarInner, @NonNull RelativeLayout rlTitleBar,
      @NonNull RecyclerView rvIntegralFunctions, @NonNull TextView tvDiamondMember,
      @NonNull MediumBoldTextView tvMyIntegral, @NonNull ImageView tvTitleBarCommonBack) {
    this.rootView = rootView;
    this.ivHelpDoc = ivHelpDoc;
    this.ivLevel = ivLevel;
    this.lineMyIntegral = lineMyIntegral;
    this.llTitleBarInner = llTitleBarInner;
    this.rlTitleBar = rlTitleBar;
    this.rvIntegralFunctions = rvIntegralFunctions;
    this.tvDiamondMember = tvDiamondMember;
    this.tvMyIntegral = tvMyIntegral;
    this.tvTitleBarCommonBack = tvTitleBarCommonBack;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyIntegralBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root's layout_ attributes produce no layout params and the
    // returned view is unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyIntegralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps root as the layout's own RelativeLayout, which bind casts.
    // addView then attaches it only on request, and parent must be non-null in that case.
    View root = inflater.inflate(R.layout.fragment_my_integral, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyIntegralBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The ids are checked in field order. With iv_help_doc and iv_level present but
    // line_my_integral absent, control leaves the block at the third step with id equal to
    // R.id.line_my_integral, and the remaining six lookups never run.
    missingId: {
      id = R.id.iv_help_doc;
      ImageView ivHelpDoc = ViewBindings.findChildViewById(rootView, id);
      if (ivHelpDoc == null) {
        break missingId;
      }

      id = R.id.iv_level;
      ImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.line_my_integral;
      View lineMyIntegral = ViewBindings.findChildViewById(rootView, id);
      if (lineMyIntegral == null) {
        break missingId;
      }

      id = R.id.ll_title_bar_inner;
      LinearLayout llTitleBarInner = ViewBindings.findChildViewById(rootView, id);
      if (llTitleBarInner == null) {
        break missingId;
      }

      id = R.id.rl_title_bar;
      RelativeLayout rlTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleBar == null) {
        break missingId;
      }

      id = R.id.rv_integral_functions;
      RecyclerView rvIntegralFunctions = ViewBindings.findChildViewById(rootView, id);
      if (rvIntegralFunctions == null) {
        break missingId;
      }

      id = R.id.tv_diamond_member;
      TextView tvDiamondMember = ViewBindings.findChildViewById(rootView, id);
      if (tvDiamondMember == null) {
        break missingId;
      }

      id = R.id.tv_my_integral;
      MediumBoldTextView tvMyIntegral = ViewBindings.findChildViewById(rootView, id);
      if (tvMyIntegral == null) {
        break missingId;
      }

      id = R.id.tv_title_bar_common_back;
      ImageView tvTitleBarCommonBack = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBarCommonBack == null) {
        break missingId;
      }

      // The cast ties this binding to a layout whose root is a RelativeLayout. It runs only after
      // all nine lookups succeed, so a wrong root type shows up as ClassCastException here.
      return new FragmentMyIntegralBinding((RelativeLayout) rootView, ivHelpDoc, ivLevel,
          lineMyIntegral, llTitleBarInner, rlTitleBar, rvIntegralFunctions, tvDiamondMember,
          tvMyIntegral, tvTitleBarCommonBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
