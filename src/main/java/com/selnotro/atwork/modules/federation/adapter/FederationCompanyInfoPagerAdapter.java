/*
 * Pages through the companies of one federation user: each page is a
 * FederationCompanyInfoPagerView built for that user and one company, and each tab shows the
 * company's display name. refreshData swaps in a new user and that user's company list. Because
 * getItemPosition always returns POSITION_NONE, a notifyDataSetChanged after refreshData destroys
 * and rebuilds every page.
 */
package com.selnotro.atwork.modules.federation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;

import com.selnotro.atwork.R;
import com.selnotro.atwork.component.viewPager.AdjustHeightViewPager;
import com.selnotro.atwork.infrastructure.model.federation.FederationCompany;
import com.selnotro.atwork.infrastructure.model.federation.FederationUser;
import com.selnotro.atwork.modules.federation.component.FederationCompanyInfoPagerView;

import java.util.List;

public class FederationCompanyInfoPagerAdapter extends PagerAdapter {

    private Fragment mFragment;

    private FederationUser mFederationUser;

    private List<FederationCompany> mFederationCompanies;

    /**
     * refreshData runs here, so the user must be non-null when the adapter is built.
     */
    public FederationCompanyInfoPagerAdapter(Fragment fragment, FederationUser federationUser) {
        mFragment = fragment;

        refreshData(federationUser);
    }


    /**
     * Replaces the data without calling notifyDataSetChanged; the pager keeps its current pages
     * until that call is made.
     */
    public void refreshData(FederationUser federationUser) {
        mFederationUser = federationUser;
        mFederationCompanies = mFederationUser.getCompanies();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Builds a fresh page on every call using the fragment's activity; pages are not reused.
        FederationCompanyInfoPagerView adjustHeightView = new FederationCompanyInfoPagerView(mFragment.getActivity());
        FederationCompany federationCompany = mFederationCompanies.get(position);
        adjustHeightView.refreshData(mFederationUser, federationCompany);
        // The tag combines AdjustHeightViewPager.TAG with the position so each page's view can be
        // looked up by its position.
        adjustHeightView.setTag(AdjustHeightViewPager.TAG + position);
        container.addView(adjustHeightView);
        return adjustHeightView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        try {
            // Exceptions while removing are printed and swallowed, so a page that is already
            // detached does not stop the pager.
            container.removeView((View) object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key, so the view is its own key.
        return view == object;
    }

    @Override
    public int getCount() {
        // A user with no company list gives zero pages.
        if (mFederationCompanies == null) {
            return 0;
        }

        return mFederationCompanies.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // Marks every page as changed, so notifyDataSetChanged rebuilds all pages.
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        FederationCompany federationCompany = mFederationCompanies.get(position);
        return federationCompany.getShowName();
    }

    /**
     * Gives a custom tab view whose text is the same company name getPageTitle returns for that
     * position.
     */
    public View getTabView(Context context, int position) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.custom_tab_info, null);
        TextView tv = (TextView) view.findViewById(R.id.tv_custom);
        tv.setText(getPageTitle(position));
        return view;
    }
}
