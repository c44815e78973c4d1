/*
 * Binds the list_item_language layout: a RelativeLayout root, an icon view, an inner LinearLayout,
 * two text views and a divider image. inflate creates the tree and passes it to bind, which looks
 * up each child in a fixed order and stops at the first one missing. Unlike the other fields,
 * rlTranslateLanguage is the root view itself, so it and getRoot return the same object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.iconfont.component.view.W6sIconicImageView;
import com.selnotro.atwork.R;

public final class ListItemLanguageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final W6sIconicImageView ivIntelligentTranslation;

  @NonNull
  public final LinearLayout llTranslateLanguage;

  /**
   * The same object as rootView; bind assigns it from the root and does not search for a child.
   */
  @NonNull
  public final RelativeLayout rlTranslateLanguage;

  @NonNull
  public final TextView tvTranslateLanguageChName;

  @NonNull
  public final TextView tvTranslateLanguageName;

  /**
   * Declared as ImageView, and the assignment from the generic lookup casts to that type, so a
   * view of another type with this id fails with ClassCastException in bind.
   */
  @NonNull
  public final ImageView vCommonDivider;

  private ListItemLanguageBinding(@NonNull RelativeLayout rootView,
      @NonNull W6sIconicImageView ivIntelligentTranslation,
      @NonNull LinearLayout llTranslateLanguage, @NonNull RelativeLayout rlTranslateLanguage,
      @NonNull TextView tvTranslateLanguageChName, @NonNull TextView tvTranslateLanguageName,
      @NonNull ImageView vCommonDivider) {
    this.rootView = rootView;
    this.ivIntelligentTranslation = ivIntelligentTranslation;
    this.llTranslateLanguage = llTranslateLanguage;
    this.rlTranslateLanguage = rlTranslateLanguage;
    this.tvTranslateLanguageChName = tvTranslateLanguageChName;
    this.tvTranslateLanguageName = tvTranslateLanguageName;
    this.vCommonDivider = vCommonDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view equal to the layout root. If the inflater attached it
    // here, it would return the parent, and bind would cast and search the wrong tree.
    View root = inflater.inflate(R.layout.list_item_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemLanguageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.iv_intelligent_translation;
      W6sIconicImageView ivIntelligentTranslation = ViewBindings.findChildViewById(rootView, id);
      if (ivIntelligentTranslation == null) {
        break missingId;
      }

      id = R.id.ll_translate_language;
      LinearLayout llTranslateLanguage = ViewBindings.findChildViewById(rootView, id);
      if (llTranslateLanguage == null) {
        break missingId;
      }

      // The root is reused for this field without a lookup, so this step cannot reach the
      // missing-view exception and leaves id unchanged. The cast throws ClassCastException if the
      // root is not a RelativeLayout.
      RelativeLayout rlTranslateLanguage = (RelativeLayout) rootView;

      id = R.id.tv_translate_language_ch_name;
      TextView tvTranslateLanguageChName = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslateLanguageChName == null) {
        break missingId;
      }

      id = R.id.tv_translate_language_name;
      TextView tvTranslateLanguageName = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslateLanguageName == null) {
        break missingId;
      }

      id = R.id.v_common_divider;
      ImageView vCommonDivider = ViewBindings.findChildViewById(rootView, id);
      if (vCommonDivider == null) {
        break missingId;
      }

      return new ListItemLanguageBinding((RelativeLayout) rootView, ivIntelligentTranslation,
          llTranslateLanguage, rlTranslateLanguage, tvTranslateLanguageChName,
          tvTranslateLanguageName, vCommonDivider);
    }
    // Example: if the icon and the inner layout resolve but tv_translate_language_ch_name does
    // not, id holds that entry and the message names it; tv_translate_language_name and the
    // divider are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
