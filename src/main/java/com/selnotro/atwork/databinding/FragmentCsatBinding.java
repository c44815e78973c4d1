/*
 * Binds the fragment_csat layout's list, empty-state text and title bar to typed fields. inflate
 * produces the root and bind checks rvCsat, tvNotData and vCsatTitleBar in that order. The first
 * missing id ends in a NullPointerException naming it.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.databinding.TitleBarCommonBinding;
import com.selnotro.atwork.R;

public final class FragmentCsatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvCsat;

  @NonNull
  public final TextView tvNotData;

  /**
   * A nested TitleBarCommonBinding built from the vCsatTitleBar view, so the title bar's children
   * are reached through it rather than through this class.
   */
  @NonNull
  public final TitleBarCommonBinding vCsatTitleBar;

  private FragmentCsatBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvCsat,
      @NonNull TextView tvNotData, @NonNull TitleBarCommonBinding vCsatTitleBar) {
    this.rootView = rootView;
    this.rvCsat = rvCsat;
    this.tvNotData = tvNotData;
    this.vCsatTitleBar = vCsatTitleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCsatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCsatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_csat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCsatBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rvCsat;
      RecyclerView rvCsat = ViewBindings.findChildViewById(rootView, id);
      if (rvCsat == null) {
        break missingId;
      }

      id = R.id.tvNotData;
      TextView tvNotData = ViewBindings.findChildViewById(rootView, id);
      if (tvNotData == null) {
        break missingId;
      }

      id = R.id.vCsatTitleBar;
      View vCsatTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (vCsatTitleBar == null) {
        break missingId;
      }
      // Wrapping happens only after the null check above, so TitleBarCommonBinding.bind never
      // receives null from this method.
      TitleBarCommonBinding binding_vCsatTitleBar = TitleBarCommonBinding.bind(vCsatTitleBar);

      // The root is cast to ConstraintLayout only after all three lookups succeed, so a root of
      // another type fails here with ClassCastException.
      return new FragmentCsatBinding((ConstraintLayout) rootView, rvCsat, tvNotData,
          binding_vCsatTitleBar);
    }
    // If only tvNotData is missing, rvCsat was found, id holds R.id.tvNotData, and its resource
    // name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
