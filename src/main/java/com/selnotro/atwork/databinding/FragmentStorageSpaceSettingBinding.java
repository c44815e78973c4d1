/*
 * Binds R.layout.fragment_storage_space_setting: a LinearLayout root with seven text views and an
 * included common title bar. Each inflate path inflates the layout unattached, adds it to parent
 * if asked, and passes it to bind. bind finds the seven text views first and the title bar last,
 * wrapping the title bar's root in that layout's own binding class. Any absent id stops the search
 * and is named in the NullPointerException. Once built, the binding keeps fixed references and
 * performs no further lookups.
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

import com.velbevan.workplus.ui.component.databinding.TitleBarCommonBinding;
import com.selnotro.atwork.R;

public final class FragmentStorageSpaceSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView clearAllCache;

  @NonNull
  public final TextView clearBrowserCache;

  @NonNull
  public final TextView clearHistory;

  @NonNull
  public final TextView clearLocalFile;

  @NonNull
  public final TextView computingHistoryRecord;

  @NonNull
  public final TextView computingLocalFile;

  @NonNull
  public final TextView tvCleanHistoryRecordTip;

  /**
   * Binding of the included title bar, not a View; the title bar's inner views are reached through
   * it.
   */
  @NonNull
  public final TitleBarCommonBinding vTitleBarCommon;

  private FragmentStorageSpaceSettingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView clearAllCache, @NonNull TextView clearBrowserCache,
      @NonNull TextView clearHistory, @NonNull TextView clearLocalFile,
      @NonNull TextView computingHistoryRecord, @NonNull TextView computingLocalFile,
      @NonNull TextView tvCleanHistoryRecordTip, @NonNull TitleBarCommonBinding vTitleBarCommon) {
    this.rootView = rootView;
    this.clearAllCache = clearAllCache;
    this.clearBrowserCache = clearBrowserCache;
    this.clearHistory = clearHistory;
    this.clearLocalFile = clearLocalFile;
    this.computingHistoryRecord = computingHistoryRecord;
    this.computingLocalFile = computingLocalFile;
    this.tvCleanHistoryRecordTip = tvCleanHistoryRecordTip;
    this.vTitleBarCommon = vTitleBarCommon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStorageSpaceSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStorageSpaceSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so the returned root is the layout's own root even when parent
    // is given; parent only shapes its layout params.
    View root = inflater.inflate(R.layout.fragment_storage_space_setting, parent, false);
    // A true flag with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStorageSpaceSettingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.clear_all_cache;
      // Lookups go in a fixed order; the first null decides which id the error names.
      TextView clearAllCache = ViewBindings.findChildViewById(rootView, id);
      if (clearAllCache == null) {
        break missingId;
      }

      id = R.id.clear_browser_cache;
      TextView clearBrowserCache = ViewBindings.findChildViewById(rootView, id);
      if (clearBrowserCache == null) {
        break missingId;
      }

      id = R.id.clear_history;
      TextView clearHistory = ViewBindings.findChildViewById(rootView, id);
      if (clearHistory == null) {
        break missingId;
      }

      id = R.id.clear_local_file;
      TextView clearLocalFile = ViewBindings.findChildViewById(rootView, id);
      if (clearLocalFile == null) {
        break missingId;
      }

      id = R.id.computing_history_record;
      TextView computingHistoryRecord = ViewBindings.findChildViewById(rootView, id);
      if (computingHistoryRecord == null) {
        break missingId;
      }

      id = R.id.computing_local_file;
      TextView computingLocalFile = ViewBindings.findChildViewById(rootView, id);
      if (computingLocalFile == null) {
        break missingId;
      }

      id = R.id.tv_clean_history_record_tip;
      TextView tvCleanHistoryRecordTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCleanHistoryRecordTip == null) {
        break missingId;
      }

      id = R.id.v_title_bar_common;
      // The include is first checked as a plain View, so a missing include is reported under
      // v_title_bar_common before any binding is made for it.
      View vTitleBarCommon = ViewBindings.findChildViewById(rootView, id);
      if (vTitleBarCommon == null) {
        break missingId;
      }
      // Reached only after all seven text views were found; this is the last step before
      // construction.
      TitleBarCommonBinding binding_vTitleBarCommon = TitleBarCommonBinding.bind(vTitleBarCommon);

      // ClassCastException if the root is not a LinearLayout.
      return new FragmentStorageSpaceSettingBinding((LinearLayout) rootView, clearAllCache,
          clearBrowserCache, clearHistory, clearLocalFile, computingHistoryRecord,
          computingLocalFile, tvCleanHistoryRecordTip, binding_vTitleBarCommon);
    }
    // Example: if clear_history and clear_local_file are both absent, the break happens at
    // clear_history, so only that name appears and clear_local_file goes unreported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
