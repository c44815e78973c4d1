/*
 * Gives typed access to the views of the fragment_contact_federation layout, whose root is a
 * FrameLayout. Three of its eleven references are nested bindings: the common title bar, the
 * federation main title bar and the no-data layout. inflate builds the tree and passes its root to
 * bind, and bind also accepts a root inflated by other means. Each id is resolved in a fixed
 * order, and the first one missing aborts the bind with a NullPointerException naming it, so a
 * returned binding never has an unset field. Nested views are wrapped in their bindings right
 * after each is found.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.databinding.TitleBarCommonBinding;
import com.velbevan.workplus.ui.component.textview.MediumBoldTextView;
import com.velbevan.workplus.ui.iconfont.component.view.W6sIconicImageView;
import com.selnotro.atwork.R;
import com.selnotro.atwork.modules.contact.component.SimpleModeSideBar;

public final class FragmentContactFederationBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is stored as a FrameLayout because bind casts the root to that class.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TitleBarCommonBinding contactCommonTitleBar;

  @NonNull
  public final ListView contactListView;

  /**
   * A TitleBarMainFederationBinding built during bind from the contact_main_title_bar view. Its
   * inner views are reached through this object.
   */
  @NonNull
  public final TitleBarMainFederationBinding contactMainTitleBar;

  @NonNull
  public final FrameLayout flTitleArea;

  @NonNull
  public final W6sIconicImageView ivIconSearch;

  /**
   * Nested binding for the included no-data layout. It is created by
   * LayoutCommonNothingBinding.bind from the layout_no_data view once that view is found.
   */
  @NonNull
  public final LayoutCommonNothingBinding layoutNoData;

  @NonNull
  public final RelativeLayout rlSearchEntry;

  @NonNull
  public final SimpleModeSideBar sidebar;

  @NonNull
  public final TextView tvSearchEntry;

  @NonNull
  public final MediumBoldTextView tvSlideToast;

  /**
   * Private, so instances are created only by bind after all eleven views have been resolved.
   */
  private FragmentContactFederationBinding(@NonNull FrameLayout rootView,
      @NonNull TitleBarCommonBinding contactCommonTitleBar, @NonNull ListView contactListView,
      @NonNull TitleBarMainFederationBinding contactMainTitleBar, @NonNull FrameLayout flTitleArea,
      @NonNull W6sIconicImageView ivIconSearch, @NonNull LayoutCommonNothingBinding layoutNoData,
      @NonNull RelativeLayout rlSearchEntry, @NonNull SimpleModeSideBar sidebar,
      @NonNull TextView tvSearchEntry, @NonNull MediumBoldTextView tvSlideToast) {
    this.rootView = rootView;
    this.contactCommonTitleBar = contactCommonTitleBar;
    this.contactListView = contactListView;
    this.contactMainTitleBar = contactMainTitleBar;
    this.flTitleArea = flTitleArea;
    this.ivIconSearch = ivIconSearch;
    this.layoutNoData = layoutNoData;
    this.rlSearchEntry = rlSearchEntry;
    this.sidebar = sidebar;
    this.tvSearchEntry = tvSearchEntry;
    this.tvSlideToast = tvSlideToast;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactFederationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactFederationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that LayoutInflater returns the layout's own root rather than
    // the parent, because bind needs that root to search from. A given parent still provides
    // layout params.
    View root = inflater.inflate(R.layout.fragment_contact_federation, parent, false);
    // No null check guards parent, so attachToParent true with a null parent throws on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactFederationBinding bind(@NonNull View rootView) {
    // Each lookup records its id; a missing view breaks out to the error below.
    int id;
    // Which id is reported depends on this order. For example, if both layout_no_data and
    // tv_slide_toast are missing, the message names layout_no_data, and the later views are never
    // looked up.
    missingId: {
      id = R.id.contact_common_title_bar;
      View contactCommonTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (contactCommonTitleBar == null) {
        break missingId;
      }
      TitleBarCommonBinding binding_contactCommonTitleBar = TitleBarCommonBinding.bind(contactCommonTitleBar);

      id = R.id.contact_list_view;
      ListView contactListView = ViewBindings.findChildViewById(rootView, id);
      if (contactListView == null) {
        break missingId;
      }

      id = R.id.contact_main_title_bar;
      View contactMainTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (contactMainTitleBar == null) {
        break missingId;
      }
      TitleBarMainFederationBinding binding_contactMainTitleBar = TitleBarMainFederationBinding.bind(contactMainTitleBar);

      id = R.id.fl_title_area;
      FrameLayout flTitleArea = ViewBindings.findChildViewById(rootView, id);
      if (flTitleArea == null) {
        break missingId;
      }

      id = R.id.iv_icon_search;
      W6sIconicImageView ivIconSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivIconSearch == null) {
        break missingId;
      }

      // Looked up as a plain View, because only the nested binding's bind needs it. That call runs
      // before rl_search_entry is checked.
      id = R.id.layout_no_data;
      View layoutNoData = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoData == null) {
        break missingId;
      }
      LayoutCommonNothingBinding binding_layoutNoData = LayoutCommonNothingBinding.bind(layoutNoData);

      id = R.id.rl_search_entry;
      RelativeLayout rlSearchEntry = ViewBindings.findChildViewById(rootView, id);
      if (rlSearchEntry == null) {
        break missingId;
      }

      id = R.id.sidebar;
      SimpleModeSideBar sidebar = ViewBindings.findChildViewById(rootView, id);
      if (sidebar == null) {
        break missingId;
      }

      id = R.id.tv_search_entry;
      TextView tvSearchEntry = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchEntry == null) {
        break missingId;
      }

      id = R.id.tv_slide_toast;
      MediumBoldTextView tvSlideToast = ViewBindings.findChildViewById(rootView, id);
      if (tvSlideToast == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a FrameLayout, even after every
      // lookup and nested bind has succeeded.
      return new FragmentContactFederationBinding((FrameLayout) rootView,
          binding_contactCommonTitleBar, contactListView, binding_contactMainTitleBar, flTitleArea,
          ivIconSearch, binding_layoutNoData, rlSearchEntry, sidebar, tvSearchEntry, tvSlideToast);
    }
    // Reached only through a break, with id still holding the failed lookup. getResourceName turns
    // it into a full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
