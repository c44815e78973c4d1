/*
 * Binds a LinearLayout-rooted layout that holds a single GridView. inflate builds
 * R.layout.fragment_select_media, and bind finds media_gridview or throws a NullPointerException
 * naming it.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class FragmentSelectMediaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child view exposed. bind has no optional path, so this is never null on a constructed
   * binding.
   */
  @NonNull
  public final GridView mediaGridview;

  private FragmentSelectMediaBinding(@NonNull LinearLayout rootView,
      @NonNull GridView mediaGridview) {
    this.rootView = rootView;
    this.mediaGridview = mediaGridview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attached to parent separately, and only when requested; parent must be non-null in that
    // case.
    View root = inflater.inflate(R.layout.fragment_select_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectMediaBinding bind(@NonNull View rootView) {
    int id;
    // Only one lookup, but the same labeled-block pattern is used: a missing media_gridview breaks
    // out with id set for the message.
    missingId: {
      id = R.id.media_gridview;
      GridView mediaGridview = ViewBindings.findChildViewById(rootView, id);
      if (mediaGridview == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException here.
      return new FragmentSelectMediaBinding((LinearLayout) rootView, mediaGridview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
