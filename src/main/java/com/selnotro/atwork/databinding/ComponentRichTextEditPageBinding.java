/*
 * Binds the tree of R.layout.component_rich_text_edit_page, rooted in a KeyboardRelativeLayout, to
 * typed fields. The fields are an AppCompatEditText, a RichEditText, a ScrollView, a FrameLayout,
 * a TextView, several W6sIconicImageView and LinearLayout children, and two nested bindings.
 * inflate builds the tree and calls bind, which resolves each required id in a fixed order. For
 * the two included sub-layouts, bind wraps the found View in that layout's own binding class, so
 * callers get nested bindings instead of plain views. Any missing id aborts with a
 * NullPointerException naming it.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.iconfont.component.view.W6sIconicImageView;
import com.selnotro.atwork.R;
import com.selnotro.atwork.layout.KeyboardRelativeLayout;
import com.yuruiyin.richeditor.RichEditText;

public final class ComponentRichTextEditPageBinding implements ViewBinding {
  /**
   * No public field refers to the root; llRoot is a child looked up by id, so getRoot is the only
   * way to reach this view.
   */
  @NonNull
  private final KeyboardRelativeLayout rootView;

  @NonNull
  public final W6sIconicImageView chatDetailInputEmoticons;

  @NonNull
  public final AppCompatEditText etTitle;

  @NonNull
  public final W6sIconicImageView ivAt;

  @NonNull
  public final W6sIconicImageView ivAtDisable;

  @NonNull
  public final W6sIconicImageView ivFontColor;

  @NonNull
  public final W6sIconicImageView ivFontStyle;

  @NonNull
  public final W6sIconicImageView ivPicture;

  @NonNull
  public final ImageView ivRichTextClose;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llBottomDisable;

  @NonNull
  public final LinearLayout llBottomEnable;

  /**
   * Holds a nested binding for an included layout rather than a View; that binding's own fields
   * reach the sub-layout's children.
   */
  @NonNull
  public final ViewRichFontColorStyleBinding llRichFontColorStyle;

  @NonNull
  public final ViewRichFontStyleBinding llRichFontStyle;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout richChatEmojicon;

  @NonNull
  public final RichEditText richEditText;

  @NonNull
  public final TextView richInputSend;

  @NonNull
  public final ScrollView scrollRichText;

  @NonNull
  public final FrameLayout viewRichContentFromChat;

  /**
   * Private, and bind is its only caller, so every field is set to a view or nested binding that
   * passed a null check.
   */
  private ComponentRichTextEditPageBinding(@NonNull KeyboardRelativeLayout rootView,
      @NonNull W6sIconicImageView chatDetailInputEmoticons, @NonNull AppCompatEditText etTitle,
      @NonNull W6sIconicImageView ivAt, @NonNull W6sIconicImageView ivAtDisable,
      @NonNull W6sIconicImageView ivFontColor, @NonNull W6sIconicImageView ivFontStyle,
      @NonNull W6sIconicImageView ivPicture, @NonNull ImageView ivRichTextClose,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llBottomDisable,
      @NonNull LinearLayout llBottomEnable,
      @NonNull ViewRichFontColorStyleBinding llRichFontColorStyle,
      @NonNull ViewRichFontStyleBinding llRichFontStyle, @NonNull LinearLayout llRoot,
      @NonNull LinearLayout richChatEmojicon, @NonNull RichEditText richEditText,
      @NonNull TextView richInputSend, @NonNull ScrollView scrollRichText,
      @NonNull FrameLayout viewRichContentFromChat) {
    this.rootView = rootView;
    this.chatDetailInputEmoticons = chatDetailInputEmoticons;
    this.etTitle = etTitle;
    this.ivAt = ivAt;
    this.ivAtDisable = ivAtDisable;
    this.ivFontColor = ivFontColor;
    this.ivFontStyle = ivFontStyle;
    this.ivPicture = ivPicture;
    this.ivRichTextClose = ivRichTextClose;
    this.llBottom = llBottom;
    this.llBottomDisable = llBottomDisable;
    this.llBottomEnable = llBottomEnable;
    this.llRichFontColorStyle = llRichFontColorStyle;
    this.llRichFontStyle = llRichFontStyle;
    this.llRoot = llRoot;
    this.richChatEmojicon = richChatEmojicon;
    this.richEditText = richEditText;
    this.richInputSend = richInputSend;
    this.scrollRichText = scrollRichText;
    this.viewRichContentFromChat = viewRichContentFromChat;
  }

  @Override
  @NonNull
  public KeyboardRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentRichTextEditPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentRichTextEditPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only contributes layout params. attachToParent true needs a non-null
    // parent because addView is then called on it.
    View root = inflater.inflate(R.layout.component_rich_text_edit_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentRichTextEditPageBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order from chat_detail_input_emoticons to view_rich_content_from_chat,
    // and id is written before each one. A break therefore leaves id holding the first id not
    // found. For example, if only iv_picture is absent, the first six lookups pass and the message
    // names iv_picture.
    missingId: {
      id = R.id.chat_detail_input_emoticons;
      W6sIconicImageView chatDetailInputEmoticons = ViewBindings.findChildViewById(rootView, id);
      if (chatDetailInputEmoticons == null) {
        break missingId;
      }

      id = R.id.et_title;
      AppCompatEditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.iv_at;
      W6sIconicImageView ivAt = ViewBindings.findChildViewById(rootView, id);
      if (ivAt == null) {
        break missingId;
      }

      id = R.id.iv_at_disable;
      W6sIconicImageView ivAtDisable = ViewBindings.findChildViewById(rootView, id);
      if (ivAtDisable == null) {
        break missingId;
      }

      id = R.id.iv_font_color;
      W6sIconicImageView ivFontColor = ViewBindings.findChildViewById(rootView, id);
      if (ivFontColor == null) {
        break missingId;
      }

      id = R.id.iv_font_style;
      W6sIconicImageView ivFontStyle = ViewBindings.findChildViewById(rootView, id);
      if (ivFontStyle == null) {
        break missingId;
      }

      id = R.id.iv_picture;
      W6sIconicImageView ivPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.iv_rich_text_close;
      ImageView ivRichTextClose = ViewBindings.findChildViewById(rootView, id);
      if (ivRichTextClose == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_bottom_disable;
      LinearLayout llBottomDisable = ViewBindings.findChildViewById(rootView, id);
      if (llBottomDisable == null) {
        break missingId;
      }

      id = R.id.ll_bottom_enable;
      LinearLayout llBottomEnable = ViewBindings.findChildViewById(rootView, id);
      if (llBottomEnable == null) {
        break missingId;
      }

      id = R.id.ll_rich_font_color_style;
      // Found as a plain View because the include is bound by its own class; the null check here
      // only confirms the include exists before binding it.
      View llRichFontColorStyle = ViewBindings.findChildViewById(rootView, id);
      if (llRichFontColorStyle == null) {
        break missingId;
      }
      // Delegates to the nested binding's bind, which works on this included view. Nothing here
      // catches what that call throws, so its failures leave this method directly.
      ViewRichFontColorStyleBinding binding_llRichFontColorStyle = ViewRichFontColorStyleBinding.bind(llRichFontColorStyle);

      id = R.id.ll_rich_font_style;
      View llRichFontStyle = ViewBindings.findChildViewById(rootView, id);
      if (llRichFontStyle == null) {
        break missingId;
      }
      // Same pattern for the second include, which is bound only after the first one has
      // succeeded.
      ViewRichFontStyleBinding binding_llRichFontStyle = ViewRichFontStyleBinding.bind(llRichFontStyle);

      id = R.id.ll_root;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.rich_chat_emojicon;
      LinearLayout richChatEmojicon = ViewBindings.findChildViewById(rootView, id);
      if (richChatEmojicon == null) {
        break missingId;
      }

      id = R.id.rich_edit_text;
      RichEditText richEditText = ViewBindings.findChildViewById(rootView, id);
      if (richEditText == null) {
        break missingId;
      }

      id = R.id.rich_input_send;
      TextView richInputSend = ViewBindings.findChildViewById(rootView, id);
      if (richInputSend == null) {
        break missingId;
      }

      id = R.id.scroll_rich_text;
      ScrollView scrollRichText = ViewBindings.findChildViewById(rootView, id);
      if (scrollRichText == null) {
        break missingId;
      }

      id = R.id.view_rich_content_from_chat;
      FrameLayout viewRichContentFromChat = ViewBindings.findChildViewById(rootView, id);
      if (viewRichContentFromChat == null) {
        break missingId;
      }

      // The root is cast to KeyboardRelativeLayout only here, after all lookups succeed. A root of
      // another type therefore fails with ClassCastException only when every id was present.
      return new ComponentRichTextEditPageBinding((KeyboardRelativeLayout) rootView,
          chatDetailInputEmoticons, etTitle, ivAt, ivAtDisable, ivFontColor, ivFontStyle, ivPicture,
          ivRichTextClose, llBottom, llBottomDisable, llBottomEnable, binding_llRichFontColorStyle,
          binding_llRichFontStyle, llRoot, richChatEmojicon, richEditText, richInputSend,
          scrollRichText, viewRichContentFromChat);
    }
    // Reached only by break; the name is resolved from the id left by the last attempted lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
