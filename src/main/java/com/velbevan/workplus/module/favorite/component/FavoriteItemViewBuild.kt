/*
 * Turns a favorite into a numeric item-view type and into a newly built item view. Both are chosen
 * by favorite.type and, for quoted favorites, by the class of the quoted message held in
 * favorite.dataMessage. getItemViewType is a static lookup that returns one of the id constants
 * below. getItemView is an instance method, reached through the shared instance, that returns the
 * matching FavoriteBaseItemView subclass. The two branch lists are written separately, so adding a
 * favorite kind means adding a constant and a branch in each method.
 */
package com.velbevan.workplus.module.favorite.component

import android.app.Activity

import com.velbevan.workplus.module.favorite.component.reference.FavoriteReferenceAnnoFileItemView
import com.velbevan.workplus.module.favorite.component.reference.FavoriteReferenceAnnoImageItemView
import com.velbevan.workplus.module.favorite.component.reference.FavoriteReferenceFileItemView
import com.velbevan.workplus.module.favorite.component.reference.FavoriteReferenceGifItemView
import com.velbevan.workplus.module.favorite.component.reference.FavoriteReferenceImageItemView
import com.velbevan.workplus.module.favorite.component.reference.FavoriteReferenceLocationItemView
import com.velbevan.workplus.module.favorite.component.reference.FavoriteReferenceMicroVideoItemView
import com.velbevan.workplus.module.favorite.component.reference.FavoriteReferenceMultipartItemView
import com.velbevan.workplus.module.favorite.component.reference.FavoriteReferenceRichTextItemView
import com.velbevan.workplus.module.favorite.component.reference.FavoriteReferenceShareLinkItemView
import com.velbevan.workplus.module.favorite.component.reference.FavoriteReferenceStickerItemView
import com.velbevan.workplus.module.favorite.component.reference.FavoriteReferenceTextItemView
import com.velbevan.workplus.module.favorite.component.reference.FavoriteReferenceVoiceItemView
import com.selnotro.atwork.infrastructure.newmessage.post.chat.FileTransferChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.ImageChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.MicroVideoChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.MultipartChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.RichTextChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.ShareChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.StickerChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.TextChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.VoiceChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.anno.AnnoFileTransferChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.anno.AnnoImageChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.reference.ReferenceMessage
import com.w6s.model.favorite.Favorite

import org.json.JSONObject

class FavoriteItemViewBuild {

    companion object {

        /**
         * The ids from linkItem to referenceRichTextItem run without gaps from 0 to 23, and each is
         * returned by at least one branch of getItemViewType.
         */
        const val linkItem = 0

        const val fileItem = 1

        const val videoItem = 2

        const val imageItem = 3

        const val voiceItem = 4

        const val textItem = 5

        const val referenceTextItem = 6

        const val referenceImageItem = 7

        const val referenceGifItem = 8

        const val referenceStickerItem = 9

        const val referenceMicroVideoItem = 10

        const val referenceFileItem = 11

        const val referenceVoiceItem = 12

        const val referenceShareLinkItem = 13

        const val annoFileItem = 14

        const val annoImageItem = 15

        const val shareLocation = 16

        const val referenceAnnoFileItem = 17

        const val referenceAnnoImageItem = 18

        const val referenceMultipartItem = 19

        const val referenceLocationItem = 20

        const val richTextItem = 21

        const val docItem = 22

        const val referenceRichTextItem = 23

        /**
         * Sits one above the highest id, 23, so it equals the number of ids from 0 to 23.
         * unknownItem (-1) lies outside that range.
         */
        const val totalItem = 24



        /**
         * Returned for a quoted favorite whose inner message matches no branch, including when
         * dataMessage is null.
         */
        const val unknownItem = -1

        /**
         * Created once with the companion. The class holds no fields, so one instance can serve
         * every getItemView call.
         */
        val instance = FavoriteItemViewBuild()

        /**
         * Matches favorite.type against fixed strings with case-sensitive equality and falls back
         * to textItem for any type not listed. For example, "IMAGE" gives 3 while "image" reaches
         * the else branch and gives 5.
         */
        fun getItemViewType(favorite: Favorite): Int {
            // Starts at the same value as unknownItem. Every branch below reassigns it.
            var type = -1
            val itemViewModule = favorite.type
            when (itemViewModule) {
                "SHARE" -> {
                    type = if ("LOCATION" == JSONObject(favorite.data).optString("share_type")) shareLocation else linkItem
                }
                // Compares favorite.type with the string form of the Link share-type constant, not
                // with a literal.
                ShareChatMessage.ShareType.Link.toString() -> {
                    type = linkItem
                }
                ShareChatMessage.ShareType.Loc.toString() -> {//获取位置坐标的分享消息
                    type = shareLocation
                }
                "FILE" -> {
                    type = fileItem
                }
                "VIDEO" -> {
                    type = videoItem
                }
                "IMAGE" -> {
                    type = imageItem
                }
                "VOICE" -> {
                    type = voiceItem
                }
                "ANNO_FILE" -> {
                    type = annoFileItem
                }
                "ANNO_IMAGE" -> {
                    type = annoImageItem
                }
                "QUOTED" -> {
                    type = unknownItem
                    // dataMessage must be null or a ReferenceMessage, because any other non-null
                    // value makes this cast throw ClassCastException. A null value leaves
                    // referencingChatMessage null, so no branch matches and type stays
                    // unknownItem.
                    val messageMessage = favorite.dataMessage as ReferenceMessage?
                    val referencingChatMessage = messageMessage?.referencingChatMessage
                    // Branches are tested from top to bottom and the first match wins. The anno
                    // file and anno image checks come before FileTransferChatMessage and
                    // ImageChatMessage, so a message that matched both would get the anno id.
                    when {
                        referencingChatMessage is TextChatMessage -> {
                            type = referenceTextItem
                        }
                        // A quote of a quote is shown with the plain quoted-text type.
                        referencingChatMessage is ReferenceMessage -> {
                            type = referenceTextItem
                        }
                        referencingChatMessage  is StickerChatMessage -> {
                            type = referenceStickerItem
                        }
                        referencingChatMessage is MicroVideoChatMessage -> {
                            type = referenceMicroVideoItem
                        }
                        referencingChatMessage is AnnoFileTransferChatMessage -> {
                            type = referenceAnnoFileItem
                        }
                        referencingChatMessage is AnnoImageChatMessage -> {
                            type = referenceAnnoImageItem
                        }
                        referencingChatMessage is FileTransferChatMessage -> {
                            type = referenceFileItem
                        }
                        referencingChatMessage is VoiceChatMessage -> {
                            type = referenceVoiceItem
                        }

                        referencingChatMessage is MultipartChatMessage -> {
                            type = referenceMultipartItem
                        }

                        // Splits one message class into two ids. An image quote with isGif true
                        // gives 8, otherwise 7.
                        referencingChatMessage is ImageChatMessage -> {
                            type = if (referencingChatMessage.isGif)
                                referenceGifItem
                            else referenceImageItem
                        }

                        // Share types are compared ignoring case. A share type that is neither
                        // Link nor Loc leaves type at unknownItem.
                        referencingChatMessage is ShareChatMessage -> {
                            if (ShareChatMessage.ShareType.Link.toString().equals(referencingChatMessage.shareType, true)) {
                                type = referenceShareLinkItem
                            } else if (ShareChatMessage.ShareType.Loc.toString().equals(referencingChatMessage.shareType, true)) {
                                type = referenceLocationItem
                            }
                        }

                        // Quoted rich text has its own id.
                        referencingChatMessage is RichTextChatMessage -> {
                            type = referenceRichTextItem
                        }
                    }

                }


                "RICH_TEXT" -> {
                    type = richTextItem
                }

                "NOTE" -> {
                    type = docItem
                }
                else -> {
                    type = textItem
                }
            }
            return type
        }

    }


    /**
     * Builds a new view on every call, with the Activity passed as its Context. The branch order
     * and the casts mirror getItemViewType, so the same preconditions on dataMessage apply here.
     */
    fun getItemView(context: Activity, favorite: Favorite): FavoriteBaseItemView {
        val itemViewModule = favorite.type
        return when(itemViewModule){
            "SHARE" -> {
                // For SHARE favorites, favorite.data must be a JSON object string. Malformed text
                // makes the JSONObject constructor throw JSONException.
                val dataBody = favorite.data
                val dataJSON: JSONObject = JSONObject(dataBody)
                // An exact, case-sensitive match is needed. For example, {"share_type":"LOCATION"}
                // gives a location view, while "location" or a missing key gives a link view.
                if ("LOCATION" == dataJSON.optString("share_type")) {
                    FavoriteShareLocation(context)
                }else{
                    FavoriteLinkItemView(context)
                }
            }
            "LOCATION" -> {//获取位置坐标的分享消息
                // A favorite typed LOCATION reaches the same location view as a SHARE favorite
                // whose share_type is LOCATION.
                FavoriteShareLocation(context)
            }
            "FILE" -> {
                FavoriteFileItemView(context)
            }
            "VIDEO" -> {
                FavoriteVedioItemView(context)
            }
            "IMAGE" -> {
                FavoriteImageItemView(context)
            }
            "VOICE" -> {
                FavoriteVoiceItemView(context)
            }
            "ANNO_FILE" -> {
                FavoriteAnnoFileItemView(context)
            }
            "ANNO_IMAGE" -> {
                FavoriteAnnoImageItemView(context)
            }
            "QUOTED" -> {

                // Assigned exactly once by the when below, which has an else branch, so it is
                // always set before being returned.
                var referenceview : FavoriteBaseItemView
                val messageMessage = favorite.dataMessage as ReferenceMessage?
                val referencingChatMessage = messageMessage?.referencingChatMessage
                when {
                     referencingChatMessage is TextChatMessage ->{
                         referenceview = FavoriteReferenceTextItemView(context)
                    }
                    referencingChatMessage is ReferenceMessage -> {
                        referenceview = FavoriteReferenceTextItemView(context)
                    }
                    referencingChatMessage  is StickerChatMessage -> {
                        referenceview =  FavoriteReferenceStickerItemView(context)
                    }
                    referencingChatMessage is MicroVideoChatMessage -> {
                        referenceview =   FavoriteReferenceMicroVideoItemView(context)
                    }
                    referencingChatMessage is AnnoFileTransferChatMessage ->{
                        referenceview =   FavoriteReferenceAnnoFileItemView(context)
                    }
                    referencingChatMessage is AnnoImageChatMessage ->{
                        referenceview =   FavoriteReferenceAnnoImageItemView(context)
                    }
                    // Comes after the anno file check, so only messages that are not
                    // AnnoFileTransferChatMessage reach the plain file view.
                    referencingChatMessage is FileTransferChatMessage ->{
                        referenceview =   FavoriteReferenceFileItemView(context)
                    }
                    referencingChatMessage is VoiceChatMessage ->{
                        referenceview = FavoriteReferenceVoiceItemView(context)
                    }

                    referencingChatMessage is MultipartChatMessage ->{
                        referenceview = FavoriteReferenceMultipartItemView(context)
                    }

                    referencingChatMessage is ImageChatMessage ->{
                        referenceview =  if(referencingChatMessage.isGif) FavoriteReferenceGifItemView(context)  else FavoriteReferenceImageItemView(context)
                    }

                    // A quoted share of any type other than Link or Loc falls back to the plain
                    // FavoriteTextItemView, not a reference view.
                    referencingChatMessage is ShareChatMessage ->{
                        if (ShareChatMessage.ShareType.Link.toString().equals(referencingChatMessage.shareType, true)) {
                            referenceview  =   FavoriteReferenceShareLinkItemView(context)
                        } else if (ShareChatMessage.ShareType.Loc.toString().equals(referencingChatMessage.shareType, true)) {
                            referenceview =  FavoriteReferenceLocationItemView(context)
                        }else{
                            referenceview =  FavoriteTextItemView(context)
                        }
                    }

                    // Quoted rich text gets its own view here, matching the referenceRichTextItem
                    // id from getItemViewType.
                    referencingChatMessage is RichTextChatMessage ->{
                        referenceview =   FavoriteReferenceRichTextItemView(context)
                    }
                    else ->{
                        referenceview =   FavoriteUnknownItemView(context)

                    }
                }
                referenceview
            }

            "RICH_TEXT" -> {
                // The only view built with the favorite itself as well as the context. The early
                // return yields the same value the when expression would.
                return FavoriteRichTextItemView(context, favorite)
            }
            "NOTE" -> {
                return FavoriteDocItemView(context)
            }
            else -> {
                // Any other type string, such as TEXT or an unlisted value, gets the plain text
                // view.
                FavoriteTextItemView(context)
            }
        }
    }





}
