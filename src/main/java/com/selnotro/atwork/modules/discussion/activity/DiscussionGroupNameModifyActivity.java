/*
 * Shows one fragment for renaming a discussion group. Callers build the launch intent with
 * getIntent, which stores the Discussion as a parcelable extra. onCreate reads it back into
 * mDiscussion, and createFragment passes it to the fragment through initBundle.
 */
package com.selnotro.atwork.modules.discussion.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.velbevan.workplus.skin.theme.core.skin.resourse.SkinThemeResource;
import com.velbevan.workplus.ui.component.statusbar.WorkplusStatusBarHelper;
import com.selnotro.atwork.R;
import com.selnotro.atwork.infrastructure.model.discussion.Discussion;
import com.selnotro.atwork.modules.discussion.fragment.DiscussionModifyGroupNameFragment;
import com.selnotro.atwork.support.SingleFragmentActivity;

public class DiscussionGroupNameModifyActivity extends SingleFragmentActivity{

    private static final String DISCUSSION_INFO = "DISCUSSION_INFO";
    private Discussion mDiscussion;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This runs before super.onCreate so mDiscussion is already set if the base class builds
        // the fragment during its own onCreate. It is null when the intent carries no
        // DISCUSSION_INFO extra.
        mDiscussion = getIntent().getParcelableExtra(DISCUSSION_INFO);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected Fragment createFragment() {
        DiscussionModifyGroupNameFragment fragment = new DiscussionModifyGroupNameFragment();
        // The fragment gets the discussion through initBundle, so a null mDiscussion reaches it
        // unchanged.
        fragment.initBundle(mDiscussion);
        return fragment;
    }

    public static Intent getIntent(Context context, Discussion discussion) {
        Intent intent = new Intent();
        intent.putExtra(DISCUSSION_INFO, discussion);
        intent.setClass(context, DiscussionGroupNameModifyActivity.class);
        return intent;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // This runs after the base back handling, so this left-to-right slide replaces the default
        // exit transition.
        overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
    }

    @Override
    public void changeStatusBar() {
        // The status bar takes the skin theme's white colour, not a fixed one.
        WorkplusStatusBarHelper.setCommonStatusBar(this, SkinThemeResource.getColor(this,R.color.white));
    }
}
