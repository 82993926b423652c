/*
 * Settings screen that shows the cached avatar, the app version and the card number, and routes
 * row taps to actions. The actions are picking a new avatar, checking for an update, asking the
 * presenter for a web page, updating info, cancelling the account and logging out. The avatar path
 * is stored in SharedPreferences with the user's phone as the key; setup reads it, and a gallery
 * pick writes it and posts an avatar-change event. Logout and cancellation both clear the stored
 * login keys, post a logout event and remove this screen.
 */
package com.zaldenix.rent.biz.my;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.zaldenix.rent.App;
import com.zaldenix.rent.R;
import com.zaldenix.rent.base.BaseActivity;
import com.zaldenix.rent.base.BaseFragment;
import com.zaldenix.rent.biz.home.entity.HousingBean;
import com.zaldenix.rent.biz.login.entity.LoginBean;
import com.zaldenix.rent.biz.my.mvp.InfoContract;
import com.zaldenix.rent.biz.my.mvp.InfoPresenter;
import com.zaldenix.rent.biz.web.WebViewFragment;
import com.zaldenix.rent.cache.CacheHelper;
import com.zaldenix.rent.global.MessageEvent;
import com.zaldenix.rent.image.GlideEngine;
import com.zaldenix.rent.image.GlideUtils;
import com.zaldenix.rent.util.AppUtil;
import com.zaldenix.rent.util.BuildUtils;
import com.zaldenix.rent.util.L;
import com.zaldenix.rent.util.SharedPreferencesUtils;
import com.zaldenix.rent.util.VersionUtils;
import com.zaldenix.rent.widget.SideView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class InfoFragment extends BaseFragment<InfoPresenter> implements InfoContract.View {

    @BindView(R.id.avatarSide)
    SideView mAvatarSide;
    @BindView(R.id.version_sv)
    SideView mVersionSide;
    @BindView(R.id.validate_sv)
    SideView mValidateSide;

    public static void add(BaseActivity activity){
        activity.addFragment(new InfoFragment());
    }

    @Override
    protected InfoPresenter initPresenter() {
        return new InfoPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_info;
    }

    @Override
    public void initView() {
        super.initView();
        setTitle("设置");

        // getPhone() is the preferences key; when nothing is stored the avatar view is left as it
        // is.
        String stringParam = (String) SharedPreferencesUtils.getParam(mActivity, getPhone(), "");
        if (!TextUtils.isEmpty(stringParam)){
            GlideUtils.intoCircle(mActivity, stringParam, mAvatarSide.getAvatarImg());
        }

        mVersionSide.getRightTv().setText(AppUtil.getVersionName());
        LoginBean.DataBean user = CacheHelper.getUser();
        // The card number is shown only when a user is cached and its usrStcd is anything other
        // than "1"; a null usrStcd also shows it.
        if (user!=null && !"1".equals(user.usrStcd)){
            mValidateSide.getRightTv().setText(user.cardNum);
        }
    }

    /**
     * One handler serves all seven clickable rows, dispatched by view id; the binding wires each
     * row's click to it.
     */
    @OnClick({R.id.avatarSide, R.id.version_sv, R.id.validate_sv, R.id.info_sv, R.id.pwd_sv, R.id.cancellation_sv, R.id.logout_btn})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.avatarSide:
                // Opens a single-image gallery pick with crop and compression. The result comes
                // back to onActivityResult with request code 188, which must match the case there.
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .selectionMode(PictureConfig.SINGLE)
                        .maxSelectNum(1)
                        .minSelectNum(1)
                        .previewImage(false)
                        .compress(true)
                        .enableCrop(true)
                        .circleDimmedLayer(false)
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .forResult(188);
                break;
            case R.id.version_sv:
                checkAppVersion();
                break;
            case R.id.validate_sv:
                mPresenter.onLoadUrl("zjzl/GKUser/secretKey");
                break;
            case R.id.info_sv:
                // Unlike the two web rows, this row calls the presenter's onUpdateInfo instead of
                // passing a fixed path.
                mPresenter.onUpdateInfo();
                break;
            case R.id.pwd_sv:
                mPresenter.onLoadUrl("zjzl/GKUser/updatepwd");
                break;
            case R.id.cancellation_sv:
                // Cancellation first clears the avatar path stored under the phone key and then
                // the same login keys that performLogout clears. So cancelling forgets the avatar,
                // while logging out keeps it.
                SharedPreferencesUtils.setParam(App.getAppContext(),getPhone(),"");
                SharedPreferencesUtils.setParam(App.getAppContext(),"key_phone","");
                SharedPreferencesUtils.setParam(App.getAppContext(),"key_pwd","");
                SharedPreferencesUtils.setParam(App.getAppContext(),"key_usrid","");
                SharedPreferencesUtils.setParam(App.getAppContext(),"key_name","");
                SharedPreferencesUtils.setParam(App.getAppContext(),"key_cardnum","");
                EventBus.getDefault().post(new MessageEvent("event_logout"));
                removeFragment();
                WebViewFragment.add(mActivity, BuildUtils.getWebUrlPrefix()+"/LHECISM/LanHaiDedicatedService?TXCODE=SJ0039", true, "注销");
                break;
            case R.id.logout_btn:
                logout();
                break;
        }
    }

    private void checkAppVersion(){
        // With no cached version info the tap does nothing at all, not even the up-to-date toast.
        HousingBean.DataBean.VersionBean appVersion = CacheHelper.getAppVersion();
        if (appVersion!=null){
            if (VersionUtils.isNeedUpdate(appVersion.versionNum)){
                // isupdate equal to 1 makes the update forced; any other value lets the user
                // cancel and carry on.
                updateVersion(1 == appVersion.isupdate, appVersion.updateContent, appVersion.url);
            }else {
                showToast("当前已是最新版本");
            }
        }
    }

    /**
     * The dialog cannot be dismissed by back or an outside tap. Confirm opens the url externally
     * only when it is non-empty; otherwise it just closes. With isForce, either button then
     * finishes the activity and kills the process, so a forced update cannot be skipped.
     */
    private void updateVersion(boolean isForce, String msg, String url){
        new AlertDialog.Builder(mActivity)
                .setTitle("版本更新提示")
                .setMessage(msg)
                .setCancelable(false)
                .setPositiveButton(R.string.text_confirm, (dialog, which) -> {
                    if (!TextUtils.isEmpty(url)){
                        Uri uri = Uri.parse(url);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        mActivity.startActivity(intent);
                    }
                    exitApp(isForce);
                })
                .setNegativeButton(R.string.text_cancel, (dialog, which) -> exitApp(isForce))
                .show();
    }

    /**
     * killProcess ends the whole process right after finish, so no other screen of the app is left
     * running.
     */
    private void exitApp(boolean isForce) {
        if (isForce) {
            mActivity.finish();
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }

    /**
     * Nothing is cleared until the user confirms; the cancel button only closes the dialog.
     */
    private void logout(){
        new AlertDialog.Builder(mActivity)
                .setTitle("提示")
                .setMessage("要退出登录吗")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> performLogout())
                .create()
                .show();
    }

    private void performLogout(){
        SharedPreferencesUtils.setParam(App.getAppContext(),"key_phone","");
        SharedPreferencesUtils.setParam(App.getAppContext(),"key_pwd","");
        SharedPreferencesUtils.setParam(App.getAppContext(),"key_usrid","");
        SharedPreferencesUtils.setParam(App.getAppContext(),"key_name","");
        SharedPreferencesUtils.setParam(App.getAppContext(),"key_cardnum","");
        EventBus.getDefault().post(new MessageEvent("event_logout"));
        removeFragment();
    }

    @Override
    public void onThirdWebUrl(String url, String title){
        // In debug builds the user is first warned that the page needs a VPN and may cancel;
        // release builds open the page at once.
        if (BuildUtils.isDebug()){
            new AlertDialog.Builder(mActivity)
                    .setTitle("提示")
                    .setMessage("该页面需要连接VPN才能打开")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确定", (dialog, which) -> {
                        WebViewFragment.add(mActivity, url, true, title);
                    })
                    .create()
                    .show();
        }else {
            WebViewFragment.add(mActivity, url, true, title);
        }
    }

    @Override
    public void onAlreadyVerify(){
        new AlertDialog.Builder(mActivity)
                .setTitle("提示")
                .setMessage("您已完成实名认证!")
                .setNegativeButton("确定", null)
                .show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK is ignored, leaving both the avatar view and the stored
        // path unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 188:
                    L.d("resource CHOOSE_REQUEST ");
                    List<LocalMedia> mSelectList = PictureSelector.obtainMultipleResult(data);
                    if (mSelectList!=null && mSelectList.size()>0){
                        //获取图片的路径
                        LocalMedia localMedia = mSelectList.get(0);
                        String path = localMedia.getPath();
                        // When the image is compressed, the compressed file is both displayed and
                        // stored, so the next initView loads it. The logged size is in KB by
                        // integer division; for example, 153,600 bytes logs 150.
                        if (localMedia.isCompressed()){
                            String compressPath = localMedia.getCompressPath();
                            GlideUtils.intoCircle(mActivity, compressPath, mAvatarSide.getAvatarImg());
                            L.d("compress size: "+ new File(localMedia.getCompressPath()).length()/1024);
                            SharedPreferencesUtils.setParam(mActivity, getPhone(), compressPath);
                        }else {
                            GlideUtils.intoCircle(mActivity, localMedia.getPath(), mAvatarSide.getAvatarImg());
                            SharedPreferencesUtils.setParam(mActivity, getPhone(), localMedia.getPath());
                        }
                        // The event goes out only after the new path is saved under the phone key.
                        EventBus.getDefault().post(new MessageEvent("event_avatar_change"));
                        L.d("resource path: " + path);
                    }else {
                        // An OK result with an empty selection resets the avatar view to the
                        // bundled image but leaves the stored path as it was.
                        mAvatarSide.getAvatarImg().setImageResource(R.drawable.img_avatar_1);
                    }
                    break;
                default:
                    L.d("default onLoadUrl");
                    break;
            }
        }
    }
}
