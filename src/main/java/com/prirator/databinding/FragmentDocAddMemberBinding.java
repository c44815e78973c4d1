/*
 * Binds the fragment_doc_add_member layout: a RelativeLayout root with a common title bar, three
 * TextViews, a LinearLayout and a RelativeLayout, each found by id. inflate builds the tree and
 * passes it to bind, which looks up each child in a fixed order and wraps the title bar in its own
 * TitleBarCommonBinding. The first child that cannot be found stops the lookup, and its resource
 * name goes into a NullPointerException, so a partly filled binding is never built.
 */
package com.prirator.databinding;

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

import com.velbevan.workplus.ui.component.databinding.TitleBarCommonBinding;
import com.prirator.R;

public final class FragmentDocAddMemberBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nested binding for the included title bar, built from the child view found under
   * doc_add_member_title_bar rather than kept as a raw view.
   */
  @NonNull
  public final TitleBarCommonBinding docAddMemberTitleBar;

  @NonNull
  public final TextView tvAddMember;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvSelectAuth;

  @NonNull
  public final LinearLayout viewAddMember;

  @NonNull
  public final RelativeLayout viewStartGetAuth;

  private FragmentDocAddMemberBinding(@NonNull RelativeLayout rootView,
      @NonNull TitleBarCommonBinding docAddMemberTitleBar, @NonNull TextView tvAddMember,
      @NonNull TextView tvConfirm, @NonNull TextView tvSelectAuth,
      @NonNull LinearLayout viewAddMember, @NonNull RelativeLayout viewStartGetAuth) {
    this.rootView = rootView;
    this.docAddMemberTitleBar = docAddMemberTitleBar;
    this.tvAddMember = tvAddMember;
    this.tvConfirm = tvConfirm;
    this.tvSelectAuth = tvSelectAuth;
    this.viewAddMember = viewAddMember;
    this.viewStartGetAuth = viewStartGetAuth;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDocAddMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDocAddMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens through addView, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_doc_add_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDocAddMemberBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id and report it below.
    int id;
    missingId: {
      id = R.id.doc_add_member_title_bar;
      View docAddMemberTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (docAddMemberTitleBar == null) {
        break missingId;
      }
      // The nested bind runs on the found title bar view right after it is located, before any of
      // the remaining ids are checked.
      TitleBarCommonBinding binding_docAddMemberTitleBar = TitleBarCommonBinding.bind(docAddMemberTitleBar);

      // Each step reassigns id before searching, so after a break id names the view that was
      // missing; for example, if tv_confirm is absent, the message names tv_confirm even though
      // the two earlier views were found.
      id = R.id.tv_add_member;
      TextView tvAddMember = ViewBindings.findChildViewById(rootView, id);
      if (tvAddMember == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_select_auth;
      TextView tvSelectAuth = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAuth == null) {
        break missingId;
      }

      id = R.id.view_add_member;
      LinearLayout viewAddMember = ViewBindings.findChildViewById(rootView, id);
      if (viewAddMember == null) {
        break missingId;
      }

      id = R.id.view_start_get_auth;
      RelativeLayout viewStartGetAuth = ViewBindings.findChildViewById(rootView, id);
      if (viewStartGetAuth == null) {
        break missingId;
      }

      return new FragmentDocAddMemberBinding((RelativeLayout) rootView, binding_docAddMemberTitleBar,
          tvAddMember, tvConfirm, tvSelectAuth, viewAddMember, viewStartGetAuth);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
