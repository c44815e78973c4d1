/*
 * Binds the float_incoming_call layout, a RelativeLayout holding an info container and five text
 * views. inflate builds the tree and passes it to bind, which resolves each child by id in
 * declaration order. It constructs the binding only when all six exist, so every public field is
 * non-null afterwards.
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

import com.selnotro.atwork.R;

public final class FloatIncomingCallBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final TextView knownContact;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView orgInfo;

  @NonNull
  public final TextView positionInfo;

  @NonNull
  public final TextView title;

  private FloatIncomingCallBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout infoLayout, @NonNull TextView knownContact, @NonNull TextView name,
      @NonNull TextView orgInfo, @NonNull TextView positionInfo, @NonNull TextView title) {
    this.rootView = rootView;
    this.infoLayout = infoLayout;
    this.knownContact = knownContact;
    this.name = name;
    this.orgInfo = orgInfo;
    this.positionInfo = positionInfo;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatIncomingCallBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes are not turned into layout params
    // by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatIncomingCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching is left to addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.float_incoming_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatIncomingCallBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.info_layout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.known_contact;
      TextView knownContact = ViewBindings.findChildViewById(rootView, id);
      if (knownContact == null) {
        break missingId;
      }

      // The lookup returns the first descendant carrying the id, so a duplicate id elsewhere in
      // the tree could be picked instead.
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.org_info;
      TextView orgInfo = ViewBindings.findChildViewById(rootView, id);
      if (orgInfo == null) {
        break missingId;
      }

      id = R.id.position_info;
      TextView positionInfo = ViewBindings.findChildViewById(rootView, id);
      if (positionInfo == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Example: with all six children present, the constructor stores them; if only title were
      // missing, binding would stop at the last check and report R.id.title.
      return new FloatIncomingCallBinding((RelativeLayout) rootView, infoLayout, knownContact,
          name, orgInfo, positionInfo, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
