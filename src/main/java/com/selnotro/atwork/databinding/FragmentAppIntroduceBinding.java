/*
 * Binds the app introduce layout, which holds the ViewPager vpAd, the LinearLayout galleryPoint,
 * the TextView tvOverJump and the View transparentClick. inflate inflates
 * R.layout.fragment_app_introduce and calls bind. bind finds each child by id in order and throws
 * with the resource name of the first missing one; otherwise it builds the binding. The root
 * RelativeLayout is stored twice, as rootView and as slider.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.selnotro.atwork.R;

public final class FragmentAppIntroduceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout galleryPoint;

  @NonNull
  public final RelativeLayout slider;

  @NonNull
  public final View transparentClick;

  @NonNull
  public final TextView tvOverJump;

  @NonNull
  public final ViewPager vpAd;

  /**
   * rootView and slider receive the same object from bind, so both fields point to one
   * RelativeLayout.
   */
  private FragmentAppIntroduceBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout galleryPoint, @NonNull RelativeLayout slider,
      @NonNull View transparentClick, @NonNull TextView tvOverJump, @NonNull ViewPager vpAd) {
    this.rootView = rootView;
    this.galleryPoint = galleryPoint;
    this.slider = slider;
    this.transparentClick = transparentClick;
    this.tvOverJump = tvOverJump;
    this.vpAd = vpAd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and then added by hand, so the returned root is the layout's own view
    // and a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_app_introduce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppIntroduceBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.gallery_point;
      LinearLayout galleryPoint = ViewBindings.findChildViewById(rootView, id);
      if (galleryPoint == null) {
        break missingId;
      }

      // The slider is the root layout itself.
      RelativeLayout slider = (RelativeLayout) rootView;

      // slider needed no lookup: findChildViewById only searches the root's children, so the
      // root's own id could not be found that way.
      id = R.id.transparent_click;
      View transparentClick = ViewBindings.findChildViewById(rootView, id);
      if (transparentClick == null) {
        break missingId;
      }

      id = R.id.tv_over_jump;
      TextView tvOverJump = ViewBindings.findChildViewById(rootView, id);
      if (tvOverJump == null) {
        break missingId;
      }

      id = R.id.vp_ad;
      ViewPager vpAd = ViewBindings.findChildViewById(rootView, id);
      if (vpAd == null) {
        break missingId;
      }

      // Reached only when galleryPoint, transparentClick, tvOverJump and vpAd were all found. The
      // same rootView is cast here for rootView and was cast earlier for slider.
      return new FragmentAppIntroduceBinding((RelativeLayout) rootView, galleryPoint, slider,
          transparentClick, tvOverJump, vpAd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
