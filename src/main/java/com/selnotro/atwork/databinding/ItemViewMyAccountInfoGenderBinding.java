/*
 * Binds item_view_my_account_info_gender, a RelativeLayout row with two TextViews and an arrow
 * ImageView. Both inflate overloads end in bind, which fetches the three children by id in order
 * and stops at the first one missing. The layout field is then taken from the root itself, so the
 * returned holder references the whole tree without further searching.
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

public final class ItemViewMyAccountInfoGenderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView myAccountInfoIconSex;

  @NonNull
  public final TextView myAccountInfoSex;

  @NonNull
  public final ImageView myAccountInfoSexArrow;

  /**
   * Aliases rootView: both point to the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout myAccountInfoSexLayout;

  private ItemViewMyAccountInfoGenderBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView myAccountInfoIconSex, @NonNull TextView myAccountInfoSex,
      @NonNull ImageView myAccountInfoSexArrow, @NonNull RelativeLayout myAccountInfoSexLayout) {
    this.rootView = rootView;
    this.myAccountInfoIconSex = myAccountInfoIconSex;
    this.myAccountInfoSex = myAccountInfoSex;
    this.myAccountInfoSexArrow = myAccountInfoSexArrow;
    this.myAccountInfoSexLayout = myAccountInfoSexLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewMyAccountInfoGenderBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree with no parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewMyAccountInfoGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here; it is attached explicitly below, which requires
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_view_my_account_info_gender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewMyAccountInfoGenderBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The order of these checks decides which id is reported when several children are absent.
      // Only the first missing one, my_account_info_icon_sex, is named if all three are gone.
      id = R.id.my_account_info_icon_sex;
      TextView myAccountInfoIconSex = ViewBindings.findChildViewById(rootView, id);
      if (myAccountInfoIconSex == null) {
        break missingId;
      }

      id = R.id.my_account_info_sex;
      TextView myAccountInfoSex = ViewBindings.findChildViewById(rootView, id);
      if (myAccountInfoSex == null) {
        break missingId;
      }

      id = R.id.my_account_info_sex_arrow;
      ImageView myAccountInfoSexArrow = ViewBindings.findChildViewById(rootView, id);
      if (myAccountInfoSexArrow == null) {
        break missingId;
      }

      // No id lookup, so this cannot trigger the missing-id report; a root that is not a
      // RelativeLayout throws ClassCastException instead.
      RelativeLayout myAccountInfoSexLayout = (RelativeLayout) rootView;

      return new ItemViewMyAccountInfoGenderBinding((RelativeLayout) rootView, myAccountInfoIconSex,
          myAccountInfoSex, myAccountInfoSexArrow, myAccountInfoSexLayout);
    }
    // Here id is whichever of the three lookups returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
