/*
 * Maps the fragment_contact_common_list layout, rooted in a RelativeLayout, to typed fields. These
 * include a RecyclerView, a search header, a horizontal selection strip and a nested title bar
 * binding. inflate produces the view tree and passes its root to bind, which can also be used
 * alone on a root that already exists. bind resolves each id in turn and stops at the first miss
 * with a NullPointerException carrying that id's resource name, so every field of a returned
 * instance is non-null. The nested header binding is created only after its view is found, as the
 * last lookup.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.databinding.TitleBarCommonBinding;
import com.velbevan.workplus.ui.component.textview.MediumBoldTextView;
import com.selnotro.atwork.R;
import com.selnotro.atwork.modules.group.component.HorizontalListView;
import com.selnotro.atwork.modules.search.component.SearchHeadView;

public final class FragmentContactCommonListBinding implements ViewBinding {
  /**
   * Reached through getRoot. Its RelativeLayout type comes from the cast in bind, so a root of any
   * other class fails there.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView atAllDiscussionMembersText;

  @NonNull
  public final LinearLayout atAllMembersLayout;

  @NonNull
  public final RelativeLayout rlSelectBar;

  @NonNull
  public final RecyclerView rvContactList;

  @NonNull
  public final SearchHeadView searchBar;

  @NonNull
  public final TextView tvDivider;

  @NonNull
  public final MediumBoldTextView tvSure;

  @NonNull
  public final HorizontalListView vContactSelectHead;

  /**
   * Holds the nested binding for the included header, not the header view itself. Use its getRoot
   * to reach the view.
   */
  @NonNull
  public final TitleBarCommonBinding vHeader;

  /**
   * Private constructor, so every instance goes through bind's lookups first.
   */
  private FragmentContactCommonListBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView atAllDiscussionMembersText, @NonNull LinearLayout atAllMembersLayout,
      @NonNull RelativeLayout rlSelectBar, @NonNull RecyclerView rvContactList,
      @NonNull SearchHeadView searchBar, @NonNull TextView tvDivider,
      @NonNull MediumBoldTextView tvSure, @NonNull HorizontalListView vContactSelectHead,
      @NonNull TitleBarCommonBinding vHeader) {
    this.rootView = rootView;
    this.atAllDiscussionMembersText = atAllDiscussionMembersText;
    this.atAllMembersLayout = atAllMembersLayout;
    this.rlSelectBar = rlSelectBar;
    this.rvContactList = rvContactList;
    this.searchBar = searchBar;
    this.tvDivider = tvDivider;
    this.tvSure = tvSure;
    this.vContactSelectHead = vContactSelectHead;
    this.vHeader = vHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactCommonListBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactCommonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the return value as the layout root rather than the parent. bind
    // searches from that value, so returning the parent would send its lookups to the wrong tree.
    View root = inflater.inflate(R.layout.fragment_contact_common_list, parent, false);
    // With attachToParent true and a null parent, addView throws, so a parent must be given
    // whenever attachment is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactCommonListBinding bind(@NonNull View rootView) {
    // Each lookup records its id; a missing view breaks out to the error below.
    int id;
    // The order of lookups decides which id is reported. If at_all_discussion_members_text and
    // tv_sure are both absent, the message names at_all_discussion_members_text, and tv_sure is
    // never checked.
    missingId: {
      id = R.id.at_all_discussion_members_text;
      TextView atAllDiscussionMembersText = ViewBindings.findChildViewById(rootView, id);
      if (atAllDiscussionMembersText == null) {
        break missingId;
      }

      id = R.id.at_all_members_layout;
      LinearLayout atAllMembersLayout = ViewBindings.findChildViewById(rootView, id);
      if (atAllMembersLayout == null) {
        break missingId;
      }

      id = R.id.rl_select_bar;
      RelativeLayout rlSelectBar = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectBar == null) {
        break missingId;
      }

      id = R.id.rv_contact_list;
      RecyclerView rvContactList = ViewBindings.findChildViewById(rootView, id);
      if (rvContactList == null) {
        break missingId;
      }

      id = R.id.search_bar;
      SearchHeadView searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.tv_divider;
      TextView tvDivider = ViewBindings.findChildViewById(rootView, id);
      if (tvDivider == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      MediumBoldTextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.v_contact_select_head;
      HorizontalListView vContactSelectHead = ViewBindings.findChildViewById(rootView, id);
      if (vContactSelectHead == null) {
        break missingId;
      }

      id = R.id.v_header;
      // v_header is checked last, so a layout missing only this view passes all eight earlier
      // lookups before failing.
      View vHeader = ViewBindings.findChildViewById(rootView, id);
      if (vHeader == null) {
        break missingId;
      }
      // Wraps the found header view in its own binding; any failure raised inside that call ends
      // this bind as well.
      TitleBarCommonBinding binding_vHeader = TitleBarCommonBinding.bind(vHeader);

      // Throws ClassCastException when the root is not a RelativeLayout, even if every id was
      // found.
      return new FragmentContactCommonListBinding((RelativeLayout) rootView,
          atAllDiscussionMembersText, atAllMembersLayout, rlSelectBar, rvContactList, searchBar,
          tvDivider, tvSure, vContactSelectHead, binding_vHeader);
    }
    // The break leaves id at the failed lookup, and getResourceName expands it into the resource's
    // full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
