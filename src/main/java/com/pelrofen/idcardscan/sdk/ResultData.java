/*
 * Holds one recognised ID card side: the text fields read from the card, whether it is the front,
 * quality flags, recognition time and paths of the JPEG files written for it. The recognizers in
 * the key package create a fresh instance per accepted frame and fill it through the setters. Any
 * field they do not reach keeps its default: null for strings, 0 for ints, false for colour flags
 * and true for front. Being Serializable, an instance can be carried as an Intent or Bundle extra.
 */
package com.pelrofen.idcardscan.sdk;

import java.io.Serializable;

/**
 * 用来存储返回的数据信息
 */
public class ResultData implements Serializable {

    // error message type
    /**
     * not support recognize
     */
    public static final int NO_SUPPORT_FEATURE = 0;
    /**
     * 图像完整,清晰
     */
    public static final int IMAGE_QUALITY_OK = 1;
    /**
     * 反光
     */
    public static final int IMAGE_AVATAR_REFLECTIVE = -2;
    /**
     * 反光缺失（代表国徽）
     */
    public static final int IMAGE_EMBLEM_SHIELD = -3;
    /**
     * 反光缺失（代表头像）
     */
    public static final int IMAGE_AVATAR_SHIELD = -4;
    /**
     * 其它
     */
    public static final int IMAGE_SHIELD = -1;

    /**
     * Filled from the native text line of type 0; when several lines share a type, the last one
     * wins because each setter overwrites.
     */
    private String cardId = null;// 身份证号码字段
    /**
     * Name, sex, nation, birthday and address come from front-side line types 1 to 5 in that
     * order.
     */
    private String name = null;// 名字字段
    private String sex = null;// 性别字段
    private String nation = null;// 民族字段
    private String birthday = null;// 出生日期字段
    private String address = null;// 住址字段

    /**
     * Back-side fields: issuing authority comes from line type 14 and validity from line type 7.
     */
    private String issueAuthority = null;// 签发机关字段
    private String validity = null;// 有效期字段

    // other info
    private boolean front = true;// 判定身份证正反面
    /**
     * Set only when a non-empty output directory is given, and in AdapterSDK only when keepCjpg is
     * true as well.
     */
    private String idShotsPath = null;// 截取身份证号码的图片路径
    /**
     * AdvancedSDK stores the full converted frame here for both sides, so read isFront to tell
     * which side the file shows.
     */
    private String oriImagePath = null;// 原始图片路径
    private String trimImagePath = null;// 裁剪之后的图片路径
    /**
     * AdvancedSDK sets it for the front side, and only when the head-photo crop is non-null.
     */
    private String avatarPath = null;// 头像图片路径

    private String oriImagePathBack = null;// 原始反面图片路径
    private String trimImagePathBack = null;// 裁剪之后的反面图片路径

    private boolean colorBack = false;// 反面图片颜色判断
    private int completeBack = 0;// 是否反面完整
    private String regtimeBack = null;// 反面耗时

    /**
     * Copied from the native rotateAngle only when AdvancedSDK saves the original image, so it
     * stays 0 when no directory is given.
     */
    private int angel = 0;
    /**
     * AdvancedSDK sets it for both sides; AdapterSDK leaves it false.
     */
    private boolean colorImage = false;// 是否彩色图片
    /**
     * Milliseconds spent in the native recognition call alone, stored as a decimal string such as
     * "85"; AdvancedSDK sets it and AdapterSDK does not.
     */
    private String regtime = null;// 耗时
    /**
     * AdvancedSDK copies the native completeness code for both sides; AdapterSDK copies it only
     * for the front and only when ieck is 1, otherwise it stays 0.
     */
    private int complete = 0;// 是否完整

    public String getAddress() {
        return address;
    }

    // 获得旋转角度
    public int getAngel() {
        return angel;
    }

    // 获取头像图像路径
    public String getAvatarPath() {
        return avatarPath;
    }// 获取出生日期字段

    public String getBirthday() {
        return birthday;
    }// 获取身份证号码字段

    public String getId() {
        return cardId;
    }// 获取身份证号码图片路径

    public String getIdShotsPath() {
        return idShotsPath;
    }// 返回是否反面完整

    public int getIsCompleteBack() {
        return completeBack;
    }// 获取签发机关字段

    public String getIssueauthority() {
        return issueAuthority;
    }

    public String getName() {
        return name;
    }// 获取民族字段

    public String getNational() {
        return nation;
    }// 返回原始图片路径

    public String getOriImagePath() {
        return oriImagePath;
    }// 返回原始反面图片路径

    public String getOriImagePathBack() {
        return oriImagePathBack;
    }

    public String getRegtime() {
        return regtime;
    }// 获取反面耗时

    public String getRegtimeBack() {
        return regtimeBack;
    }

    public String getSex() {
        return sex;
    }// 获取裁剪后图片路径

    public String getTrimImagePath() {
        return trimImagePath;
    }// 获取裁剪后背面图片路径

    public String getTrimImagePathBack() {
        return trimImagePathBack;
    }// 获取有效期字段

    public String getValidity() {
        return validity;
    }// 返回图像颜色判断，true是彩色图片

    public boolean isColorImage() {
        return colorImage;
    }// 返回后面图片颜色判断

    public boolean isColorImageBack() {
        return colorBack;
    }// 是否完整

    /**
     * Returns the raw int code rather than a boolean, despite the is prefix.
     */
    public int isComplete() {
        return complete;
    }// 是否正面，true为正面

    /**
     * Defaults to true, so a back-side result must call setIsFront(false) to read correctly.
     */
    public boolean isFront() {
        return front;
    }

    // 设置地址字段
    public void setAddress(String address) {
        this.address = address;
    }

    public void setAngel(int angel) {
        this.angel = angel;
    }

    // 设置头像路径
    public void setAvatarPath(String avatarPath) {
        this.avatarPath = avatarPath;
    }// 设置出生日期字段

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    // 设置反面图片颜色判断
    public void setColorImageBack(boolean colorBack) {
        this.colorBack = colorBack;
    }

    // 设置身份证号码字段
    public void setId(String cardId) {
        this.cardId = cardId;
    }

    // 设置身份证号码图片路径
    public void setIdShotsPath(String idShotsPath) {
        this.idShotsPath = idShotsPath;
    }

    // 设置图像颜色判断，是否为彩色图片
    public void setIsColorImage(boolean colorImage) {
        this.colorImage = colorImage;
    }

    // 设置图像是否完整
    public void setIsComplete(int complete) {
        this.complete = complete;
    }

    // 设置是否反面完整
    public void setIsCompleteBack(int completeBack) {
        this.completeBack = completeBack;
    }

    // 设置是否为正面
    public void setIsFront(boolean front) {
        this.front = front;
    }

    // 设置签发机关字段
    public void setIssueauthority(String issueAuthority) {
        this.issueAuthority = issueAuthority;
    }

    // 设置姓名字段
    public void setName(String name) {
        this.name = name;
    }

    // 设置民族字段
    public void setNational(String nation) {
        this.nation = nation;
    }

    // 设置原始图片路径
    public void setOriImagePath(String oriImagePath) {
        this.oriImagePath = oriImagePath;
    }

    // 设置原始反面图片路径
    public void setOriImagePathBack(String oriImagePathBack) {
        this.oriImagePathBack = oriImagePathBack;
    }

    public void setRegtime(String regtime) {
        this.regtime = regtime;
    }

    // 设置反面耗时
    public void setRegtimeBack(String regtimeBack) {
        this.regtimeBack = regtimeBack;
    }

    // 设置性别字段
    public void setSex(String sex) {
        this.sex = sex;
    }

    // 设置截取的图片路径
    public void setTrimImagePath(String trimImagePath) {
        this.trimImagePath = trimImagePath;
    }

    // 设置反面图片裁剪之后路径
    public void setTrimImagePathBack(String trimImagePathBack) {
        this.trimImagePathBack = trimImagePathBack;
    }

    // 设置有效期字段
    public void setValidity(String validity) {
        this.validity = validity;
    }
}
