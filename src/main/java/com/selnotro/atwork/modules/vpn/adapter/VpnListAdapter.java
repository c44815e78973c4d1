/*
 * Rows of the VPN list. In select mode a tap makes the VPN the current organisation's choice and
 * moves the check mark; in edit mode editable VPNs show a settings icon and a tap opens their edit
 * screen.
 */
package com.selnotro.atwork.modules.vpn.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selnotro.atwork.databinding.ItemVpnSelectBinding;
import com.selnotro.atwork.infrastructure.model.organizationSetting.VpnSettings;
import com.selnotro.atwork.modules.vpn.activity.ModifyVpnSettingActivity;
import com.selnotro.atwork.modules.vpn.service.WorkplusVpnManager;

import java.util.List;

/**
 * There are two modes: select mode (the default) and edit mode. Each bind reads the mode and the
 * manager's selected VPN id again, so a full notifyDataSetChanged is how both kinds of change
 * reach the screen.
 */
public class VpnListAdapter extends RecyclerView.Adapter<VpnListAdapter.VpnViewHolder> {

    private final Context mContext;
    /**
     * The list is kept by reference, not copied. Changes the caller makes to it show up after a
     * notify. A null list is allowed and gives zero rows.
     */
    private final List<VpnSettings> mVpnSettingsList;
    private boolean mEditMode = false;

    public VpnListAdapter(Context context, List<VpnSettings> vpnSettingsList) {
        this.mContext = context;
        this.mVpnSettingsList = vpnSettingsList;
    }

    /**
     * Each call flips the mode rather than setting it. Two calls return to select mode. Every row
     * is rebound so the check mark and the settings icons swap.
     */
    public void refreshEditMode() {
        mEditMode = !mEditMode;
        notifyDataSetChanged();
    }

    public boolean isEditMode() {
        return mEditMode;
    }

    @NonNull
    @Override
    public VpnViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VpnViewHolder(ItemVpnSelectBinding.inflate(LayoutInflater.from(mContext), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull VpnViewHolder holder, int position) {
        VpnSettings vpnSettings = mVpnSettingsList.get(position);
        ItemVpnSelectBinding binding = holder.binding;
        binding.tvVpnName.setText(vpnSettings.mName);
        binding.tvVpnLabel.setText(vpnSettings.mType);
        // The divider is hidden only under the last row.
        binding.ivLineItemCommon.setVisibility(position == getItemCount() - 1 ? View.GONE : View.VISIBLE);

        // The ids are compared ignoring case. mId must not be null here. A null selected id just
        // means no row is checked.
        boolean selected = vpnSettings.mId.equalsIgnoreCase(WorkplusVpnManager.getSelectedVpnId());
        // The check mark shows only in select mode. The settings icon shows only in edit mode and
        // only for VPNs whose canEdit is true.
        binding.ivVpnSelected.setVisibility(!mEditMode && selected ? View.VISIBLE : View.GONE);
        binding.ivVpnSetting.setVisibility(mEditMode && vpnSettings.canEdit() ? View.VISIBLE : View.GONE);

        // The listener is set again on each bind and captures this bind's VpnSettings, so a
        // recycled row always acts on the VPN it currently shows.
        binding.getRoot().setOnClickListener(v -> {
            // In edit mode a tap on a VPN that cannot be edited does nothing, and it never changes
            // the selection.
            if (mEditMode) {
                if (vpnSettings.canEdit()) {
                    mContext.startActivity(ModifyVpnSettingActivity.getIntent(mContext, vpnSettings));
                }
                return;
            }
            // After the selection changes, all rows are rebound so the old check mark disappears
            // and the new one appears.
            WorkplusVpnManager.selectVpn(vpnSettings.mId);
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return null == mVpnSettingsList ? 0 : mVpnSettingsList.size();
    }

    static class VpnViewHolder extends RecyclerView.ViewHolder {
        final ItemVpnSelectBinding binding;

        VpnViewHolder(ItemVpnSelectBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
