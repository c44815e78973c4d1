/*
 * Wraps the dialog_web_translate_sheet_bottom layout, which has a CoordinatorLayout root and
 * twelve required children. These include three ImageViews, the RelativeLayouts
 * standardBottomSheet and vOpsLayout, two LinearLayouts, label and text views, and a plain View.
 * inflate turns the resource into a view tree, and bind resolves every child by id. The binding is
 * constructed only when no child is missing, so all fields are non-null for its lifetime. Callers
 * use the public final fields and getRoot, and the binding holds no other state.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.textview.ExpandableTextView;
import com.selnotro.atwork.R;

public final class DialogWebTranslateSheetBottomBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView ivToAi;

  @NonNull
  public final ImageView ivToCopy;

  @NonNull
  public final ImageView ivToForward;

  @NonNull
  public final RelativeLayout standardBottomSheet;

  /**
   * Typed as ExpandableTextView, unlike tvTargetText. If the view under this id is of another
   * class, bind fails with a ClassCastException at the lookup.
   */
  @NonNull
  public final ExpandableTextView tvOriginalText;

  @NonNull
  public final TextView tvOriginalTextLabel;

  @NonNull
  public final TextView tvTargetText;

  @NonNull
  public final TextView tvTargetTextLabel;

  @NonNull
  public final LinearLayout vLanguageZone;

  @NonNull
  public final View vLine;

  @NonNull
  public final RelativeLayout vOpsLayout;

  @NonNull
  public final LinearLayout vOptZone;

  /**
   * Private, so bind is the only way to build a binding, and every argument has been null-checked
   * first.
   */
  private DialogWebTranslateSheetBottomBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView ivToAi, @NonNull ImageView ivToCopy, @NonNull ImageView ivToForward,
      @NonNull RelativeLayout standardBottomSheet, @NonNull ExpandableTextView tvOriginalText,
      @NonNull TextView tvOriginalTextLabel, @NonNull TextView tvTargetText,
      @NonNull TextView tvTargetTextLabel, @NonNull LinearLayout vLanguageZone, @NonNull View vLine,
      @NonNull RelativeLayout vOpsLayout, @NonNull LinearLayout vOptZone) {
    this.rootView = rootView;
    this.ivToAi = ivToAi;
    this.ivToCopy = ivToCopy;
    this.ivToForward = ivToForward;
    this.standardBottomSheet = standardBottomSheet;
    this.tvOriginalText = tvOriginalText;
    this.tvOriginalTextLabel = tvOriginalTextLabel;
    this.tvTargetText = tvTargetText;
    this.tvTargetTextLabel = tvTargetTextLabel;
    this.vLanguageZone = vLanguageZone;
    this.vLine = vLine;
    this.vOpsLayout = vOpsLayout;
    this.vOptZone = vOptZone;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWebTranslateSheetBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing no parent and false: the root is inflated without parent layout params
    // and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWebTranslateSheetBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops inflate from attaching and makes it return the CoordinatorLayout root.
    // The addView below does the attaching, so parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dialog_web_translate_sheet_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWebTranslateSheetBottomBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The twelve ids are tried in the order the fields are declared, and id is updated before
      // each lookup. If ivToAi and ivToCopy exist but ivToForward does not, the third check breaks
      // with id equal to R.id.ivToForward, and no later view is looked up.
      id = R.id.ivToAi;
      ImageView ivToAi = ViewBindings.findChildViewById(rootView, id);
      if (ivToAi == null) {
        break missingId;
      }

      id = R.id.ivToCopy;
      ImageView ivToCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivToCopy == null) {
        break missingId;
      }

      id = R.id.ivToForward;
      ImageView ivToForward = ViewBindings.findChildViewById(rootView, id);
      if (ivToForward == null) {
        break missingId;
      }

      // standard_bottom_sheet is a snake-case id, while the other ids here match their camel-case
      // field names.
      id = R.id.standard_bottom_sheet;
      RelativeLayout standardBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (standardBottomSheet == null) {
        break missingId;
      }

      id = R.id.tvOriginalText;
      ExpandableTextView tvOriginalText = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalText == null) {
        break missingId;
      }

      id = R.id.tvOriginalTextLabel;
      TextView tvOriginalTextLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalTextLabel == null) {
        break missingId;
      }

      id = R.id.tvTargetText;
      TextView tvTargetText = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetText == null) {
        break missingId;
      }

      id = R.id.tvTargetTextLabel;
      TextView tvTargetTextLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetTextLabel == null) {
        break missingId;
      }

      id = R.id.vLanguageZone;
      LinearLayout vLanguageZone = ViewBindings.findChildViewById(rootView, id);
      if (vLanguageZone == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.vOpsLayout;
      RelativeLayout vOpsLayout = ViewBindings.findChildViewById(rootView, id);
      if (vOpsLayout == null) {
        break missingId;
      }

      id = R.id.vOptZone;
      LinearLayout vOptZone = ViewBindings.findChildViewById(rootView, id);
      if (vOptZone == null) {
        break missingId;
      }

      // Reached only after all twelve checks pass. The cast assumes the layout's top element is a
      // CoordinatorLayout and throws a ClassCastException otherwise.
      return new DialogWebTranslateSheetBottomBinding((CoordinatorLayout) rootView, ivToAi,
          ivToCopy, ivToForward, standardBottomSheet, tvOriginalText, tvOriginalTextLabel,
          tvTargetText, tvTargetTextLabel, vLanguageZone, vLine, vOpsLayout, vOptZone);
    }
    // getResourceName expands id into a full resource name for the message. The same exception
    // type is thrown for every missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
