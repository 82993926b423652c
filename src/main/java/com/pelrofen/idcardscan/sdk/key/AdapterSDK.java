/*
 * Runs native ID-card recognition on one preview frame and turns the native result into a
 * ResultData. The card type picks the branch. Type 0, the front, reads name, sex, nation,
 * birthday, address and ID number, and can also save a JPEG crop of the ID-number area. Type 2,
 * the back, reads validity and issuing authority. A rejected frame or any other card type yields
 * null.
 */
package com.pelrofen.idcardscan.sdk.key;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.pelrofen.idcardscan.sdk.ResultData;
import com.pelrofen.nativelib.IDCardScan;

import java.io.File;

public class AdapterSDK extends SDK {

    public ResultData recognize(byte[] data, int width, int height,
                                         boolean keepCjpg, String path, int ieck) {
        IDCardScan.Result ocrResult = new IDCardScan.Result();
        // ieck is passed to the native call and also decides below whether front completeness is
        // copied.
        int ret = IDCardScan.RecognizeCardPreview(data, width, height, ocrResult, ieck);
        // Positive codes and -7 go on, while other non-positive codes or an empty result return
        // null; for example ret 0 gives null, while ret -7 with text lines gives a result.
        if((ret<=0&&ret!=-7)||ocrResult.isEmpty()){
            return null;
        }

        ResultData sdkResult = new ResultData();
        if (ocrResult.getCardType() == 0) { // 正面
            if (ieck == 1) {
                sdkResult.setIsComplete(ocrResult.getCardComplete());
            }
            sdkResult.setIsFront(true);
            // Bounded by linesNum, so only the lines the native call reported are read; a later
            // line of the same type overwrites an earlier one.
            for (int i = 0; i < ocrResult.linesNum; i++) {
                String str = ocrResult.lineText[i]; // 获取身份证文字
                int itype = ocrResult.lineType[i]; // 获取身份证文字信息
                switch (itype) {
                    case 1:
                        sdkResult.setName(str); // 设置姓名
                        break;
                    case 2:
                        sdkResult.setSex(str); // 设置性别
                        break;
                    case 3:
                        sdkResult.setNational(str); // 设置民族
                        break;
                    case 4:
                        sdkResult.setBirthday(str); // 设置出生日期
                        break;
                    case 5:
                        sdkResult.setAddress(str); // 设置住址
                        break;
                    case 0:
                        sdkResult.setId(str); // 设置身份证号码
                        // The crop is written only when keepCjpg is true, the frame converts to a
                        // bitmap and path is non-empty; the file is named from the current time
                        // string plus ".jpg".
                        if (keepCjpg) {

                            Bitmap bmp = previewToBitmap(data, width, height, ocrResult);
                            if (bmp != null) {
                                if (!TextUtils.isEmpty(path)) {
                                    Bitmap bmpId = cropItem0(bmp, ocrResult);
                                    String timeString = getCurrentTimeString();
                                    String fileName = timeString
                                            + ".jpg";
                                    String strPathId = new File(path, fileName).getAbsolutePath();
                                    saveBitmapAsJpeg(path, fileName, bmpId);
                                    sdkResult.setIdShotsPath(strPathId); // 设置身份证图片存储路径
                                    if (null != bmpId) {
                                        bmpId.recycle();
                                    }
                                    // Both bitmaps are recycled only after the JPEG is written,
                                    // since saving needs their pixels.
                                    bmp.recycle();
                                }
                            }
                        }
                        break;

                    default:
                        break;
                }
            }
            return sdkResult;
        } else if (ocrResult.getCardType() == 2) { // 反面
            sdkResult.setIsFront(false);

            // Walks every entry of lineType; types other than 7 and 14 are ignored.
            for (int i = 0; i < ocrResult.lineType.length; i++) {
                String str = ocrResult.lineText[i]; // 获取身份证文字
                int iType = ocrResult.lineType[i]; // 获取身份证文字信息

                switch (iType) {

                    case 7:
                        sdkResult.setValidity(str); // 设置有效期
                        break;
                    case 14:
                        sdkResult.setIssueauthority(str); // 设置签发机关
                        break;
                }
            }
            return sdkResult;

        }
        return null;
    }
}
