/*
 * Binds item_view_my_account_info_birthday, a RelativeLayout row holding two TextViews and an
 * arrow ImageView. inflate and bind share one path: the tree is created, then bind resolves
 * children in declaration order and builds the holder only after all are found. The layout field
 * is the root itself, so it comes from a cast rather than an id lookup.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class ItemViewMyAccountInfoBirthdayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView myAccountInfoBirthday;

  @NonNull
  public final ImageView myAccountInfoBirthdayArrow;

  /**
   * The same instance as rootView; no child with its own id is searched for this field.
   */
  @NonNull
  public final RelativeLayout myAccountInfoBirthdayLayout;

  @NonNull
  public final TextView myAccountInfoIconBirthday;

  private ItemViewMyAccountInfoBirthdayBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView myAccountInfoBirthday, @NonNull ImageView myAccountInfoBirthdayArrow,
      @NonNull RelativeLayout myAccountInfoBirthdayLayout, @NonNull TextView myAccountInfoIconBirthday) {
    this.rootView = rootView;
    this.myAccountInfoBirthday = myAccountInfoBirthday;
    this.myAccountInfoBirthdayArrow = myAccountInfoBirthdayArrow;
    this.myAccountInfoBirthdayLayout = myAccountInfoBirthdayLayout;
    this.myAccountInfoIconBirthday = myAccountInfoIconBirthday;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewMyAccountInfoBirthdayBinding inflate(@NonNull LayoutInflater inflater) {
    // The result has no parent and no container layout params until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewMyAccountInfoBirthdayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned tree root is always the layout root. When
    // attachToParent is true, parent must be non-null for addView to succeed.
    View root = inflater.inflate(R.layout.item_view_my_account_info_birthday, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewMyAccountInfoBirthdayBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Each assignment to id precedes its lookup, so a null result leaves the reported id
      // pointing at the view that was not found.
      id = R.id.my_account_info_birthday;
      TextView myAccountInfoBirthday = ViewBindings.findChildViewById(rootView, id);
      if (myAccountInfoBirthday == null) {
        break missingId;
      }

      id = R.id.my_account_info_birthday_arrow;
      ImageView myAccountInfoBirthdayArrow = ViewBindings.findChildViewById(rootView, id);
      if (myAccountInfoBirthdayArrow == null) {
        break missingId;
      }

      // This step sits between two lookups but does not touch id. A failure on
      // my_account_info_icon_birthday afterwards still reports that id correctly.
      RelativeLayout myAccountInfoBirthdayLayout = (RelativeLayout) rootView;

      // If my_account_info_birthday and its arrow are both present but this view is not, the error
      // names my_account_info_icon_birthday.
      id = R.id.my_account_info_icon_birthday;
      TextView myAccountInfoIconBirthday = ViewBindings.findChildViewById(rootView, id);
      if (myAccountInfoIconBirthday == null) {
        break missingId;
      }

      return new ItemViewMyAccountInfoBirthdayBinding((RelativeLayout) rootView, myAccountInfoBirthday,
          myAccountInfoBirthdayArrow, myAccountInfoBirthdayLayout, myAccountInfoIconBirthday);
    }
    // Converts the failing numeric id to its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
