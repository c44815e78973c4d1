/*
 * Ties the views of R.layout.fragment_task_executor_list (a tab strip, a title bar and a
 * ViewPager) to typed fields. Both inflate overloads lead into bind, which checks each required id
 * in order, wraps the title bar in its own TitleBarCommonBinding, and throws a
 * NullPointerException naming the first id it cannot find.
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
import androidx.viewpager.widget.ViewPager;

import com.velbevan.workplus.ui.component.databinding.TitleBarCommonBinding;
import com.selnotro.atwork.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentTaskExecutorListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tlTaskLayout;

  @NonNull
  public final TitleBarCommonBinding vTaskAddMemberTitle;

  @NonNull
  public final ViewPager vpTaskContentView;

  private FragmentTaskExecutorListBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout tlTaskLayout, @NonNull TitleBarCommonBinding vTaskAddMemberTitle,
      @NonNull ViewPager vpTaskContentView) {
    this.rootView = rootView;
    this.tlTaskLayout = tlTaskLayout;
    this.vTaskAddMemberTitle = vTaskAddMemberTitle;
    this.vpTaskContentView = vpTaskContentView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaskExecutorListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaskExecutorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the call returns the layout root, not the parent. If
    // attachToParent is true, parent must be non-null before addView is called.
    View root = inflater.inflate(R.layout.fragment_task_executor_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaskExecutorListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error
    int id;
    // Any null lookup breaks out of this labeled block to the throw below it; the only normal exit
    // is the return at its end.
    missingId: {
      id = R.id.tlTaskLayout;
      TabLayout tlTaskLayout = ViewBindings.findChildViewById(rootView, id);
      if (tlTaskLayout == null) {
        break missingId;
      }

      id = R.id.vTaskAddMemberTitle;
      View vTaskAddMemberTitle = ViewBindings.findChildViewById(rootView, id);
      if (vTaskAddMemberTitle == null) {
        break missingId;
      }
      // The nested bind does its own lookups inside the title bar view before vpTaskContentView is
      // searched, and anything it throws is not caught here.
      TitleBarCommonBinding binding_vTaskAddMemberTitle = TitleBarCommonBinding.bind(vTaskAddMemberTitle);

      id = R.id.vpTaskContentView;
      ViewPager vpTaskContentView = ViewBindings.findChildViewById(rootView, id);
      if (vpTaskContentView == null) {
        break missingId;
      }

      // The cast to LinearLayout throws a ClassCastException if rootView is of another class,
      // though only after every child has been found.
      return new FragmentTaskExecutorListBinding((LinearLayout) rootView, tlTaskLayout,
          binding_vTaskAddMemberTitle, vpTaskContentView);
    }
    // id still holds the failed lookup, and getResourceName turns it into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
