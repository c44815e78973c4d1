/*
 * Binds the fragment_selected_contacts layout to typed fields so callers can use its views without
 * looking them up. Both inflate methods load the layout and hand its root to bind. bind finds
 * seven child views by id and passes them to the private constructor, which is its only caller.
 * The resulting object only stores view references and keeps no other state. Every field is
 * non-null for as long as the binding exists, because construction happens only after all lookups
 * succeed.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.iconfont.component.view.W6sIconicImageView;
import com.selnotro.atwork.R;

public final class FragmentSelectedContactsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final RecyclerView rvSelectContacts;

  @NonNull
  public final RelativeLayout titleSelectedContacts;

  @NonNull
  public final W6sIconicImageView tvBack;

  @NonNull
  public final TextView tvSelectCount;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RelativeLayout vNotData;

  private FragmentSelectedContactsBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnOk,
      @NonNull RecyclerView rvSelectContacts, @NonNull RelativeLayout titleSelectedContacts,
      @NonNull W6sIconicImageView tvBack, @NonNull TextView tvSelectCount,
      @NonNull TextView tvTitle, @NonNull RelativeLayout vNotData) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.rvSelectContacts = rvSelectContacts;
    this.titleSelectedContacts = titleSelectedContacts;
    this.tvBack = tvBack;
    this.tvSelectCount = tvSelectCount;
    this.tvTitle = tvTitle;
    this.vNotData = vNotData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectedContactsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the caller must add getRoot to a container, and the
    // root's layout_* attributes have no parent to apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectedContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root rather than parent,
    // and bind receives the right view. parent still supplies layout params. Attaching is done by
    // hand below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_selected_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectedContactsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so breaking out leaves it holding the first absent view in
    // this order. For example, if both btnOk and tvTitle are missing, id is R.id.btnOk and only
    // btnOk is reported.
    missingId: {
      id = R.id.btnOk;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.rvSelectContacts;
      RecyclerView rvSelectContacts = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectContacts == null) {
        break missingId;
      }

      id = R.id.titleSelectedContacts;
      RelativeLayout titleSelectedContacts = ViewBindings.findChildViewById(rootView, id);
      if (titleSelectedContacts == null) {
        break missingId;
      }

      id = R.id.tvBack;
      W6sIconicImageView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvSelectCount;
      TextView tvSelectCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCount == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vNotData;
      RelativeLayout vNotData = ViewBindings.findChildViewById(rootView, id);
      if (vNotData == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null. The cast requires the layout root
      // to be a ConstraintLayout and throws ClassCastException otherwise.
      return new FragmentSelectedContactsBinding((ConstraintLayout) rootView, btnOk, rvSelectContacts,
          titleSelectedContacts, tvBack, tvSelectCount, tvTitle, vNotData);
    }
    // getResourceName turns the numeric id into its readable package:type/entry form, so the
    // exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
