/*
 * Binds the views of the fragment_bing_detail layout to typed fields, including custom
 * ChatMoreView, ChatVoiceView and ChatDetailInputView children and an included title bar. inflate
 * builds the tree and passes its root to bind, which looks up eleven children by ID in a fixed
 * order and either builds the holder or throws naming the first missing ID. The root must be a
 * KeyboardRelativeLayout, and it is stored twice: privately for getRoot and publicly as rootView.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.databinding.TitleBarCommonBinding;
import com.selnotro.atwork.R;
import com.selnotro.atwork.layout.KeyboardRelativeLayout;
import com.selnotro.atwork.modules.chat.component.ChatDetailInputView;
import com.selnotro.atwork.modules.chat.component.ChatMoreView;
import com.selnotro.atwork.modules.chat.component.ChatVoiceView;

public final class FragmentBingDetailBinding implements ViewBinding {
  /**
   * The trailing underscore is needed because a public field already takes the name rootView; both
   * hold the same view.
   */
  @NonNull
  private final KeyboardRelativeLayout rootView_;

  @NonNull
  public final LinearLayout chatDetailChatEmojicon;

  @NonNull
  public final ChatMoreView chatDetailChatMoreView;

  @NonNull
  public final ChatVoiceView chatDetailChatVoiceView;

  @NonNull
  public final LinearLayout chatDetailInputArea;

  @NonNull
  public final ChatDetailInputView chatDetailInputInclude;

  @NonNull
  public final FrameLayout flFunctionArea;

  /**
   * Always the same object as rootView_, since bind passes the single cast root for both
   * constructor arguments.
   */
  @NonNull
  public final KeyboardRelativeLayout rootView;

  @NonNull
  public final RecyclerView rvReply;

  @NonNull
  public final View vBottomLineChatInput;

  @NonNull
  public final View vMaskLayer;

  @NonNull
  public final TitleBarCommonBinding vTitleBarCommon;

  @NonNull
  public final View vTopLineChatInput;

  /**
   * The parameter names are swapped relative to the fields: parameter rootView fills rootView_ and
   * parameter rootView_ fills the public rootView, so the argument order at the call site decides
   * which field gets which view.
   */
  private FragmentBingDetailBinding(@NonNull KeyboardRelativeLayout rootView,
      @NonNull LinearLayout chatDetailChatEmojicon, @NonNull ChatMoreView chatDetailChatMoreView,
      @NonNull ChatVoiceView chatDetailChatVoiceView, @NonNull LinearLayout chatDetailInputArea,
      @NonNull ChatDetailInputView chatDetailInputInclude, @NonNull FrameLayout flFunctionArea,
      @NonNull KeyboardRelativeLayout rootView_, @NonNull RecyclerView rvReply,
      @NonNull View vBottomLineChatInput, @NonNull View vMaskLayer,
      @NonNull TitleBarCommonBinding vTitleBarCommon, @NonNull View vTopLineChatInput) {
    this.rootView_ = rootView;
    this.chatDetailChatEmojicon = chatDetailChatEmojicon;
    this.chatDetailChatMoreView = chatDetailChatMoreView;
    this.chatDetailChatVoiceView = chatDetailChatVoiceView;
    this.chatDetailInputArea = chatDetailInputArea;
    this.chatDetailInputInclude = chatDetailInputInclude;
    this.flFunctionArea = flFunctionArea;
    this.rootView = rootView_;
    this.rvReply = rvReply;
    this.vBottomLineChatInput = vBottomLineChatInput;
    this.vMaskLayer = vMaskLayer;
    this.vTitleBarCommon = vTitleBarCommon;
    this.vTopLineChatInput = vTopLineChatInput;
  }

  @Override
  @NonNull
  public KeyboardRelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static FragmentBingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; the explicit addView below attaches the root
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_bing_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBingDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out with id still holding that view's ID, so if only v_mask_layer
    // is absent, the lookups through v_bottom_line_chat_input pass and the message names
    // v_mask_layer.
    missingId: {
      id = R.id.chat_detail_chat_emojicon;
      LinearLayout chatDetailChatEmojicon = ViewBindings.findChildViewById(rootView, id);
      if (chatDetailChatEmojicon == null) {
        break missingId;
      }

      id = R.id.chat_detail_chat_more_view;
      ChatMoreView chatDetailChatMoreView = ViewBindings.findChildViewById(rootView, id);
      if (chatDetailChatMoreView == null) {
        break missingId;
      }

      id = R.id.chat_detail_chat_voice_view;
      ChatVoiceView chatDetailChatVoiceView = ViewBindings.findChildViewById(rootView, id);
      if (chatDetailChatVoiceView == null) {
        break missingId;
      }

      id = R.id.chat_detail_input_area;
      LinearLayout chatDetailInputArea = ViewBindings.findChildViewById(rootView, id);
      if (chatDetailInputArea == null) {
        break missingId;
      }

      id = R.id.chat_detail_input_include;
      ChatDetailInputView chatDetailInputInclude = ViewBindings.findChildViewById(rootView, id);
      if (chatDetailInputInclude == null) {
        break missingId;
      }

      id = R.id.fl_function_area;
      FrameLayout flFunctionArea = ViewBindings.findChildViewById(rootView, id);
      if (flFunctionArea == null) {
        break missingId;
      }

      // The root itself fills the public rootView field, so it is cast directly rather than looked
      // up by ID and needs no null check; a root of another type throws ClassCastException here.
      KeyboardRelativeLayout rootView_ = (KeyboardRelativeLayout) rootView;

      id = R.id.rv_reply;
      RecyclerView rvReply = ViewBindings.findChildViewById(rootView, id);
      if (rvReply == null) {
        break missingId;
      }

      id = R.id.v_bottom_line_chat_input;
      View vBottomLineChatInput = ViewBindings.findChildViewById(rootView, id);
      if (vBottomLineChatInput == null) {
        break missingId;
      }

      id = R.id.v_mask_layer;
      View vMaskLayer = ViewBindings.findChildViewById(rootView, id);
      if (vMaskLayer == null) {
        break missingId;
      }

      id = R.id.v_title_bar_common;
      View vTitleBarCommon = ViewBindings.findChildViewById(rootView, id);
      if (vTitleBarCommon == null) {
        break missingId;
      }
      // Wrapped into its own binding right after it is found and before the last lookup, so
      // callers reach the title bar's children through vTitleBarCommon.
      TitleBarCommonBinding binding_vTitleBarCommon = TitleBarCommonBinding.bind(vTitleBarCommon);

      id = R.id.v_top_line_chat_input;
      View vTopLineChatInput = ViewBindings.findChildViewById(rootView, id);
      if (vTopLineChatInput == null) {
        break missingId;
      }

      // rootView and rootView_ here are the same object, which keeps getRoot and the public
      // rootView field in step.
      return new FragmentBingDetailBinding((KeyboardRelativeLayout) rootView,
          chatDetailChatEmojicon, chatDetailChatMoreView, chatDetailChatVoiceView,
          chatDetailInputArea, chatDetailInputInclude, flFunctionArea, rootView_, rvReply,
          vBottomLineChatInput, vMaskLayer, binding_vTitleBarCommon, vTopLineChatInput);
    }
    // The numeric id is converted to its resource name so the exception text identifies the
    // missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
