/*
 * Draws one member tile in the federation chat info grid: an avatar, a readable name and a remove
 * badge. refreshView binds a contact and shows or hides the badge, and a tap on the badge passes
 * the bound contact to the AddOrRemoveListener. refreshLocal instead shows a local image with the
 * name hidden.
 */
package com.selnotro.atwork.modules.federation.component;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selnotro.atwork.R;
import com.selnotro.atwork.infrastructure.model.ShowListItem;
import com.selnotro.atwork.infrastructure.model.federation.FederationBaseUser;
import com.selnotro.atwork.infrastructure.newmessage.model.ParticipantType;
import com.selnotro.atwork.infrastructure.utils.CommonUtil;
import com.selnotro.atwork.manager.model.SetReadableNameParams;
import com.selnotro.atwork.modules.federation.fragment.FederationChatInfoFragment;
import com.selnotro.atwork.utils.AvatarHelper;
import com.selnotro.atwork.utils.ContactShowNameHelper;

public class FederationChatInfoContactItemView extends RelativeLayout {


    private ImageView mIvAvatar;
    private TextView mTvName;
    private View mViewRemove;

    private FederationChatInfoFragment.AddOrRemoveListener addOrRemoveListener;

    /**
     * The contact from the last refreshView, read when the remove badge is tapped.
     */
    private ShowListItem mShowContact;

    public FederationChatInfoContactItemView(Context context) {
        super(context);
        initView();
        registerListener();
    }

    private void registerListener() {
        // The click handler reads mShowContact when it runs, so a recycled tile removes the
        // contact it shows now, not the one it was built for.
        mViewRemove.setOnClickListener(v -> {
            // Taps that CommonUtil.isFastTrigger(3000) reports as too quick are dropped, so
            // repeated taps do not send several removals.
            if(CommonUtil.isFastTrigger(3000)) {
                return;
            }

            // No listener means the tap does nothing.
            if (addOrRemoveListener != null) {
                addOrRemoveListener.removeUser(mShowContact);
            }
        });


    }

    private void initView() {
        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflates into this view as root, so the layout's children become children of this tile.
        View view = layoutInflater.inflate(R.layout.chat_info_user_list, this);
        mIvAvatar = (ImageView) view.findViewById(R.id.user_list_avatar);
        mTvName = (TextView) view.findViewById(R.id.user_list_name);
        mViewRemove = view.findViewById(R.id.user_remove);
    }

    public void refreshView(ShowListItem contact, boolean remove) {
        mShowContact = contact;

        if (remove) {
            mViewRemove.setVisibility(View.VISIBLE);
        } else {
            mViewRemove.setVisibility(View.GONE);
        }

        // A member of a group of this domain (the same screen serves those groups) shows as a user.
        if (!(contact instanceof FederationBaseUser)) {
            ContactShowNameHelper.setReadableNames(SetReadableNameParams.newSetReadableNameParams().setTextView(mTvName).setUserId(contact.getId()).setDomainId(contact.getDomainId()));
            AvatarHelper.setUserAvatarById(mIvAvatar, contact.getId(), contact.getDomainId(), true, true);
            mTvName.setVisibility(View.VISIBLE);
            return;
        }
        FederationBaseUser federationUserContact = (FederationBaseUser) contact;

        // The name is resolved from the federation user id and federation id, not taken from the
        // contact object.
        ContactShowNameHelper.setReadableNames(SetReadableNameParams.newSetReadableNameParams()
                .setTextView(mTvName)
                .setUserId(federationUserContact.getFederationUserId())
                .setDomainId(federationUserContact.getFederationId())
                .setUserType(ParticipantType.FederationUser));

        AvatarHelper.setFederationUserAvatarById(mIvAvatar, federationUserContact.getFederationUserId(), federationUserContact.getFederationId(), true, true);
        // Shown again here because refreshLocal may have made the name INVISIBLE on a recycled
        // tile.
        mTvName.setVisibility(View.VISIBLE);
    }



    /**
     * Shows a local drawable and hides the name and remove badge, so the tile looks like an add or
     * remove button.
     */
    public void refreshLocal(int localDrawable) {
        mIvAvatar.setImageResource(localDrawable);
        mTvName.setVisibility(View.INVISIBLE);
        mViewRemove.setVisibility(View.GONE);
    }

    public FederationChatInfoFragment.AddOrRemoveListener getAddOrRemoveListener() {
        return addOrRemoveListener;
    }

    public void setAddOrRemoveListener(FederationChatInfoFragment.AddOrRemoveListener addOrRemoveListener) {
        this.addOrRemoveListener = addOrRemoveListener;
    }
}
