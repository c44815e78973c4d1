/*
 * Shows a fixed list of fragments as full-width ViewPager pages. For
 * NoticeTabAndBackHandledFragment pages, identity follows mId rather than index: getItemId derives
 * the id from it, and getItemPosition finds the fragment's current index by it. So after the list
 * changes and notifyDataSetChanged runs, a fragment that moved keeps its page and one that is gone
 * is dropped.
 */
package com.selnotro.atwork.modules.chat.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.selnotro.atwork.support.NoticeTabAndBackHandledFragment;

import java.util.List;

public class MainTabAdapter extends FragmentPagerAdapter {

    private static final String TAG = MainTabAdapter.class.getSimpleName();

    /**
     * The caller's list is held by reference, so edits to it reach getItem and getCount, but the
     * pager sees them only after notifyDataSetChanged.
     */
    private List<Fragment> fragmentList;

    public MainTabAdapter(FragmentManager fm, List<Fragment> list) {
        super(fm);
        this.fragmentList = list;
    }


    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Override
    public long getItemId(int position) {
        // 用fragment的mId的hashCode作为id
        Fragment fragment = getItem(position);
        if (fragment instanceof NoticeTabAndBackHandledFragment) {
            NoticeTabAndBackHandledFragment baseFragment = (NoticeTabAndBackHandledFragment) fragment;
            return baseFragment.mId.hashCode();
        }
        return super.getItemId(position);
    }

    @Override
    public int getItemPosition(Object object) {
        // 判断fragment的mId是否改变，改变则刷新，否则不变
        if (object instanceof NoticeTabAndBackHandledFragment) {
            NoticeTabAndBackHandledFragment baseFragment = (NoticeTabAndBackHandledFragment) object;
            for (int i = 0; i < fragmentList.size(); i++) {
                Fragment fragment = fragmentList.get(i);
                if (fragment instanceof NoticeTabAndBackHandledFragment) {
                    NoticeTabAndBackHandledFragment fragmentTemp
                            = (NoticeTabAndBackHandledFragment) fragment;
                    if (fragmentTemp.mId.equals(baseFragment.mId)) {
                        return i;
                    }
                }
            }
        }
        // Reached for any other fragment type, or when no listed fragment shares the mId, so the
        // pager removes that page and asks getItem for a new one.
        return POSITION_NONE;
    }


    @Override
    public float getPageWidth(int position) {
        // 返回比例为1（全屏）
        return 1.0f;
    }


}
