/*
 * Binds the transfer-list layout to typed view fields. inflate builds the view tree from the
 * layout resource and passes its root to bind. bind finds the recycler list and the no-data text
 * beneath that root and stores them, with the root, in one object whose fields never change.
 * Callers keep that object, reach views through its public fields and use getRoot as the
 * fragment's view.
 */
package com.prirator.databinding;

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

import com.prirator.R;

public final class FragmentDocTransferListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvTransferList;

  @NonNull
  public final TextView tvNoData;

  private FragmentDocTransferListBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvTransferList, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.rvTransferList = rvTransferList;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDocTransferListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDocTransferListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root's layout parameters are resolved against it. Attaching
    // is always left to the step below, so a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_doc_transfer_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDocTransferListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported below.
    int id;
    missingId: {
      id = R.id.rv_transfer_list;
      RecyclerView rvTransferList = ViewBindings.findChildViewById(rootView, id);
      if (rvTransferList == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout. Any other root type throws
      // ClassCastException here, after both lookups have already succeeded.
      return new FragmentDocTransferListBinding((RelativeLayout) rootView, rvTransferList,
          tvNoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
