/*
 * Recognises one preview frame like AdapterSDK, but also times the native call and, when an output
 * directory is given, writes JPEG files for the frame. For each side it saves the full frame
 * converted by yuvToBitmap as the original image and the previewToBitmap result as the trimmed
 * image. On the front it first cuts the head photo with cropItem30 and the ID-number area with
 * cropItem0 from that trimmed bitmap. File paths, rotation angle, completeness, colour flag and
 * elapsed time go into the returned ResultData; a rejected frame or an unknown card type gives
 * null.
 */
package com.pelrofen.idcardscan.sdk.key;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.pelrofen.idcardscan.sdk.ResultData;
import com.pelrofen.nativelib.IDCardScan;

import java.io.File;

public class AdvancedSDK extends SDK {

    protected ResultData recognize(byte[] data, int width, int height,
                                   String dir, int ieck) {

        IDCardScan.Result ocrResult = new IDCardScan.Result();
        // The timer brackets only the native call, so conversion and file writes are not counted;
        // a start of 1000 and an end of 1085 give regtime "85".
        long lstartTime = System.currentTimeMillis();
        int ret = IDCardScan.RecognizeCardPreview(data, width, height, ocrResult, ieck);
        long lendTime = System.currentTimeMillis();
        // Same acceptance rule as AdapterSDK: -7 or a positive code with a non-empty result goes
        // on.
        if((ret<=0&&ret!=-7)||ocrResult.isEmpty()){
            return null;
        }

        ResultData sdkResult = new ResultData();

        sdkResult.setRegtime((lendTime - lstartTime) + "");

        if (ocrResult.getCardType() == 0) { // 正面
            // Unlike AdapterSDK, completeness and the colour flag are copied whatever ieck is.
            sdkResult.setIsComplete(ocrResult.getCardComplete());
            sdkResult.setIsColorImage(ocrResult.isColorImage());
            sdkResult.setIsFront(true);
            for (int i = 0; i < ocrResult.linesNum; i++) {
                String str = ocrResult.lineText[i];
                int iType = ocrResult.lineType[i];
                switch (iType) {
                    case 1:
                        sdkResult.setName(str);
                        break;
                    case 2:
                        sdkResult.setSex(str);
                        break;
                    case 3:
                        sdkResult.setNational(str);
                        break;
                    case 4:
                        sdkResult.setBirthday(str);
                        break;
                    case 5:
                        sdkResult.setAddress(str);
                        break;
                    case 0:
                        sdkResult.setId(str);
                        break;
                }
            }
            // The full frame is converted and saved separately from the trimmed one; the rotation
            // angle is recorded only alongside that saved file.
            Bitmap bmp = yuvToBitmap(data, width, height, ocrResult);
            if (bmp != null) {
                // 存储原始大图
                if (!TextUtils.isEmpty(dir)) {
                    sdkResult.setAngel(ocrResult.rotateAngle);
                    String picName = getSaveOriImageFileName() + ".jpg";
                    String oriImagePath = new File(dir, picName)
                            .getAbsolutePath();
                    saveBitmapAsJpeg(dir, picName, bmp);
                    sdkResult.setOriImagePath(oriImagePath);
                    bmp.recycle();
                }
            }

            // The crops below are taken from this bitmap, so it must stay unrecycled until both
            // crops and the trimmed image are saved.
            bmp = previewToBitmap(data, width, height, ocrResult);
            if (bmp != null) {
                // 存储裁剪后的图片及截取的头像、号码图
                if (!TextUtils.isEmpty(dir)) {

                    // 保存头像图
                    Bitmap avatarBitmap = cropItem30(bmp, ocrResult);
                    // A null crop leaves avatarPath null and writes no file.
                    if (avatarBitmap != null) {
                        String picName = getSavefileNameStringAvar() + ".jpg";
                        String avatarPath = new File(dir, picName).getAbsolutePath();
                        saveBitmapAsJpeg(dir, picName, avatarBitmap);
                        sdkResult.setAvatarPath(avatarPath);
                        avatarBitmap.recycle();
                    }

                    Bitmap bmpId = cropItem0(bmp, ocrResult);
                    if (bmpId != null) {
                        String picName = getSavefileNameStringShotIdCard() + ".jpg";
                        String filePathid = new File(dir, picName).getAbsolutePath();
                        saveBitmapAsJpeg(dir, picName, bmpId);
                        sdkResult.setIdShotsPath(filePathid);
                        if (null != bmpId) {
                            bmpId.recycle();
                        }
                    }
                    // Written after the crops because bmp is recycled right after this save.
                    String picName = getSaveTrimImageFileName() + ".jpg";
                    String filePathTrim = new File(dir, picName).getAbsolutePath();
                    saveBitmapAsJpeg(dir, picName, bmp);
                    // 存储截图之后的图片路径
                    sdkResult.setTrimImagePath(filePathTrim);
                    // 释放对象
                    bmp.recycle();
                }
            }
            return sdkResult;
        } else if (ocrResult.getCardType() == 2) { // 反面
            // The back side reuses oriImagePath and trimImagePath with back-specific file names
            // and produces no head or ID-number crops.
            sdkResult.setIsComplete(ocrResult.getCardComplete());
            sdkResult.setIsColorImage(ocrResult.isColorImage());
            sdkResult.setIsFront(false);

            // Walks every lineType entry, keeping only types 14 and 7; a repeated type keeps its
            // last text.
            for (int i = 0; i < ocrResult.lineType.length; i++) {
                String str = ocrResult.lineText[i];
                int iType = ocrResult.lineType[i];

                switch (iType) {
                    case 14:
                        sdkResult.setIssueauthority(str);
                        break;
                    case 7:
                        sdkResult.setValidity(str);
                        break;
                }
            }

            Bitmap bmp = yuvToBitmap(data, width, height, ocrResult);
            if (bmp != null) {
                // 存储原始大图
                if (!TextUtils.isEmpty(dir)) {
                    sdkResult.setAngel(ocrResult.rotateAngle);
                    String picName = getFileNameStringOriBack() + ".jpg";
                    String oriImagePath = new File(dir, picName)
                            .getAbsolutePath();
                    saveBitmapAsJpeg(dir, picName, bmp);
                    sdkResult.setOriImagePath(oriImagePath);
                    bmp.recycle();
                }
            }

            bmp = previewToBitmap(data, width, height, ocrResult);

            if (bmp != null) {
                // 存储截图之后的图片路径
                if (!TextUtils.isEmpty(dir)) {
                    String picName = getFileNameStringTrimBack() + ".jpg";
                    String filePathTrim = new File(dir, picName)
                            .getAbsolutePath();
                    saveBitmapAsJpeg(dir, picName, bmp);

                    sdkResult.setTrimImagePath(filePathTrim);

                    bmp.recycle();
                }
            }
            return sdkResult;
        }

        // Card types other than 0 and 2 give null even though recognition succeeded.
        return null;
    }
}
