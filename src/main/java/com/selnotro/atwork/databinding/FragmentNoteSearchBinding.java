/*
 * Gives typed access to the fragment_note_search layout: a RelativeLayout root with a tag flow
 * layout, an included search title bar, a TabLayout, an included no-data component, a LinearLayout
 * and a ViewPager. The two included layouts are wrapped in their own bindings,
 * TitleBarNewSearchBinding and ComponentNoDataWithIconAboveBinding, so their inner views are
 * reached through tbNoteSearch and vNotHistory. Both inflate overloads end in bind, which resolves
 * all six children in a fixed order before calling the constructor.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.velbevan.workplus.ui.component.databinding.ComponentNoDataWithIconAboveBinding;
import com.selnotro.atwork.R;
import com.google.android.material.tabs.TabLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class FragmentNoteSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Comes from the com.zhy flowlayout library. bind requires it under the id flSearchTags.
   */
  @NonNull
  public final TagFlowLayout flSearchTags;

  @NonNull
  public final TitleBarNewSearchBinding tbNoteSearch;

  @NonNull
  public final TabLayout tlNoteSearch;

  @NonNull
  public final ComponentNoDataWithIconAboveBinding vNotHistory;

  @NonNull
  public final LinearLayout vSearchHistoryArea;

  @NonNull
  public final ViewPager vpNote;

  private FragmentNoteSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull TagFlowLayout flSearchTags, @NonNull TitleBarNewSearchBinding tbNoteSearch,
      @NonNull TabLayout tlNoteSearch, @NonNull ComponentNoDataWithIconAboveBinding vNotHistory,
      @NonNull LinearLayout vSearchHistoryArea, @NonNull ViewPager vpNote) {
    this.rootView = rootView;
    this.flSearchTags = flSearchTags;
    this.tbNoteSearch = tbNoteSearch;
    this.tlNoteSearch = tlNoteSearch;
    this.vNotHistory = vNotHistory;
    this.vSearchHistoryArea = vSearchHistoryArea;
    this.vpNote = vpNote;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoteSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoteSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters but the root is not attached here. Attaching happens
    // below only when attachToParent is true, and that case requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_note_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoteSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.flSearchTags;
      TagFlowLayout flSearchTags = ViewBindings.findChildViewById(rootView, id);
      if (flSearchTags == null) {
        break missingId;
      }

      id = R.id.tb_note_search;
      // Fetched as a plain View since only the include's root is needed.
      // TitleBarNewSearchBinding.bind then resolves its children.
      View tbNoteSearch = ViewBindings.findChildViewById(rootView, id);
      if (tbNoteSearch == null) {
        break missingId;
      }
      TitleBarNewSearchBinding binding_tbNoteSearch = TitleBarNewSearchBinding.bind(tbNoteSearch);

      id = R.id.tl_note_search;
      TabLayout tlNoteSearch = ViewBindings.findChildViewById(rootView, id);
      if (tlNoteSearch == null) {
        break missingId;
      }

      id = R.id.v_not_history;
      View vNotHistory = ViewBindings.findChildViewById(rootView, id);
      if (vNotHistory == null) {
        break missingId;
      }
      // Runs before v_search_history_area and vp_note are looked up. An exception thrown by this
      // nested bind is therefore seen first, even if those views are also missing.
      ComponentNoDataWithIconAboveBinding binding_vNotHistory = ComponentNoDataWithIconAboveBinding.bind(vNotHistory);

      id = R.id.v_search_history_area;
      LinearLayout vSearchHistoryArea = ViewBindings.findChildViewById(rootView, id);
      if (vSearchHistoryArea == null) {
        break missingId;
      }

      id = R.id.vp_note;
      ViewPager vpNote = ViewBindings.findChildViewById(rootView, id);
      if (vpNote == null) {
        break missingId;
      }

      return new FragmentNoteSearchBinding((RelativeLayout) rootView, flSearchTags,
          binding_tbNoteSearch, tlNoteSearch, binding_vNotHistory, vSearchHistoryArea, vpNote);
    }
    // Example: if the first four views resolve but v_search_history_area does not, id still holds
    // R.id.v_search_history_area and the message names it. vp_note is never checked in that case.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
