/*
 * Holds typed references to every view of the chat input layout, so callers reach them without
 * their own findViewById calls. inflate builds R.layout.view_chat_input, optionally adds it to a
 * parent, then hands the root to bind. bind resolves each required child by id in a fixed order
 * and either builds the holder or throws, naming the first id it could not find. All references
 * are final and set once in the private constructor, so inflate and bind are the only ways to get
 * an instance, and every view in it is present.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.iconfont.component.view.W6sIconicImageView;
import com.selnotro.atwork.R;
import com.selnotro.atwork.modules.chat.component.PopChatDetailDataHoldingView;
import com.rockerhieu.emojicon.EmojiconEditText;

/**
 * Implements ViewBinding so generic code can call getRoot() without knowing the concrete layout
 * type.
 */
public final class ViewChatInputBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot(); it is the same object as vRootView, because
   * bind casts the one root view for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as EmojiconEditText, so if the id resolves to a view of another class, bind fails with
   * ClassCastException rather than with the missing-view error.
   */
  @NonNull
  public final EmojiconEditText edChatInput;

  @NonNull
  public final W6sIconicImageView ivChatAi;

  /**
   * Declared as a FrameLayout, and bind expects that type at iv_chat_change_zone.
   */
  @NonNull
  public final FrameLayout ivChatChangeZone;

  @NonNull
  public final W6sIconicImageView ivChatEmoji;

  @NonNull
  public final W6sIconicImageView ivChatMore;

  @NonNull
  public final W6sIconicImageView ivChatRichtext;

  @NonNull
  public final W6sIconicImageView ivChatRichtextDraft;

  @NonNull
  public final W6sIconicImageView ivChatTranslate;

  @NonNull
  public final W6sIconicImageView ivChatVoice;

  @NonNull
  public final W6sIconicImageView ivClose;

  @NonNull
  public final W6sIconicImageView ivServiceMenu;

  @NonNull
  public final LinearLayout llEditZone;

  @NonNull
  public final TextView tvBanTip;

  @NonNull
  public final TextView tvChatSend;

  @NonNull
  public final TextView tvRichDraft;

  @NonNull
  public final TextView tvTranslateIndicate;

  @NonNull
  public final TextView tvTranslateOpt;

  @NonNull
  public final TextView tvTranslateResult;

  @NonNull
  public final FrameLayout vChatRichtextZone;

  @NonNull
  public final FrameLayout vFunctionRoot;

  @NonNull
  public final LinearLayout vFunctionsZone;

  @NonNull
  public final PopChatDetailDataHoldingView vPopChatDetailTextMessageQuoteReference;

  /**
   * Same object as the root; bind takes it by cast rather than by lookup, so it has no missing-id
   * failure of its own.
   */
  @NonNull
  public final RelativeLayout vRootView;

  @NonNull
  public final RelativeLayout vTranslationZone;

  /**
   * Private, so every instance comes from bind with all twenty-four public views already resolved
   * to non-null references; the constructor only stores them and checks nothing itself.
   */
  private ViewChatInputBinding(@NonNull RelativeLayout rootView,
      @NonNull EmojiconEditText edChatInput, @NonNull W6sIconicImageView ivChatAi,
      @NonNull FrameLayout ivChatChangeZone, @NonNull W6sIconicImageView ivChatEmoji,
      @NonNull W6sIconicImageView ivChatMore, @NonNull W6sIconicImageView ivChatRichtext,
      @NonNull W6sIconicImageView ivChatRichtextDraft,
      @NonNull W6sIconicImageView ivChatTranslate, @NonNull W6sIconicImageView ivChatVoice,
      @NonNull W6sIconicImageView ivClose, @NonNull W6sIconicImageView ivServiceMenu,
      @NonNull LinearLayout llEditZone, @NonNull TextView tvBanTip, @NonNull TextView tvChatSend,
      @NonNull TextView tvRichDraft, @NonNull TextView tvTranslateIndicate,
      @NonNull TextView tvTranslateOpt, @NonNull TextView tvTranslateResult,
      @NonNull FrameLayout vChatRichtextZone, @NonNull FrameLayout vFunctionRoot,
      @NonNull LinearLayout vFunctionsZone,
      @NonNull PopChatDetailDataHoldingView vPopChatDetailTextMessageQuoteReference,
      @NonNull RelativeLayout vRootView, @NonNull RelativeLayout vTranslationZone) {
    this.rootView = rootView;
    this.edChatInput = edChatInput;
    this.ivChatAi = ivChatAi;
    this.ivChatChangeZone = ivChatChangeZone;
    this.ivChatEmoji = ivChatEmoji;
    this.ivChatMore = ivChatMore;
    this.ivChatRichtext = ivChatRichtext;
    this.ivChatRichtextDraft = ivChatRichtextDraft;
    this.ivChatTranslate = ivChatTranslate;
    this.ivChatVoice = ivChatVoice;
    this.ivClose = ivClose;
    this.ivServiceMenu = ivServiceMenu;
    this.llEditZone = llEditZone;
    this.tvBanTip = tvBanTip;
    this.tvChatSend = tvChatSend;
    this.tvRichDraft = tvRichDraft;
    this.tvTranslateIndicate = tvTranslateIndicate;
    this.tvTranslateOpt = tvTranslateOpt;
    this.tvTranslateResult = tvTranslateResult;
    this.vChatRichtextZone = vChatRichtextZone;
    this.vFunctionRoot = vFunctionRoot;
    this.vFunctionsZone = vFunctionsZone;
    this.vPopChatDetailTextMessageQuoteReference = vPopChatDetailTextMessageQuoteReference;
    this.vRootView = vRootView;
    this.vTranslationZone = vTranslationZone;
  }

  /**
   * Returns the top RelativeLayout of the layout; when inflate was called without attaching, the
   * caller must add this view to a hierarchy itself.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout params and is attached
   * nowhere.
   */
  @NonNull
  public static ViewChatInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChatInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches separately, so the parent only supplies the
    // root's layout params during inflation, and bind receives the same root either way.
    View root = inflater.inflate(R.layout.view_chat_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also accepts a root inflated elsewhere, as long as it holds this layout; lookups run in the
   * listed order, and the first null ends the search, so only one missing id is reported even if
   * several are absent.
   */
  @NonNull
  public static ViewChatInputBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this labeled block to the error path below; only a
    // complete set of views reaches the return inside it.
    missingId: {
      id = R.id.ed_chat_input;
      // findChildViewById searches beneath rootView and the result goes into a typed local, so a
      // view with this id but another class fails here with ClassCastException.
      EmojiconEditText edChatInput = ViewBindings.findChildViewById(rootView, id);
      if (edChatInput == null) {
        break missingId;
      }

      id = R.id.iv_chat_ai;
      W6sIconicImageView ivChatAi = ViewBindings.findChildViewById(rootView, id);
      if (ivChatAi == null) {
        break missingId;
      }

      id = R.id.iv_chat_change_zone;
      FrameLayout ivChatChangeZone = ViewBindings.findChildViewById(rootView, id);
      if (ivChatChangeZone == null) {
        break missingId;
      }

      id = R.id.iv_chat_emoji;
      W6sIconicImageView ivChatEmoji = ViewBindings.findChildViewById(rootView, id);
      if (ivChatEmoji == null) {
        break missingId;
      }

      id = R.id.iv_chat_more;
      W6sIconicImageView ivChatMore = ViewBindings.findChildViewById(rootView, id);
      if (ivChatMore == null) {
        break missingId;
      }

      id = R.id.iv_chat_richtext;
      W6sIconicImageView ivChatRichtext = ViewBindings.findChildViewById(rootView, id);
      if (ivChatRichtext == null) {
        break missingId;
      }

      id = R.id.iv_chat_richtext_draft;
      W6sIconicImageView ivChatRichtextDraft = ViewBindings.findChildViewById(rootView, id);
      if (ivChatRichtextDraft == null) {
        break missingId;
      }

      id = R.id.iv_chat_translate;
      W6sIconicImageView ivChatTranslate = ViewBindings.findChildViewById(rootView, id);
      if (ivChatTranslate == null) {
        break missingId;
      }

      id = R.id.iv_chat_voice;
      W6sIconicImageView ivChatVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivChatVoice == null) {
        break missingId;
      }

      id = R.id.ivClose;
      W6sIconicImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_service_menu;
      W6sIconicImageView ivServiceMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivServiceMenu == null) {
        break missingId;
      }

      id = R.id.ll_edit_zone;
      LinearLayout llEditZone = ViewBindings.findChildViewById(rootView, id);
      if (llEditZone == null) {
        break missingId;
      }

      id = R.id.tvBanTip;
      TextView tvBanTip = ViewBindings.findChildViewById(rootView, id);
      if (tvBanTip == null) {
        break missingId;
      }

      id = R.id.tv_chat_send;
      TextView tvChatSend = ViewBindings.findChildViewById(rootView, id);
      if (tvChatSend == null) {
        break missingId;
      }

      id = R.id.tvRichDraft;
      TextView tvRichDraft = ViewBindings.findChildViewById(rootView, id);
      if (tvRichDraft == null) {
        break missingId;
      }

      id = R.id.tv_translate_indicate;
      TextView tvTranslateIndicate = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslateIndicate == null) {
        break missingId;
      }

      id = R.id.tv_translate_opt;
      TextView tvTranslateOpt = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslateOpt == null) {
        break missingId;
      }

      id = R.id.tv_translate_result;
      TextView tvTranslateResult = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslateResult == null) {
        break missingId;
      }

      id = R.id.v_chat_richtext_zone;
      FrameLayout vChatRichtextZone = ViewBindings.findChildViewById(rootView, id);
      if (vChatRichtextZone == null) {
        break missingId;
      }

      id = R.id.v_function_root;
      FrameLayout vFunctionRoot = ViewBindings.findChildViewById(rootView, id);
      if (vFunctionRoot == null) {
        break missingId;
      }

      id = R.id.v_functions_zone;
      LinearLayout vFunctionsZone = ViewBindings.findChildViewById(rootView, id);
      if (vFunctionsZone == null) {
        break missingId;
      }

      id = R.id.v_pop_chat_detail_text_message_quote_reference;
      PopChatDetailDataHoldingView vPopChatDetailTextMessageQuoteReference = ViewBindings.findChildViewById(rootView, id);
      if (vPopChatDetailTextMessageQuoteReference == null) {
        break missingId;
      }

      // The root itself is used for vRootView instead of a lookup, so this step cannot take the
      // missing-id path, though it throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout vRootView = (RelativeLayout) rootView;

      id = R.id.v_translation_zone;
      RelativeLayout vTranslationZone = ViewBindings.findChildViewById(rootView, id);
      if (vTranslationZone == null) {
        break missingId;
      }

      // The root is cast again for the private rootView field, so getRoot() and vRootView return
      // the same object.
      return new ViewChatInputBinding((RelativeLayout) rootView, edChatInput, ivChatAi,
          ivChatChangeZone, ivChatEmoji, ivChatMore, ivChatRichtext, ivChatRichtextDraft,
          ivChatTranslate, ivChatVoice, ivClose, ivServiceMenu, llEditZone, tvBanTip, tvChatSend,
          tvRichDraft, tvTranslateIndicate, tvTranslateOpt, tvTranslateResult, vChatRichtextZone,
          vFunctionRoot, vFunctionsZone, vPopChatDetailTextMessageQuoteReference, vRootView,
          vTranslationZone);
    }
    // Here id holds the resource that was not found, and getResourceName gives its full
    // package:type/entry name; for example, a missing tv_chat_send yields a name ending in
    // id/tv_chat_send.
    String missingId = rootView.getResources().getResourceName(id);
    // The method ends by throwing and never returns null, so no partial binding is created and
    // callers need no null check on the result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
