/*
 * Holds typed references to the views of the fragment_bing_detail_v2 layout, so callers can reach
 * them without repeated lookups. Callers either inflate the layout through one of the inflate
 * overloads, which hand the new root to bind, or pass an already inflated root straight to bind.
 * bind looks up every required child by resource id and wraps the two included layouts (title bar
 * and header) in their own binding objects. It builds an instance only after every lookup
 * succeeds. The root must be a KeyboardRelativeLayout, and the first missing child ends in a
 * NullPointerException that names its id.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.velbevan.workplus.ui.component.databinding.TitleBarCommonBinding;
import com.velbevan.workplus.ui.component.pullToRefresh.smartRefreshLayout.CustomHeader;
import com.selnotro.atwork.R;
import com.selnotro.atwork.layout.KeyboardRelativeLayout;
import com.selnotro.atwork.modules.chat.component.ChatDetailInputView;
import com.selnotro.atwork.modules.chat.component.ChatInputAiView;
import com.selnotro.atwork.modules.chat.component.ChatInputView;
import com.selnotro.atwork.modules.chat.component.ChatMoreView;
import com.selnotro.atwork.modules.chat.component.ChatVoiceView;
import com.selnotro.atwork.modules.chat.component.translate.ChatInputTranslatePagerView;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentBingDetailV2Binding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as bingDetailRoot, because bind reuses the root
   * view for both fields.
   */
  @NonNull
  private final KeyboardRelativeLayout rootView;

  /**
   * Not found by a child lookup: bind casts the root view itself to fill this field, so it always
   * equals rootView.
   */
  @NonNull
  public final KeyboardRelativeLayout bingDetailRoot;

  @NonNull
  public final ChatInputView chatDetailInputZone;

  @NonNull
  public final ChatInputTranslatePagerView chatDetailVoiceTranslatePagerView;

  @NonNull
  public final FrameLayout flBingFunctionArea;

  @NonNull
  public final SmartRefreshLayout swipeLayout;

  @NonNull
  public final TabLayout tlBingReply;

  @NonNull
  public final ChatInputAiView vBingChatAi;

  @NonNull
  public final ChatDetailInputView vBingChatDetailInputView;

  @NonNull
  public final LinearLayout vBingChatEmoji;

  @NonNull
  public final ChatMoreView vBingChatMoreView;

  @NonNull
  public final ChatVoiceView vBingChatVoiceView;

  @NonNull
  public final CoordinatorLayout vBingContentArea;

  /**
   * A nested binding rather than a view: bind fetches the included title bar's root as a plain
   * View and wraps it with TitleBarCommonBinding.bind.
   */
  @NonNull
  public final TitleBarCommonBinding vBingDetailTitle;

  @NonNull
  public final LinearLayout vBingInputArea;

  @NonNull
  public final View vBottomLineChatInput;

  @NonNull
  public final CustomHeader vCustomHeader;

  /**
   * Also a nested binding, built the same way from the child whose id is R.id.vHeader.
   */
  @NonNull
  public final ViewBingDetailHeaderBinding vHeader;

  @NonNull
  public final ViewPager vpBingReply;

  /**
   * Private, so bind is the only way to get an instance, and it calls this only after every lookup
   * returned non-null.
   */
  private FragmentBingDetailV2Binding(@NonNull KeyboardRelativeLayout rootView,
      @NonNull KeyboardRelativeLayout bingDetailRoot, @NonNull ChatInputView chatDetailInputZone,
      @NonNull ChatInputTranslatePagerView chatDetailVoiceTranslatePagerView,
      @NonNull FrameLayout flBingFunctionArea, @NonNull SmartRefreshLayout swipeLayout,
      @NonNull TabLayout tlBingReply, @NonNull ChatInputAiView vBingChatAi,
      @NonNull ChatDetailInputView vBingChatDetailInputView, @NonNull LinearLayout vBingChatEmoji,
      @NonNull ChatMoreView vBingChatMoreView, @NonNull ChatVoiceView vBingChatVoiceView,
      @NonNull CoordinatorLayout vBingContentArea, @NonNull TitleBarCommonBinding vBingDetailTitle,
      @NonNull LinearLayout vBingInputArea, @NonNull View vBottomLineChatInput,
      @NonNull CustomHeader vCustomHeader, @NonNull ViewBingDetailHeaderBinding vHeader,
      @NonNull ViewPager vpBingReply) {
    this.rootView = rootView;
    this.bingDetailRoot = bingDetailRoot;
    this.chatDetailInputZone = chatDetailInputZone;
    this.chatDetailVoiceTranslatePagerView = chatDetailVoiceTranslatePagerView;
    this.flBingFunctionArea = flBingFunctionArea;
    this.swipeLayout = swipeLayout;
    this.tlBingReply = tlBingReply;
    this.vBingChatAi = vBingChatAi;
    this.vBingChatDetailInputView = vBingChatDetailInputView;
    this.vBingChatEmoji = vBingChatEmoji;
    this.vBingChatMoreView = vBingChatMoreView;
    this.vBingChatVoiceView = vBingChatVoiceView;
    this.vBingContentArea = vBingContentArea;
    this.vBingDetailTitle = vBingDetailTitle;
    this.vBingInputArea = vBingInputArea;
    this.vBottomLineChatInput = vBottomLineChatInput;
    this.vCustomHeader = vCustomHeader;
    this.vHeader = vHeader;
    this.vpBingReply = vpBingReply;
  }

  @Override
  @NonNull
  public KeyboardRelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the new root is not attached and no parent is available to
   * resolve the root's layout params.
   */
  @NonNull
  public static FragmentBingDetailV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBingDetailV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and attaches afterwards with addView, so root stays
    // the inflated layout's own root view rather than the parent. When attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_bing_detail_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBingDetailV2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the resource id
    // that failed, so the code after the block can report exactly which view was absent.
    missingId: {
      // Throws ClassCastException if the root is not a KeyboardRelativeLayout; this cast runs
      // before any child lookup.
      KeyboardRelativeLayout bingDetailRoot = (KeyboardRelativeLayout) rootView;

      // Lookups run in field order and stop at the first miss, so only the earliest absent view is
      // reported and later ids are never checked.
      id = R.id.chat_detail_input_zone;
      ChatInputView chatDetailInputZone = ViewBindings.findChildViewById(rootView, id);
      if (chatDetailInputZone == null) {
        break missingId;
      }

      id = R.id.chat_detail_voice_translate_pager_view;
      ChatInputTranslatePagerView chatDetailVoiceTranslatePagerView = ViewBindings.findChildViewById(rootView, id);
      if (chatDetailVoiceTranslatePagerView == null) {
        break missingId;
      }

      id = R.id.flBingFunctionArea;
      FrameLayout flBingFunctionArea = ViewBindings.findChildViewById(rootView, id);
      if (flBingFunctionArea == null) {
        break missingId;
      }

      id = R.id.swipeLayout;
      SmartRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.tlBingReply;
      TabLayout tlBingReply = ViewBindings.findChildViewById(rootView, id);
      if (tlBingReply == null) {
        break missingId;
      }

      id = R.id.vBingChatAi;
      ChatInputAiView vBingChatAi = ViewBindings.findChildViewById(rootView, id);
      if (vBingChatAi == null) {
        break missingId;
      }

      id = R.id.vBingChatDetailInputView;
      ChatDetailInputView vBingChatDetailInputView = ViewBindings.findChildViewById(rootView, id);
      if (vBingChatDetailInputView == null) {
        break missingId;
      }

      id = R.id.vBingChatEmoji;
      LinearLayout vBingChatEmoji = ViewBindings.findChildViewById(rootView, id);
      if (vBingChatEmoji == null) {
        break missingId;
      }

      id = R.id.vBingChatMoreView;
      ChatMoreView vBingChatMoreView = ViewBindings.findChildViewById(rootView, id);
      if (vBingChatMoreView == null) {
        break missingId;
      }

      id = R.id.vBingChatVoiceView;
      ChatVoiceView vBingChatVoiceView = ViewBindings.findChildViewById(rootView, id);
      if (vBingChatVoiceView == null) {
        break missingId;
      }

      id = R.id.vBingContentArea;
      CoordinatorLayout vBingContentArea = ViewBindings.findChildViewById(rootView, id);
      if (vBingContentArea == null) {
        break missingId;
      }

      id = R.id.vBingDetailTitle;
      // Fetched as a plain View because the included layout is bound separately on the next step
      // instead of being stored as-is.
      View vBingDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (vBingDetailTitle == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind never receives null.
      TitleBarCommonBinding binding_vBingDetailTitle = TitleBarCommonBinding.bind(vBingDetailTitle);

      id = R.id.vBingInputArea;
      LinearLayout vBingInputArea = ViewBindings.findChildViewById(rootView, id);
      if (vBingInputArea == null) {
        break missingId;
      }

      id = R.id.v_bottom_line_chat_input;
      View vBottomLineChatInput = ViewBindings.findChildViewById(rootView, id);
      if (vBottomLineChatInput == null) {
        break missingId;
      }

      id = R.id.vCustomHeader;
      CustomHeader vCustomHeader = ViewBindings.findChildViewById(rootView, id);
      if (vCustomHeader == null) {
        break missingId;
      }

      id = R.id.vHeader;
      View vHeader = ViewBindings.findChildViewById(rootView, id);
      if (vHeader == null) {
        break missingId;
      }
      // Same pattern as the title bar: the child is checked for null first, then wrapped in its
      // own binding class.
      ViewBingDetailHeaderBinding binding_vHeader = ViewBingDetailHeaderBinding.bind(vHeader);

      id = R.id.vpBingReply;
      ViewPager vpBingReply = ViewBindings.findChildViewById(rootView, id);
      if (vpBingReply == null) {
        break missingId;
      }

      // The root is cast again here to fill the private rootView field, separate from the
      // bingDetailRoot local cast earlier.
      return new FragmentBingDetailV2Binding((KeyboardRelativeLayout) rootView, bingDetailRoot,
          chatDetailInputZone, chatDetailVoiceTranslatePagerView, flBingFunctionArea, swipeLayout,
          tlBingReply, vBingChatAi, vBingChatDetailInputView, vBingChatEmoji, vBingChatMoreView,
          vBingChatVoiceView, vBingContentArea, binding_vBingDetailTitle, vBingInputArea,
          vBottomLineChatInput, vCustomHeader, binding_vHeader, vpBingReply);
    }
    // For example, if every lookup succeeds except vpBingReply, id was last set to
    // R.id.vpBingReply. The break lands here, and getResourceName turns that id into its
    // package:type/entry name, ending in id/vpBingReply.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract, so callers never see a
    // half-filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
