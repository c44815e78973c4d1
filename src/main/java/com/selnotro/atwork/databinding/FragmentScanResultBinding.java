/*
 * Holds the three views of the fragment_scan_result layout: a nested title-bar binding and two
 * text views. inflate loads the layout and passes it to bind, which resolves each id in order and
 * throws, naming the first one that is absent. The RelativeLayout root is kept for getRoot.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.databinding.TitleBarCommonBinding;
import com.selnotro.atwork.R;

public final class FragmentScanResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TitleBarCommonBinding titleBarCommon;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvResultTip;

  private FragmentScanResultBinding(@NonNull RelativeLayout rootView,
      @NonNull TitleBarCommonBinding titleBarCommon, @NonNull TextView tvResult,
      @NonNull TextView tvResultTip) {
    this.rootView = rootView;
    this.titleBarCommon = titleBarCommon;
    this.tvResult = tvResult;
    this.tvResultTip = tvResultTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScanResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScanResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; a non-null parent only lends layout parameters, and attaching
    // happens under the flag.
    View root = inflater.inflate(R.layout.fragment_scan_result, parent, false);
    // A true flag requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScanResultBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The title bar is wrapped in its nested binding as soon as it is found, before tv_result and
    // tv_result_tip are checked. A later missing text view therefore discards that nested binding
    // along with everything else.
    missingId: {
      id = R.id.title_bar_common;
      View titleBarCommon = ViewBindings.findChildViewById(rootView, id);
      if (titleBarCommon == null) {
        break missingId;
      }
      TitleBarCommonBinding binding_titleBarCommon = TitleBarCommonBinding.bind(titleBarCommon);

      id = R.id.tv_result;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tv_result_tip;
      TextView tvResultTip = ViewBindings.findChildViewById(rootView, id);
      if (tvResultTip == null) {
        break missingId;
      }

      // The cast expects a RelativeLayout root and throws ClassCastException for any other root
      // type.
      return new FragmentScanResultBinding((RelativeLayout) rootView, binding_titleBarCommon,
          tvResult, tvResultTip);
    }
    // Only a break reaches here; the id of the first missing view is turned into its resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
