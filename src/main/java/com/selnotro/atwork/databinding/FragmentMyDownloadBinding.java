/*
 * Gives typed access to the fragment_my_download layout. The layout holds three W6sIconicImageView
 * icons, a TabLayout, an AdjustHeightViewPager, two RelativeLayout containers, a
 * MediumBoldTextView and a TextView. The inflate overloads build the tree and pass it to bind.
 * bind finds each of the nine children by id in field order and throws a NullPointerException
 * naming the first one missing; otherwise it constructs the binding with every reference set.
 * Nothing here links the tabs to the pager; the holder of the binding does that.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.textview.MediumBoldTextView;
import com.velbevan.workplus.ui.iconfont.component.view.W6sIconicImageView;
import com.selnotro.atwork.R;
import com.selnotro.atwork.component.viewPager.AdjustHeightViewPager;
import com.google.android.material.tabs.TabLayout;

public final class FragmentMyDownloadBinding implements ViewBinding {
  /**
   * Top of the layout. bind casts rootView to RelativeLayout, so a root of another type throws
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final W6sIconicImageView backBtn;

  @NonNull
  public final W6sIconicImageView ivIconSearch;

  /**
   * Found independently of the pager below; this class never connects the two, so something like
   * setupWithViewPager must be called by the code using the binding.
   */
  @NonNull
  public final TabLayout myDownloadTabLayout;

  @NonNull
  public final AdjustHeightViewPager myDownloadViewPager;

  @NonNull
  public final RelativeLayout rlSearchEntry;

  @NonNull
  public final W6sIconicImageView searchBtn;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final MediumBoldTextView titleName;

  @NonNull
  public final TextView tvSearchEntry;

  /**
   * Called only from bind, after every view has been checked for null.
   */
  private FragmentMyDownloadBinding(@NonNull RelativeLayout rootView,
      @NonNull W6sIconicImageView backBtn, @NonNull W6sIconicImageView ivIconSearch,
      @NonNull TabLayout myDownloadTabLayout, @NonNull AdjustHeightViewPager myDownloadViewPager,
      @NonNull RelativeLayout rlSearchEntry, @NonNull W6sIconicImageView searchBtn,
      @NonNull RelativeLayout titleLayout, @NonNull MediumBoldTextView titleName,
      @NonNull TextView tvSearchEntry) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.ivIconSearch = ivIconSearch;
    this.myDownloadTabLayout = myDownloadTabLayout;
    this.myDownloadViewPager = myDownloadViewPager;
    this.rlSearchEntry = rlSearchEntry;
    this.searchBtn = searchBtn;
    this.titleLayout = titleLayout;
    this.titleName = titleName;
    this.tvSearchEntry = tvSearchEntry;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because attaching dereferences it.
   */
  @NonNull
  public static FragmentMyDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root that bind can cast to
    // RelativeLayout; attaching happens separately below.
    View root = inflater.inflate(R.layout.fragment_my_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids here use underscore names such as back_btn, while the fields use camel case. The lookup
   * order matches the field order, so the first absent id in this sequence is the one reported.
   */
  @NonNull
  public static FragmentMyDownloadBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id held in "id" for the error message.
    int id;
    // Example: a layout lacking search_btn passes the first five lookups, breaks with id set to
    // R.id.search_btn, and the message reports that name.
    missingId: {
      id = R.id.back_btn;
      W6sIconicImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.iv_icon_search;
      W6sIconicImageView ivIconSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivIconSearch == null) {
        break missingId;
      }

      id = R.id.my_download_tabLayout;
      TabLayout myDownloadTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (myDownloadTabLayout == null) {
        break missingId;
      }

      id = R.id.my_download_viewPager;
      AdjustHeightViewPager myDownloadViewPager = ViewBindings.findChildViewById(rootView, id);
      if (myDownloadViewPager == null) {
        break missingId;
      }

      id = R.id.rl_search_entry;
      RelativeLayout rlSearchEntry = ViewBindings.findChildViewById(rootView, id);
      if (rlSearchEntry == null) {
        break missingId;
      }

      id = R.id.search_btn;
      W6sIconicImageView searchBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchBtn == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.title_name;
      MediumBoldTextView titleName = ViewBindings.findChildViewById(rootView, id);
      if (titleName == null) {
        break missingId;
      }

      id = R.id.tv_search_entry;
      TextView tvSearchEntry = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchEntry == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded.
      return new FragmentMyDownloadBinding((RelativeLayout) rootView, backBtn, ivIconSearch,
          myDownloadTabLayout, myDownloadViewPager, rlSearchEntry, searchBtn, titleLayout,
          titleName, tvSearchEntry);
    }
    // Converts the failing id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
