/*
 * A search-result list row that shows an avatar, a title line and an info line for three kinds of
 * item: a message match, a contact entry with a match count, or any other list item. Callers pass
 * the item and search key to refreshView, which stores them. refresh then picks a rendering branch
 * by the item's runtime type. Once a branch has filled in the text, the first occurrence of the
 * key in the title line is coloured. The item and key fields are shared state that refresh reads,
 * so refreshView must be the first call.
 */
package com.selnotro.atwork.modules.contact.component;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velbevan.workplus.skin.theme.core.skin.resourse.SkinThemeResource;
import com.selnotro.atwork.R;
import com.selnotro.atwork.infrastructure.manager.DomainSettingsManager;
import com.selnotro.atwork.infrastructure.model.ShowListItem;
import com.selnotro.atwork.infrastructure.model.bing.BingWithContactSearch;
import com.selnotro.atwork.infrastructure.model.bing.SearchBingItem;
import com.selnotro.atwork.infrastructure.utils.StringUtils;
import com.selnotro.atwork.manager.model.SetReadableNameParams;
import com.selnotro.atwork.modules.bing.util.BingHelper;
import com.selnotro.atwork.utils.AvatarHelper;
import com.selnotro.atwork.utils.ContactShowNameHelper;
import com.selnotro.atwork.utils.ImageCacheHelper;
import com.selnotro.atwork.utils.TimeViewUtil;
import com.selnotro.atwork.utils.WorkplusTextSizeChangeHelper;

public class BingSearchListItemView extends RelativeLayout {


    private View mVRoot;
    private ImageView mAvatarView;
    private TextView mTitleView;
    private TextView mInfoView;
    private ImageView mSelectView;

    /**
     * Assigned only in refreshView; refresh and highlightKey read both fields without checking
     * them.
     */
    private ShowListItem mSearchItem;
    private String mKey;

    public BingSearchListItemView(Context context) {
        super(context);
        initView();

        // Must follow initView, because mVRoot is only assigned there.
        WorkplusTextSizeChangeHelper.handleHeightEnlargedTextSizeStatus(mVRoot);
    }

    public BingSearchListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();

        WorkplusTextSizeChangeHelper.handleHeightEnlargedTextSizeStatus(mVRoot);
    }

    private void initView() {
        final LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing this as the root attaches the inflated layout to this view, so the child lookups
        // below find its widgets.
        final View view = inflater.inflate(R.layout.component_contact_list_item, this);
        mVRoot = view.findViewById(R.id.rl_root);
        mAvatarView = (ImageView) view.findViewById(R.id.contact_list_item_avatar);
        mTitleView = (TextView) view.findViewById(R.id.contact_list_item_title);
        mInfoView = (TextView) view.findViewById(R.id.contact_list_item_info);
        mSelectView = (ImageView) view.findViewById(R.id.chat_list_select);
        View title2 = view.findViewById(R.id.contact_list_item_title2);

        // This row never uses the second title or the selection icon, so they stay hidden for the
        // view's lifetime.
        title2.setVisibility(GONE);
        mSelectView.setVisibility(GONE);
    }

    public void refresh(boolean isTitle) {
        if (mSearchItem instanceof SearchBingItem) {
            TextView titleView = mTitleView;
            TextView infoView = mInfoView;
            // when the match is not in the title, the query text goes to the info line and the names to the title line
            if (!isTitle) {
                titleView = mInfoView;
                infoView = mTitleView;
            }

            revertAvatarView();

            SearchBingItem binItem = (SearchBingItem) mSearchItem;
            titleView.setText(BingHelper.getQueryBingShowText(binItem));
            if (isTitle) {
                // The readable name fills %s, so the info line reads "<name> <time>", with the
                // time formatted for the user.
                String titleHolder = "%s " + TimeViewUtil.getUserCanViewTime(getContext(), binItem.getTime());
                String discussionId = binItem.getDiscussionId();
                ContactShowNameHelper.setReadableNames(SetReadableNameParams.newSetReadableNameParams()
                        .setTextView(infoView)
                        .setDiscussionId(discussionId)
                        .setUserId(binItem.getId())
                        .setDomainId(binItem.getDomainId())
                        .setTitleHolder(titleHolder));
            } else {
                // In the swapped layout the pattern holds only the name slot, and the formatted
                // time goes to setReadableHcbmNames as a separate argument.
                String titleHolder = "%s ";
                String holderContent = TimeViewUtil.getUserCanViewTime(getContext(), binItem.getTime());
                String discussionId = binItem.getDiscussionId();
                ContactShowNameHelper.setReadableHcbmNames(SetReadableNameParams.newSetReadableNameParams()
                        .setTextView(infoView)
                        .setDiscussionId(discussionId)
                        .setUserId(binItem.getId())
                        .setDomainId(binItem.getDomainId())
                        .setTitleHolder(titleHolder), holderContent);
            }
            AvatarHelper.setUserAvatarById(mAvatarView, binItem.getId(), binItem.getDomainId(), true, true);
            // Every branch sets the info line's visibility, because one instance can render
            // different item types across calls and the last branch hides it.
            mInfoView.setVisibility(View.VISIBLE);

        } else if (mSearchItem instanceof BingWithContactSearch) {
            revertAvatarView();

            mInfoView.setVisibility(View.VISIBLE);

            BingWithContactSearch bingWithContactSearch = (BingWithContactSearch) mSearchItem;
            AvatarHelper.setUserAvatarById(mAvatarView, bingWithContactSearch.getId(), bingWithContactSearch.getDomainId(), true, true);
            ContactShowNameHelper.setReadableNames(SetReadableNameParams.newSetReadableNameParams()
                    .setTextView(mTitleView)
                    .setUserId(bingWithContactSearch.getId())
                    .setDomainId(bingWithContactSearch.getDomainId()));
            // The tip string is formatted with the contact's match count, mCount.
            mInfoView.setText(getContext().getString(R.string.search_bing_with_contact_tip, bingWithContactSearch.mCount));

        } else {
            revertAvatarView();

            // Generic items load their avatar by media id rather than by user id, and have no info
            // line.
            ImageCacheHelper.displayImageByMediaId(mSearchItem.getAvatar(), mAvatarView, ImageCacheHelper.getRoundOptionsConsiderMultiBehavior(-1));
            mTitleView.setText(mSearchItem.getTitle());
            mInfoView.setVisibility(View.GONE);
        }

        // Highlighting always targets mTitleView. When isTitle is false, that view holds the
        // readable names rather than the query text, so the key is searched for in the names.
        highlightKey(mTitleView);
    }

    private void revertAvatarView() {
        // The colour filter is cleared only when the domain's user-online feature is on; otherwise
        // the avatar's filter is left as it is.
        if (DomainSettingsManager.getInstance().handleUserOnlineFeature()) {
            mAvatarView.clearColorFilter();
        }
    }

    /**
     * indexOf makes the match case-sensitive and first-occurrence only. For example, text "hello
     * world" with key "wor" gives start 6 and end 9, and only those three characters get the
     * skin's secondary colour. The text is rebuilt from toString(), so any spans set earlier are
     * replaced. If the key is not found, the text is left untouched.
     */
    private void highlightKey(TextView textView) {
        int color = SkinThemeResource.getColor(getContext(), R.color.skin_secondary);
        String text = textView.getText().toString();
        if(!StringUtils.isEmpty(text)) {
            int startIndex = text.indexOf(mKey);
            if (startIndex != -1) {
                int endIndex = startIndex + mKey.length();
                SpannableString spanText = new SpannableString(text);
                spanText.setSpan(new ForegroundColorSpan(color), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                textView.setText(spanText);
            }
        }
    }

    /**
     * The entry point for binding a row. isTitle is passed through to choose which line carries
     * the query text for message matches.
     */
    public void refreshView(ShowListItem item, String key, boolean isTitle) {
        mSearchItem = item;
        mKey = key;

        refresh(isTitle);
    }
}
