/*
 * Binds the fragment_contact layout, whose root is a FrameLayout, to typed references. Most
 * references are plain views, but two are nested bindings for included title bars. inflate builds
 * the layout and hands its root to bind, and bind may also be called on a root inflated elsewhere.
 * Lookups go one id at a time, and any miss ends the whole bind with a NullPointerException naming
 * that id, so a partly filled binding is never returned. Each title bar view is wrapped in its own
 * binding as soon as it is found, before later ids are checked.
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

public final class FragmentContactBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is stored as a FrameLayout because bind casts the root to that type.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds a nested binding rather than a view. The title bar's inner views, and its root through
   * that binding's getRoot, are reached through this field.
   */
  @NonNull
  public final TitleBarCommonBinding contactCommonTitleBar;

  @NonNull
  public final ListView contactListView;

  /**
   * Built during bind by passing the contact_main_title_bar view to TitleBarMainNewBinding.bind.
   */
  @NonNull
  public final TitleBarMainNewBinding contactMainTitleBar;

  @NonNull
  public final FrameLayout flTitleArea;

  @NonNull
  public final W6sIconicImageView ivIconSearch;

  @NonNull
  public final RelativeLayout rlSearchEntry;

  @NonNull
  public final SimpleModeSideBar sidebar;

  @NonNull
  public final TextView tvSearchEntry;

  @NonNull
  public final MediumBoldTextView tvSlideToast;

  private FragmentContactBinding(@NonNull FrameLayout rootView,
      @NonNull TitleBarCommonBinding contactCommonTitleBar, @NonNull ListView contactListView,
      @NonNull TitleBarMainNewBinding contactMainTitleBar, @NonNull FrameLayout flTitleArea,
      @NonNull W6sIconicImageView ivIconSearch, @NonNull RelativeLayout rlSearchEntry,
      @NonNull SimpleModeSideBar sidebar, @NonNull TextView tvSearchEntry,
      @NonNull MediumBoldTextView tvSlideToast) {
    this.rootView = rootView;
    this.contactCommonTitleBar = contactCommonTitleBar;
    this.contactListView = contactListView;
    this.contactMainTitleBar = contactMainTitleBar;
    this.flTitleArea = flTitleArea;
    this.ivIconSearch = ivIconSearch;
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
  public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned root has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attachToRoot false so that LayoutInflater returns the layout's own root, which bind
    // requires. If it returned the parent instead, every lookup would search the wrong tree. The
    // parent, when given, still sets layout params.
    View root = inflater.inflate(R.layout.fragment_contact, parent, false);
    // Calls addView on parent without a null check, so attachToParent true requires a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactBinding bind(@NonNull View rootView) {
    // Each lookup records its id; a missing view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.contact_common_title_bar;
      // Found as a plain View because only the nested binding's bind uses it. That call runs
      // before the next lookup, so any failure inside it surfaces before contact_list_view is
      // checked.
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
      TitleBarMainNewBinding binding_contactMainTitleBar = TitleBarMainNewBinding.bind(contactMainTitleBar);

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

      // Throws ClassCastException when the root passed to bind is not a FrameLayout, even after
      // all child lookups succeed.
      return new FragmentContactBinding((FrameLayout) rootView, binding_contactCommonTitleBar,
          contactListView, binding_contactMainTitleBar, flTitleArea, ivIconSearch, rlSearchEntry,
          sidebar, tvSearchEntry, tvSlideToast);
    }
    // Names the first lookup that failed, in the order above. For example, with both sidebar and
    // tv_slide_toast absent, only sidebar appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
