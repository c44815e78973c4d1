/*
 * Binds the views of the fragment_batch_information_number_setting_child layout to typed fields.
 * inflate builds the view tree and passes its root to bind, which looks up each required child by
 * ID and either builds the holder or throws naming the first ID it could not find.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class FragmentBatchInformationNumberSettingChildBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView noDataView;

  @NonNull
  public final RecyclerView rvApps;

  private FragmentBatchInformationNumberSettingChildBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView noDataView, @NonNull RecyclerView rvApps) {
    this.rootView = rootView;
    this.noDataView = noDataView;
    this.rvApps = rvApps;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBatchInformationNumberSettingChildBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBatchInformationNumberSettingChildBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can resolve the root's layout parameters; attaching
    // happens in the addView below, and only when asked.
    View root = inflater.inflate(R.layout.fragment_batch_information_number_setting_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBatchInformationNumberSettingChildBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out with id still set to that view's ID; if rv_apps is absent, id is
    // R.id.rv_apps and the message names that resource.
    missingId: {
      id = R.id.no_data_view;
      TextView noDataView = ViewBindings.findChildViewById(rootView, id);
      if (noDataView == null) {
        break missingId;
      }

      id = R.id.rv_apps;
      RecyclerView rvApps = ViewBindings.findChildViewById(rootView, id);
      if (rvApps == null) {
        break missingId;
      }

      return new FragmentBatchInformationNumberSettingChildBinding((RelativeLayout) rootView,
          noDataView, rvApps);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
