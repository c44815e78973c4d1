/*
 * Shows the organisation's VPN configurations in a list and lets the user switch the list between
 * select and edit modes. When the view is created, it fills a vertical RecyclerView from
 * WorkplusVpnManager.getVpnList(), or shows an empty-state text when nothing is returned, and then
 * wires the title-bar back and edit controls. initViews and registerListener both use the view
 * fields that findViews assigns, so those fields must be set before either runs.
 */
package com.selnotro.atwork.modules.vpn.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selnotro.atwork.R;
import com.selnotro.atwork.infrastructure.model.organizationSetting.VpnSettings;
import com.selnotro.atwork.infrastructure.utils.ListUtil;
import com.selnotro.atwork.modules.vpn.adapter.VpnListAdapter;
import com.selnotro.atwork.modules.vpn.service.WorkplusVpnManager;
import com.selnotro.atwork.support.BackHandledFragment;

import java.util.List;

public class VpnListFragment extends BackHandledFragment {
    private TextView mTvEdit;
    private ImageView mIvBack;
    private TextView mTvTitle;
    private RecyclerView mRvVpnList;
    private VpnListAdapter mVpnListAdapter;
    private TextView mTvVpnNoList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_vpn_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViews must run before registerListener because the edit click handler uses
        // mVpnListAdapter, which is created in initViews.
        initViews();
        registerListener();
    }

    @Override
    protected void findViews(View rootView) {
        mTvEdit = rootView.findViewById(R.id.title_bar_common_right_text);
        mIvBack = rootView.findViewById(R.id.title_bar_common_back);
        mTvTitle = rootView.findViewById(R.id.title_bar_common_title);
        mRvVpnList = rootView.findViewById(R.id.rv_vpn_list);
        mTvVpnNoList = rootView.findViewById(R.id.tv_no_vpn_list);
    }

    private void initViews() {
        mTvTitle.setText(R.string.title_select_vpn);
        mTvEdit.setText(R.string.edit);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getLifecycleActivity(),
                RecyclerView.VERTICAL,
                false);

        // IPSEC entries are already removed from this list. The adapter and the empty check below
        // use the same list, so the empty-state text appears exactly when the adapter has no rows.
        List<VpnSettings> vpnSettingsList = WorkplusVpnManager.getVpnList();
        mVpnListAdapter = new VpnListAdapter(getLifecycleActivity(), vpnSettingsList);

        mRvVpnList.setLayoutManager(layoutManager);
        mRvVpnList.setAdapter(mVpnListAdapter);

        // ListUtil.isEmpty decides which of the two views is visible; exactly one of them is
        // shown.
        if (ListUtil.isEmpty(vpnSettingsList)) {
            mRvVpnList.setVisibility(View.GONE);
            mTvVpnNoList.setVisibility(View.VISIBLE);
        } else {
            mRvVpnList.setVisibility(View.VISIBLE);
            mTvVpnNoList.setVisibility(View.GONE);
        }
    }

    private void registerListener() {
        mIvBack.setOnClickListener(view -> onBackPressed());

        mTvEdit.setOnClickListener(view -> {
            // The adapter's mode is toggled first, and isEditMode is read afterwards, so the
            // labels follow the new state. Entering edit mode shows cancel and the edit title;
            // leaving it restores edit and the select title.
            mVpnListAdapter.refreshEditMode();

            if (mVpnListAdapter.isEditMode()) {
                mTvEdit.setText(R.string.cancel);
                mTvTitle.setText(R.string.title_edit_vpn);
            } else {
                mTvEdit.setText(R.string.edit);
                mTvTitle.setText(R.string.title_select_vpn);
            }
        });
    }

    @Override
    protected boolean onBackPressed() {
        // Back closes this fragment and returns false; the title-bar back arrow takes the same
        // path.
        finish();

        return false;
    }

}
