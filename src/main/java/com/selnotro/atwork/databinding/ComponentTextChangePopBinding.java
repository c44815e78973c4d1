/*
 * Wraps the LinearLayout tree of R.layout.component_text_change_pop, holding an EditText, a plain
 * View and an included title bar whose own binding is built during bind. inflate creates the tree
 * and passes it to bind. bind finds the three children in order and throws a NullPointerException
 * naming the first missing id.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class ComponentTextChangePopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as EditText, so the view under R.id.tvContent must be an EditText or a subclass, or
   * bind throws ClassCastException.
   */
  @NonNull
  public final EditText tvContent;

  @NonNull
  public final View vFakeStatusbar;

  /**
   * A nested binding rather than a View; the title bar's children are reached through it.
   */
  @NonNull
  public final CalendarTitleBarCommonBinding vTitleBarCommon;

  private ComponentTextChangePopBinding(@NonNull LinearLayout rootView,
      @NonNull EditText tvContent, @NonNull View vFakeStatusbar,
      @NonNull CalendarTitleBarCommonBinding vTitleBarCommon) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.vFakeStatusbar = vFakeStatusbar;
    this.vTitleBarCommon = vTitleBarCommon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentTextChangePopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation; if attachToParent is true, addView
   * then needs a non-null parent.
   */
  @NonNull
  public static ComponentTextChangePopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_text_change_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order is tvContent, v_fake_statusbar, v_title_bar_common, and the first missing one is
   * reported.
   */
  @NonNull
  public static ComponentTextChangePopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvContent;
      EditText tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.v_fake_statusbar;
      View vFakeStatusbar = ViewBindings.findChildViewById(rootView, id);
      if (vFakeStatusbar == null) {
        break missingId;
      }

      id = R.id.v_title_bar_common;
      View vTitleBarCommon = ViewBindings.findChildViewById(rootView, id);
      if (vTitleBarCommon == null) {
        break missingId;
      }
      // Runs only after all three views were found; a missing view inside the title bar fails in
      // CalendarTitleBarCommonBinding.bind, not at this method's throw.
      CalendarTitleBarCommonBinding binding_vTitleBarCommon = CalendarTitleBarCommonBinding.bind(vTitleBarCommon);

      return new ComponentTextChangePopBinding((LinearLayout) rootView, tvContent, vFakeStatusbar,
          binding_vTitleBarCommon);
    }
    // Reached only by a break, with id naming the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
