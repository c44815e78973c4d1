/*
 * Binds the chat_input_translate_pager layout, whose RelativeLayout root holds a TabLayout and a
 * CustomViewPager, to typed final fields. inflate creates the view tree, and bind looks up the two
 * children by ID, throwing if either is absent. A returned holder therefore always carries both
 * views.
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

import com.selnotro.atwork.R;
import com.selnotro.atwork.component.viewPager.CustomViewPager;
import com.google.android.material.tabs.TabLayout;

public final class ChatInputTranslatePagerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TabLayout tlChatTranslate;

  @NonNull
  public final CustomViewPager vpMore;

  private ChatInputTranslatePagerBinding(@NonNull RelativeLayout rootView,
      @NonNull TabLayout tlChatTranslate, @NonNull CustomViewPager vpMore) {
    this.rootView = rootView;
    this.tlChatTranslate = tlChatTranslate;
    this.vpMore = vpMore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatInputTranslatePagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatInputTranslatePagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached from the parent. With attachToParent true, the root is added to parent
    // afterwards, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.chat_input_translate_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatInputTranslatePagerBinding bind(@NonNull View rootView) {
    int id;
    // The tab layout is looked up first, so if both views are missing the message names
    // tl_chat_translate.
    missingId: {
      id = R.id.tl_chat_translate;
      TabLayout tlChatTranslate = ViewBindings.findChildViewById(rootView, id);
      if (tlChatTranslate == null) {
        break missingId;
      }

      id = R.id.vp_more;
      CustomViewPager vpMore = ViewBindings.findChildViewById(rootView, id);
      if (vpMore == null) {
        break missingId;
      }

      // The cast root is stored as rootView, and getRoot later returns this same object. A root
      // that is not a RelativeLayout throws ClassCastException here.
      return new ChatInputTranslatePagerBinding((RelativeLayout) rootView, tlChatTranslate, vpMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
