/*
 * Presents a dialog fragment with a URL input field, a submit button and a root frame. The
 * keyboard opens shortly after the activity is created, and tapping the root frame dismisses the
 * dialog.
 */
package com.selnotro.atwork.modules.bing.component;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.velbevan.workplus.ui.component.dialogFragment.BasicUIDialogFragment;
import com.selnotro.atwork.R;
import com.selnotro.atwork.modules.bing.listener.OnAddBingHyperLinkListener;
import com.selnotro.atwork.utils.AtworkUtil;

import java.util.Objects;

public class LinkTranslatePopWindow extends BasicUIDialogFragment {

    private FrameLayout mFlRoot;
    private EditText mEtInputUrl;
    private TextView mTvSubmit;


    private OnAddBingHyperLinkListener mListener;

    public void setAddBingHyperLinkListener(OnAddBingHyperLinkListener listener) {
        mListener = listener;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so layout parameters on the root of the layout file are not
        // resolved against a container.
        return inflater.inflate(R.layout.componet_bing_url_translate_pop_view, null);
    }



    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        findViews(view);
        registerListener();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Opens the soft keyboard on the URL field after a 200 ms delay posted to the field, once
        // the views exist.
        mEtInputUrl.postDelayed(() -> AtworkUtil.showInput(getActivity(), mEtInputUrl), 200);
    }

    private void findViews(View view) {

        mFlRoot = view.findViewById(R.id.fl_root);
        mEtInputUrl = view.findViewById(R.id.et_input_url);
        mTvSubmit = view.findViewById(R.id.tv_submit);

    }

    private void registerListener() {

        mFlRoot.setOnClickListener(v -> {
            // requireNonNull throws if the fragment has no dialog at this point instead of passing
            // null on.
            onDismiss(Objects.requireNonNull(getDialog()));
        });


        mTvSubmit.setOnClickListener(v -> {
        });
    }



}
