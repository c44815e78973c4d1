/*
 * Wraps the fragment_self_define_home_tab layout, whose RelativeLayout root holds an ImageView and
 * a ListView, in a binding object. Both inflate methods load the layout and delegate to bind. bind
 * finds the two children and builds the instance. It can also be called directly on a view that is
 * already inflated.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class FragmentSelfDefineHomeTabBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView lineSelfHome;

  @NonNull
  public final ListView selfDefineHomeTabList;

  private FragmentSelfDefineHomeTabBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView lineSelfHome, @NonNull ListView selfDefineHomeTabList) {
    this.rootView = rootView;
    this.lineSelfHome = lineSelfHome;
    this.selfDefineHomeTabList = selfDefineHomeTabList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelfDefineHomeTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelfDefineHomeTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the inflater return the layout root, which bind
    // needs. The manual addView then attaches it, and passing true with a null parent would fail
    // at that call.
    View root = inflater.inflate(R.layout.fragment_self_define_home_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelfDefineHomeTabBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in this order: line_self_home, then self_define_home_tab_list. Whichever is
    // absent first stays in id for the error message.
    missingId: {
      id = R.id.line_self_home;
      ImageView lineSelfHome = ViewBindings.findChildViewById(rootView, id);
      if (lineSelfHome == null) {
        break missingId;
      }

      id = R.id.self_define_home_tab_list;
      ListView selfDefineHomeTabList = ViewBindings.findChildViewById(rootView, id);
      if (selfDefineHomeTabList == null) {
        break missingId;
      }

      // Reached only when both children were found. The root must be a RelativeLayout for this
      // cast to succeed.
      return new FragmentSelfDefineHomeTabBinding((RelativeLayout) rootView, lineSelfHome,
          selfDefineHomeTabList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
