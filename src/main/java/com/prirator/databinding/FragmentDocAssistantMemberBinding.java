/*
 * Binds the fragment_doc_assistant_member layout: a LinearLayout root holding a RecyclerView found
 * by the rv_roles id. inflate creates the tree and passes it to bind, which throws with that id's
 * resource name instead of returning a binding when the list is absent.
 */
package com.prirator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirator.R;

public final class FragmentDocAssistantMemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvRoles;

  private FragmentDocAssistantMemberBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvRoles) {
    this.rootView = rootView;
    this.rvRoles = rvRoles;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDocAssistantMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDocAssistantMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView attaches the view only when
    // asked, and requires parent to be non-null in that case.
    View root = inflater.inflate(R.layout.fragment_doc_assistant_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDocAssistantMemberBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id and report it below.
    int id;
    missingId: {
      id = R.id.rv_roles;
      // Returns null when no descendant has this id, which sends control to the throw below.
      RecyclerView rvRoles = ViewBindings.findChildViewById(rootView, id);
      if (rvRoles == null) {
        break missingId;
      }

      return new FragmentDocAssistantMemberBinding((LinearLayout) rootView, rvRoles);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
