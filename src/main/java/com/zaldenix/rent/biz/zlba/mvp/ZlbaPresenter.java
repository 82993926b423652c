/*
 * Drives the lease filing. onLoad first asks Z039 whether a filing already exists and shows the
 * form only if none does. onCommit validates the input, stores it in fields, shows a loading
 * dialog and queries the user's contracts. The newest locked lease contract is downloaded to the
 * cache, which starts a chain of Z049 uploads (contract, ID front, ID back, then house photos),
 * each advanced from onSuccess through the mProgress reply counter. After the last photo reply,
 * Z040 submits the filing and a confirmation dialog closes the page. Requests share mMap, so each
 * one clears and refills it.
 */
package com.zaldenix.rent.biz.zlba.mvp;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zaldenix.rent.R;
import com.zaldenix.rent.base.mvp.BaseFragmentPresenter;
import com.zaldenix.rent.biz.function.entity.Album;
import com.zaldenix.rent.biz.home.entity.MyContractBean;
import com.zaldenix.rent.biz.zlba.Z039Bean;
import com.zaldenix.rent.biz.zlba.other.BaFileHelper;
import com.zaldenix.rent.cache.CacheHelper;
import com.zaldenix.rent.entity.BaseBean;
import com.zaldenix.rent.http.CommonModel;
import com.zaldenix.rent.http.DownLoadManager;
import com.zaldenix.rent.http.FileModel;
import com.zaldenix.rent.util.AESUtils;
import com.zaldenix.rent.util.BitmapUtils;
import com.zaldenix.rent.util.BuildUtils;
import com.zaldenix.rent.util.CodeUtils;
import com.zaldenix.rent.util.FileUtils;
import com.zaldenix.rent.util.L;
import com.luck.picture.lib.dialog.PictureLoadingDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.List;

import okhttp3.ResponseBody;

/**
 * 租凭备案 presenter
 */
public class ZlbaPresenter extends BaseFragmentPresenter<ZlbaContract.View> implements ZlbaContract.Presenter {

    /**
     * Typed name and ID number from the last commit. mZjhm only names the cached upload files,
     * while the requests send the cached user's values instead.
     */
    private String mXm, mZjhm;
    // 身份证正面
    private Bitmap mFrontBitmap;
    // 身份证反面
    private Bitmap mBackBitmap;
    // 所有房屋照片
    private List<Album> mAlbums;
    // 房屋照片列表是否包含添加项
    private boolean mIsContainsAdd;
    /**
     * Created on the first commit and reused afterwards. The reply handlers below dismiss it, so
     * they assume onCommit has already run.
     */
    private PictureLoadingDialog mDialog;

    public ZlbaPresenter(ZlbaContract.View fragment) {
        super(fragment);
    }

    @Override
    public void onSuccess(String uri, BaseBean bean) {
        super.onSuccess(uri, bean);

        // Dispatches by request URI; replies for any other URI are left to the base class.
        switch (uri) {
            case "zjzl/SK/json/Z039":
                parseZ039(bean);
                break;
            case "zjzl/SK/json/Z049":
                parseZ049(bean);
                break;
            case "zjzl/SK/json/Z040":
                parseZ040(bean);
                break;
            case "zjzl/sign/list":
                parseQueryContract(bean);
                break;
        }
    }

    /**
     * 备案提交接口z040返回
     * @param bean
     */
    private void parseZ040(BaseBean bean) {
        // Dismissed first, so the spinner closes whether or not the submission passed.
        mDialog.dismiss();

        if (CodeUtils.checkSuccess(bean)) {
            new AlertDialog.Builder(mFragment.getBaseActivity())
                    .setTitle(R.string.text_prompt)
                    .setMessage("租赁备案已提交成功!")
                    .setPositiveButton(R.string.text_confirm, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Confirming the success dialog removes the current page through the
                            // view.
                            mFragment.onRemoveCurrent();
                        }
                    }).show();
        } else {
            mFragment.showToast(bean.msg);
        }
    }

    /**
     * 查询备案记录接口
     * @param bean
     */
    private void parseZ039(BaseBean bean) {
        // A passing history query means a filing is already pending, so the form is blocked with a
        // message. A failed query means none exists, and the form is shown.
        if (CodeUtils.checkSuccess(bean)) {
            mFragment.onLoadError("您有一笔备案正在申请中,请点击备案查询查看");
        } else {
            mFragment.onUpdateUI();
        }
    }

    // 上传进度: 0 合同, 1 身份证正面, 2 身份证反面, 之后为房屋照片
    private int mProgress;
    /**
     * 上传备案文件接口z049返回
     * @param bean
     */
    private void parseZ049(BaseBean bean) {
        // Each successful response starts the next upload, so the uploads run one after another:
        // contract, front, back, then all house photos at once; the last photo reply submits Z040.
        if (CodeUtils.checkSuccess(bean)) {
            // mProgress counts the replies received so far, so 0 here means the contract upload
            // just succeeded.
            if (mProgress == 0) {
                // 开始备案

                // 上传身份证正面
                L.d("开始上传证件正面");

                // The bitmap is saved under a name built from the card-front type and mZjhm; if
                // saving returns null, no upload is sent and the chain stops.
                File frontFile = BitmapUtils.saveImage(mFrontBitmap, BaFileHelper.formatFileName(BaFileHelper.FileType.CARD_FRONT, mZjhm));
                if (frontFile != null) {
                    performZ049(frontFile);
                } else {
                    mFragment.showToast("身份证正面保存出错");
                }
            } else if (mProgress == 1) {// 上传身份证反面

                L.d("开始上传证件反面");

                File frontFile = BitmapUtils.saveImage(mBackBitmap, BaFileHelper.formatFileName(BaFileHelper.FileType.CARD_BACK, mZjhm));
                if (frontFile != null) {
                    performZ049(frontFile);
                } else {
                    mFragment.showToast("身份证正面保存出错");
                }
            } else if (mProgress == 2 + mAlbums.size() - (mIsContainsAdd ? 1 : 0)) {// 开始提交

                // Returns before the increment so mProgress stays put once submission starts.
                performZ040();
                return;
            } else if (mProgress == 2) {// 房屋照片

                L.d("开始上传房屋照片");

                // The Z040 check above runs before this branch and uses mIsContainsAdd, which this
                // loop sets. For example, take three photos plus an add item, so the size is 4.
                // This branch sends three uploads and mProgress becomes 3. The replies arriving at
                // 3 and 4 only increment it, and the reply arriving at 5 = 2 + 4 - 1 triggers
                // Z040.
                for (int i = 0; i < mAlbums.size(); i++) {
                    Album album = mAlbums.get(i);

                    String path = album.path;

                    // An entry with an empty path sends no upload and so adds no reply to the
                    // count.
                    if (!TextUtils.isEmpty(path)) {

                        L.d("path: " + path);
                        File oldFile = new File(path);

                        // Photo names take their number from formatAlbumName, so the first photo
                        // is numbered 03.
                        String newName = BaFileHelper.formatFileName(formatAlbumName(i), mZjhm);

                        File newFile = new File(mFragment.getBaseActivity().getCacheDir(), newName + ".jpg");

                        // 复制到缓存目录再上传（覆盖上次提交留下的文件），用户的原照片不动
                        boolean isSuccessCopy;
                        try {
                            // A missing source file counts as a failed copy.
                            isSuccessCopy = FileUtils.writeFileFromIS(newFile, new FileInputStream(oldFile));
                        } catch (FileNotFoundException e) {
                            isSuccessCopy = false;
                        }

                        if (isSuccessCopy) {

                            L.d("房屋照片path: " + newFile.getAbsolutePath());
                            performZ049(newFile);
                        } else {
                            L.d("房屋照片复制失败.");
                            mDialog.dismiss();
                            mFragment.showToast("房屋照片保存出错");
                        }
                    }

                    // itemType 2 marks the add entry, and flagging it makes the Z040 target
                    // subtract one.
                    if (album.itemType == 2) {
                        mIsContainsAdd = true;
                    }

                }
            }

            // Counts this reply; a photo reply before the last one starts nothing.
            mProgress++;
        } else {
            // A failed Z049 check ends the chain, and the message shown depends on how many
            // replies had already arrived.
            showErrorMsg();
        }
    }

    /**
     * Pads to two digits after shifting by three: i = 0 gives 03, i = 6 gives 09, and i = 7 gives
     * 10.
     */
    private String formatAlbumName(int i) {
        // 前3个序号被合同和身份证正反面占用, 从3开始, 不足两位补0
        String order;

        if (i < 7) {
            order = "0" + (i + 3);
        } else {
            order = "" + (i + 3);
        }

        return order;
    }

    /**
     * mProgress has not yet counted the failing reply. So 0 means the contract failed, 1 the ID
     * front, 2 the ID back, and any higher value a house photo.
     */
    private void showErrorMsg() {

        mDialog.dismiss();

        String msg;

        if (mProgress == 0) {
            msg = "合同上传失败";
        } else if (mProgress == 1) {
            msg = "身份证正面上传失败";
        } else if (mProgress == 2) {
            msg = "身份证反面上传失败";
        } else {
            msg = "房屋照片上传失败";
        }

        mFragment.showToast(msg);
    }

    /**
     * 合同
     * @param bean
     */
    private void parseQueryContract(BaseBean bean) {

        if (CodeUtils.checkSuccess(bean)) {
            MyContractBean queryContract = (MyContractBean) bean;

            // The contract list arrives encrypted in data. It is decrypted with AESUtils and then
            // parsed by Gson into a list of DataBean.
            String json = AESUtils.deCode(queryContract.data, "AES_KEY_16_CHARS");

            List<MyContractBean.DataBean> userContractList = new Gson().fromJson(json, new TypeToken<List<MyContractBean.DataBean>>() {
            }.getType());

            // If there are no contracts, this closes the dialog and returns without a toast.
            if (userContractList == null || userContractList.size() <= 0) {
                mDialog.dismiss();
                return;
            }

            // The query orders by create_date descending, so the first contract with islock "1"
            // and a lease-contract title is the newest. Only that contract is used.
            for (MyContractBean.DataBean userContract : userContractList) {

                String isLock = userContract.islock;

                if ("1".equals(isLock) && userContract.title.contains("租赁合同")) {

                    // 合同路径
                    String filePath = userContract.filePath;
                    L.d("合同路径: " + filePath);

                    // The file path is appended to the build's base URL prefix and downloaded
                    // asynchronously. The return below ends the loop before the callback runs.
                    DownLoadManager.getInstance().loadData(BuildUtils.getBaseUrlPrefix() + filePath, new DownLoadManager.OnDownLoadListener() {
                        @Override
                        public void onSuccess(ResponseBody body) {

                            File contractFile = getContractFile();

                            // Writes the download into the cached contract file that onCommit
                            // cleared beforehand.
                            boolean isSuccess = FileUtils.writeFileFromIS(contractFile, body.byteStream());

                            if (isSuccess) {
                                if (contractFile.exists()) {
                                    //===== 开始上传合同 ====

                                    mProgress = 0;
                                    L.d("contractFile AbsolutePath: " + contractFile.getAbsolutePath());

                                    // mProgress is reset just before the first upload so that the
                                    // reply counter starts at the contract step.
                                    performZ049(contractFile);

                                } else {
                                    L.d("文件不存在");
                                }
                            } else {
                                mDialog.dismiss();
                                mFragment.showToast("合同文件下载失败!");
                            }
                        }

                        @Override
                        public void onError() {
                            mDialog.dismiss();
                            mFragment.showToast("合同文件下载失败!");
                        }
                    });
                    return;
                }
            }
            // No locked lease contract: nothing is uploaded.
            mDialog.dismiss();


        } else {
            mDialog.dismiss();
            // A failed contract query shows the server's msg.
            mFragment.showToast(bean.msg);
        }

    }

    @Override
    public void onCommit(String xm, String zjhm, Bitmap frontBitmap, Bitmap backBitmap, List<Album> albumList) {

        // The checks run in form order and stop at the first missing field. albumList must not be
        // null, and a list of exactly one element is treated as having no house photo.
        if (TextUtils.isEmpty(xm)) {
            mFragment.showToast("请输入姓名");
            return;
        }

        if (TextUtils.isEmpty(zjhm)) {
            mFragment.showToast("请输入证件号码");
            return;
        }

        if (frontBitmap == null) {
            mFragment.showToast("请上传身份证正面");
            return;
        }

        if (backBitmap == null) {
            mFragment.showToast("请上传身份证反面");
            return;
        }

        if (albumList.size() == 1) {
            mFragment.showToast("请上传房屋照片");
            return;
        }

        mXm = xm;
        mZjhm = zjhm;
        mFrontBitmap = frontBitmap;
        mBackBitmap = backBitmap;
        mAlbums = albumList;
        // Reset because parseZ049 sets it while sending photos, and a previous commit may have
        // left it true.
        mIsContainsAdd = false;

        // 显示进度框
        if (mDialog == null) {
            mDialog = new PictureLoadingDialog(mFragment.getBaseActivity());
        }
        // The dialog stays up for the whole download and upload chain; each handler that ends the
        // chain dismisses it.
        mDialog.show();

        mProgress = 0;

        // 删除老合同
        File contractFile = getContractFile();
        // Removes the contract file left by a previous commit before a new one is downloaded.
        if (contractFile.exists()) {
            contractFile.delete();
        }

        queryContract();
    }

    @Override
    public void onLoad() {
        // Cleared because every request shares mMap and may leave keys such as file in it.
        mMap.clear();

        mMap.put("zjhm", CacheHelper.getUserCardID());
        mMap.put("appKey", CacheHelper.getAppKey());

        createModel(Z039Bean.class)
                .loadData("zjzl/SK/json/Z039", mMap);
    }

    /**
     * 缓存目录中的合同文件
     */
    private File getContractFile() {
        // The PDF name depends on mZjhm, so this must only be called after onCommit stores it.
        return new File(mFragment.getBaseActivity().getCacheDir(), BaFileHelper.formatFileName(BaFileHelper.FileType.CONTRACT, mZjhm) + ".pdf");
    }

    /**
     * 查询合同
     */
    private void queryContract() {

        mMap.clear();

        CommonModel model = createModel(MyContractBean.class);

        // Sends the cached card ID under the phone key and asks for the newest contracts first.
        mMap.put("phone", CacheHelper.getUserCardID());
        mMap.put("orderBy", "create_date desc");

        model.loadData("zjzl/sign/list", mMap);
    }

    /**
     * 执行z040接口
     */
    private void performZ040() {
        // Submits the filing with the cached user's name and ID plus the cached contract number
        // and address, not the typed values.
        mMap.clear();

        mMap.put("appKey", CacheHelper.getAppKey());
        mMap.put("xm", CacheHelper.getUserName());
        mMap.put("zjhm", CacheHelper.getUserCardID());
        mMap.put("htbh", CacheHelper.getContractBH());
        mMap.put("badz", CacheHelper.getContractAddress());

        createModel(BaseBean.class, false).loadData("zjzl/SK/json/Z040", mMap);
    }

    /**
     * Each call clears and refills the shared mMap before starting a file upload, and the photo
     * loop calls it several times in a row.
     */
    private void performZ049(File file) {
        mMap.clear();
        FileModel model = createFileModel(BaseBean.class);

        mMap.put("appKey", CacheHelper.getAppKey());
        mMap.put("xm", CacheHelper.getUserName());
        mMap.put("zjhm", CacheHelper.getUserCardID());
        mMap.put("htbh", CacheHelper.getContractBH());
        mMap.put("file", file);

        model.loadData("zjzl/SK/json/Z049", mMap);
    }
}
