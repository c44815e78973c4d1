/*
 * Wraps the inflated developer-settings layout, a RelativeLayout root holding a RecyclerView and
 * an included title bar, in an object with direct references to those children. Callers either
 * call inflate, which builds the view tree and then hands it to bind, or call bind on a tree they
 * already have. bind looks up every child once and throws as soon as one is missing.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.databinding.TitleBarCommonBinding;
import com.selnotro.atwork.R;

public final class FragmentDevSettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvSettingList;

  @NonNull
  public final TitleBarCommonBinding titleDevSetting;

  private FragmentDevSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvSettingList, @NonNull TitleBarCommonBinding titleDevSetting) {
    this.rootView = rootView;
    this.rvSettingList = rvSettingList;
    this.titleDevSetting = titleDevSetting;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDevSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This always inflates detached: the parent only supplies layout params, and attaching is done
    // by hand below. The parent must therefore be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_dev_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDevSettingBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out and is reported.
    int id;
    missingId: {
      id = R.id.rvSettingList;
      RecyclerView rvSettingList = ViewBindings.findChildViewById(rootView, id);
      if (rvSettingList == null) {
        break missingId;
      }

      id = R.id.titleDevSetting;
      View titleDevSetting = ViewBindings.findChildViewById(rootView, id);
      if (titleDevSetting == null) {
        break missingId;
      }
      // The included view is wrapped by its own binding's bind, which checks that layout's
      // children in turn.
      TitleBarCommonBinding binding_titleDevSetting = TitleBarCommonBinding.bind(titleDevSetting);

      return new FragmentDevSettingBinding((RelativeLayout) rootView, rvSettingList,
          binding_titleDevSetting);
    }
    // id still holds the last lookup tried, so the message names the first missing view by its
    // full package:id/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
