/*
 * Gives typed access to the fragment_note layout, whose root is a KeyboardRelativeLayout holding a
 * FrameLayout container and an included bottom line. The included part is not kept as a plain
 * view. bind finds its root by the include id and wraps it in a ViewNoteFuncLineBinding, so its
 * own children are reached through viewBottomFuncLine.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;
import com.selnotro.atwork.layout.KeyboardRelativeLayout;

public final class FragmentNoteBinding implements ViewBinding {
  @NonNull
  private final KeyboardRelativeLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ViewNoteFuncLineBinding viewBottomFuncLine;

  private FragmentNoteBinding(@NonNull KeyboardRelativeLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull ViewNoteFuncLineBinding viewBottomFuncLine) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.viewBottomFuncLine = viewBottomFuncLine;
  }

  @Override
  @NonNull
  public KeyboardRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.view_bottom_func_line;
      // Looked up as a plain View because only the included root is needed here. The nested
      // binding is built from it below.
      View viewBottomFuncLine = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomFuncLine == null) {
        break missingId;
      }
      // Nothing here catches exceptions, so any failure inside ViewNoteFuncLineBinding.bind
      // propagates out of this method unchanged.
      ViewNoteFuncLineBinding binding_viewBottomFuncLine = ViewNoteFuncLineBinding.bind(viewBottomFuncLine);

      return new FragmentNoteBinding((KeyboardRelativeLayout) rootView, fragmentContainer,
          binding_viewBottomFuncLine);
    }
    // Only reached by a break. id then holds either fragmentContainer or view_bottom_func_line,
    // whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
