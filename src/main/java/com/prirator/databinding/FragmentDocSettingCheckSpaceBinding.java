/*
 * Wraps the fragment_doc_setting_check_space layout, a LinearLayout root holding one RecyclerView,
 * in a typed binding; inflate produces the view tree and delegates to bind, which verifies the
 * RecyclerView exists before constructing the instance.
 */
package com.prirator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirator.R;

public final class FragmentDocSettingCheckSpaceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Final and set once by the private constructor, so it always refers to the list found under
   * rv_space_used_list in this root.
   */
  @NonNull
  public final RecyclerView rvSpaceUsedList;

  private FragmentDocSettingCheckSpaceBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvSpaceUsedList) {
    this.rootView = rootView;
    this.rvSpaceUsedList = rvSpaceUsedList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDocSettingCheckSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDocSettingCheckSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; when attachToParent is true the root is
    // added as the parent's last child, and the binding is returned either way.
    View root = inflater.inflate(R.layout.fragment_doc_setting_check_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDocSettingCheckSpaceBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.rv_space_used_list;
      // findChildViewById searches the root's descendants, so only a RecyclerView inside this tree
      // can match.
      RecyclerView rvSpaceUsedList = ViewBindings.findChildViewById(rootView, id);
      if (rvSpaceUsedList == null) {
        break missingId;
      }

      return new FragmentDocSettingCheckSpaceBinding((LinearLayout) rootView, rvSpaceUsedList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
