/*
 * Wraps the dialog_voice_translate_language_sheet_bottom layout, whose root is a
 * CoordinatorLayout. Its required children are an ImageView, a RecyclerView, the RelativeLayout
 * standardBottomSheet, a MediumBoldTextView and a plain View. inflate builds the tree and hands
 * its root to bind, which must find all five children by id before the private constructor stores
 * them in public final fields.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.textview.MediumBoldTextView;
import com.selnotro.atwork.R;

public final class DialogVoiceTranslateLanguageSheetBottomBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rwLanguageSetting;

  @NonNull
  public final RelativeLayout standardBottomSheet;

  @NonNull
  public final MediumBoldTextView tvTitle;

  /**
   * Typed as plain View, so a view of any class with the v_diver id passes the lookup.
   */
  @NonNull
  public final View vDiver;

  private DialogVoiceTranslateLanguageSheetBottomBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView ivClose, @NonNull RecyclerView rwLanguageSetting,
      @NonNull RelativeLayout standardBottomSheet, @NonNull MediumBoldTextView tvTitle,
      @NonNull View vDiver) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rwLanguageSetting = rwLanguageSetting;
    this.standardBottomSheet = standardBottomSheet;
    this.tvTitle = tvTitle;
    this.vDiver = vDiver;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVoiceTranslateLanguageSheetBottomBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVoiceTranslateLanguageSheetBottomBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the CoordinatorLayout itself. It is added to
    // parent afterwards, and only when attachToParent is true; parent must then not be null.
    View root = inflater.inflate(R.layout.dialog_voice_translate_language_sheet_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVoiceTranslateLanguageSheetBottomBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each id is assigned before its lookup. With iv_close present but rw_language_setting
      // absent, the break leaves id at rw_language_setting and the message names it.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rw_language_setting;
      RecyclerView rwLanguageSetting = ViewBindings.findChildViewById(rootView, id);
      if (rwLanguageSetting == null) {
        break missingId;
      }

      id = R.id.standard_bottom_sheet;
      RelativeLayout standardBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (standardBottomSheet == null) {
        break missingId;
      }

      id = R.id.tv_title;
      // The lookup's type follows this local variable. A view under tv_title that is not a
      // MediumBoldTextView throws a ClassCastException here instead of reaching the missing-view
      // message.
      MediumBoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_diver;
      View vDiver = ViewBindings.findChildViewById(rootView, id);
      if (vDiver == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a CoordinatorLayout and throws a
      // ClassCastException otherwise.
      return new DialogVoiceTranslateLanguageSheetBottomBinding((CoordinatorLayout) rootView,
          ivClose, rwLanguageSetting, standardBottomSheet, tvTitle, vDiver);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
