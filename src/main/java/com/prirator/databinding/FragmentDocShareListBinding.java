/*
 * Binds the fragment_doc_share_list layout: a RelativeLayout root with a RecyclerView, an included
 * common title bar and a TextView for the no-documents state. bind checks the three ids in the
 * order rv_doc_shares, title_bar, tv_no_docs and reports the first missing one by resource name;
 * inflate only creates the tree and defers to bind.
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

import com.velbevan.workplus.ui.component.databinding.TitleBarCommonBinding;
import com.prirator.R;

public final class FragmentDocShareListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvDocShares;

  /**
   * Binding of the included title bar, created from the view found under title_bar.
   */
  @NonNull
  public final TitleBarCommonBinding titleBar;

  @NonNull
  public final TextView tvNoDocs;

  private FragmentDocShareListBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvDocShares, @NonNull TitleBarCommonBinding titleBar,
      @NonNull TextView tvNoDocs) {
    this.rootView = rootView;
    this.rvDocShares = rvDocShares;
    this.titleBar = titleBar;
    this.tvNoDocs = tvNoDocs;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDocShareListBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root has no parent and no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDocShareListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_doc_share_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDocShareListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.rv_doc_shares;
      RecyclerView rvDocShares = ViewBindings.findChildViewById(rootView, id);
      if (rvDocShares == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // If rv_doc_shares was found but the title bar's own children are incomplete, this call
      // throws before tv_no_docs is ever checked.
      TitleBarCommonBinding binding_titleBar = TitleBarCommonBinding.bind(titleBar);

      id = R.id.tv_no_docs;
      TextView tvNoDocs = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDocs == null) {
        break missingId;
      }

      return new FragmentDocShareListBinding((RelativeLayout) rootView, rvDocShares,
          binding_titleBar, tvNoDocs);
    }
    // id still holds the id of the lookup that returned null, since every lookup sets id before
    // testing the result.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
