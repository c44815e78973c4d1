/*
 * Binds the fragment_bing_read_unread layout: a tab strip, an urge text view, an included title
 * bar and a pager under a ConstraintLayout root. inflate builds the tree, and bind resolves the
 * four children in declaration order, wrapping the title bar in a TitleBarCommonBinding before
 * calling the private constructor. Any absent child stops the lookups and raises a
 * NullPointerException naming that child's id.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.velbevan.workplus.ui.component.databinding.TitleBarCommonBinding;
import com.selnotro.atwork.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentBingReadUnreadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout tlReadUnreadLayout;

  @NonNull
  public final TextView tvUrge;

  /**
   * Holds the nested binding of the included title bar rather than its root view, so callers reach
   * its widgets through it.
   */
  @NonNull
  public final TitleBarCommonBinding vBingReadUnreadTitle;

  @NonNull
  public final ViewPager vpBingReadUnread;

  private FragmentBingReadUnreadBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout tlReadUnreadLayout, @NonNull TextView tvUrge,
      @NonNull TitleBarCommonBinding vBingReadUnreadTitle, @NonNull ViewPager vpBingReadUnread) {
    this.rootView = rootView;
    this.tlReadUnreadLayout = tlReadUnreadLayout;
    this.tvUrge = tvUrge;
    this.vBingReadUnreadTitle = vBingReadUnreadTitle;
    this.vpBingReadUnread = vpBingReadUnread;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBingReadUnreadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBingReadUnreadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_bing_read_unread, parent, false);
    // A true flag with a null parent fails here, since the parent is used without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBingReadUnreadBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block leaves id set to the lookup that failed; e.g. if tvUrge is
    // absent, the title bar and pager are never searched and R.id.tvUrge is the id reported.
    missingId: {
      id = R.id.tlReadUnreadLayout;
      TabLayout tlReadUnreadLayout = ViewBindings.findChildViewById(rootView, id);
      if (tlReadUnreadLayout == null) {
        break missingId;
      }

      id = R.id.tvUrge;
      TextView tvUrge = ViewBindings.findChildViewById(rootView, id);
      if (tvUrge == null) {
        break missingId;
      }

      id = R.id.vBingReadUnreadTitle;
      View vBingReadUnreadTitle = ViewBindings.findChildViewById(rootView, id);
      if (vBingReadUnreadTitle == null) {
        break missingId;
      }
      // The nested bind does its own checks and may throw for a view missing inside the title bar.
      TitleBarCommonBinding binding_vBingReadUnreadTitle = TitleBarCommonBinding.bind(vBingReadUnreadTitle);

      id = R.id.vpBingReadUnread;
      ViewPager vpBingReadUnread = ViewBindings.findChildViewById(rootView, id);
      if (vpBingReadUnread == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; any other root type fails with
      // ClassCastException here.
      return new FragmentBingReadUnreadBinding((ConstraintLayout) rootView, tlReadUnreadLayout,
          tvUrge, binding_vBingReadUnreadTitle, vpBingReadUnread);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
