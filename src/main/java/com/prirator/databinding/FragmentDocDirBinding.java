/*
 * Binds the fragment_doc_dir layout, whose FrameLayout root holds a list, a text view, a floating
 * action button and several included sub-layouts. inflate builds the tree and hands it to bind.
 * bind finds plain children by id and passes each sub-layout's root to that sub-layout's own
 * binding class, so four fields hold nested bindings instead of views. rootView and rlContent end
 * up as the same FrameLayout object.
 */
package com.prirator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.databinding.TitleBarCommonBinding;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.prirator.R;

public final class FragmentDocDirBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TitleBarCommonBinding docDirTitle;

  @NonNull
  public final FloatingActionButton fabDoc;

  /**
   * Not looked up by id: bind fills it with the root itself, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final FrameLayout rlContent;

  @NonNull
  public final RecyclerView rvMyDoc;

  @NonNull
  public final TextView tvNoDocs;

  /**
   * This field and the next two, like docDirTitle, are bindings built from a sub-layout's root, so
   * their inner views are reached through them rather than by searching this tree.
   */
  @NonNull
  public final ViewDocsFunctionItemBinding viewDocSort;

  @NonNull
  public final ViewDocDeleteItemBinding viewMoreFunction;

  @NonNull
  public final ViewProjectSwitchItemBinding viewSettingHeader;

  private FragmentDocDirBinding(@NonNull FrameLayout rootView,
      @NonNull TitleBarCommonBinding docDirTitle, @NonNull FloatingActionButton fabDoc,
      @NonNull FrameLayout rlContent, @NonNull RecyclerView rvMyDoc, @NonNull TextView tvNoDocs,
      @NonNull ViewDocsFunctionItemBinding viewDocSort,
      @NonNull ViewDocDeleteItemBinding viewMoreFunction,
      @NonNull ViewProjectSwitchItemBinding viewSettingHeader) {
    this.rootView = rootView;
    this.docDirTitle = docDirTitle;
    this.fabDoc = fabDoc;
    this.rlContent = rlContent;
    this.rvMyDoc = rvMyDoc;
    this.tvNoDocs = tvNoDocs;
    this.viewDocSort = viewDocSort;
    this.viewMoreFunction = viewMoreFunction;
    this.viewSettingHeader = viewSettingHeader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDocDirBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDocDirBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached in every case: the parent only supplies layout params, and addView below
    // does any attaching. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_doc_dir, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDocDirBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // Lookups run in field order, and the first missing id stops the rest. With view_doc_sort
    // absent, a missing view_setting_header would never be reported.
    missingId: {
      id = R.id.doc_dir_title;
      View docDirTitle = ViewBindings.findChildViewById(rootView, id);
      if (docDirTitle == null) {
        break missingId;
      }
      TitleBarCommonBinding binding_docDirTitle = TitleBarCommonBinding.bind(docDirTitle);

      id = R.id.fab_doc;
      FloatingActionButton fabDoc = ViewBindings.findChildViewById(rootView, id);
      if (fabDoc == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches only below the view it is given, so the root's own
      // id cannot be found that way. The root is reused directly and needs no null check.
      FrameLayout rlContent = (FrameLayout) rootView;

      id = R.id.rv_my_doc;
      RecyclerView rvMyDoc = ViewBindings.findChildViewById(rootView, id);
      if (rvMyDoc == null) {
        break missingId;
      }

      id = R.id.tv_no_docs;
      TextView tvNoDocs = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDocs == null) {
        break missingId;
      }

      id = R.id.view_doc_sort;
      View viewDocSort = ViewBindings.findChildViewById(rootView, id);
      if (viewDocSort == null) {
        break missingId;
      }
      ViewDocsFunctionItemBinding binding_viewDocSort = ViewDocsFunctionItemBinding.bind(viewDocSort);

      id = R.id.view_more_function;
      View viewMoreFunction = ViewBindings.findChildViewById(rootView, id);
      if (viewMoreFunction == null) {
        break missingId;
      }
      ViewDocDeleteItemBinding binding_viewMoreFunction = ViewDocDeleteItemBinding.bind(viewMoreFunction);

      id = R.id.view_setting_header;
      View viewSettingHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewSettingHeader == null) {
        break missingId;
      }
      ViewProjectSwitchItemBinding binding_viewSettingHeader = ViewProjectSwitchItemBinding.bind(viewSettingHeader);

      // rootView is cast again for the root field; both casts require a FrameLayout root or end in
      // ClassCastException.
      return new FragmentDocDirBinding((FrameLayout) rootView, binding_docDirTitle, fabDoc, rlContent,
          rvMyDoc, tvNoDocs, binding_viewDocSort, binding_viewMoreFunction, binding_viewSettingHeader);
    }
    // Reached only through a break, with id naming the first child that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
