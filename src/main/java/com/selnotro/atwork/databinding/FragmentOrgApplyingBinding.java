/*
 * Binds the fragment_org_applying layout under a LinearLayout root, with a title bar wrapped in
 * its own TitleBarCommonBinding and a ListView. inflate builds the tree and passes it to bind,
 * which checks both ids in order and throws on the first one absent, so an instance always holds
 * non-null fields.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.databinding.TitleBarCommonBinding;
import com.selnotro.atwork.R;

public final class FragmentOrgApplyingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This holds the binding built over the included title view, not the raw View.
   */
  @NonNull
  public final TitleBarCommonBinding applyingOrgTitle;

  @NonNull
  public final ListView lwApplyingOrg;

  private FragmentOrgApplyingBinding(@NonNull LinearLayout rootView,
      @NonNull TitleBarCommonBinding applyingOrgTitle, @NonNull ListView lwApplyingOrg) {
    this.rootView = rootView;
    this.applyingOrgTitle = applyingOrgTitle;
    this.lwApplyingOrg = lwApplyingOrg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrgApplyingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrgApplyingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_org_applying, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrgApplyingBinding bind(@NonNull View rootView) {
    // The first required view that is missing breaks out with its id to report it.
    int id;
    missingId: {
      id = R.id.applying_org_title;
      View applyingOrgTitle = ViewBindings.findChildViewById(rootView, id);
      if (applyingOrgTitle == null) {
        break missingId;
      }
      // Wrapping happens only after the null check, so bind here never receives null.
      TitleBarCommonBinding binding_applyingOrgTitle = TitleBarCommonBinding.bind(applyingOrgTitle);

      id = R.id.lw_applying_org;
      ListView lwApplyingOrg = ViewBindings.findChildViewById(rootView, id);
      if (lwApplyingOrg == null) {
        break missingId;
      }

      // The LinearLayout cast comes last, so a root of another type fails with ClassCastException
      // only after both lookups succeed.
      return new FragmentOrgApplyingBinding((LinearLayout) rootView, binding_applyingOrgTitle,
          lwApplyingOrg);
    }
    // If applying_org_title is present but lw_applying_org is not, id holds R.id.lw_applying_org
    // and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
