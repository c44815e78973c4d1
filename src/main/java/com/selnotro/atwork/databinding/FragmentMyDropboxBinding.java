/*
 * Wraps the fragment_my_dropbox layout, whose root is itself a ListView, so there are no children
 * to look up. bind checks the view for null, casts it to ListView, and stores that same object as
 * both the root and lvMyDropbox.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnotro.atwork.R;

public final class FragmentMyDropboxBinding implements ViewBinding {
  @NonNull
  private final ListView rootView;

  @NonNull
  public final ListView lvMyDropbox;

  private FragmentMyDropboxBinding(@NonNull ListView rootView, @NonNull ListView lvMyDropbox) {
    this.rootView = rootView;
    this.lvMyDropbox = lvMyDropbox;
  }

  @Override
  @NonNull
  public ListView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyDropboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyDropboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_my_dropbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyDropboxBinding bind(@NonNull View rootView) {
    // Needed because no lookup here would fail on a null root; without the check, the cast below
    // would let null through silently.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails here with ClassCastException.
    ListView lvMyDropbox = (ListView) rootView;

    // Both arguments are the same view, so getRoot() and lvMyDropbox always return the same
    // ListView.
    return new FragmentMyDropboxBinding((ListView) rootView, lvMyDropbox);
  }
}
