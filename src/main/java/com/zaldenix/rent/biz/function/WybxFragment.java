/*
 * Shows the property-repair menu as a list fragment whose entries come from
 * ListConstant.getListWybx. A tap on an entry first checks the cached user and opens the login
 * screen when there is none. Otherwise the entry's title resource id chooses between the repair
 * request screen and the repair records screen.
 */
package com.zaldenix.rent.biz.function;

import com.zaldenix.rent.R;
import com.zaldenix.rent.base.BaseActivity;
import com.zaldenix.rent.base.RecyclerViewFragment;
import com.zaldenix.rent.base.mvp.BaseFragmentPresenter;
import com.zaldenix.rent.biz.home.data.ListConstant;
import com.zaldenix.rent.biz.home.entity.ItemFunction;
import com.zaldenix.rent.biz.login.LoginFragment;
import com.zaldenix.rent.cache.CacheHelper;

import java.util.List;

public class WybxFragment extends RecyclerViewFragment {

    /**
     * Builds a new instance and hands it to the activity's addFragment; callers open this screen
     * through this method.
     */
    public static void add(BaseActivity baseActivity) {
        baseActivity.addFragment(new WybxFragment());
    }

    @Override
    public void initView() {
        super.initView();
        setTitle("物业报修");
    }

    @Override
    protected BaseFragmentPresenter initPresenter() {
        return null;
    }

    @Override
    protected List<ItemFunction> createData() {
        return ListConstant.getListWybx();
    }

    @Override
    protected void performItemClickListener(ItemFunction item) {
        // The title id is read before the login check, but it is used only once a user is cached.
        int funTitleId = item.getFunTitleId();
        // Every entry requires a logged-in user
        if (CacheHelper.getUser() == null) {
            LoginFragment.add(mActivity);
            return;
        }
        // An entry whose title id matches neither case does nothing once the login check has
        // passed.
        switch (funTitleId) {
            case R.string.fun_tenant_sqbx:
                RepairFragment.add(mActivity);
                break;
            case R.string.fun_me_property:
                RepairNotesFragment.add(mActivity);
                break;
        }
    }
}
