/*
 * Stores and reads session data in the shared cache from App.getCache(), with each item under its
 * own fixed string key. A put method writes one key. Its get method usually checks containsKey
 * before casting the stored object back, and otherwise falls back to an empty string, null, an
 * empty list or true. The single-field getters then read one field off a cached bean. The common
 * getters choose the personal or unit contract based on the stored person flag, so that flag and
 * the matching contract must be stored before they return data.
 */
package com.zaldenix.rent.cache;

import com.zaldenix.rent.App;
import com.zaldenix.rent.biz.checkin.entity.Member;
import com.zaldenix.rent.biz.checkin.entity.UnitContractBean;
import com.zaldenix.rent.biz.checkout.entity.ChangeBean;
import com.zaldenix.rent.biz.home.entity.CheckBean;
import com.zaldenix.rent.biz.home.entity.HousingBean;
import com.zaldenix.rent.biz.login.entity.LoginBean;
import com.zaldenix.rent.biz.sign.entity.PersonalContractBean;
import com.zaldenix.rent.biz.sign.entity.Z027Bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 通过不同的key在App缓存中保存和读取业务数据
 */
public class CacheHelper {
    /**
     * Private, so the class cannot be instantiated from outside and is used only through its
     * static methods.
     */
    private CacheHelper() {
    }

    /**
     * 手机号码
     *
     * @param phone 手机号码
     */
    public static void putPhone(String phone) {
        // There is no null check, so a null phone is handed to the cache as is, unlike the bean
        // putters that ignore null.
        App.getCache().put("key_phone", phone);
    }

    /**
     * @return 手机号码，未登录时为空
     */
    public static String getPhone() {
        // The stored phone is hidden while no user is cached. After removeUser this returns an
        // empty string even though key_phone may still be present, because nothing in this class
        // removes that key.
        if (getUser() == null) {
            return "";
        }
        if (App.getCache().containsKey("key_phone")) {
            return (String) App.getCache().get("key_phone");
        }
        return "";
    }

    /**
     * 单位组织机构代码（机构用户登录时填写）
     */
    public static void putCert(String cert) {
        App.getCache().put("key_cert", cert);
    }

    /**
     * @return 单位组织机构代码
     */
    public static String getCert() {
        if (App.getCache().containsKey("key_cert")) {
            return (String) App.getCache().get("key_cert");
        }
        return "";
    }

    /**
     * 个人电子合同
     */
    public static void putContract(PersonalContractBean.DataBean dataBean) {
        // A null contract is ignored, which leaves any earlier cached contract in place;
        // removeContract is the way to clear it.
        if (dataBean != null) {
            App.getCache().put("key_contract", dataBean);
        }
    }

    /**
     * 移除个人电子合同
     */
    public static void removeContract() {
        // The remove only runs when the key exists, so calling this with no contract cached does
        // nothing.
        if (App.getCache().containsKey("key_contract")) {
            App.getCache().remove("key_contract");
        }
    }

    /**
     * @return 个人电子合同
     */
    public static PersonalContractBean.DataBean getContract() {
        if (App.getCache().containsKey("key_contract")) {
            return (PersonalContractBean.DataBean) App.getCache().get("key_contract");
        }
        return null;
    }

    /**
     * @return 个人合同人姓名
     */
    public static String getContractName() {
        // Each contract field getter returns an empty string only when no contract is cached. A
        // cached contract whose field is null yields null, and getContract is looked up twice:
        // once for the check and once for the read.
        if (getContract() == null) {
            return "";
        }
        return getContract().xm;
    }

    /**
     * @return 个人合同人身份证号
     */
    public static String getContractCardId() {
        if (getContract() == null) {
            return "";
        }
        return getContract().zjhm;
    }

    /**
     * @return 个人合同人电话号码
     */
    public static String getContractPhone() {
        if (getContract() == null) {
            return "";
        }
        return getContract().lxdh;
    }

    /**
     * @return 个人合同人小区名称
     */
    public static String getContractProject() {
        if (getContract() == null) {
            return "";
        }
        return getContract().xqmc;
    }

    /**
     * @return 个人合同房源ID
     */
    public static String getContractProjectID() {
        if (getContract() == null) {
            return "";
        }
        return getContract().fyid;
    }

    /**
     * @return 个人合同人居住地址
     */
    public static String getContractAddress() {
        if (getContract() == null) {
            return "";
        }
        return getContract().fwzl;
    }

    /**
     * @return 合同编号
     */
    public static String getContractBH() {
        if (getContract() == null) {
            return "";
        }
        return getContract().htbh;
    }

    /**
     * @return 个人电子合同ID
     */
    public static String getContractID() {
        if (getContract() == null) {
            return "";
        }
        return getContract().id;
    }

    /**
     * @return 个人电子合同起始日期
     */
    public static String getContractBeginDate() {
        if (getContract() == null) {
            return "";
        }
        return getContract().zlxqq;
    }

    /**
     * @return 个人电子合同结束日期
     */
    public static String getContractEndDate() {
        if (getContract() == null) {
            return "";
        }
        return getContract().zlxqz;
    }

    /**
     * 入住通知单
     */
    public static void putCheckIn(CheckBean.DataBean checkIn) {
        // This follows the same null-ignoring rule as putContract: passing null keeps the earlier
        // notice, and this class has no method that removes key_checkin.
        if (checkIn != null) {
            App.getCache().put("key_checkin", checkIn);
        }
    }

    /**
     * @return 入住通知单
     */
    public static CheckBean.DataBean getCheckIn() {
        if (App.getCache().containsKey("key_checkin")) {
            return (CheckBean.DataBean) App.getCache().get("key_checkin");
        }
        return null;
    }

    /**
     * @return 入住通知单ID
     */
    public static String getCheckInID() {
        // This returns an empty string only when no notice is cached; the id and date fields are
        // returned as stored, including null.
        if (getCheckIn() == null) {
            return "";
        }
        return getCheckIn().id;
    }

    /**
     * @return 入住通知单起始日期
     */
    public static String getCheckInBeginDate() {
        if (getCheckIn() == null) {
            return "";
        }
        return getCheckIn().tzrzsjdks;
    }

    /**
     * @return 入住通知单结束日期
     */
    public static String getCheckInEndDate() {
        if (getCheckIn() == null) {
            return "";
        }
        return getCheckIn().tzrzsjdjz;
    }

    /**
     * 入住登记时输入的电话号码
     */
    public static void putCheckPhone(String phone) {
        // The value is kept under a key separate from key_phone, so the number typed at check-in
        // never overwrites the phone stored by putPhone.
        App.getCache().put("key_checkphone", phone);
    }

    /**
     * 入住登记，选择的入住人类型位置
     */
    public static void putCheckTypePosition(int type) {
        // The int is autoboxed to an Integer for storage, and getCheckTypePosition casts it back
        // and unboxes it.
        App.getCache().put("key_checktypeposition", type);
    }

    public static int getCheckTypePosition() {
        return (Integer) App.getCache().get("key_checktypeposition");
    }

    /**
     * 常用联系人
     */
    public static void putCheckMember(List<Member> members) {
        App.getCache().put("key_checkcommonmember", members);
    }

    public static List<Member> getCheckMember() {
        if (App.getCache().containsKey("key_checkcommonmember")) {
            return (List<Member>) App.getCache().get("key_checkcommonmember");
        }

        // A new empty list is returned on each call and is not stored, so adding to it puts
        // nothing in the cache; putCheckMember must be called to save members.
        return new ArrayList<Member>();
    }

    /**
     * @return 入住登记时输入电话号码一栏所填的电话号码，不是登录用户的电话号码
     */
    public static String getCheckPhone() {
        if (App.getCache().containsKey("key_checkphone")) {
            return (String) App.getCache().get("key_checkphone");
        }
        return "";
    }


    /**
     * 登录用户
     */
    public static void putUser(LoginBean.DataBean user) {
        // A null user is ignored, which leaves any earlier login in place; clearing it goes
        // through removeUser.
        if (user != null) {
            App.getCache().put("key_user", user);
        }
    }

    /**
     * @return 登录用户
     */
    public static LoginBean.DataBean getUser() {
        // A null result here is how getPhone and every user field getter detect that no user is
        // logged in.
        if (App.getCache().containsKey("key_user")) {
            return (LoginBean.DataBean) App.getCache().get("key_user");
        }
        return null;
    }

    /**
     * 移除登录用户
     */
    public static void removeUser() {
        if (App.getCache().containsKey("key_user")) {
            App.getCache().remove("key_user");
        }
    }

    /**
     * @return 登录用户的appKey
     */
    public static String getAppKey() {
        // A missing user gives an empty string, but a cached user whose field is null gives null.
        if (getUser() == null) {
            return "";
        }
        return getUser().appKey;
    }

    /**
     * @return 登录用户姓名
     */
    public static String getUserName() {
        if (getUser() == null) {
            return "";
        }
        return getUser().name;
    }

    /**
     * @return 登录用户身份证号
     */
    public static String getUserCardID() {
        if (getUser() == null) {
            return "";
        }
        return getUser().cardNum;
    }

    /**
     * @return 登录用户ID
     */
    public static String getUserId() {
        if (getUser() == null) {
            return "";
        }
        return getUser().usrId;
    }

    /**
     * @return 登录用户是否完成了实名认证
     */
    public static boolean isUserRealName() {
        // The user is read once into a local so the null check and the field read use the same
        // bean.
        LoginBean.DataBean user = getUser();
        if (user == null) {
            return false;
        }
        // Only the status "1" yields false. For example, "1" gives false, while "2" or a null
        // usrStcd gives true.
        return !"1".equals(user.usrStcd);
    }


    /**
     * @param isPerson
     *         个人登录的话，为true
     *         单位登录的话，为false
     */
    public static void putIsPersonUser(boolean isPerson) {
        // The boolean is autoboxed, and isPersonUser casts it back to Boolean.
        App.getCache().put("key_ispersonuser", isPerson);
    }

    public static boolean isPersonUser() {
        if (App.getCache().containsKey("key_ispersonuser")) {
            return (Boolean) App.getCache().get("key_ispersonuser");
        }
        // When the flag was never stored, the user counts as a person, so the common getters read
        // the personal contract.
        return true;
    }

    /**
     * 单位登录获取的单位电子合同
     */
    public static void putUnitContract(UnitContractBean.DataBean.ListBean contract) {
        // A null unit contract is ignored, so the earlier one stays cached.
        if (contract != null) {
            App.getCache().put("key_unitcontract", contract);
        }
    }

    public static UnitContractBean.DataBean.ListBean getUnitContract() {
        if (App.getCache().containsKey("key_unitcontract")) {
            return (UnitContractBean.DataBean.ListBean) App.getCache().get("key_unitcontract");
        }
        return null;
    }

    /**
     * Like the personal contract getters, this returns an empty string when no unit contract is
     * cached and the raw field otherwise, including null.
     */
    public static String getUnitName() {
        if (getUnitContract() == null) {
            return "";
        }
        return getUnitContract().xm;
    }

    public static String getUnitProject() {
        if (getUnitContract() == null) {
            return "";
        }
        return getUnitContract().xqmc;
    }

    public static String getUnitAddress() {
        if (getUnitContract() == null) {
            return "";
        }
        return getUnitContract().address;
    }

    public static String getUnitCardId() {
        if (getUnitContract() == null) {
            return "";
        }
        return getUnitContract().zjhm;
    }


    /**
     * 公共方法，个人登录和单位登录共同的方法
     * 如需新增，而登录类型方法不同，都可以加这里
     */

    public static String getCommonName() {
        // The flag alone picks the source even when that source is empty. A unit user who only has
        // a personal contract cached gets an empty string, not the personal name.
        if (isPersonUser()) {
            return getContractName();
        } else {
            return getUnitName();
        }
    }

    public static String getCommonProject() {
        if (isPersonUser()) {
            return getContractProject();
        } else {
            return getUnitProject();
        }
    }

    public static String getCommonAddress() {
        if (isPersonUser()) {
            return getContractAddress();
        } else {
            return getUnitAddress();
        }
    }

    public static String getCommonCardId() {
        if (isPersonUser()) {
            return getContractCardId();
        } else {
            return getUnitCardId();
        }
    }

    /**
     * For a unit login this returns an empty string and never reads the unit contract.
     */
    public static String getCommonBH() {
        if (isPersonUser()) {
            return getContractBH();
        } else {
            return "";
        }
    }

    /**
     * As with getCommonBH, only a personal login yields a contract ID; a unit login gets an empty
     * string.
     */
    public static String getCommonID() {
        if (isPersonUser()) {
            return getContractID();
        } else {
            return "";
        }
    }

    /**
     * 退房登记/各类费用选项
     */
    public static void putZ027(Z027Bean.DataBean z027) {
        if (z027 != null) {
            App.getCache().put("key_z027", z027);
        }
    }

    public static Z027Bean.DataBean getZ027() {
        if (App.getCache().containsKey("key_z027")) {
            return (Z027Bean.DataBean) App.getCache().get("key_z027");
        }
        return null;
    }

    /**
     * APP版本
     */
    public static void putAppVersion(HousingBean.DataBean.VersionBean versionBean) {
        // Null is not filtered out here and is passed to the cache as is, so getAppVersion can
        // then return null even though the key exists.
        App.getCache().put("key_appversion", versionBean);
    }

    public static HousingBean.DataBean.VersionBean getAppVersion() {
        if (App.getCache().containsKey("key_appversion")) {
            return (HousingBean.DataBean.VersionBean) App.getCache().get("key_appversion");
        }
        return null;
    }

    /**
     * 更换房间，记录旧房间数据
     */
    public static void putChangeRoomData(ChangeBean.DataBean data){
        // Unlike the bean putters that check for null, this stores whatever it is given, and
        // getChangeRoomData returns null when the key is absent.
        App.getCache().put("key_changeroom",data);
    }

    public static ChangeBean.DataBean getChangeRoomData(){
        if (App.getCache().containsKey("key_changeroom")) {
            return (ChangeBean.DataBean) App.getCache().get("key_changeroom");
        }
        return null;
    }

    /**
     * This stores the last PDF path under key_testpdf; getLastPdfPath returns an empty string
     * until this has been called.
     */
    public static void putLastPdfPath(String path){
        App.getCache().put("key_testpdf",path);
    }

    public static String getLastPdfPath(){
        if (App.getCache().containsKey("key_testpdf")) {
            return (String) App.getCache().get("key_testpdf");
        }
        return "";
    }

    /**
     * The order number is stored with no null check, and getTencetOrderNo returns an empty string
     * while the key is absent.
     */
    public static void setTencetOrderNo(String orderNo){
        App.getCache().put("key_tencetOrderNo",orderNo);
    }

    public static String getTencetOrderNo(){
        if (App.getCache().containsKey("key_tencetOrderNo")) {
            return (String) App.getCache().get("key_tencetOrderNo");
        }
        return "";
    }

}
