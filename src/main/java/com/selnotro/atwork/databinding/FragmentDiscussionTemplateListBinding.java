/*
 * Wraps the fragment_discussion_template_list layout, which needs only a LinearLayout root and one
 * RecyclerView. inflate builds the tree and passes it to bind, which checks for the RecyclerView
 * and returns a binding holding both references.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class FragmentDiscussionTemplateListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvDiscussionTemplateList;

  private FragmentDiscussionTemplateListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvDiscussionTemplateList) {
    this.rootView = rootView;
    this.rvDiscussionTemplateList = rvDiscussionTemplateList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscussionTemplateListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscussionTemplateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true calls addView on parent, so a null parent is only valid when it is
    // false.
    View root = inflater.inflate(R.layout.fragment_discussion_template_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscussionTemplateListBinding bind(@NonNull View rootView) {
    // The lookup records its id first so a missing view can be reported by name.
    int id;
    // With one lookup there is one failure case. A missing rvDiscussionTemplateList exits the
    // block, and the throw reports that id. A root that is not a LinearLayout fails at the cast
    // instead.
    missingId: {
      id = R.id.rvDiscussionTemplateList;
      RecyclerView rvDiscussionTemplateList = ViewBindings.findChildViewById(rootView, id);
      if (rvDiscussionTemplateList == null) {
        break missingId;
      }

      return new FragmentDiscussionTemplateListBinding((LinearLayout) rootView,
          rvDiscussionTemplateList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
