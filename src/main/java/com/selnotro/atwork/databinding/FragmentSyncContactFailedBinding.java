/*
 * Binds R.layout.fragment_sync_contact_failed, a LinearLayout root holding one ListView,
 * lv_record_sync_failed. Both inflate overloads end in bind. bind returns the binding when that
 * list is found below the root and otherwise throws a NullPointerException naming its id.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class FragmentSyncContactFailedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView lvRecordSyncFailed;

  private FragmentSyncContactFailedBinding(@NonNull LinearLayout rootView,
      @NonNull ListView lvRecordSyncFailed) {
    this.rootView = rootView;
    this.lvRecordSyncFailed = lvRecordSyncFailed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSyncContactFailedBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and unattached, so no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSyncContactFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sync_contact_failed, parent, false);
    // parent must be non-null when this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSyncContactFailedBinding bind(@NonNull View rootView) {
    // Set before the lookup so the message after the block can name the missing view.
    int id;
    missingId: {
      id = R.id.lv_record_sync_failed;
      ListView lvRecordSyncFailed = ViewBindings.findChildViewById(rootView, id);
      if (lvRecordSyncFailed == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a LinearLayout.
      return new FragmentSyncContactFailedBinding((LinearLayout) rootView, lvRecordSyncFailed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
