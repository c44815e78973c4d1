/*
 * Typed view references for the fragment_batch_information_number_setting layout: a
 * ConstraintLayout root with a TabLayout, a ViewPager and a nested title binding. Callers either
 * inflate the layout or pass an existing root to bind. bind resolves org_tabLayout,
 * vInformationTitle and vp_information in that order and throws on the first one that is absent.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.velbevan.workplus.ui.component.databinding.TitleBarCommonBinding;
import com.selnotro.atwork.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentBatchInformationNumberSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout orgTabLayout;

  /**
   * Held as a TitleBarCommonBinding built from the vInformationTitle view, so the views inside it
   * are reached through that object.
   */
  @NonNull
  public final TitleBarCommonBinding vInformationTitle;

  @NonNull
  public final ViewPager vpInformation;

  private FragmentBatchInformationNumberSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout orgTabLayout, @NonNull TitleBarCommonBinding vInformationTitle,
      @NonNull ViewPager vpInformation) {
    this.rootView = rootView;
    this.orgTabLayout = orgTabLayout;
    this.vInformationTitle = vInformationTitle;
    this.vpInformation = vpInformation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent. The root gets no layout params from a parent, and the caller must
   * attach it itself.
   */
  @NonNull
  public static FragmentBatchInformationNumberSettingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBatchInformationNumberSettingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_batch_information_number_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBatchInformationNumberSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.org_tabLayout;
      TabLayout orgTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (orgTabLayout == null) {
        break missingId;
      }

      id = R.id.vInformationTitle;
      View vInformationTitle = ViewBindings.findChildViewById(rootView, id);
      if (vInformationTitle == null) {
        break missingId;
      }
      // This nested bind runs between the tab lookup and the pager lookup, so a failure inside it
      // shows up before vp_information is checked.
      TitleBarCommonBinding binding_vInformationTitle = TitleBarCommonBinding.bind(vInformationTitle);

      id = R.id.vp_information;
      ViewPager vpInformation = ViewBindings.findChildViewById(rootView, id);
      if (vpInformation == null) {
        break missingId;
      }

      return new FragmentBatchInformationNumberSettingBinding((ConstraintLayout) rootView,
          orgTabLayout, binding_vInformationTitle, vpInformation);
    }
    // Reached only through a break, with id naming the lookup that returned null. For example,
    // without vp_information the message ends with that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
