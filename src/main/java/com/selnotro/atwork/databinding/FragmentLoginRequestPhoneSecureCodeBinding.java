/*
 * Wraps the fragment_login_request_phone_secure_code layout, a LinearLayout root whose only bound
 * child is a title bar. That title bar is exposed as a nested binding in the titleIntroFriends
 * field. inflate and bind follow the same path as the other bindings in this package, with a
 * single lookup, so the only failure bind reports is a missing title_intro_friends id.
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

import com.velbevan.workplus.ui.component.databinding.TitleBarCommonBinding;
import com.selnotro.atwork.R;

public final class FragmentLoginRequestPhoneSecureCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the title bar found under R.id.title_intro_friends; the field name follows
   * that id.
   */
  @NonNull
  public final TitleBarCommonBinding titleIntroFriends;

  private FragmentLoginRequestPhoneSecureCodeBinding(@NonNull LinearLayout rootView,
      @NonNull TitleBarCommonBinding titleIntroFriends) {
    this.rootView = rootView;
    this.titleIntroFriends = titleIntroFriends;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginRequestPhoneSecureCodeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginRequestPhoneSecureCodeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that bind receives the root itself; attachToParent true
    // then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_login_request_phone_secure_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginRequestPhoneSecureCodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The one required lookup; if it fails, id still holds R.id.title_intro_friends for the
      // message below.
      id = R.id.title_intro_friends;
      View titleIntroFriends = ViewBindings.findChildViewById(rootView, id);
      if (titleIntroFriends == null) {
        break missingId;
      }
      // The nested binding is created from the found view before the outer instance exists.
      TitleBarCommonBinding binding_titleIntroFriends = TitleBarCommonBinding.bind(titleIntroFriends);

      // A root that is not a LinearLayout throws a ClassCastException here.
      return new FragmentLoginRequestPhoneSecureCodeBinding((LinearLayout) rootView,
          binding_titleIntroFriends);
    }
    // The only possible message ends with a name of the form package:id/title_intro_friends.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
