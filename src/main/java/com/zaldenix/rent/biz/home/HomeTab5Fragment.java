/*
 * Drives a tenant home tab: it shows login state, a real-name badge, an avatar, an unread-message
 * badge and a banner, and routes taps on a function grid and header controls to other screens.
 * Login state is read from shared preferences in initView. After that it is kept current by
 * EventBus events, handled on the main thread, for login, logout, real-name success, avatar change
 * and message read. The isAlready flag gates both click paths: while it is false, grid taps and
 * header clicks open the login screen instead. When the tab becomes visible while logged in,
 * setUserVisibleHint asks the presenter for the message count again and repeats the real-name
 * prompt.
 */
package com.zaldenix.rent.biz.home;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.zaldenix.rent.R;
import com.zaldenix.rent.base.LazyFragment;
import com.zaldenix.rent.biz.checkin.RzdjFragment;
import com.zaldenix.rent.biz.checkout.HfFragment;
import com.zaldenix.rent.biz.checkout.TfFragment;
import com.zaldenix.rent.biz.crzm.CrzmFragment;
import com.zaldenix.rent.biz.detail.PhotoFragment;
import com.zaldenix.rent.biz.detail.entity.ImagePagerBean;
import com.zaldenix.rent.biz.fp.FpglFragment;
import com.zaldenix.rent.biz.function.RepairNotesFragment;
import com.zaldenix.rent.biz.function.WybxFragment;
import com.zaldenix.rent.biz.gycq.GycqFragment;
import com.zaldenix.rent.biz.home.adapter.HomeFunctionAdapter;
import com.zaldenix.rent.biz.home.adapter.Tab5PagerAdapter;
import com.zaldenix.rent.biz.home.data.ListConstant;
import com.zaldenix.rent.biz.home.entity.CountBean;
import com.zaldenix.rent.biz.home.entity.ItemFunction;
import com.zaldenix.rent.biz.home.entity.Tab5BannerBean;
import com.zaldenix.rent.biz.home.mvp.HomeTab5Contract;
import com.zaldenix.rent.biz.home.mvp.HomeTab5Presenter;
import com.zaldenix.rent.biz.home.weightkit.MenuWeightKit;
import com.zaldenix.rent.biz.login.LoginFragment;
import com.zaldenix.rent.biz.message.MessageCenterFragment;
import com.zaldenix.rent.biz.my.BZJListFragment;
import com.zaldenix.rent.biz.my.ContractListFragment;
import com.zaldenix.rent.biz.my.InfoFragment;
import com.zaldenix.rent.biz.my.MyRecordFragment;
import com.zaldenix.rent.biz.my.QueryContractFragment;
import com.zaldenix.rent.biz.pay.AllPayOrderFragment;
import com.zaldenix.rent.biz.pay.BzjPayFragment;
import com.zaldenix.rent.biz.pay.DkyhkFragment;
import com.zaldenix.rent.biz.pay.HkblFragment;
import com.zaldenix.rent.biz.pay.ZjjnListFragment;
import com.zaldenix.rent.biz.pay.ZjqjFragment;
import com.zaldenix.rent.biz.pay.ZjyjFragment;
import com.zaldenix.rent.biz.real.RealNameFragment;
import com.zaldenix.rent.biz.service.JjfwFragment;
import com.zaldenix.rent.biz.sign.PydkFragment;
import com.zaldenix.rent.biz.sign.SignAndProcessFragment;
import com.zaldenix.rent.biz.test.TestFragment;
import com.zaldenix.rent.biz.web.AgentWebFragment;
import com.zaldenix.rent.biz.web.WebViewFragment;
import com.zaldenix.rent.biz.zlba.ZlbaManageFragment;
import com.zaldenix.rent.biz.znms.ZnmsFragment;
import com.zaldenix.rent.biz.zxyh.WalletFragment;
import com.zaldenix.rent.biz.zyfw.ZyfwFragment;
import com.zaldenix.rent.cache.CacheHelper;
import com.zaldenix.rent.global.MessageEvent;
import com.zaldenix.rent.image.GlideUtils;
import com.zaldenix.rent.util.BuildUtils;
import com.zaldenix.rent.util.DeviceUtil;
import com.zaldenix.rent.util.L;
import com.zaldenix.rent.util.SharedPreferencesUtils;
import com.zaldenix.rent.util.UltraViewPagerUtil;
import com.tmall.ultraviewpager.UltraViewPager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeTab5Fragment extends LazyFragment<HomeTab5Presenter> implements HomeTab5Contract.View {

    /**
     * Item types compared against ItemFunction.getItemType in getSpanSize: title and GRID2 items
     * take a full row of four spans, while GRID and any other type take one span.
     */
    public static final int FUN_TYPE_TITLE = 1;
    public static final int FUN_TYPE_GRID = 2;
    public static final int FUN_TYPE_GRID2 = 3;
    /**
     * Column count of the function grid, so four one-span items fill a row and a full-width item
     * uses all four spans.
     */
    private static final int FUN_SPAN_COUNT = 4;

    /**
     * Sub-menu switch of the three-menu version of this tab, which HomeTab1Fragment drives. This
     * version builds no sub-menus, so it stays null and HomeTab1Fragment only switches the page.
     */
    public static MenuWeightKit menuWeightKit;

    @BindView(R.id.left_tv)
    TextView mLeftTv;
    @BindView(R.id.tv_reg_log)
    TextView mLoginTv;
    @BindView(R.id.message_tv)
    TextView mMessageTv;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.avatar_img)
    ImageView mAvatarImg;
    @BindView(R.id.realname_tv)
    TextView mRealNameTv;
    @BindView(R.id.view_pager)
    UltraViewPager mBannerViewPager;
    // Bound for the three-menu version (see menuWeightKit); this version leaves them hidden.
    @BindView(R.id.gzf_tv)
    TextView mGzfTv;
    @BindView(R.id.gzf_line)
    View mGzfLine;
    @BindView(R.id.gycq_tv)
    TextView mGycqTv;
    @BindView(R.id.gycq_line)
    View mGycqLine;
    @BindView(R.id.ccfy_tv)
    TextView mCcfyTv;
    @BindView(R.id.ccfy_line)
    View mCcfyLine;
    @BindView(R.id.gycq_recyclerView)
    RecyclerView mGycqRecyclerView;
    @BindView(R.id.ccfy_recyclerView)
    RecyclerView mCcfyRecyclerVIew;

    /**
     * Built on the first unverified prompt and reused afterwards, so each later visibility change
     * shows the same dialog again rather than building a new one.
     */
    private AlertDialog mRealNameDialog;
    /**
     * Set to true when a cached name or phone is found or a login event arrives, and back to false
     * on logout. Both click handlers and the visibility query check it.
     */
    private boolean isAlready = false;
    /**
     * Chooses between the two default avatars when no custom avatar path is cached.
     */
    private boolean mIsPersonUser;
    /**
     * Avatar path cached in preferences under the phone as key. Empty means no custom avatar,
     * which also makes an avatar tap open the info page instead of the image viewer.
     */
    private String mAvatar;
    /**
     * Last real-name status passed to changeRealStatus. Only "1" triggers the real-name prompt; it
     * stays null after a phone-only start-up.
     */
    private String mUsrStcd;
    /**
     * Last count shown on the message badge, kept so that message_read events can subtract from
     * it.
     */
    private int mMessageCount;

    @Override
    protected HomeTab5Presenter initPresenter() {
        return new HomeTab5Presenter(this);
    }

    @Override
    public void initView() {
        setToolbarGone();
        initRecyclerView();
        setLoginStatus();
    }

    private void setLoginStatus() {
        // Missing keys default to an empty string, so a fresh install falls through both branches
        // and stays logged out.
        String name = (String) SharedPreferencesUtils.getParam(mActivity, "key_name", "");
        String usrStcd = (String) SharedPreferencesUtils.getParam(mActivity, "key_usrstcd", "");
        String phone = getPhone();
        if (!TextUtils.isEmpty(name)) {
            // While status is "1" (unverified), the phone is shown instead of the cached name.
            if ("1".equals(usrStcd)) {
                mLoginTv.setText(phone);
            } else {
                mLoginTv.setText(name);
            }
            isAlready = true;
            // usrNm is null, so the badge is updated without replacing the text just set.
            changeRealStatus(usrStcd, null);
            mLeftTv.setVisibility(View.VISIBLE);
        } else if (!TextUtils.isEmpty(phone)) {
            mLoginTv.setText(phone); // 显示手机号码,说明已经登录了
            isAlready = true;
            mLeftTv.setVisibility(View.VISIBLE);
        }
        // Must be read before setAvatar, which picks the default avatar from it.
        mIsPersonUser = CacheHelper.isPersonUser();
        setAvatar();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if ("event_logout".equals(event.message)) {
            logout();
        } else if ("event_realname_success".equals(event.message)) {
            // Any status other than "1" counts as verified, so "4" shows the verified badge;
            // displayName, if non-empty, replaces the shown name.
            changeRealStatus("4", event.displayName);
        } else if ("event_avatar_change".equals(event.message)) {
            setAvatar();
        } else if ("favorite_delete".equals(event.message)) {
            // nothing to update on this tab
        } else if ("record_delete".equals(event.message)) {
            // nothing to update on this tab
        } else if ("message_read".equals(event.message)) {
            // Subtracts read messages only if the result stays non-negative. For example, a count
            // of 3 with event.count 2 shows 1, while event.count 5 is ignored and the badge keeps
            // 3.
            if (this.mMessageCount - event.count >= 0) {
                onUpdateMessageCount(this.mMessageCount - event.count);
            }
        } else if ("event_login".equals(event.message)) {
            login(event.displayName, event.usrStcd, event.isPersonUser);
        }
    }

    private void logout() {
        // Resets the header to the logged-out look; with isAlready false, later clicks route to
        // login and visibility changes stop querying.
        mLoginTv.setText("登录/注册");
        mRealNameTv.setVisibility(View.GONE);
        isAlready = false;
        GlideUtils.into(mActivity, R.drawable.img_avatar_1, mAvatarImg);
        mLeftTv.setVisibility(View.GONE);
        CacheHelper.removeContract();
        CacheHelper.removeUser();
    }


    /**
     * Path lookup uses the phone as key. Logged in with a path gives a circular crop of it; logged
     * in without one gives img_avatar_3 for person users and img_avatar_4 otherwise; logged out
     * always gives img_avatar_1.
     */
    private void setAvatar() {
        // mAvatar is refreshed even when logged out, so the avatar click branch always matches the
        // latest cache.
        mAvatar = (String) SharedPreferencesUtils.getParam(mActivity, getPhone(), "");
        if (isAlready) {
            if (!TextUtils.isEmpty(mAvatar)) {
                GlideUtils.intoCircle(mActivity, mAvatar, mAvatarImg);
            } else {
                if (mIsPersonUser) {
                    GlideUtils.into(mActivity, R.drawable.img_avatar_3, mAvatarImg);
                } else {
                    GlideUtils.into(mActivity, R.drawable.img_avatar_4, mAvatarImg);
                }
            }
        } else {
            GlideUtils.into(mActivity, R.drawable.img_avatar_1, mAvatarImg);
        }
    }

    private void initRecyclerView() {
        HomeFunctionAdapter adapter = new HomeFunctionAdapter(mActivity, ListConstant.getListTenant());
        adapter.setOnItemClickListener((view, position, id, item, listDatas) -> {
            // The tapped item is looked up again in ListConstant.getListTenant() by position
            // rather than taken from the callback. That list must therefore come back in the same
            // order as the one given to the adapter.
            int title = ((ItemFunction) ListConstant.getListTenant().get(position)).getFunTitleId();
            // Logged-out users are sent to login whatever item they tap.
            if (!isAlready) {
                LoginFragment.add(mActivity);
            } else {
                showFunction(title);
            }
        });

        GridLayoutManager manager = new GridLayoutManager(mActivity, FUN_SPAN_COUNT);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Positions beyond the list length fall through to one span instead of indexing
                // out of range.
                if (position < ListConstant.getListTenant().size()) {
                    int type = ((ItemFunction) ListConstant.getListTenant().get(position)).getItemType();
                    if (type == FUN_TYPE_TITLE || type == FUN_TYPE_GRID2) {
                        return FUN_SPAN_COUNT;
                    }
                }
                return 1;
            }
        });
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setHasFixedSize(true);
        // Nested scrolling is turned off so that the grid does not scroll separately from its
        // scrolling parent.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The presenter null check covers a visibility hint that arrives before the presenter
        // exists. Logged-out users get neither the query nor the prompt.
        if (mPresenter != null && isVisibleToUser && isAlready) {
            mPresenter.onQueryMessageCount(false);
            showRealNameRecommend();
        }
    }

    @Override
    protected void loadData() {
        // Does nothing if the presenter has not been created.
        if (null != mPresenter) {
            mPresenter.onLoad();
        }
    }

    private void showRealNameRecommend() {
        // Only status "1" prompts; null (phone-only start-up) or any other value just logs that
        // the user is verified.
        if ("1".equals(mUsrStcd)) { //未进行实名认证
            // 提醒用户进行实名认证
            L.d("当前用户未进行实名认证");
            if (mRealNameDialog == null) {
                mRealNameDialog = new AlertDialog.Builder(mActivity)
                        .setTitle(R.string.text_prompt).setMessage("您暂未实名认证,请使用承租人证件号码进行实名认证,实名认证后享受更多便捷功能！")
                        .setPositiveButton("去认证", (dialog, which) -> RealNameFragment.add(mActivity))
                        .setNegativeButton(R.string.text_cancel, null).create();
            }
            // Shows the prompt again on every call while the status stays "1", including each time
            // the tab becomes visible.
            mRealNameDialog.show();
        } else {
            L.d("当前用户已实名认证");
        }
    }

    /**
     * Maps the tapped item's title string id to a screen; ids not listed here do nothing.
     * fun_tenant_money and fun_tenant_money1 both open ZjjnListFragment, and fun_tenant_tf and
     * fun_tenant_out both open TfFragment.
     */
    private void showFunction(int title) {
        switch (title){
            case R.string.fun_check_in:
                RzdjFragment.add(mActivity); break;
            case R.string.fun_tenant_bill:
                AllPayOrderFragment.add(mActivity); break;
            case R.string.fun_tenant_dkyhk:
                DkyhkFragment.add(mActivity); break;
            case R.string.fun_tenant_hkbl:
                HkblFragment.add(mActivity); break;
            case R.string.fun_tenant_bzj:
                BZJListFragment.add(mActivity); break;
            case R.string.fun_tenant_bzjjn:
                BzjPayFragment.add(mActivity); break;
            case R.string.fun_tenant_kd:
                // For WebViewFragment the boolean argument is passed through as given; only the
                // advice entry below passes true.
                WebViewFragment.add(mActivity,"https://mp.weixin.qq.com/s/Ob-FyVmJuGY1WiB5kyI6Pg",false,"快贷"); break;
            case R.string.fun_tenant_lc:
                WebViewFragment.add(mActivity, "http://m.symetor.com/cn/finance/mobilev3/financeProducts.html?wParam=%2BGZtJch9%2FOEkHBo6kTl9eRMZW7JQsczSOFAaB72k5t95DMmKmiakvb7P%2F3oKi6dc8IprxqJ8oLCLrFtYkebLxFbZDZja3ibTpRZl1newAyKH128dO%2BdB5XegP2zprzwW2JTcJ5MzmbSfxjgPKiyxSvZGSyLngFCayma8Z0wueh4tFdkz9U7TtuzfGi4LLicVaaeac356TRkcNIHDFv1MdlT301h7w1Y%2BxVsuFqeN0MdEnmut8i%2B5k6YP3BgxIsKlpcKIHe5NnV9KjIztE5HnvrIe33taRgR0hF8JmwsnoTCSNbQ1t6fjNBziWjRHPA62GaqqlhFQrWrV9BBoOOeB1eN6jOe2eTBnJzkY6VTIJxelS1cwuMxZJk%2BCd6K0GkGb9quSz34wF%2BAQ1KGCmiYJqVYJlkn4nigijxWwxGBR5sgyLIqdmC1JjpCa0vFYUpUhL2ZSN08cYY605lofT4LW724CI9m%2B6jycCi%2B48Vaaofv2z0NlMjVe1sCrqZZYuU1GtM50qJ%2By2SqJgnXlQVUPy%2FilKwAic2Q%2FDDnTb1mT90ILshg6G27kEMuNBzD4Z5KmthHkGmXIO3HjJ9zcbJbehg%3D%3D",false,"理财"); break;
            case R.string.fun_tenant_xyk:
                WebViewFragment.add(mActivity,"http://m.symetor.com/cn/creditcard/mobilev3/cards/product_list.html?Rcmd_insID=W00000001",false,"信用卡申请"); break;
            case R.string.fun_tenant_wallet:
                WalletFragment.add(mActivity); break;
            case R.string.fun_tenant_money:
            case R.string.fun_tenant_money1:
                ZjjnListFragment.add(mActivity); break;
            case R.string.fun_tenant_zjqj:
                ZjqjFragment.add(mActivity); break;
            case R.string.fun_tenant_trdk:
                PydkFragment.add(mActivity); break;
            case R.string.fun_tenant_znms:
                ZnmsFragment.add(mActivity); break;
            case R.string.fun_tenant_wycz:
                // In-house pages are built from BuildUtils.getBaseUrlPrefix() plus a fixed path,
                // so they follow whichever base the build selects.
                AgentWebFragment.add(mActivity, BuildUtils.getBaseUrlPrefix()+"/h5/releaseHouse/index.html","我要出租"); break;
            case R.string.fun_tenant_tbzj:
                WebViewFragment.add(mActivity, BuildUtils.getBaseUrlPrefix()+"/h5/refundBzj/index.html",false,getString(R.string.fun_tenant_tbzj));break;
            case R.string.fun_tenant_htcx:
                QueryContractFragment.add(mActivity); break;
            case R.string.fun_tenant_hf:
                HfFragment.add(mActivity); break;
            case R.string.fun_tenant_tf:
                TfFragment.add(mActivity);break;
            case R.string.fun_tenant_procedure:
                SignAndProcessFragment.add(mActivity,1); break;
            case R.string.fun_tenant_contract_sign:
                SignAndProcessFragment.add(mActivity,0); break;
            case R.string.fun_tenant_contract_mine:
                ContractListFragment.add(mActivity); break;
            case R.string.fun_tenant_gycq:
                GycqFragment.add(mActivity);break;
            case R.string.fun_tenant_jjfw:
                JjfwFragment.add(mActivity);break;
            case R.string.fun_tenant_crzm:
                CrzmFragment.add(mActivity); break;
            case R.string.fun_tenant_fpgl:
                FpglFragment.add(mActivity); break;
            case R.string.fun_tenant_zyzfw:
                ZyfwFragment.add(mActivity); break;
            case R.string.fun_tenant_cylm:
                WebViewFragment.add(mActivity, "http://gree-tv.giantfind.com.cn/tvh5/#/ShopCategory?id=594190308938616832",false,"产业联盟"); break;
            case R.string.fun_tenant_zjyj:
                ZjyjFragment.add(mActivity); break;
            case R.string.fun_tenant_wdwt:
                AgentWebFragment.add(mActivity,BuildUtils.getBaseUrlPrefix()+"/h5/releaseHouseList/index.html","我的委托"); break;
            case R.string.fun_tenant_yhk:
                WebViewFragment.add(mActivity,"http://m.symetor.com/cn/home/indexv3m.html",false,"金融服务"); break;
            case R.string.fun_tenant_yyqh:
                WebViewFragment.add(mActivity,BuildUtils.getBaseUrlPrefix()+"/h5/AppointNumber/index.html",false,getString(R.string.fun_tenant_yyqh)); break;
            case R.string.fun_tenant_out:
                TfFragment.add(mActivity); break;
            case R.string.fun_me_property:
                RepairNotesFragment.add(mActivity); break;
            case R.string.fun_tenant_record:
                // Debug builds open TestFragment from this entry instead of the record management
                // screen.
                if (BuildUtils.isDebug()) {
                    TestFragment.add(mActivity);
                } else {
                    ZlbaManageFragment.add(mActivity);
                }
                break;
            case R.string.fun_tenant_property:
                WybxFragment.add(mActivity);
                break;
            case R.string.fun_tenant_advice:
                WebViewFragment.add(mActivity, BuildUtils.getBaseUrlPrefix()+"/h5/consult/index.html",true,getString(R.string.fun_tenant_advice));
                break;
            default:break;
        }
    }

    @Override
    public void initImmersionBar() {
        // The home_search_ll view is marked as the title bar so that it sits below the status bar,
        // which uses dark icons.
        ImmersionBar.with(this)
                .titleBar(R.id.home_search_ll)
                .statusBarDarkFont(true,0.2f)
                .init();
    }

    @OnClick(value = {R.id.tv_reg_log, R.id.view_user, R.id.tv_right, R.id.wybx_ll, R.id.lljl_ll, R.id.tzwj_ll, R.id.zjjn_ll,R.id.avatar_img, R.id.iv_call, R.id.left_tv})
    @Override
    public void onClick(View v) {
        // Logged-out users get the login screen for every id in the annotation, including the call
        // button.
        if (isAlready) {
            switch (v.getId()) {
                case R.id.avatar_img:
                // 跳转到个人信息页
                    if (TextUtils.isEmpty(mAvatar)){
                        InfoFragment.add(mActivity);
                    }else{
                        // 展示大图
                        List<ImagePagerBean> mImages = new ArrayList<>();
                        ImagePagerBean imagePagerBean = new ImagePagerBean();
                        imagePagerBean.url = mAvatar;
                        imagePagerBean.isInternal = true;
                        mImages.add(imagePagerBean);
                        PhotoFragment.add(mImages, 0,mActivity);
                    }
                    break;
                case R.id.view_user://查看个人信息页
                case R.id.tv_reg_log:
                case R.id.left_tv:
                    InfoFragment.add(mActivity);
                    break;
                case R.id.tv_right://跳转到 消息中心
                    MessageCenterFragment.add(mActivity);
                    break;
                case R.id.wybx_ll://报修
                    WybxFragment.add(mActivity);
                    break;
                case R.id.lljl_ll: //浏览记录
                    MyRecordFragment.add(mActivity);
                    break;
                case R.id.tzwj_ll:
                    ContractListFragment.add(mActivity);
                    break;
                case R.id.zjjn_ll://租金缴纳记录
                    ZjjnListFragment.add(mActivity);
                    break;
                case R.id.iv_call: //拨打电话
                    performCallPhone();
                    break;
                default: break;
            }
        } else {
            LoginFragment.add(mActivity);
        }
    }

    private void performCallPhone() {
        // Dialling starts only after the user confirms in this dialog; cancelling does nothing.
        new AlertDialog.Builder(mActivity).setTitle("业务咨询").setMessage("联系电话:020-55501234")
                .setPositiveButton("拨打", (dialog, which) -> {
                    DeviceUtil.phoneDial(mActivity, "020-55501234");
                }).setNegativeButton(R.string.text_cancel, null).show();
    }

    /**
     * Order matters: mIsPersonUser and isAlready are set before setAvatar, which reads both, and
     * changeRealStatus runs before showRealNameRecommend so the prompt sees the new status.
     */
    private void login(String name, String usrStcd, boolean isPersonUser) {
        mIsPersonUser = isPersonUser;
        mLoginTv.setText(name);
        // Passing null keeps the name just set instead of replacing it.
        changeRealStatus(usrStcd, null);
        isAlready = true;
        // The presenter check covers a login event that arrives before the presenter exists. In
        // that case no count is queried and no prompt is shown, but the header is still updated.
        if (null != mPresenter) {
            mPresenter.onQueryMessageCount(true);
            showRealNameRecommend();
        }
        setAvatar();
        mLeftTv.setVisibility(View.VISIBLE);
    }

    /**
     * Always makes the badge visible. "1" shows the unverified icon and text; any other value,
     * null included, shows the verified state and lets a non-empty usrNm replace the name.
     */
    private void changeRealStatus(String usrStcd, String usrNm) {
        mUsrStcd = usrStcd;
        mRealNameTv.setVisibility(View.VISIBLE);
        if ("1".equals(usrStcd)) {
            Drawable drawable = getResources().getDrawable(R.drawable.icon_realname_n);
            mRealNameTv.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            mRealNameTv.setText("未认证");
        } else {
            Drawable drawable = getResources().getDrawable(R.drawable.icon_realname_s);
            mRealNameTv.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            mRealNameTv.setText("实名认证");
            if (!TextUtils.isEmpty(usrNm)){
                mLoginTv.setText(usrNm);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_hometab5;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }


    @Override
    public void onUpdateCount(CountBean.DataBean bean, int type) {

    }

    @Override
    public void onUpdateMessageCount(int messageCount) {
        this.mMessageCount = messageCount;
        if (0 == mMessageCount) {
            mMessageTv.setVisibility(View.GONE);
        } else {
            mMessageTv.setVisibility(View.VISIBLE);
            mMessageTv.setText(String.valueOf(this.mMessageCount));
        }
    }

    @Override
    public void onAlertSign() {
        // 看是不是处于home 主页面
        if (mActivity.getCurrentFragment() instanceof HomeFragment) {
            new AlertDialog.Builder(mActivity).setTitle("温馨提示").setMessage(R.string.text_contract_recommend)
                    .setPositiveButton("去签约", (dialog, which) -> SignAndProcessFragment.add(mActivity,0))
                    .setNegativeButton(R.string.text_cancel, null).setCancelable(false).show();
        }
    }

    @Override
    public void onAlertRzblMessage(String message) {
        new AlertDialog.Builder(mActivity).setTitle("温馨提示").setMessage(message)
                .setPositiveButton("去办理", (dialog, which) -> RzdjFragment.add(mActivity))
                .setNegativeButton(R.string.text_cancel, null).setCancelable(false).show();
    }

    @Override
    public void onAlertCheckin() {

    }

    @Override
    public void onFaceTestAlert() {
        new AlertDialog.Builder(mActivity).setTitle(R.string.text_prompt).setMessage(R.string.home_face_test_recommend)
                .setPositiveButton(R.string.home_face_test_go, (dialog, which) -> RealNameFragment.add(mActivity))
                .setNegativeButton(R.string.text_cancel, null).show();
    }

    @Override
    public void onBannerEmpty() {
        mBannerViewPager.setVisibility(View.GONE);
    }

    @Override
    public void onUpdateBanner(List<Tab5BannerBean.DataBean.ListBean> list) {
        mBannerViewPager.setVisibility(View.VISIBLE);
        // 10 is passed through to UltraViewPagerUtil as the indicator type.
        setViewPageConfig(mBannerViewPager,10);
        Tab5PagerAdapter adapter = new Tab5PagerAdapter(mActivity, list);
        mBannerViewPager.setAdapter(adapter);
        adapter.setOnItemClickListener((adapterView, view, position, id) -> next(list,position));
    }

    private void next(List<Tab5BannerBean.DataBean.ListBean> list,int position) {
        // A banner with an empty fileName does nothing on tap; otherwise fileName is opened as a
        // web page titled with the banner name.
        Tab5BannerBean.DataBean.ListBean bean = list.get(position);
        String url = bean.fileName;
        if (!TextUtils.isEmpty(url)){
            WebViewFragment.add(mActivity,url,false,bean.name);
        }
    }

    private void setViewPageConfig(UltraViewPager viewPager, int type) {
        // Horizontal scrolling is set first, and then the shared helper adds the page indicator.
        viewPager.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);
        UltraViewPagerUtil.indicator(mActivity,viewPager,type); //指示器
    }

}
