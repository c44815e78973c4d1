/*
 * Binds the fragment_workbench_custom_cards layout: a LinearLayout root that holds a RecyclerView
 * of cards and an included common title bar. inflate produces the root and hands it to bind. bind
 * looks up both children and throws a NullPointerException naming the first missing id. The title
 * bar is reached through its own nested binding rather than as a raw view.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.databinding.TitleBarCommonBinding;
import com.selnotro.atwork.R;

public final class FragmentWorkbenchCustomCardsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvCards;

  @NonNull
  public final TitleBarCommonBinding vTitleBarCommon;

  private FragmentWorkbenchCustomCardsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvCards, @NonNull TitleBarCommonBinding vTitleBarCommon) {
    this.rootView = rootView;
    this.rvCards = rvCards;
    this.vTitleBarCommon = vTitleBarCommon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorkbenchCustomCardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkbenchCustomCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_workbench_custom_cards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkbenchCustomCardsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_cards;
      RecyclerView rvCards = ViewBindings.findChildViewById(rootView, id);
      if (rvCards == null) {
        break missingId;
      }

      id = R.id.v_title_bar_common;
      // Looked up only as a plain View, because its children are resolved by the nested binding
      // created on the next step.
      View vTitleBarCommon = ViewBindings.findChildViewById(rootView, id);
      if (vTitleBarCommon == null) {
        break missingId;
      }
      // Wraps the included view in its own binding, so callers reach the title bar's children
      // through vTitleBarCommon. Any exception from that call propagates out of this bind
      // unchanged.
      TitleBarCommonBinding binding_vTitleBarCommon = TitleBarCommonBinding.bind(vTitleBarCommon);

      // Casts the root to LinearLayout; a root of another type fails here with ClassCastException
      // even after both lookups succeed.
      return new FragmentWorkbenchCustomCardsBinding((LinearLayout) rootView, rvCards,
          binding_vTitleBarCommon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
