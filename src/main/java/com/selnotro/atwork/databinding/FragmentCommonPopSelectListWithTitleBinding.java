/*
 * Binds a titled pop-up list layout: an item container, the root exposed again as llRoot, and a
 * title view of type MediumBoldTextView. inflate inflates the layout and delegates to bind. bind
 * looks up ll_item_list, assigns llRoot from the root, then looks up tv_title, failing at the
 * first missing id.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.textview.MediumBoldTextView;
import com.selnotro.atwork.R;

public final class FragmentCommonPopSelectListWithTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llItemList;

  /**
   * Same object as rootView; both come from one cast in bind.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final MediumBoldTextView tvTitle;

  private FragmentCommonPopSelectListWithTitleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llItemList, @NonNull LinearLayout llRoot,
      @NonNull MediumBoldTextView tvTitle) {
    this.rootView = rootView;
    this.llItemList = llItemList;
    this.llRoot = llRoot;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommonPopSelectListWithTitleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommonPopSelectListWithTitleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached by hand afterwards, so parent must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_common_pop_select_list_with_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommonPopSelectListWithTitleBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that the thrown message names the missing view.
    int id;
    missingId: {
      id = R.id.ll_item_list;
      LinearLayout llItemList = ViewBindings.findChildViewById(rootView, id);
      if (llItemList == null) {
        break missingId;
      }

      // No lookup is needed here because this is the root itself, so the order relative to
      // tv_title does not matter.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.tv_title;
      // The lookup result is cast to MediumBoldTextView on assignment; a view with this id of
      // another type would fail with ClassCastException rather than break.
      MediumBoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentCommonPopSelectListWithTitleBinding((LinearLayout) rootView, llItemList,
          llRoot, tvTitle);
    }
    // For example, if ll_item_list exists but tv_title does not, id is still R.id.tv_title and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
