/*
 * Gives typed access to a detail layout with a carrier FrameLayout, a watermark view and two
 * nested bindings, one built by ViewFavoriteSourceBinding and one title bar. inflate always hands
 * its detached root to bind. bind finds the four children in a fixed order, wraps the two included
 * ones in their own bindings, and builds the instance only when all four exist. A missing child
 * raises a NullPointerException naming the first absent ID.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.databinding.TitleBarCommonBinding;
import com.selnotro.atwork.R;

public final class FragmentFavoriteReferenceDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flCarrier;

  /**
   * Nested binding made by ViewFavoriteSourceBinding.bind from the view under v_favorite_source;
   * its inner views are reached through it.
   */
  @NonNull
  public final ViewFavoriteSourceBinding vFavoriteSource;

  @NonNull
  public final TitleBarCommonBinding vTitleBarFavoriteDetail;

  /**
   * Plain View field, so the view under vWatermarkBg may be any view class.
   */
  @NonNull
  public final View vWatermarkBg;

  private FragmentFavoriteReferenceDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flCarrier, @NonNull ViewFavoriteSourceBinding vFavoriteSource,
      @NonNull TitleBarCommonBinding vTitleBarFavoriteDetail, @NonNull View vWatermarkBg) {
    this.rootView = rootView;
    this.flCarrier = flCarrier;
    this.vFavoriteSource = vFavoriteSource;
    this.vTitleBarFavoriteDetail = vTitleBarFavoriteDetail;
    this.vWatermarkBg = vWatermarkBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoriteReferenceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoriteReferenceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns this layout's root; addView attaches it only when asked, and then
    // parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_favorite_reference_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoriteReferenceDetailBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // IDs are looked up exactly as declared in R.id, including mixed naming styles. A view
      // renamed in the layout must also be renamed here, or this lookup fails.
      id = R.id.flCarrier;
      FrameLayout flCarrier = ViewBindings.findChildViewById(rootView, id);
      if (flCarrier == null) {
        break missingId;
      }

      id = R.id.v_favorite_source;
      View vFavoriteSource = ViewBindings.findChildViewById(rootView, id);
      if (vFavoriteSource == null) {
        break missingId;
      }
      // The nested binding is built before the title bar lookup, so a missing
      // vTitleBarFavoriteDetail still aborts after this call has run.
      ViewFavoriteSourceBinding binding_vFavoriteSource = ViewFavoriteSourceBinding.bind(vFavoriteSource);

      id = R.id.vTitleBarFavoriteDetail;
      View vTitleBarFavoriteDetail = ViewBindings.findChildViewById(rootView, id);
      if (vTitleBarFavoriteDetail == null) {
        break missingId;
      }
      TitleBarCommonBinding binding_vTitleBarFavoriteDetail = TitleBarCommonBinding.bind(vTitleBarFavoriteDetail);

      id = R.id.vWatermarkBg;
      View vWatermarkBg = ViewBindings.findChildViewById(rootView, id);
      if (vWatermarkBg == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout at the top of the layout.
      return new FragmentFavoriteReferenceDetailBinding((RelativeLayout) rootView, flCarrier,
          binding_vFavoriteSource, binding_vTitleBarFavoriteDetail, vWatermarkBg);
    }
    // id holds the lookup that failed, for example R.id.vWatermarkBg when only the watermark view
    // is absent, and getResourceName makes it readable for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
