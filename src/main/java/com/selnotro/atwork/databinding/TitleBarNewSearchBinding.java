/*
 * Wraps the title_bar_new_search layout, whose root is a LinearLayout, and gives callers seven
 * child views as non-null fields, among them an EditText and a MediumBoldTextView. Both inflate
 * overloads end in bind, which checks each id in turn and only then calls the private constructor,
 * so a binding never holds a null view.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.textview.MediumBoldTextView;
import com.velbevan.workplus.ui.iconfont.component.view.W6sIconicImageView;
import com.selnotro.atwork.R;

public final class TitleBarNewSearchBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot. It is typed LinearLayout, so bind casts the incoming view
   * to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearchContent;

  @NonNull
  public final W6sIconicImageView ivBack;

  @NonNull
  public final W6sIconicImageView ivIconClear;

  @NonNull
  public final W6sIconicImageView ivIconSearch;

  @NonNull
  public final MediumBoldTextView tvCancel;

  @NonNull
  public final TextView tvSearchHint;

  @NonNull
  public final View vFakeStatusbar;

  private TitleBarNewSearchBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etSearchContent, @NonNull W6sIconicImageView ivBack,
      @NonNull W6sIconicImageView ivIconClear, @NonNull W6sIconicImageView ivIconSearch,
      @NonNull MediumBoldTextView tvCancel, @NonNull TextView tvSearchHint,
      @NonNull View vFakeStatusbar) {
    this.rootView = rootView;
    this.etSearchContent = etSearchContent;
    this.ivBack = ivBack;
    this.ivIconClear = ivIconClear;
    this.ivIconSearch = ivIconSearch;
    this.tvCancel = tvCancel;
    this.tvSearchHint = tvSearchHint;
    this.vFakeStatusbar = vFakeStatusbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleBarNewSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleBarNewSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent by hand, not by the inflater; attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.title_bar_new_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleBarNewSearchBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported after the block.
    int id;
    missingId: {
      id = R.id.et_search_content;
      EditText etSearchContent = ViewBindings.findChildViewById(rootView, id);
      if (etSearchContent == null) {
        break missingId;
      }

      id = R.id.iv_back;
      W6sIconicImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_icon_clear;
      W6sIconicImageView ivIconClear = ViewBindings.findChildViewById(rootView, id);
      if (ivIconClear == null) {
        break missingId;
      }

      id = R.id.iv_icon_search;
      W6sIconicImageView ivIconSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivIconSearch == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      MediumBoldTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_search_hint;
      TextView tvSearchHint = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchHint == null) {
        break missingId;
      }

      id = R.id.v_fake_statusbar;
      View vFakeStatusbar = ViewBindings.findChildViewById(rootView, id);
      if (vFakeStatusbar == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new TitleBarNewSearchBinding((LinearLayout) rootView, etSearchContent, ivBack,
          ivIconClear, ivIconSearch, tvCancel, tvSearchHint, vFakeStatusbar);
    }
    // Builds the message from the resource name of the id assigned just before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
