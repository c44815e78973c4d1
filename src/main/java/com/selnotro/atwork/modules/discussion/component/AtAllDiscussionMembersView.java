/*
 * A LinearLayout that fills itself from component_at_all_members to show an "@ all group" row with
 * a title and a select-all text view. All constructors inflate the same children. The owner then
 * toggles the visibility of the title and the @-all row, and gets the select-all view to control
 * its state and clicks.
 */
package com.selnotro.atwork.modules.discussion.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.velbevan.workplus.module.contact.utlis.TextViewExtKt;
import com.selnotro.atwork.R;

public class AtAllDiscussionMembersView extends LinearLayout {

    private static final String TAG = AtAllDiscussionMembersView.class.getSimpleName();

    private TextView mTvDiscussionMemberTitle;
    private LinearLayout mLlAtAllMembersLayout;
    private TextView mTvSelectAll;

    public AtAllDiscussionMembersView(Context context) {
        super(context);
        initViews(context);
    }

    public AtAllDiscussionMembersView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public AtAllDiscussionMembersView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * All three constructors call this, so the child views exist whether the view is inflated from
     * XML or built in code.
     */
    private void initViews(final Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing this as the root attaches the layout's children directly to this LinearLayout
        // and returns this same view, so the lookups search its own children.
        View convertView = inflater.inflate(R.layout.component_at_all_members, this);
        mTvDiscussionMemberTitle = convertView.findViewById(R.id.tv_discussion_member_title);
        mLlAtAllMembersLayout = convertView.findViewById(R.id.at_all_members_layout);
        TextView discussionMembersNum = convertView.findViewById(R.id.at_all_discussion_members_text);
        // The label is "@" followed by the localized at_all_group string.
        discussionMembersNum.setText(new StringBuffer().append("@").append(context.getString(R.string.at_all_group)));

        mTvSelectAll = convertView.findViewById(R.id.ivSelectAll);
        mTvSelectAll.setTextColor(ContextCompat.getColor(context, R.color.skin_primary_text));
        // The select-all view starts unselected: primary skin text colour and a left drawable in
        // its false state.
        TextViewExtKt.setLeftDrawableStatus(mTvSelectAll, false);
    }

    /**
     * Expects a View visibility constant such as View.VISIBLE or View.GONE, and the same holds for
     * the layout toggle below.
     */
    public void handleTvDiscussionMemberTitle(int visibility) {
        mTvDiscussionMemberTitle.setVisibility(visibility);
    }

    public void handleLlAtAllMembersLayout(int visibility) {
        mLlAtAllMembersLayout.setVisibility(visibility);
    }

    /**
     * Returns the same instance held here, so the caller's state changes and listeners act on the
     * shown view.
     */
    public TextView getSelectAllView() {
        return mTvSelectAll;
    }
}
