/*
 * Binds the chat detail screen's layout, fragment_chat_detail, to typed fields so callers reach
 * its views without their own lookups. Callers either inflate the layout through one of the two
 * inflate methods, which both end in bind, or hand an already inflated root straight to bind. bind
 * resolves fifty-four child ids one by one under the root and wraps two of those views in their
 * own binding classes. Only after all of that does it call the private constructor, so a returned
 * object always has every field set. The first id that cannot be found stops the work and becomes
 * a NullPointerException naming that id. Views are only looked up, never configured, so
 * visibility, text, adapters and listeners stay as the layout left them.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

/**
 * Holds final references to the views of one inflated layout. Instances come only from bind,
 * because the constructor is private. Fields are never reassigned, so a binding stays tied to the
 * view tree it was built from. Inflating again yields a new binding over new views.
 */
public final class FragmentChatDetailBinding implements ViewBinding {
    /**
     * The root handed to bind, after a cast to KeyboardRelativeLayout; getRoot returns it. It is
     * the same object as vRoot, so the two can be used interchangeably.
     */
    private final com.selnotro.atwork.layout.KeyboardRelativeLayout rootView;

    /**
     * Each public view field holds the child that bind found under the id with the matching stem,
     * for example chat_detail_chat_ai for this one. None of them can be null once the object
     * exists.
     */
    public final com.selnotro.atwork.modules.chat.component.ChatInputAiView chatDetailChatAi;

    public final LinearLayout chatDetailChatEmojicon;

    public final com.selnotro.atwork.modules.chat.component.ChatMoreView chatDetailChatMoreView;

    public final com.velbevan.workplus.ui.iconfont.component.view.W6sIconicImageView chatDetailDeleteChat;

    public final com.velbevan.workplus.ui.iconfont.component.view.W6sIconicImageView chatDetailFavChat;

    public final com.velbevan.workplus.ui.iconfont.component.view.W6sIconicImageView chatDetailForwardChat;

    /**
     * Not a view but a TitleBarChatdetailBinding, built by calling that class's bind on the view
     * with id chat_detail_include_title_bar. Its own children are resolved there, not in this
     * class.
     */
    public final TitleBarChatdetailBinding chatDetailIncludeTitleBar;

    public final LinearLayout chatDetailInputArea;

    public final com.selnotro.atwork.modules.chat.component.ChatDetailInputView chatDetailInputInclude;

    public final com.selnotro.atwork.modules.chat.component.ServiceMenuView chatDetailInputServiceMenu;

    public final LinearLayout chatDetailInputServiceMenuMode;

    public final com.selnotro.atwork.modules.chat.component.ChatInputView chatDetailInputZone;

    /**
     * chatDetailListLine and chatDetailListView come from separate ids, chat_detail_list_Line
     * (with a capital L in the id) and chat_detail_list_view. Nothing in this class relates the
     * two to each other.
     */
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout chatDetailListLine;

    public final com.selnotro.atwork.modules.chat.component.InterceptRecyclerView chatDetailListView;

    public final FrameLayout chatDetailPullDownRefresh;

    public final LinearLayout chatDetailSelectMode;

    public final com.selnotro.atwork.modules.chat.component.translate.ChatInputTranslatePagerView chatDetailVoiceTranslatePagerView;

    public final LinearLayout discussionNoticeChangeTip;

    public final TextView discussionNoticeContent;

    public final FrameLayout flChatDetailArea;

    public final FrameLayout flFunctionArea;

    /**
     * ivChat and ivDiscussionJoinListIcon are W6sIconicImageView, while ivJumpAnchor, ivNotice,
     * ivNoticeGo and ivWorkStatusIcon are plain ImageViews. Each field type must match the class
     * the layout uses for that id, or bind fails when it assigns the lookup result.
     */
    public final com.velbevan.workplus.ui.iconfont.component.view.W6sIconicImageView ivChat;

    public final com.velbevan.workplus.ui.iconfont.component.view.W6sIconicImageView ivDiscussionJoinListIcon;

    public final ImageView ivJumpAnchor;

    public final ImageView ivNotice;

    public final ImageView ivNoticeGo;

    public final ImageView ivWorkStatusIcon;

    public final TextView newMessageTip;

    public final RelativeLayout rlBottomFunctionArea;

    public final RelativeLayout rlServiceTab;

    public final RelativeLayout rlWorkStatusArea;

    /**
     * rvDiscussionEntries and rvTodoEntries are plain RecyclerViews. bind sets no adapter or
     * layout manager on either, so a caller must supply both before the lists lay out any items.
     */
    public final RecyclerView rvDiscussionEntries;

    public final RecyclerView rvTodoEntries;

    public final TextView tvColumnTab;

    public final TextView tvDiscussionJoinCount;

    public final TextView tvMessageTab;

    public final TextView tvNewAtAllTip;

    public final TextView tvReceNewMessageTip;

    public final TextView tvTimePrintFloat;

    public final TextView tvVideoTab;

    public final TextView tvWorkStatusLabel;

    public final TextView tvWorkStatusTitle;

    public final View vBottomLineChatInput;

    public final com.selnotro.atwork.modules.chat.component.PopChatDetailFunctionAreaView vChatDetailPopFunctionArea;

    public final RelativeLayout vDiscussionJoinList;

    public final RelativeLayout vDiscussionNotice;

    public final View vMaskLayer;

    public final RelativeLayout vMessageTab;

    public final com.selnotro.atwork.modules.chat.component.PopChatDetailDataHoldingView vPopChatDetailTextMessageQuoteReference;

    /**
     * Not looked up by id: bind casts the root itself into this field, so vRoot and rootView are
     * the same instance and getRoot returns it too.
     */
    public final com.selnotro.atwork.layout.KeyboardRelativeLayout vRoot;

    /**
     * Like chatDetailIncludeTitleBar, this is a nested binding built over the view with id
     * v_share_message_bottom_opt. Only the binding is kept, not the raw view.
     */
    public final LayoutShareMessageBottomOptBinding vShareMessageBottomOpt;

    public final View vTopLineChatInput;

    public final com.selnotro.atwork.modules.chat.component.DiscussionNoteEnterPanel viewDiscussionNotePanel;

    public final com.selnotro.atwork.modules.chat.component.PopLinkTranslatingView viewPopTranslating;

    public final FrameLayout voipMeetingTip;

    /**
     * Takes every view already resolved, in the same order bind passes them. Many parameters share
     * a type (over a dozen TextViews, several LinearLayouts and RelativeLayouts), so swapping two
     * arguments would still compile but silently bind the wrong views.
     */
    private FragmentChatDetailBinding(@NonNull com.selnotro.atwork.layout.KeyboardRelativeLayout rootView,
            @NonNull com.selnotro.atwork.modules.chat.component.ChatInputAiView chatDetailChatAi,
            @NonNull LinearLayout chatDetailChatEmojicon,
            @NonNull com.selnotro.atwork.modules.chat.component.ChatMoreView chatDetailChatMoreView,
            @NonNull com.velbevan.workplus.ui.iconfont.component.view.W6sIconicImageView chatDetailDeleteChat,
            @NonNull com.velbevan.workplus.ui.iconfont.component.view.W6sIconicImageView chatDetailFavChat,
            @NonNull com.velbevan.workplus.ui.iconfont.component.view.W6sIconicImageView chatDetailForwardChat,
            @NonNull TitleBarChatdetailBinding chatDetailIncludeTitleBar,
            @NonNull LinearLayout chatDetailInputArea,
            @NonNull com.selnotro.atwork.modules.chat.component.ChatDetailInputView chatDetailInputInclude,
            @NonNull com.selnotro.atwork.modules.chat.component.ServiceMenuView chatDetailInputServiceMenu,
            @NonNull LinearLayout chatDetailInputServiceMenuMode,
            @NonNull com.selnotro.atwork.modules.chat.component.ChatInputView chatDetailInputZone,
            @NonNull com.scwang.smartrefresh.layout.SmartRefreshLayout chatDetailListLine,
            @NonNull com.selnotro.atwork.modules.chat.component.InterceptRecyclerView chatDetailListView,
            @NonNull FrameLayout chatDetailPullDownRefresh,
            @NonNull LinearLayout chatDetailSelectMode,
            @NonNull com.selnotro.atwork.modules.chat.component.translate.ChatInputTranslatePagerView chatDetailVoiceTranslatePagerView,
            @NonNull LinearLayout discussionNoticeChangeTip, @NonNull TextView discussionNoticeContent,
            @NonNull FrameLayout flChatDetailArea, @NonNull FrameLayout flFunctionArea,
            @NonNull com.velbevan.workplus.ui.iconfont.component.view.W6sIconicImageView ivChat,
            @NonNull com.velbevan.workplus.ui.iconfont.component.view.W6sIconicImageView ivDiscussionJoinListIcon,
            @NonNull ImageView ivJumpAnchor, @NonNull ImageView ivNotice, @NonNull ImageView ivNoticeGo,
            @NonNull ImageView ivWorkStatusIcon, @NonNull TextView newMessageTip,
            @NonNull RelativeLayout rlBottomFunctionArea, @NonNull RelativeLayout rlServiceTab,
            @NonNull RelativeLayout rlWorkStatusArea, @NonNull RecyclerView rvDiscussionEntries,
            @NonNull RecyclerView rvTodoEntries, @NonNull TextView tvColumnTab,
            @NonNull TextView tvDiscussionJoinCount, @NonNull TextView tvMessageTab,
            @NonNull TextView tvNewAtAllTip, @NonNull TextView tvReceNewMessageTip,
            @NonNull TextView tvTimePrintFloat, @NonNull TextView tvVideoTab,
            @NonNull TextView tvWorkStatusLabel, @NonNull TextView tvWorkStatusTitle,
            @NonNull View vBottomLineChatInput,
            @NonNull com.selnotro.atwork.modules.chat.component.PopChatDetailFunctionAreaView vChatDetailPopFunctionArea,
            @NonNull RelativeLayout vDiscussionJoinList, @NonNull RelativeLayout vDiscussionNotice,
            @NonNull View vMaskLayer, @NonNull RelativeLayout vMessageTab,
            @NonNull com.selnotro.atwork.modules.chat.component.PopChatDetailDataHoldingView vPopChatDetailTextMessageQuoteReference,
            @NonNull com.selnotro.atwork.layout.KeyboardRelativeLayout vRoot,
            @NonNull LayoutShareMessageBottomOptBinding vShareMessageBottomOpt,
            @NonNull View vTopLineChatInput,
            @NonNull com.selnotro.atwork.modules.chat.component.DiscussionNoteEnterPanel viewDiscussionNotePanel,
            @NonNull com.selnotro.atwork.modules.chat.component.PopLinkTranslatingView viewPopTranslating,
            @NonNull FrameLayout voipMeetingTip) {
        // Plain field assignment with no copying or checks. The @NonNull annotations on the
        // parameters are not enforced here; the guarantee comes from bind's null checks before
        // this constructor runs.
        this.rootView = rootView;
        this.chatDetailChatAi = chatDetailChatAi;
        this.chatDetailChatEmojicon = chatDetailChatEmojicon;
        this.chatDetailChatMoreView = chatDetailChatMoreView;
        this.chatDetailDeleteChat = chatDetailDeleteChat;
        this.chatDetailFavChat = chatDetailFavChat;
        this.chatDetailForwardChat = chatDetailForwardChat;
        this.chatDetailIncludeTitleBar = chatDetailIncludeTitleBar;
        this.chatDetailInputArea = chatDetailInputArea;
        this.chatDetailInputInclude = chatDetailInputInclude;
        this.chatDetailInputServiceMenu = chatDetailInputServiceMenu;
        this.chatDetailInputServiceMenuMode = chatDetailInputServiceMenuMode;
        this.chatDetailInputZone = chatDetailInputZone;
        this.chatDetailListLine = chatDetailListLine;
        this.chatDetailListView = chatDetailListView;
        this.chatDetailPullDownRefresh = chatDetailPullDownRefresh;
        this.chatDetailSelectMode = chatDetailSelectMode;
        this.chatDetailVoiceTranslatePagerView = chatDetailVoiceTranslatePagerView;
        this.discussionNoticeChangeTip = discussionNoticeChangeTip;
        this.discussionNoticeContent = discussionNoticeContent;
        this.flChatDetailArea = flChatDetailArea;
        this.flFunctionArea = flFunctionArea;
        this.ivChat = ivChat;
        this.ivDiscussionJoinListIcon = ivDiscussionJoinListIcon;
        this.ivJumpAnchor = ivJumpAnchor;
        this.ivNotice = ivNotice;
        this.ivNoticeGo = ivNoticeGo;
        this.ivWorkStatusIcon = ivWorkStatusIcon;
        this.newMessageTip = newMessageTip;
        this.rlBottomFunctionArea = rlBottomFunctionArea;
        this.rlServiceTab = rlServiceTab;
        this.rlWorkStatusArea = rlWorkStatusArea;
        this.rvDiscussionEntries = rvDiscussionEntries;
        this.rvTodoEntries = rvTodoEntries;
        this.tvColumnTab = tvColumnTab;
        this.tvDiscussionJoinCount = tvDiscussionJoinCount;
        this.tvMessageTab = tvMessageTab;
        this.tvNewAtAllTip = tvNewAtAllTip;
        this.tvReceNewMessageTip = tvReceNewMessageTip;
        this.tvTimePrintFloat = tvTimePrintFloat;
        this.tvVideoTab = tvVideoTab;
        this.tvWorkStatusLabel = tvWorkStatusLabel;
        this.tvWorkStatusTitle = tvWorkStatusTitle;
        this.vBottomLineChatInput = vBottomLineChatInput;
        this.vChatDetailPopFunctionArea = vChatDetailPopFunctionArea;
        this.vDiscussionJoinList = vDiscussionJoinList;
        this.vDiscussionNotice = vDiscussionNotice;
        this.vMaskLayer = vMaskLayer;
        this.vMessageTab = vMessageTab;
        this.vPopChatDetailTextMessageQuoteReference = vPopChatDetailTextMessageQuoteReference;
        this.vRoot = vRoot;
        this.vShareMessageBottomOpt = vShareMessageBottomOpt;
        this.vTopLineChatInput = vTopLineChatInput;
        this.viewDiscussionNotePanel = viewDiscussionNotePanel;
        this.viewPopTranslating = viewPopTranslating;
        this.voipMeetingTip = voipMeetingTip;
    }

    /**
     * Narrows ViewBinding's View return type to KeyboardRelativeLayout, so callers get the
     * subclass without a cast. The returned object is the same one held in vRoot.
     */
    @Override
    @NonNull
    public com.selnotro.atwork.layout.KeyboardRelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching. With a null parent the root's XML layout
     * params are not resolved against any container, and the caller must add the returned root
     * somewhere itself.
     */
    @NonNull
    public static FragmentChatDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false. If attachToParent is true and parent
     * is null, the addView call below throws a NullPointerException before bind runs.
     */
    @NonNull
    public static FragmentChatDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches directly, because the third argument is always false. parent is
        // still passed so the root's layout params are created for that parent type, and attaching
        // is done separately below.
        View root = inflater.inflate(R.layout.fragment_chat_detail, parent, false);
        if (attachToParent) {
            // Attaching happens before bind, so the lookups run on a root that already sits in
            // parent. If bind then throws, the root stays added to parent.
            parent.addView(root);
        }
        // Every inflation path funnels into bind, so the missing-id check applies the same way to
        // inflated roots and to roots supplied from outside.
        return bind(root);
    }

    /**
     * Accepts any view, but the root must be a KeyboardRelativeLayout and its tree must hold all
     * fifty-four ids, or this throws. For example, with a tree that lacks
     * discussion_notice_content, the first eighteen lookups succeed and the nineteenth fails. id
     * then still holds R.id.discussion_notice_content, and the exception message ends with that
     * id's resource name.
     */
    @NonNull
    public static FragmentChatDetailBinding bind(@NonNull View rootView) {
        // A missing child view breaks out of the block with its id kept for the error message.
        int id;
        // The labelled block gives all checks one exit path. Every null result breaks to the code
        // after the block, while full success returns from inside it, so the throw at the end is
        // reached only on failure.
        missingId: {
            // Each step writes id before its lookup, which is what lets the error message name the
            // failing view. A new step added without updating id would report the previous view's
            // id instead.
            id = R.id.chat_detail_chat_ai;
            // findChildViewById is generic, so its result is cast to the declared local type on
            // assignment. A view that has this id but a different class throws ClassCastException
            // here instead of taking the missing-view path.
            com.selnotro.atwork.modules.chat.component.ChatInputAiView chatDetailChatAi = ViewBindings.findChildViewById(rootView, id);
            if (chatDetailChatAi == null) {
                break missingId;
            }

            id = R.id.chat_detail_chat_emojicon;
            LinearLayout chatDetailChatEmojicon = ViewBindings.findChildViewById(rootView, id);
            if (chatDetailChatEmojicon == null) {
                break missingId;
            }

            id = R.id.chat_detail_chat_more_view;
            com.selnotro.atwork.modules.chat.component.ChatMoreView chatDetailChatMoreView = ViewBindings.findChildViewById(rootView, id);
            if (chatDetailChatMoreView == null) {
                break missingId;
            }

            id = R.id.chat_detail_delete_chat;
            com.velbevan.workplus.ui.iconfont.component.view.W6sIconicImageView chatDetailDeleteChat = ViewBindings.findChildViewById(rootView, id);
            if (chatDetailDeleteChat == null) {
                break missingId;
            }

            id = R.id.chat_detail_fav_chat;
            com.velbevan.workplus.ui.iconfont.component.view.W6sIconicImageView chatDetailFavChat = ViewBindings.findChildViewById(rootView, id);
            if (chatDetailFavChat == null) {
                break missingId;
            }

            id = R.id.chat_detail_forward_chat;
            com.velbevan.workplus.ui.iconfont.component.view.W6sIconicImageView chatDetailForwardChat = ViewBindings.findChildViewById(rootView, id);
            if (chatDetailForwardChat == null) {
                break missingId;
            }

            id = R.id.chat_detail_include_title_bar;
            // Looked up as a plain View because only its binding is stored. Checking the view's
            // concrete type is left to TitleBarChatdetailBinding.
            View chatDetailIncludeTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (chatDetailIncludeTitleBar == null) {
                break missingId;
            }
            // Runs only after the null check above, so the nested bind never receives null. Only
            // null results lead to the break, so any exception the nested bind throws propagates
            // out of this method unchanged.
            TitleBarChatdetailBinding binding_chatDetailIncludeTitleBar = TitleBarChatdetailBinding.bind(chatDetailIncludeTitleBar);

            id = R.id.chat_detail_input_area;
            LinearLayout chatDetailInputArea = ViewBindings.findChildViewById(rootView, id);
            if (chatDetailInputArea == null) {
                break missingId;
            }

            id = R.id.chat_detail_input_include;
            com.selnotro.atwork.modules.chat.component.ChatDetailInputView chatDetailInputInclude = ViewBindings.findChildViewById(rootView, id);
            if (chatDetailInputInclude == null) {
                break missingId;
            }

            id = R.id.chat_detail_input_service_menu;
            com.selnotro.atwork.modules.chat.component.ServiceMenuView chatDetailInputServiceMenu = ViewBindings.findChildViewById(rootView, id);
            if (chatDetailInputServiceMenu == null) {
                break missingId;
            }

            id = R.id.chat_detail_input_service_menu_mode;
            LinearLayout chatDetailInputServiceMenuMode = ViewBindings.findChildViewById(rootView, id);
            if (chatDetailInputServiceMenuMode == null) {
                break missingId;
            }

            id = R.id.chat_detail_input_zone;
            com.selnotro.atwork.modules.chat.component.ChatInputView chatDetailInputZone = ViewBindings.findChildViewById(rootView, id);
            if (chatDetailInputZone == null) {
                break missingId;
            }

            id = R.id.chat_detail_list_Line;
            com.scwang.smartrefresh.layout.SmartRefreshLayout chatDetailListLine = ViewBindings.findChildViewById(rootView, id);
            if (chatDetailListLine == null) {
                break missingId;
            }

            id = R.id.chat_detail_list_view;
            com.selnotro.atwork.modules.chat.component.InterceptRecyclerView chatDetailListView = ViewBindings.findChildViewById(rootView, id);
            if (chatDetailListView == null) {
                break missingId;
            }

            id = R.id.chat_detail_pull_down_refresh;
            FrameLayout chatDetailPullDownRefresh = ViewBindings.findChildViewById(rootView, id);
            if (chatDetailPullDownRefresh == null) {
                break missingId;
            }

            id = R.id.chat_detail_select_mode;
            LinearLayout chatDetailSelectMode = ViewBindings.findChildViewById(rootView, id);
            if (chatDetailSelectMode == null) {
                break missingId;
            }

            id = R.id.chat_detail_voice_translate_pager_view;
            com.selnotro.atwork.modules.chat.component.translate.ChatInputTranslatePagerView chatDetailVoiceTranslatePagerView = ViewBindings.findChildViewById(rootView, id);
            if (chatDetailVoiceTranslatePagerView == null) {
                break missingId;
            }

            id = R.id.discussion_notice_change_tip;
            LinearLayout discussionNoticeChangeTip = ViewBindings.findChildViewById(rootView, id);
            if (discussionNoticeChangeTip == null) {
                break missingId;
            }

            id = R.id.discussion_notice_content;
            TextView discussionNoticeContent = ViewBindings.findChildViewById(rootView, id);
            if (discussionNoticeContent == null) {
                break missingId;
            }

            id = R.id.fl_chat_detail_area;
            FrameLayout flChatDetailArea = ViewBindings.findChildViewById(rootView, id);
            if (flChatDetailArea == null) {
                break missingId;
            }

            id = R.id.fl_function_area;
            FrameLayout flFunctionArea = ViewBindings.findChildViewById(rootView, id);
            if (flFunctionArea == null) {
                break missingId;
            }

            id = R.id.ivChat;
            com.velbevan.workplus.ui.iconfont.component.view.W6sIconicImageView ivChat = ViewBindings.findChildViewById(rootView, id);
            if (ivChat == null) {
                break missingId;
            }

            id = R.id.ivDiscussionJoinListIcon;
            com.velbevan.workplus.ui.iconfont.component.view.W6sIconicImageView ivDiscussionJoinListIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivDiscussionJoinListIcon == null) {
                break missingId;
            }

            id = R.id.iv_jump_anchor;
            ImageView ivJumpAnchor = ViewBindings.findChildViewById(rootView, id);
            if (ivJumpAnchor == null) {
                break missingId;
            }

            id = R.id.ivNotice;
            ImageView ivNotice = ViewBindings.findChildViewById(rootView, id);
            if (ivNotice == null) {
                break missingId;
            }

            id = R.id.ivNoticeGo;
            ImageView ivNoticeGo = ViewBindings.findChildViewById(rootView, id);
            if (ivNoticeGo == null) {
                break missingId;
            }

            id = R.id.iv_work_status_icon;
            ImageView ivWorkStatusIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivWorkStatusIcon == null) {
                break missingId;
            }

            id = R.id.new_message_tip;
            TextView newMessageTip = ViewBindings.findChildViewById(rootView, id);
            if (newMessageTip == null) {
                break missingId;
            }

            id = R.id.rl_bottom_function_area;
            RelativeLayout rlBottomFunctionArea = ViewBindings.findChildViewById(rootView, id);
            if (rlBottomFunctionArea == null) {
                break missingId;
            }

            id = R.id.rl_service_tab;
            RelativeLayout rlServiceTab = ViewBindings.findChildViewById(rootView, id);
            if (rlServiceTab == null) {
                break missingId;
            }

            id = R.id.rl_work_status_area;
            RelativeLayout rlWorkStatusArea = ViewBindings.findChildViewById(rootView, id);
            if (rlWorkStatusArea == null) {
                break missingId;
            }

            id = R.id.rv_discussion_entries;
            RecyclerView rvDiscussionEntries = ViewBindings.findChildViewById(rootView, id);
            if (rvDiscussionEntries == null) {
                break missingId;
            }

            id = R.id.rv_todo_entries;
            RecyclerView rvTodoEntries = ViewBindings.findChildViewById(rootView, id);
            if (rvTodoEntries == null) {
                break missingId;
            }

            id = R.id.tvColumnTab;
            TextView tvColumnTab = ViewBindings.findChildViewById(rootView, id);
            if (tvColumnTab == null) {
                break missingId;
            }

            id = R.id.tvDiscussionJoinCount;
            TextView tvDiscussionJoinCount = ViewBindings.findChildViewById(rootView, id);
            if (tvDiscussionJoinCount == null) {
                break missingId;
            }

            id = R.id.tvMessageTab;
            TextView tvMessageTab = ViewBindings.findChildViewById(rootView, id);
            if (tvMessageTab == null) {
                break missingId;
            }

            id = R.id.tv_new_at_all_tip;
            TextView tvNewAtAllTip = ViewBindings.findChildViewById(rootView, id);
            if (tvNewAtAllTip == null) {
                break missingId;
            }

            id = R.id.tv_rece_new_message_tip;
            TextView tvReceNewMessageTip = ViewBindings.findChildViewById(rootView, id);
            if (tvReceNewMessageTip == null) {
                break missingId;
            }

            id = R.id.tv_time_print_float;
            TextView tvTimePrintFloat = ViewBindings.findChildViewById(rootView, id);
            if (tvTimePrintFloat == null) {
                break missingId;
            }

            id = R.id.tvVideoTab;
            TextView tvVideoTab = ViewBindings.findChildViewById(rootView, id);
            if (tvVideoTab == null) {
                break missingId;
            }

            id = R.id.tv_work_status_label;
            TextView tvWorkStatusLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvWorkStatusLabel == null) {
                break missingId;
            }

            id = R.id.tv_work_status_title;
            TextView tvWorkStatusTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvWorkStatusTitle == null) {
                break missingId;
            }

            id = R.id.v_bottom_line_chat_input;
            View vBottomLineChatInput = ViewBindings.findChildViewById(rootView, id);
            if (vBottomLineChatInput == null) {
                break missingId;
            }

            id = R.id.v_chat_detail_pop_function_area;
            com.selnotro.atwork.modules.chat.component.PopChatDetailFunctionAreaView vChatDetailPopFunctionArea = ViewBindings.findChildViewById(rootView, id);
            if (vChatDetailPopFunctionArea == null) {
                break missingId;
            }

            id = R.id.vDiscussionJoinList;
            RelativeLayout vDiscussionJoinList = ViewBindings.findChildViewById(rootView, id);
            if (vDiscussionJoinList == null) {
                break missingId;
            }

            id = R.id.vDiscussionNotice;
            RelativeLayout vDiscussionNotice = ViewBindings.findChildViewById(rootView, id);
            if (vDiscussionNotice == null) {
                break missingId;
            }

            id = R.id.v_mask_layer;
            View vMaskLayer = ViewBindings.findChildViewById(rootView, id);
            if (vMaskLayer == null) {
                break missingId;
            }

            id = R.id.vMessageTab;
            RelativeLayout vMessageTab = ViewBindings.findChildViewById(rootView, id);
            if (vMessageTab == null) {
                break missingId;
            }

            id = R.id.v_pop_chat_detail_text_message_quote_reference;
            com.selnotro.atwork.modules.chat.component.PopChatDetailDataHoldingView vPopChatDetailTextMessageQuoteReference = ViewBindings.findChildViewById(rootView, id);
            if (vPopChatDetailTextMessageQuoteReference == null) {
                break missingId;
            }

            // The root is cast here rather than looked up, after forty-nine lookups have already
            // passed. A root of another type whose tree also lacks one of those earlier ids fails
            // with the missing-view error. Otherwise a wrong root type fails with a
            // ClassCastException on this line.
            com.selnotro.atwork.layout.KeyboardRelativeLayout vRoot = (com.selnotro.atwork.layout.KeyboardRelativeLayout) rootView;

            id = R.id.v_share_message_bottom_opt;
            View vShareMessageBottomOpt = ViewBindings.findChildViewById(rootView, id);
            if (vShareMessageBottomOpt == null) {
                break missingId;
            }
            // Same pattern as the title bar: the looked-up view is wrapped in
            // LayoutShareMessageBottomOptBinding, and only that binding reaches the constructor.
            LayoutShareMessageBottomOptBinding binding_vShareMessageBottomOpt = LayoutShareMessageBottomOptBinding.bind(vShareMessageBottomOpt);

            id = R.id.v_top_line_chat_input;
            View vTopLineChatInput = ViewBindings.findChildViewById(rootView, id);
            if (vTopLineChatInput == null) {
                break missingId;
            }

            id = R.id.view_discussion_note_panel;
            com.selnotro.atwork.modules.chat.component.DiscussionNoteEnterPanel viewDiscussionNotePanel = ViewBindings.findChildViewById(rootView, id);
            if (viewDiscussionNotePanel == null) {
                break missingId;
            }

            id = R.id.view_pop_translating;
            com.selnotro.atwork.modules.chat.component.PopLinkTranslatingView viewPopTranslating = ViewBindings.findChildViewById(rootView, id);
            if (viewPopTranslating == null) {
                break missingId;
            }

            id = R.id.voip_meeting_tip;
            FrameLayout voipMeetingTip = ViewBindings.findChildViewById(rootView, id);
            if (voipMeetingTip == null) {
                break missingId;
            }

            // Reached only when all fifty-four lookups returned non-null. Arguments follow the
            // constructor's parameter order. The two nested bindings are passed in place of their
            // raw views, and the root is passed twice, once as rootView and once as vRoot.
            return new FragmentChatDetailBinding((com.selnotro.atwork.layout.KeyboardRelativeLayout) rootView, chatDetailChatAi,
                    chatDetailChatEmojicon, chatDetailChatMoreView, chatDetailDeleteChat, chatDetailFavChat,
                    chatDetailForwardChat, binding_chatDetailIncludeTitleBar, chatDetailInputArea,
                    chatDetailInputInclude, chatDetailInputServiceMenu, chatDetailInputServiceMenuMode,
                    chatDetailInputZone, chatDetailListLine, chatDetailListView, chatDetailPullDownRefresh,
                    chatDetailSelectMode, chatDetailVoiceTranslatePagerView, discussionNoticeChangeTip,
                    discussionNoticeContent, flChatDetailArea, flFunctionArea, ivChat, ivDiscussionJoinListIcon,
                    ivJumpAnchor, ivNotice, ivNoticeGo, ivWorkStatusIcon, newMessageTip, rlBottomFunctionArea,
                    rlServiceTab, rlWorkStatusArea, rvDiscussionEntries, rvTodoEntries, tvColumnTab,
                    tvDiscussionJoinCount, tvMessageTab, tvNewAtAllTip, tvReceNewMessageTip, tvTimePrintFloat,
                    tvVideoTab, tvWorkStatusLabel, tvWorkStatusTitle, vBottomLineChatInput, vChatDetailPopFunctionArea,
                    vDiscussionJoinList, vDiscussionNotice, vMaskLayer, vMessageTab, vPopChatDetailTextMessageQuoteReference,
                    vRoot, binding_vShareMessageBottomOpt, vTopLineChatInput, viewDiscussionNotePanel, viewPopTranslating,
                    voipMeetingTip);
        }
        // id holds the last value written before the break, which is the first missing view in
        // lookup order. getResourceName turns that integer into the full package:type/entry
        // resource name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null keeps bind's @NonNull result true. Only the first
        // missing id is reported, even when several are absent, so fixing one can expose the next
        // on the following run.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
