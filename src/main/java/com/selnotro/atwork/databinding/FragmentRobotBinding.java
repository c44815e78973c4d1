/*
 * Wraps the fragment_robot layout in an immutable holder of typed references to its twelve views
 * with ids, so callers can reach them without repeated lookups. Both inflate overloads load the
 * layout and pass the result to bind, and bind can also be called directly on a view that is
 * already inflated. bind resolves the views in a fixed order and builds the holder only once every
 * view is found. Each field is set once in the private constructor and never reassigned.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.selnotro.atwork.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentRobotBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView gifRobotAudio;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivRobotAudio;

  @NonNull
  public final ImageView ivRobotIcon;

  @NonNull
  public final RecyclerView lvRobotOrder;

  /**
   * Typed as plain View, so bind accepts any view class that carries this id, and no subtype cast
   * is applied to it.
   */
  @NonNull
  public final View rlRobotFooter;

  @NonNull
  public final RelativeLayout rlRobotHeader;

  @NonNull
  public final RelativeLayout rlSearchResult;

  @NonNull
  public final TabLayout tabLayoutSearch;

  @NonNull
  public final TextView tvRobotTip;

  @NonNull
  public final TextView tvTalking;

  @NonNull
  public final ViewPager vpSearchResult;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null
   * before calling here.
   */
  private FragmentRobotBinding(@NonNull RelativeLayout rootView, @NonNull ImageView gifRobotAudio,
      @NonNull ImageView ivClose, @NonNull ImageView ivRobotAudio, @NonNull ImageView ivRobotIcon,
      @NonNull RecyclerView lvRobotOrder, @NonNull View rlRobotFooter,
      @NonNull RelativeLayout rlRobotHeader, @NonNull RelativeLayout rlSearchResult,
      @NonNull TabLayout tabLayoutSearch, @NonNull TextView tvRobotTip,
      @NonNull TextView tvTalking, @NonNull ViewPager vpSearchResult) {
    this.rootView = rootView;
    this.gifRobotAudio = gifRobotAudio;
    this.ivClose = ivClose;
    this.ivRobotAudio = ivRobotAudio;
    this.ivRobotIcon = ivRobotIcon;
    this.lvRobotOrder = lvRobotOrder;
    this.rlRobotFooter = rlRobotFooter;
    this.rlRobotHeader = rlRobotHeader;
    this.rlSearchResult = rlSearchResult;
    this.tabLayoutSearch = tabLayoutSearch;
    this.tvRobotTip = tvRobotTip;
    this.tvTalking = tvTalking;
    this.vpSearchResult = vpSearchResult;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view that was passed to bind, already cast to RelativeLayout.
    return rootView;
  }

  @NonNull
  public static FragmentRobotBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflater has no container to resolve the root's layout_
    // attributes against, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRobotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; a non-null parent still supplies layout parameters for
    // the root, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_robot, parent, false);
    // A true flag with a null parent fails at addView with a NullPointerException, so callers must
    // supply a parent whenever they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRobotBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block and skips the return, with id still
    // holding the missing view's id. For example, if ivClose is absent, lookups stop at the second
    // step and the message names ivClose, even when later views are also absent.
    missingId: {
      id = R.id.gifRobotAudio;
      ImageView gifRobotAudio = ViewBindings.findChildViewById(rootView, id);
      if (gifRobotAudio == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivRobotAudio;
      ImageView ivRobotAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivRobotAudio == null) {
        break missingId;
      }

      id = R.id.ivRobotIcon;
      ImageView ivRobotIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRobotIcon == null) {
        break missingId;
      }

      id = R.id.lvRobotOrder;
      RecyclerView lvRobotOrder = ViewBindings.findChildViewById(rootView, id);
      if (lvRobotOrder == null) {
        break missingId;
      }

      id = R.id.rlRobotFooter;
      View rlRobotFooter = ViewBindings.findChildViewById(rootView, id);
      if (rlRobotFooter == null) {
        break missingId;
      }

      id = R.id.rlRobotHeader;
      RelativeLayout rlRobotHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlRobotHeader == null) {
        break missingId;
      }

      id = R.id.rl_search_result;
      RelativeLayout rlSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (rlSearchResult == null) {
        break missingId;
      }

      id = R.id.tabLayout_search;
      TabLayout tabLayoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutSearch == null) {
        break missingId;
      }

      id = R.id.tvRobotTip;
      TextView tvRobotTip = ViewBindings.findChildViewById(rootView, id);
      if (tvRobotTip == null) {
        break missingId;
      }

      id = R.id.tvTalking;
      TextView tvTalking = ViewBindings.findChildViewById(rootView, id);
      if (tvTalking == null) {
        break missingId;
      }

      id = R.id.vp_search_result;
      ViewPager vpSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (vpSearchResult == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; a root of any other type throws
      // ClassCastException here, after all lookups have succeeded.
      return new FragmentRobotBinding((RelativeLayout) rootView, gifRobotAudio, ivClose,
          ivRobotAudio, ivRobotIcon, lvRobotOrder, rlRobotFooter, rlRobotHeader, rlSearchResult,
          tabLayoutSearch, tvRobotTip, tvTalking, vpSearchResult);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name for the message, and throws Resources.NotFoundException if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
