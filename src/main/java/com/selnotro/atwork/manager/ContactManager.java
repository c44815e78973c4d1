/*
 * Applies a contact notification to local data. An ADDED contact is flagged in the relationship
 * store at once and then fetched from the server; on success the user is saved, its online status
 * is recorded and the contact list is told to refresh. A REMOVED contact is unflagged and the list
 * is refreshed straight away. Any other operation changes nothing.
 */
package com.selnotro.atwork.manager;

import android.content.Context;

import com.velbevan.db.service.repository.RelationshipRepository;
import com.selnotro.atwork.api.sdk.users.UserAsyncNetService;
import com.selnotro.atwork.db.daoService.UserDaoService;
import com.selnotro.atwork.infrastructure.BaseApplicationLike;
import com.selnotro.atwork.infrastructure.model.user.User;
import com.selnotro.atwork.infrastructure.newmessage.post.notify.ContactNotifyMessage;
import com.selnotro.atwork.modules.contact.fragment.ContactFragment;
import com.selnotro.atwork.utils.ErrorHandleUtil;

public class ContactManager {
    public static void receiveContactNotify(ContactNotifyMessage notifyMessage, boolean isSendBroadcast){
        final Context context = BaseApplicationLike.baseContext;
        if (ContactNotifyMessage.Operation.ADDED.equals(notifyMessage.mOperation)){
            RelationshipRepository.getInstance().addFlagRelationShip(notifyMessage.mContact.mUserId);
            // The result arrives through this callback, so for an added contact the list refresh
            // happens only after a successful fetch.
            UserManager.getInstance().asyncQueryUserInfoFromRemote(context, notifyMessage.mContact.mUserId, notifyMessage.mContact.mDomainId, new UserAsyncNetService.OnUserCallBackListener() {
                @Override
                public void onFetchUserDataSuccess(Object... obj) {
                    // Only the first callback argument is read; a null user leaves the flag set
                    // but stores nothing.
                    User user = (User) obj[0];
                    if (user != null) {
                        // 从网络 下载的
                        UserDaoService.getInstance().insertUser(user);
                        OnlineManager.getInstance().setOnlineStatus(user.mUserId, user.isOnline());
                        ContactFragment.contactsDataChanged(context);
                    }
                }

                @Override
                public void networkFail(int errorCode, String errorMsg) {
                    // A failed fetch keeps the relationship flag and passes the error to the token
                    // error handler.
                    ErrorHandleUtil.handleTokenError(errorCode, errorMsg);
                }
            });
        }else if (ContactNotifyMessage.Operation.REMOVED.equals(notifyMessage.mOperation)){
            RelationshipRepository.getInstance().removeFlagRelationShip(notifyMessage.mContact.mUserId);
            ContactFragment.contactsDataChanged(context);
        }
    }
}
