/*
 * Wraps the title_bar_search layout under a LinearLayout root and exposes its
 * AutoCompleteTextView, its ProgressBar and the surrounding image and text views as non-null
 * fields. inflate creates the tree and passes it to bind. bind can also be called directly on an
 * existing tree; it finds every required id or throws, and only a complete set reaches the private
 * constructor. No state is kept beyond these final references.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.iconfont.component.view.W6sIconicImageView;
import com.selnotro.atwork.R;

public final class TitleBarSearchBinding implements ViewBinding {
  /**
   * The same object bind was given, typed as LinearLayout and exposed through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ProgressBar pbVoiceRecognizing;

  @NonNull
  public final TextView titleBaSearchLabel;

  @NonNull
  public final W6sIconicImageView titleBarChatSearchBack;

  @NonNull
  public final ImageView titleBarChatSearchCancel;

  @NonNull
  public final AutoCompleteTextView titleBarChatSearchKey;

  @NonNull
  public final View vFakeStatusbar;

  private TitleBarSearchBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSearch,
      @NonNull ProgressBar pbVoiceRecognizing, @NonNull TextView titleBaSearchLabel,
      @NonNull W6sIconicImageView titleBarChatSearchBack,
      @NonNull ImageView titleBarChatSearchCancel,
      @NonNull AutoCompleteTextView titleBarChatSearchKey, @NonNull View vFakeStatusbar) {
    this.rootView = rootView;
    this.ivSearch = ivSearch;
    this.pbVoiceRecognizing = pbVoiceRecognizing;
    this.titleBaSearchLabel = titleBaSearchLabel;
    this.titleBarChatSearchBack = titleBarChatSearchBack;
    this.titleBarChatSearchCancel = titleBarChatSearchCancel;
    this.titleBarChatSearchKey = titleBarChatSearchKey;
    this.vFakeStatusbar = vFakeStatusbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleBarSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached tree; the caller places getRoot into a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleBarSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, and parent is consulted only for layout params. The
    // explicit addView below needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.title_bar_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleBarSearchBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported after the block.
    int id;
    missingId: {
      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.pb_voice_recognizing;
      ProgressBar pbVoiceRecognizing = ViewBindings.findChildViewById(rootView, id);
      if (pbVoiceRecognizing == null) {
        break missingId;
      }

      id = R.id.title_ba_search_label;
      TextView titleBaSearchLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleBaSearchLabel == null) {
        break missingId;
      }

      id = R.id.title_bar_chat_search_back;
      W6sIconicImageView titleBarChatSearchBack = ViewBindings.findChildViewById(rootView, id);
      if (titleBarChatSearchBack == null) {
        break missingId;
      }

      id = R.id.title_bar_chat_search_cancel;
      ImageView titleBarChatSearchCancel = ViewBindings.findChildViewById(rootView, id);
      if (titleBarChatSearchCancel == null) {
        break missingId;
      }

      id = R.id.title_bar_chat_search_key;
      AutoCompleteTextView titleBarChatSearchKey = ViewBindings.findChildViewById(rootView, id);
      if (titleBarChatSearchKey == null) {
        break missingId;
      }

      id = R.id.v_fake_statusbar;
      View vFakeStatusbar = ViewBindings.findChildViewById(rootView, id);
      if (vFakeStatusbar == null) {
        break missingId;
      }

      // The children were found below rootView. rootView itself is cast to LinearLayout, which
      // throws ClassCastException for any other root type.
      return new TitleBarSearchBinding((LinearLayout) rootView, ivSearch, pbVoiceRecognizing,
          titleBaSearchLabel, titleBarChatSearchBack, titleBarChatSearchCancel,
          titleBarChatSearchKey, vFakeStatusbar);
    }
    // id still holds the failing lookup's id here, because every break comes right after that id
    // was assigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
