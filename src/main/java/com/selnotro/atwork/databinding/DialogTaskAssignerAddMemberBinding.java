/*
 * Binds the three TextViews of the dialog_task_assigner_add_member layout to typed fields under a
 * LinearLayout root. Either inflate overload builds the tree and passes it to bind, which looks up
 * tvCancel, tvMaskMember and tvRemove in that order. bind throws a NullPointerException naming the
 * first one that is absent, so a returned binding always holds three non-null views.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class DialogTaskAssignerAddMemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvMaskMember;

  @NonNull
  public final TextView tvRemove;

  /**
   * The constructor is private and reached only from bind, after all three null checks have
   * passed.
   */
  private DialogTaskAssignerAddMemberBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCancel, @NonNull TextView tvMaskMember, @NonNull TextView tvRemove) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvMaskMember = tvMaskMember;
    this.tvRemove = tvRemove;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTaskAssignerAddMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes a null parent and no attachment, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTaskAssignerAddMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach, so it returns the layout root. Attachment, when
    // requested, happens in the step below.
    View root = inflater.inflate(R.layout.dialog_task_assigner_add_member, parent, false);
    // attachToParent being true requires a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTaskAssignerAddMemberBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported.
    int id;
    // If a lookup comes back null, control breaks out of this block with id holding that lookup's
    // id.
    missingId: {
      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvMaskMember;
      TextView tvMaskMember = ViewBindings.findChildViewById(rootView, id);
      if (tvMaskMember == null) {
        break missingId;
      }

      id = R.id.tvRemove;
      TextView tvRemove = ViewBindings.findChildViewById(rootView, id);
      if (tvRemove == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new DialogTaskAssignerAddMemberBinding((LinearLayout) rootView, tvCancel, tvMaskMember,
          tvRemove);
    }
    // If tvMaskMember is missing, tvCancel is found first, the break leaves id at
    // R.id.tvMaskMember, and the message ends with id/tvMaskMember.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
