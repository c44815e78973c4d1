/*
 * Binds a screen with a title bar, back button, phone list and dialpad button to typed fields for
 * callers that drive that screen. Callers either inflate the layout through one of the two inflate
 * overloads, both of which funnel into bind, or bind an existing root. bind looks up all five
 * children in a fixed order and creates the object only if every one is present. The first absent
 * view aborts the lookups and raises an exception naming its id.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class TangsdkSwitchVoiceLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ListView phoneListview;

  @NonNull
  public final Button showDailpadBtn;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TextView titleTv;

  private TangsdkSwitchVoiceLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backBtn, @NonNull ListView phoneListview, @NonNull Button showDailpadBtn,
      @NonNull RelativeLayout titleBar, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.phoneListview = phoneListview;
    this.showDailpadBtn = showDailpadBtn;
    this.titleBar = titleBar;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TangsdkSwitchVoiceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, leaving the caller to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TangsdkSwitchVoiceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the optional parent only shapes layout params and
    // adding the view is handled below.
    View root = inflater.inflate(R.layout.tangsdk_switch_voice_layout, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TangsdkSwitchVoiceLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out to the error path after this block, and views already found are
    // dropped. Because lookups follow field order, only the first missing view is reported.
    missingId: {
      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.phone_listview;
      ListView phoneListview = ViewBindings.findChildViewById(rootView, id);
      if (phoneListview == null) {
        break missingId;
      }

      id = R.id.show_dailpad_btn;
      Button showDailpadBtn = ViewBindings.findChildViewById(rootView, id);
      if (showDailpadBtn == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // The title bar is itself a RelativeLayout nested under the root; the lookup only needs a
      // view with this id below the root.
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a layout with another root type throws
      // ClassCastException rather than returning.
      return new TangsdkSwitchVoiceLayoutBinding((RelativeLayout) rootView, backBtn, phoneListview,
          showDailpadBtn, titleBar, titleTv);
    }
    // If only title_bar were absent, the first three lookups succeed, id is left at
    // R.id.title_bar, and the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
