/*
 * Binds the fragment_organization layout to nine typed final fields under a LinearLayout root,
 * including a Button, two ListViews, a SelectContactHead, a W6sIconicImageView, a RelativeLayout
 * and three TextViews. inflate builds the view tree and passes it to bind. bind checks every
 * required id in a fixed order and calls the private constructor only when all are found. Because
 * a missing view makes bind throw first, no instance ever holds a null field, and the references
 * never change after construction.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.iconfont.component.view.W6sIconicImageView;
import com.selnotro.atwork.R;
import com.selnotro.atwork.modules.group.component.SelectContactHead;

public final class FragmentOrganizationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button asyncContactToMobileOk;

  @NonNull
  public final ListView contactTreeView;

  @NonNull
  public final ListView lwContactSearch;

  @NonNull
  public final SelectContactHead selectUserContactHead;

  @NonNull
  public final W6sIconicImageView titleBarContactTreeBack;

  @NonNull
  public final RelativeLayout titleBarContactTreeLayout;

  @NonNull
  public final TextView titleBarContactTreeSearchMore;

  @NonNull
  public final TextView titleBarContactTreeTitle;

  @NonNull
  public final TextView tvContactTitle;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument for null.
   */
  private FragmentOrganizationBinding(@NonNull LinearLayout rootView,
      @NonNull Button asyncContactToMobileOk, @NonNull ListView contactTreeView,
      @NonNull ListView lwContactSearch, @NonNull SelectContactHead selectUserContactHead,
      @NonNull W6sIconicImageView titleBarContactTreeBack,
      @NonNull RelativeLayout titleBarContactTreeLayout,
      @NonNull TextView titleBarContactTreeSearchMore,
      @NonNull TextView titleBarContactTreeTitle, @NonNull TextView tvContactTitle) {
    this.rootView = rootView;
    this.asyncContactToMobileOk = asyncContactToMobileOk;
    this.contactTreeView = contactTreeView;
    this.lwContactSearch = lwContactSearch;
    this.selectUserContactHead = selectUserContactHead;
    this.titleBarContactTreeBack = titleBarContactTreeBack;
    this.titleBarContactTreeLayout = titleBarContactTreeLayout;
    this.titleBarContactTreeSearchMore = titleBarContactTreeSearchMore;
    this.titleBarContactTreeTitle = titleBarContactTreeTitle;
    this.tvContactTitle = tvContactTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrganizationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the root gets no container layout params and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrganizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the parent to supplying layout params; the separate addView below attaches the
    // view. Passing true with a null parent throws a NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_organization, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrganizationBinding bind(@NonNull View rootView) {
    // The first required view that is missing breaks out with its id to report it.
    int id;
    // The nine lookups run in the order the fields are declared, and the first one absent ends the
    // block. Views found before it are simply dropped.
    missingId: {
      id = R.id.async_contact_to_mobile_ok;
      Button asyncContactToMobileOk = ViewBindings.findChildViewById(rootView, id);
      if (asyncContactToMobileOk == null) {
        break missingId;
      }

      id = R.id.contact_tree_view;
      ListView contactTreeView = ViewBindings.findChildViewById(rootView, id);
      if (contactTreeView == null) {
        break missingId;
      }

      id = R.id.lw_contact_search;
      ListView lwContactSearch = ViewBindings.findChildViewById(rootView, id);
      if (lwContactSearch == null) {
        break missingId;
      }

      id = R.id.select_user_contact_head;
      SelectContactHead selectUserContactHead = ViewBindings.findChildViewById(rootView, id);
      if (selectUserContactHead == null) {
        break missingId;
      }

      id = R.id.title_bar_contact_tree_back;
      // The lookup's generic return type is inferred from this declaration. If a view with this id
      // has another type, the assignment throws ClassCastException instead of the missing-view
      // error.
      W6sIconicImageView titleBarContactTreeBack = ViewBindings.findChildViewById(rootView, id);
      if (titleBarContactTreeBack == null) {
        break missingId;
      }

      id = R.id.title_bar_contact_tree_layout;
      RelativeLayout titleBarContactTreeLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleBarContactTreeLayout == null) {
        break missingId;
      }

      id = R.id.title_bar_contact_tree_search_more;
      TextView titleBarContactTreeSearchMore = ViewBindings.findChildViewById(rootView, id);
      if (titleBarContactTreeSearchMore == null) {
        break missingId;
      }

      id = R.id.title_bar_contact_tree_title;
      TextView titleBarContactTreeTitle = ViewBindings.findChildViewById(rootView, id);
      if (titleBarContactTreeTitle == null) {
        break missingId;
      }

      id = R.id.tv_contact_title;
      TextView tvContactTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvContactTitle == null) {
        break missingId;
      }

      // The LinearLayout cast happens only here, after all nine lookups succeed, so a root of
      // another type throws ClassCastException at this point.
      return new FragmentOrganizationBinding((LinearLayout) rootView, asyncContactToMobileOk,
          contactTreeView, lwContactSearch, selectUserContactHead, titleBarContactTreeBack,
          titleBarContactTreeLayout, titleBarContactTreeSearchMore, titleBarContactTreeTitle,
          tvContactTitle);
    }
    // For example, if the first eight views are present and tv_contact_title is absent, id still
    // equals R.id.tv_contact_title, and getResourceName turns it into its full package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
