/*
 * Turns a view-type code into a newly built chat row view for one session. The single method
 * compares the code against the constants in MessageChatViewDefinition, builds the matching view
 * with the given Activity, and returns it as a plain View. Most branches need only the Activity. A
 * few also receive the Session, either through the constructor or through setSession, and two
 * receive the saved-state Bundle. Nothing is kept between calls, so each call yields a separate
 * view and any reuse or binding of data is left to the caller. A code that matches no branch gets
 * the same row type as SYSTEM.
 */
package com.selnotro.atwork.modules.chat.util

import android.app.Activity
import android.os.Bundle
import android.view.View

import com.selnotro.atwork.infrastructure.model.Session
import com.selnotro.atwork.modules.chat.component.LeftStickerChatItemView
import com.selnotro.atwork.modules.chat.component.chat.AppServiceVideoItemView
import com.selnotro.atwork.modules.chat.component.chat.HistoryDividerView
import com.selnotro.atwork.modules.chat.component.chat.LeftBingTextChatItemView
import com.selnotro.atwork.modules.chat.component.chat.LeftBurnChatItemView
import com.selnotro.atwork.modules.chat.component.chat.LeftBusinessCardShareChatItemView
import com.selnotro.atwork.modules.chat.component.chat.LeftDiscussionInviteShareChatItemView
import com.selnotro.atwork.modules.chat.component.chat.LeftDocNoteChatItemView
import com.selnotro.atwork.modules.chat.component.chat.LeftFileChatDetailView
import com.selnotro.atwork.modules.chat.component.chat.LeftGifChatItemView
import com.selnotro.atwork.modules.chat.component.chat.LeftImageChatItemView
import com.selnotro.atwork.modules.chat.component.chat.LeftLinkShareChatItemView
import com.selnotro.atwork.modules.chat.component.chat.LeftMeetingNoticeChatItemView
import com.selnotro.atwork.modules.chat.component.chat.LeftMicroVideoChatItemView
import com.selnotro.atwork.modules.chat.component.chat.LeftMultipartChatItemView
import com.selnotro.atwork.modules.chat.component.chat.LeftRedEnvelopeChatItemView
import com.selnotro.atwork.modules.chat.component.chat.LeftOrgInviteShareChatItemView
import com.selnotro.atwork.modules.chat.component.chat.LeftRichTextChatItemView
import com.selnotro.atwork.modules.chat.component.chat.LeftShareLocationView
import com.selnotro.atwork.modules.chat.component.chat.LeftShareServiceVideoView
import com.selnotro.atwork.modules.chat.component.chat.LeftTaskChatItemView
import com.selnotro.atwork.modules.chat.component.chat.LeftTextChatItemView
import com.selnotro.atwork.modules.chat.component.chat.LeftVoiceChatItemView
import com.selnotro.atwork.modules.chat.component.chat.LeftVoipChatItemView
import com.selnotro.atwork.modules.chat.component.chat.MeetingNoticeItemView
import com.selnotro.atwork.modules.chat.component.chat.MultiImageArticleItemView
import com.selnotro.atwork.modules.chat.component.chat.RedEnvelopeNoticeChatItemView
import com.selnotro.atwork.modules.chat.component.chat.RedEnvelopeRollbackNoticeView
import com.selnotro.atwork.modules.chat.component.chat.RejectChatItemView
import com.selnotro.atwork.modules.chat.component.chat.RightBingTextChatItemView
import com.selnotro.atwork.modules.chat.component.chat.RightBingVoiceChatItemView
import com.selnotro.atwork.modules.chat.component.chat.RightBurnChatItemView
import com.selnotro.atwork.modules.chat.component.chat.RightBusinessCardShareChatItemView
import com.selnotro.atwork.modules.chat.component.chat.RightDiscussionInviteShareChatItemView
import com.selnotro.atwork.modules.chat.component.chat.RightDocNoteChatItemView
import com.selnotro.atwork.modules.chat.component.chat.RightFileChatDetailItemView
import com.selnotro.atwork.modules.chat.component.chat.RightGifChatItemView
import com.selnotro.atwork.modules.chat.component.chat.RightImageChatItemView
import com.selnotro.atwork.modules.chat.component.chat.RightLinkShareChatItemView
import com.selnotro.atwork.modules.chat.component.chat.RightMeetingNoticeChatItemView
import com.selnotro.atwork.modules.chat.component.chat.RightMicroVideoChatItemView
import com.selnotro.atwork.modules.chat.component.chat.RightMultipartChatItemView
import com.selnotro.atwork.modules.chat.component.chat.RightOrgInviteShareChatItemView
import com.selnotro.atwork.modules.chat.component.chat.RightRedEnvelopeChatItemView
import com.selnotro.atwork.modules.chat.component.chat.RightRichTextChatItemView
import com.selnotro.atwork.modules.chat.component.chat.RightShareLocationView
import com.selnotro.atwork.modules.chat.component.chat.RightShareServiceVideoView
import com.selnotro.atwork.modules.chat.component.chat.RightStickerChatItemView
import com.selnotro.atwork.modules.chat.component.chat.RightTaskChatItemView
import com.selnotro.atwork.modules.chat.component.chat.RightTextChatItemView
import com.selnotro.atwork.modules.chat.component.chat.RightVoiceChatItemView
import com.selnotro.atwork.modules.chat.component.chat.RightVoipChatItemView
import com.selnotro.atwork.modules.chat.component.chat.SingleImageArticleItemView
import com.selnotro.atwork.modules.chat.component.chat.SystemChatItemView
import com.selnotro.atwork.modules.chat.component.chat.TemplateMessageView
import com.selnotro.atwork.modules.chat.component.chat.UndoMessageItemView
import com.selnotro.atwork.modules.chat.component.chat.anno.LeftAnnoFileChatDetailView
import com.selnotro.atwork.modules.chat.component.chat.anno.LeftAnnoImageChatItemView
import com.selnotro.atwork.modules.chat.component.chat.anno.RightAnnoFileChatDetailItemView
import com.selnotro.atwork.modules.chat.component.chat.anno.RightAnnoImageChatItemView
import com.selnotro.atwork.modules.chat.component.chat.calendar.LeftCalendarTextItem
import com.selnotro.atwork.modules.chat.component.chat.reference.LeftReferencedAnnoImageMessageChatItemView
import com.selnotro.atwork.modules.chat.component.chat.reference.LeftReferencedBusinessCardMessageChatItemView
import com.selnotro.atwork.modules.chat.component.chat.reference.LeftReferencedFileMessageChatItemView
import com.selnotro.atwork.modules.chat.component.chat.reference.LeftReferencedGifMessageChatItemView
import com.selnotro.atwork.modules.chat.component.chat.reference.LeftReferencedImageMessageChatItemView
import com.selnotro.atwork.modules.chat.component.chat.reference.LeftReferencedLocationMessageChatItemView
import com.selnotro.atwork.modules.chat.component.chat.reference.LeftReferencedMicroVideoMessageChatItemView
import com.selnotro.atwork.modules.chat.component.chat.reference.LeftReferencedMultipartMessageChatItemView
import com.selnotro.atwork.modules.chat.component.chat.reference.LeftReferencedRichTextMessageChatItemView
import com.selnotro.atwork.modules.chat.component.chat.reference.LeftReferencedShareLinkMessageChatItemView
import com.selnotro.atwork.modules.chat.component.chat.reference.LeftReferencedStickerMessageChatItemView
import com.selnotro.atwork.modules.chat.component.chat.reference.LeftReferencedVoiceMessageChatItemView
import com.selnotro.atwork.modules.chat.component.chat.reference.RightReferencedAnnoFileMessageChatItemView
import com.selnotro.atwork.modules.chat.component.chat.reference.RightReferencedAnnoImageMessageChatItemView
import com.selnotro.atwork.modules.chat.component.chat.reference.RightReferencedBusinessCardMessageChatItemView
import com.selnotro.atwork.modules.chat.component.chat.reference.RightReferencedFileMessageChatItemView
import com.selnotro.atwork.modules.chat.component.chat.reference.RightReferencedGifMessageChatItemView
import com.selnotro.atwork.modules.chat.component.chat.reference.RightReferencedImageMessageChatItemView
import com.selnotro.atwork.modules.chat.component.chat.reference.RightReferencedLocationMessageChatItemView
import com.selnotro.atwork.modules.chat.component.chat.reference.RightReferencedMicroVideoMessageChatItemView
import com.selnotro.atwork.modules.chat.component.chat.reference.RightReferencedMultipartMessageChatItemView
import com.selnotro.atwork.modules.chat.component.chat.reference.RightReferencedRichTextMessageChatItemView
import com.selnotro.atwork.modules.chat.component.chat.reference.RightReferencedShareLinkMessageChatItemView
import com.selnotro.atwork.modules.chat.component.chat.reference.RightReferencedStickerMessageChatItemView
import com.selnotro.atwork.modules.chat.component.chat.reference.RightReferencedVoiceMessageChatItemView

/**
 * Declared as an object, so there is exactly one instance and it holds no fields. Calls from
 * different screens or sessions cannot affect each other through it.
 */
object MessageChatViewFactory {

    /**
     * Compiles the method as a static member of the object's class, so Java callers can write
     * MessageChatViewFactory.getMsgChatView(...) without going through INSTANCE.
     */
    @JvmStatic
    fun getMsgChatView(context: Activity, savedInstanceState: Bundle?, session: Session, viewType: Int): View {
        // Kotlin checks the branches from top to bottom and takes the first whose constant equals
        // viewType. If two MessageChatViewDefinition constants ever had the same value, only the
        // earlier branch could be reached. When adding a type, give it its own constant and a
        // branch above the final else, or it will silently show as a system row.
        return when(viewType) {
            // Each branch returns a view built with the Activity as its Context. A branch that
            // lists only the Activity ignores both session and savedInstanceState, so changing
            // either argument has no effect on that view.
            MessageChatViewDefinition.UNDO -> {
                UndoMessageItemView(context)
            }
            // The constants come in RIGHT_ and LEFT_ pairs. Each member of a pair maps to its own
            // Right or Left view class, so each side of the conversation gets its own layout.
            MessageChatViewDefinition.RIGHT_BURN -> {
                RightBurnChatItemView(context)
            }
            MessageChatViewDefinition.LEFT_BURN -> {
                LeftBurnChatItemView(context)
            }
            MessageChatViewDefinition.RIGHT_FILE -> {
                RightFileChatDetailItemView(context)
            }
            MessageChatViewDefinition.LEFT_FILE -> {
                LeftFileChatDetailView(context)
            }
            // Text rows are the only views that get the session after construction instead of
            // through the constructor. The apply block calls setSession on the new view and then
            // returns that same view, so the when expression still yields the text view and not
            // the result of setSession.
            MessageChatViewDefinition.RIGHT_TEXT -> {
                RightTextChatItemView(context).apply {
                    setSession(session)
                }
            }
            // Works like the right-hand text branch. Removing the apply block would return a text
            // view whose session was never set.
            MessageChatViewDefinition.LEFT_TEXT -> {
                LeftTextChatItemView(context).apply {
                    setSession(session)
                }
            }
            // The plain image, GIF and sticker kinds each have their own pair of classes. The
            // annotated and referenced variants further down use separate classes again, so
            // changing one of these branches does not change how those variants look.
            MessageChatViewDefinition.RIGHT_IMAGE -> {
                RightImageChatItemView(context)
            }
            MessageChatViewDefinition.LEFT_IMAGE -> {
                LeftImageChatItemView(context)
            }
            MessageChatViewDefinition.RIGHT_GIF -> {
                RightGifChatItemView(context)
            }
            MessageChatViewDefinition.LEFT_GIF -> {
                LeftGifChatItemView(context)
            }
            MessageChatViewDefinition.RIGHT_STICKER -> {
                RightStickerChatItemView(context)
            }
            MessageChatViewDefinition.LEFT_STICKER -> {
                LeftStickerChatItemView(context)
            }
            // A system row has no left or right form. Its class is also the fallback in the else
            // branch, so it covers both its own constant and every unmatched code.
            MessageChatViewDefinition.SYSTEM -> {
                SystemChatItemView(context)
            }
            // Built from the Activity alone. Nothing about the session or saved state reaches it
            // from here.
            MessageChatViewDefinition.HISTORY_DIVIDER -> {
                HistoryDividerView(context)
            }
            MessageChatViewDefinition.RIGHT_VOICE -> {
                RightVoiceChatItemView(context)
            }
            MessageChatViewDefinition.LEFT_VOICE -> {
                LeftVoiceChatItemView(context)
            }
            // The single-article and multi-article views take the session as a constructor
            // argument. The session must therefore be available at creation time, before any
            // message is shown in the row.
            MessageChatViewDefinition.SINGLE_ARTICLES -> {
                SingleImageArticleItemView(context, session)
            }
            MessageChatViewDefinition.MULTI_ARTICLES -> {
                MultiImageArticleItemView(context, session)
            }
            // Both sides of a shared link receive the session, unlike most other left and right
            // pairs in this method, which receive only the Activity.
            MessageChatViewDefinition.RIGHT_SHARE_LINK -> {
                RightLinkShareChatItemView(context, session)
            }
            MessageChatViewDefinition.LEFT_SHARE_LINK -> {
                LeftLinkShareChatItemView(context, session)
            }
            // The right-hand service video view takes only the Activity. Its left-hand branch
            // below is the only branch whose class depends on the session.
            MessageChatViewDefinition.RIGHT_SHARE_SERVICE_VIDEO -> {
                RightShareServiceVideoView(context)
            }
            // The class is picked at run time from the session. The code alone does not give one
            // fixed view class for this constant, so a caller that recycles views by type may get
            // either class under the same code.
            MessageChatViewDefinition.LEFT_SHARE_SERVICE_VIDEO -> {
                // For example, when session.isAppType() is true, the result is an
                // AppServiceVideoItemView built with the session. When it is false, the result is
                // a LeftShareServiceVideoView built with the saved-state Bundle, and the session
                // is not passed on.
                if (session.isAppType()) {
                    AppServiceVideoItemView(context, session)

                } else {
                    // The Bundle passed in here and in the left location branch may be null, since
                    // the parameter type is Bundle?. These constructors therefore receive whatever
                    // nullable value the caller gives.
                    LeftShareServiceVideoView(context, savedInstanceState)
                }

            }
            // The constant is written RIGHT_SHARE_CARE while its partner is LEFT_SHARE_CARD. Both
            // names are used exactly as MessageChatViewDefinition declares them, so a rename there
            // must be made here as well.
            MessageChatViewDefinition.RIGHT_SHARE_CARE -> {
                RightBusinessCardShareChatItemView(context)
            }
            MessageChatViewDefinition.LEFT_SHARE_CARD -> {
                LeftBusinessCardShareChatItemView(context)
            }
            MessageChatViewDefinition.RIGHT_SHARE_ORG -> {
                RightOrgInviteShareChatItemView(context)
            }
            MessageChatViewDefinition.LEFT_SHARE_ORG -> {
                LeftOrgInviteShareChatItemView(context)
            }
            MessageChatViewDefinition.RIGHT_DISCUSSION_INVITE -> {
                RightDiscussionInviteShareChatItemView(context)
            }
            MessageChatViewDefinition.LEFT_DISCUSSION_INVITE -> {
                LeftDiscussionInviteShareChatItemView(context)
            }
            // The right-hand location view is built from the Activity alone. Only its left-hand
            // partner below receives the saved-state Bundle.
            MessageChatViewDefinition.RIGHT_SHARE_LOCATION -> {
                RightShareLocationView(context)
            }
            MessageChatViewDefinition.LEFT_SHARE_LOCATION -> {
                // Apart from the non-app service video case, this is the only branch that forwards
                // savedInstanceState. If this factory is moved somewhere with no Bundle at hand,
                // callers must still pass a Bundle or null here.
                LeftShareLocationView(context, savedInstanceState)
            }
            // From micro video through multipart, each left and right pair follows the same
            // pattern. Each maps to its own class and takes only the Activity.
            MessageChatViewDefinition.RIGHT_MICRO_VIDEO -> {
                RightMicroVideoChatItemView(context)
            }
            MessageChatViewDefinition.LEFT_MICRO_VIDEO -> {
                LeftMicroVideoChatItemView(context)
            }
            MessageChatViewDefinition.RIGHT_VOIP_MEETING -> {
                RightVoipChatItemView(context)
            }
            MessageChatViewDefinition.LEFT_VOIP_MEETING -> {
                LeftVoipChatItemView(context)
            }
            MessageChatViewDefinition.RIGHT_MULTIPART -> {
                RightMultipartChatItemView(context)
            }
            MessageChatViewDefinition.LEFT_MULTIPART -> {
                LeftMultipartChatItemView(context)
            }
            // A template message has one view for both sides and takes the session in its
            // constructor, like the article views.
            MessageChatViewDefinition.TEMPLATE -> {
                TemplateMessageView(context, session)
            }
            MessageChatViewDefinition.RIGHT_BING_TEXT -> {
                RightBingTextChatItemView(context)
            }
            MessageChatViewDefinition.LEFT_BING_TEXT -> {
                LeftBingTextChatItemView(context)
            }
            MessageChatViewDefinition.RIGHT_BING_VOICE -> {
                RightBingVoiceChatItemView(context)
            }
            MessageChatViewDefinition.LEFT_BING_VOICE -> {
                LeftBingTextChatItemView(context)
            }
            // The branches with _ANNO in their constants map to classes from the anno package.
            // Each side builds its own class from the Activity.
            MessageChatViewDefinition.RIGHT_FILE_ANNO -> {
                RightAnnoFileChatDetailItemView(context)
            }
            MessageChatViewDefinition.LEFT_FILE_ANNO -> {
                LeftAnnoFileChatDetailView(context)
            }
            MessageChatViewDefinition.RIGHT_IMAGE_ANNO -> {
                RightAnnoImageChatItemView(context)
            }
            MessageChatViewDefinition.LEFT_IMAGE_ANNO -> {
                LeftAnnoImageChatItemView(context)
            }
            // The branches with _REFERENCED_ in their constants map to classes from the reference
            // package, one pair per kind of message. None of these branches passes the session or
            // the saved state.
            MessageChatViewDefinition.RIGHT_REFERENCED_GIF -> {
                RightReferencedGifMessageChatItemView(context)
            }
            MessageChatViewDefinition.LEFT_REFERENCED_GIF -> {
                LeftReferencedGifMessageChatItemView(context)
            }
            MessageChatViewDefinition.RIGHT_REFERENCED_IMAGE -> {
                RightReferencedImageMessageChatItemView(context)
            }
            MessageChatViewDefinition.LEFT_REFERENCED_IMAGE -> {
                LeftReferencedImageMessageChatItemView(context)
            }
            MessageChatViewDefinition.RIGHT_REFERENCED_IMAGE_ANNO -> {
                RightReferencedAnnoImageMessageChatItemView(context)
            }
            MessageChatViewDefinition.LEFT_REFERENCED_IMAGE_ANNO -> {
                LeftReferencedAnnoImageMessageChatItemView(context)
            }
            MessageChatViewDefinition.RIGHT_REFERENCED_STICKER -> {
                RightReferencedStickerMessageChatItemView(context)
            }
            MessageChatViewDefinition.LEFT_REFERENCED_STICKER -> {
                LeftReferencedStickerMessageChatItemView(context)
            }
            MessageChatViewDefinition.RIGHT_REFERENCED_VOICE -> {
                RightReferencedVoiceMessageChatItemView(context)
            }
            MessageChatViewDefinition.LEFT_REFERENCED_VOICE -> {
                LeftReferencedVoiceMessageChatItemView(context)
            }
            MessageChatViewDefinition.RIGHT_REFERENCED_FILE_ANNO -> {
                RightReferencedAnnoFileMessageChatItemView(context)
            }
            // There is no left class for a quoted annotated file, so the left quoted-file row
            // shows it on the sender's side, without the comment.
            MessageChatViewDefinition.LEFT_REFERENCED_FILE_ANNO -> {
                LeftReferencedFileMessageChatItemView(context)
            }
            MessageChatViewDefinition.RIGHT_REFERENCED_FILE -> {
                RightReferencedFileMessageChatItemView(context)
            }
            MessageChatViewDefinition.LEFT_REFERENCED_FILE -> {
                LeftReferencedFileMessageChatItemView(context)
            }
            MessageChatViewDefinition.RIGHT_REFERENCED_SHARE_LINK -> {
                RightReferencedShareLinkMessageChatItemView(context)
            }
            MessageChatViewDefinition.LEFT_REFERENCED_SHARE_LINK -> {
                LeftReferencedShareLinkMessageChatItemView(context)
            }
            MessageChatViewDefinition.RIGHT_REFERENCED_BUSINESS_CARD -> {
                RightReferencedBusinessCardMessageChatItemView(context)
            }
            MessageChatViewDefinition.LEFT_REFERENCED_BUSINESS_CARD -> {
                LeftReferencedBusinessCardMessageChatItemView(context)
            }
            MessageChatViewDefinition.RIGHT_REFERENCED_LOCATION -> {
                RightReferencedLocationMessageChatItemView(context)
            }
            MessageChatViewDefinition.LEFT_REFERENCED_LOCATION -> {
                LeftReferencedLocationMessageChatItemView(context)
            }
            MessageChatViewDefinition.RIGHT_REFERENCED_MICRO_VIDEO -> {
                RightReferencedMicroVideoMessageChatItemView(context)
            }
            MessageChatViewDefinition.LEFT_REFERENCED_MICRO_VIDEO -> {
                LeftReferencedMicroVideoMessageChatItemView(context)
            }
            MessageChatViewDefinition.RIGHT_REFERENCED_MULTIPART -> {
                RightReferencedMultipartMessageChatItemView(context)
            }
            MessageChatViewDefinition.LEFT_REFERENCED_MULTIPART -> {
                LeftReferencedMultipartMessageChatItemView(context)
            }
            // MEETING_NOTICE has one view with no side, separate from the left and right meeting
            // notice views that follow.
            MessageChatViewDefinition.MEETING_NOTICE -> {
                MeetingNoticeItemView(context)
            }
            MessageChatViewDefinition.RIGHT_MEETING_NOTICE -> {
                RightMeetingNoticeChatItemView(context)
            }
            MessageChatViewDefinition.LEFT_MEETING_NOTICE -> {
                LeftMeetingNoticeChatItemView(context)
            }
            MessageChatViewDefinition.RIGHT_RED_ENVELOPE -> {
                RightRedEnvelopeChatItemView(context)
            }
            MessageChatViewDefinition.LEFT_RED_ENVELOPE -> {
                LeftRedEnvelopeChatItemView(context)
            }
            // The red envelope notice and rollback notice rows have no left or right form and take
            // only the Activity.
            MessageChatViewDefinition.RED_ENVELOPE_NOTICE -> {
                RedEnvelopeNoticeChatItemView(context)
            }
            MessageChatViewDefinition.RED_ENVELOPE_ROLLBACK_NOTICE -> {
                RedEnvelopeRollbackNoticeView(context)
            }
            // The task pair is listed left first, then right. The order of branches does not
            // matter here as long as each constant is distinct.
            MessageChatViewDefinition.LEFT_TASK -> {
                LeftTaskChatItemView(context)
            }
            MessageChatViewDefinition.RIGHT_TASK -> {
                RightTaskChatItemView(context)
            }
            // Two constants share one branch, so a calendar notice and a schedule notice both
            // produce a LeftCalendarTextItem.
            MessageChatViewDefinition.CALENDAR_TEXT_NOTICE, MessageChatViewDefinition.SCHEDULE_TEXT_NOTICE -> {
                LeftCalendarTextItem(context)
            }
            // The rich text and referenced rich text pairs each map to their own class for each
            // side and take only the Activity.
            MessageChatViewDefinition.LEFT_RICH_TEXT -> {
                LeftRichTextChatItemView(context)
            }
            MessageChatViewDefinition.RIGHT_RICH_TEXT -> {
                RightRichTextChatItemView(context)
            }
            MessageChatViewDefinition.RIGHT_REFERENCED_RICH_TEXT -> {
                RightReferencedRichTextMessageChatItemView(context)
            }
            MessageChatViewDefinition.LEFT_REFERENCED_RICH_TEXT -> {
                LeftReferencedRichTextMessageChatItemView(context)
            }
            // A reject row has a single view with no side and takes only the Activity.
            MessageChatViewDefinition.REJECT -> {
                RejectChatItemView(context)
            }
            // The doc note pair is the last set of branches with a named constant. Any new code
            // must be added above the else below, or it will fall through to it.
            MessageChatViewDefinition.LEFT_DOC_NOTE -> {
                LeftDocNoteChatItemView(context)
            }
            MessageChatViewDefinition.RIGHT_DOC_NOTE -> {
                RightDocNoteChatItemView(context)
            }
            else -> {
                // Every unmatched viewType comes here, including a value no constant defines.
                // Instead of throwing, the method returns a system row, so it always returns a
                // non-null View and an unknown type shows up only as an unexpected row on screen.
                SystemChatItemView(context)
            }
        }
    }


}
