/*
 * Wraps the chat_detail_more_pager layout: a ViewPager and a LinearLayout under a RelativeLayout
 * root. inflate creates the root and always passes it to bind, which fetches both children and
 * throws if either is missing, so the two fields are always non-null together.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.selnotro.atwork.R;

public final class ChatDetailMorePagerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout galleryPoint;

  @NonNull
  public final ViewPager vpMore;

  private ChatDetailMorePagerBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout galleryPoint, @NonNull ViewPager vpMore) {
    this.rootView = rootView;
    this.galleryPoint = galleryPoint;
    this.vpMore = vpMore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatDetailMorePagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatDetailMorePagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the root is added to it as a separate step, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.chat_detail_more_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatDetailMorePagerBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept in "id".
    int id;
    missingId: {
      // gallery_point is checked before vp_more, so when both are absent the message names
      // gallery_point.
      id = R.id.gallery_point;
      LinearLayout galleryPoint = ViewBindings.findChildViewById(rootView, id);
      if (galleryPoint == null) {
        break missingId;
      }

      id = R.id.vp_more;
      ViewPager vpMore = ViewBindings.findChildViewById(rootView, id);
      if (vpMore == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed; a non-RelativeLayout root throws
      // ClassCastException.
      return new ChatDetailMorePagerBinding((RelativeLayout) rootView, galleryPoint, vpMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
