/*
 * Base fragment that binds a retry text view, a progress bar and a root layout; initData only
 * defers to BaseFragment.
 */
package com.zaldenix.rent.base;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.zaldenix.rent.R;

public abstract class BaseStatusFragment extends BaseFragment {

    @BindView(R.id.retry_tv)
    TextView mRetryTv;
    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.root_ll)
    LinearLayout mRootLl;

    @Override
    public void initData() {
        super.initData();

    }
}
