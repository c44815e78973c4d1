/*
 * Binds the care-discussion-member layout. inflate builds
 * R.layout.fragment_select_care_discussion_member, and bind resolves each required child by id
 * before it constructs the binding. The title bar is an included layout exposed as a
 * TitleBarCommonBinding. Any child missing from the tree stops bind at that point with a
 * NullPointerException naming its id.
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

public final class FragmentSelectCareDiscussionMemberBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvDiscussionMembers;

  /**
   * Typed wrapper for the included title bar. The field name is camel case, while its layout id is
   * title_bar_care_discussion_member.
   */
  @NonNull
  public final TitleBarCommonBinding titleBarCareDiscussionMember;

  @NonNull
  public final TextView tvAddMember;

  @NonNull
  public final TextView tvCareSummary;

  @NonNull
  public final MediumBoldTextView tvCareTitle;

  @NonNull
  public final LinearLayout vAddMember;

  /**
   * Typed only as View, so no cast can fail on this lookup.
   */
  @NonNull
  public final View vDiver2;

  private FragmentSelectCareDiscussionMemberBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvDiscussionMembers,
      @NonNull TitleBarCommonBinding titleBarCareDiscussionMember, @NonNull TextView tvAddMember,
      @NonNull TextView tvCareSummary, @NonNull MediumBoldTextView tvCareTitle,
      @NonNull LinearLayout vAddMember, @NonNull View vDiver2) {
    this.rootView = rootView;
    this.rvDiscussionMembers = rvDiscussionMembers;
    this.titleBarCareDiscussionMember = titleBarCareDiscussionMember;
    this.tvAddMember = tvAddMember;
    this.tvCareSummary = tvCareSummary;
    this.tvCareTitle = tvCareTitle;
    this.vAddMember = vAddMember;
    this.vDiver2 = vDiver2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectCareDiscussionMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectCareDiscussionMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added to parent by hand only when asked. parent must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_select_care_discussion_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectCareDiscussionMemberBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: every lookup records its id first, and the first null result breaks out with
    // id naming the missing view.
    missingId: {
      id = R.id.rvDiscussionMembers;
      RecyclerView rvDiscussionMembers = ViewBindings.findChildViewById(rootView, id);
      if (rvDiscussionMembers == null) {
        break missingId;
      }

      id = R.id.title_bar_care_discussion_member;
      View titleBarCareDiscussionMember = ViewBindings.findChildViewById(rootView, id);
      if (titleBarCareDiscussionMember == null) {
        break missingId;
      }
      // Runs only after the container was found, so TitleBarCommonBinding.bind never gets null.
      TitleBarCommonBinding binding_titleBarCareDiscussionMember = TitleBarCommonBinding.bind(titleBarCareDiscussionMember);

      id = R.id.tvAddMember;
      TextView tvAddMember = ViewBindings.findChildViewById(rootView, id);
      if (tvAddMember == null) {
        break missingId;
      }

      id = R.id.tvCareSummary;
      TextView tvCareSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvCareSummary == null) {
        break missingId;
      }

      id = R.id.tvCareTitle;
      MediumBoldTextView tvCareTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCareTitle == null) {
        break missingId;
      }

      id = R.id.vAddMember;
      LinearLayout vAddMember = ViewBindings.findChildViewById(rootView, id);
      if (vAddMember == null) {
        break missingId;
      }

      id = R.id.vDiver2;
      View vDiver2 = ViewBindings.findChildViewById(rootView, id);
      if (vDiver2 == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so this binding accepts only a root of that type; any
      // other root throws ClassCastException.
      return new FragmentSelectCareDiscussionMemberBinding((RelativeLayout) rootView,
          rvDiscussionMembers, binding_titleBarCareDiscussionMember, tvAddMember, tvCareSummary,
          tvCareTitle, vAddMember, vDiver2);
    }
    // Turns the failing numeric id into its resource name, so the exception text identifies the
    // view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
