/*
 * Binds the fragment_doc_expiring layout, a RelativeLayout root with a RecyclerView, an included
 * title bar and a text view. The inflate overloads funnel into bind. bind resolves the three
 * children by id and nests the title bar as a TitleBarCommonBinding, so every field of a returned
 * instance is set.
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

public final class FragmentDocExpiringBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvDocExpiring;

  @NonNull
  public final TitleBarCommonBinding titleBar;

  @NonNull
  public final TextView tvNoDocs;

  private FragmentDocExpiringBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvDocExpiring, @NonNull TitleBarCommonBinding titleBar,
      @NonNull TextView tvNoDocs) {
    this.rootView = rootView;
    this.rvDocExpiring = rvDocExpiring;
    this.titleBar = titleBar;
    this.tvNoDocs = tvNoDocs;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDocExpiringBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDocExpiringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; addView below does the attaching. So root stays the
    // layout's own root, and a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.fragment_doc_expiring, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDocExpiringBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // Order is rv_doc_expiring, title_bar, tv_no_docs; when several are absent, only the first in
    // that order is named.
    missingId: {
      id = R.id.rv_doc_expiring;
      RecyclerView rvDocExpiring = ViewBindings.findChildViewById(rootView, id);
      if (rvDocExpiring == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      TitleBarCommonBinding binding_titleBar = TitleBarCommonBinding.bind(titleBar);

      id = R.id.tv_no_docs;
      TextView tvNoDocs = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDocs == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root; any other type throws ClassCastException.
      return new FragmentDocExpiringBinding((RelativeLayout) rootView, rvDocExpiring, binding_titleBar,
          tvNoDocs);
    }
    // id still holds the id of the failed lookup, and getResourceName turns it into a readable
    // name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
