/*
 * Binds a contact info row inflated from item_contact_info, giving its key and value text views,
 * the layouts around them, and two icon views with ids copy and send_sms_to. The inflate overloads
 * build the row and hand the root to bind. bind resolves the seven children in a fixed order, and
 * the first missing one ends the search with an exception naming it. A returned instance therefore
 * never holds a null field, and it keeps no state beyond these references.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.iconfont.component.view.W6sIconicImageView;
import com.selnotro.atwork.R;

public final class ItemContactInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contactInfoKey;

  @NonNull
  public final RelativeLayout contactInfoLayout;

  @NonNull
  public final TextView contactInfoValue;

  /**
   * Bound by the id copy and typed as the icon view class, so that layout view must be of this
   * type or a subclass.
   */
  @NonNull
  public final W6sIconicImageView copy;

  @NonNull
  public final LinearLayout iconActionArea;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final W6sIconicImageView sendSmsTo;

  private ItemContactInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView contactInfoKey,
      @NonNull RelativeLayout contactInfoLayout, @NonNull TextView contactInfoValue,
      @NonNull W6sIconicImageView copy, @NonNull LinearLayout iconActionArea,
      @NonNull LinearLayout llContent, @NonNull W6sIconicImageView sendSmsTo) {
    this.rootView = rootView;
    this.contactInfoKey = contactInfoKey;
    this.contactInfoLayout = contactInfoLayout;
    this.contactInfoValue = contactInfoValue;
    this.copy = copy;
    this.iconActionArea = iconActionArea;
    this.llContent = llContent;
    this.sendSmsTo = sendSmsTo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is built without parent layout params, and the caller is
    // responsible for placing it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; when attachToParent is true the root is added by
    // addView below, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.item_contact_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of the block with id set to that view. Order matters for the
    // error: if both copy and send_sms_to are missing, only copy is reported, because copy is
    // looked up first.
    missingId: {
      id = R.id.contact_info_key;
      TextView contactInfoKey = ViewBindings.findChildViewById(rootView, id);
      if (contactInfoKey == null) {
        break missingId;
      }

      id = R.id.contact_info_layout;
      RelativeLayout contactInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactInfoLayout == null) {
        break missingId;
      }

      id = R.id.contact_info_value;
      TextView contactInfoValue = ViewBindings.findChildViewById(rootView, id);
      if (contactInfoValue == null) {
        break missingId;
      }

      id = R.id.copy;
      W6sIconicImageView copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.icon_action_area;
      LinearLayout iconActionArea = ViewBindings.findChildViewById(rootView, id);
      if (iconActionArea == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.send_sms_to;
      W6sIconicImageView sendSmsTo = ViewBindings.findChildViewById(rootView, id);
      if (sendSmsTo == null) {
        break missingId;
      }

      // The root is cast to LinearLayout and is not searched for; a root of another type throws
      // ClassCastException at this point.
      return new ItemContactInfoBinding((LinearLayout) rootView, contactInfoKey, contactInfoLayout,
          contactInfoValue, copy, iconActionArea, llContent, sendSmsTo);
    }
    // Reached only by a break, where id names the missing view; getResourceName turns it into its
    // full name, such as one ending in id/llContent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
