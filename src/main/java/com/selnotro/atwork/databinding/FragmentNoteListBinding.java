/*
 * Gives typed access to the fragment_note_list layout: a RelativeLayout root with a floating
 * action button, an included common title bar, a TabLayout and a ViewPager. bind checks the four
 * children in that order and builds the instance only when all of them are found. The title bar is
 * held as its own TitleBarCommonBinding, made from the included root view, so its inner views are
 * reached through tbNoteList.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.velbevan.workplus.ui.component.databinding.TitleBarCommonBinding;
import com.selnotro.atwork.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

public final class FragmentNoteListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton fabNewDoc;

  /**
   * Wraps the included title bar. The raw included view is not kept as a separate field.
   */
  @NonNull
  public final TitleBarCommonBinding tbNoteList;

  @NonNull
  public final TabLayout tlNoteList;

  @NonNull
  public final ViewPager vpNote;

  private FragmentNoteListBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton fabNewDoc, @NonNull TitleBarCommonBinding tbNoteList,
      @NonNull TabLayout tlNoteList, @NonNull ViewPager vpNote) {
    this.rootView = rootView;
    this.fabNewDoc = fabNewDoc;
    this.tbNoteList = tbNoteList;
    this.tlNoteList = tlNoteList;
    this.vpNote = vpNote;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoteListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_note_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoteListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fabNewDoc;
      FloatingActionButton fabNewDoc = ViewBindings.findChildViewById(rootView, id);
      if (fabNewDoc == null) {
        break missingId;
      }

      id = R.id.tb_note_list;
      View tbNoteList = ViewBindings.findChildViewById(rootView, id);
      if (tbNoteList == null) {
        break missingId;
      }
      // Built as soon as the included root is found, before tl_note_list and vp_note are checked.
      // An exception from this nested bind therefore surfaces before any of the later lookups run.
      TitleBarCommonBinding binding_tbNoteList = TitleBarCommonBinding.bind(tbNoteList);

      id = R.id.tl_note_list;
      TabLayout tlNoteList = ViewBindings.findChildViewById(rootView, id);
      if (tlNoteList == null) {
        break missingId;
      }

      id = R.id.vp_note;
      ViewPager vpNote = ViewBindings.findChildViewById(rootView, id);
      if (vpNote == null) {
        break missingId;
      }

      return new FragmentNoteListBinding((RelativeLayout) rootView, fabNewDoc, binding_tbNoteList,
          tlNoteList, vpNote);
    }
    // Example: with fabNewDoc and tb_note_list present but tl_note_list absent, id is
    // R.id.tl_note_list here and the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
