/*
 * Adds an initialization gate and image helpers to AppkeySDK for the native ID card scanner.
 * initIDCardScan must return 0 before detectBorder or release call native code. Camera frames
 * become bitmaps either by NV21-to-JPEG decoding with optional rotation, or through the native
 * preview processor. Card items are cropped after their rectangles are scaled from a 600 by 378
 * grid to the processed size. Six static file name settings fall back to a timestamp when unset.
 */
package com.pelrofen.idcardscan.sdk.key;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.text.TextUtils;

import com.pelrofen.nativelib.IDCardScan;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Calendar;

public abstract class SDK extends AppkeySDK {

  /**
   * True only after the latest initIDCardScan returned 0, and checked by detectBorder and release.
   */
  protected boolean initialized = false;

  public static final int CLOSE_COMOLETE_CHECK = 0;
  public static final int OPEN_COMOLETE_CHECK = 1;

  /**
   * These are set through the instance setters below but are static, so every SDK instance shares
   * one value. Each getter trims a .jpg ending and stores the trimmed value back.
   */
  private static String saveOriImageFileName = null;
  private static String saveTrimImageFileName = null;
  private static String savefileNameStringShotIdCard = null;
  private static String savefileNameStringAvar = null;
  private static String fileNameStringOriBack = null;
  private static String fileNameStringTrimBack = null;

  /**
   * Scales item 30's rectangle from the 600 by 378 grid to result's newWidth by newHeight. For
   * example, newWidth 1200 gives a ratio of 2.0, so a left edge of 50 becomes 100. It then crops,
   * using min and abs so that swapped edges still give a valid origin and size. A null source, a
   * null result, or a crop that createBitmap rejects (zero size or out of bounds) returns null.
   */
  protected static Bitmap cropItem30(Bitmap sourceBitmap, IDCardScan.Result result) {
    if (sourceBitmap != null) {
      try {
        Rect itemRect = result.getItemPos(30);
        float xRadio = result.newWidth / 600.0f; //宽度比例
        float yRadio = result.newHeight / 378.0f; //高度比例
        itemRect.left = (int) (itemRect.left * xRadio);
        itemRect.right = (int) (itemRect.right * xRadio);
        itemRect.top = (int) (itemRect.top * yRadio);
        itemRect.bottom = (int) (itemRect.bottom * yRadio);
        return Bitmap.createBitmap(sourceBitmap, Math.min(itemRect.left, itemRect.right), Math.min(itemRect.top, itemRect.bottom),
            Math.abs(itemRect.right - itemRect.left), Math.abs(itemRect.bottom - itemRect.top));
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    return null;
  }

  /**
   * Compresses the whole NV21 frame to JPEG at quality 70 and decodes it, then rotates by
   * result.rotateAngle when result is given and the angle is nonzero. An exception is logged and
   * the bitmap built so far is returned, which may be null.
   */
  protected static Bitmap yuvToBitmap(byte[] yuvData, int width, int height, IDCardScan.Result result) {
    Bitmap tBitmap = null;
    try {
      YuvImage image = new YuvImage(yuvData, ImageFormat.NV21, width, height, null);
      int quality = 70;
      ByteArrayOutputStream stream = new ByteArrayOutputStream();
      image.compressToJpeg(new Rect(0, 0, width, height), quality, stream);
      tBitmap = BitmapFactory.decodeByteArray(stream.toByteArray(), 0, stream.size());
      if (result != null && result.rotateAngle != 0) {
        Matrix matrix = new Matrix();
        matrix.setRotate(result.rotateAngle, width / 2, height / 2);
        // Running out of memory during rotation is swallowed, and the unrotated bitmap is kept.
        try {
          Bitmap tempBitmap = Bitmap.createBitmap(tBitmap, 0, 0, tBitmap.getWidth(), tBitmap.getHeight(), matrix, true);
          // createBitmap can return the source itself, so the original is recycled only when a
          // distinct copy was made. Otherwise the caller would get a recycled bitmap.
          if (tempBitmap != null && !tempBitmap.equals(tBitmap)) {
            if (!tBitmap.isRecycled()) {
              tBitmap.recycle();
            }
            tBitmap = tempBitmap;
          }
        } catch (OutOfMemoryError ignored) {
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return tBitmap;
  }

  /**
   * Removes everything from the last .jpg onward and writes the result back, so both scan.jpg and
   * scan.jpg.bak become scan. A null or empty name gives a fresh timestamp, which is not stored.
   */
  protected static String getSaveOriImageFileName() {
    if (!TextUtils.isEmpty(saveOriImageFileName)) {
      if (saveOriImageFileName.contains(".jpg")) {
        saveOriImageFileName = saveOriImageFileName.substring(0, saveOriImageFileName.lastIndexOf(".jpg"));
      }
      return saveOriImageFileName;
    } else {
      return getCurrentTimeString();
    }
  }

  /**
   * Writes the bitmap at JPEG quality 90 to path/fileName, replacing any existing file, and
   * returns the absolute path. A null or empty path or name, or a null bitmap, returns null before
   * touching the disk. I/O exceptions are logged, not thrown.
   */
  protected static String saveBitmapAsJpeg(String path, String fileName, Bitmap bitmap) {
    if (TextUtils.isEmpty(path) || TextUtils.isEmpty(fileName) || (bitmap == null)) {
      return null;
    }

    File saveFile = new File(path, fileName);

    if (saveFile.exists()) {
      saveFile.delete();
    }
    try {
      FileOutputStream fileOutputStream = new FileOutputStream(saveFile);
      try {
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fileOutputStream);
        fileOutputStream.flush();
      } finally {
        fileOutputStream.close();
      }
    } catch (FileNotFoundException e) {
      e.printStackTrace();
    } catch (IOException e) {
      e.printStackTrace();
    }
    return saveFile.getAbsolutePath();
  }

  /**
   * Same scaling and crop as cropItem30, applied to item 0's rectangle.
   */
  protected static Bitmap cropItem0(Bitmap sourceBitmap, IDCardScan.Result result) {
    if (sourceBitmap != null) {
      try {
        Rect itemRect = result.getItemPos(0);
        float xRadio = result.newWidth / 600.0f; //宽度比例
        float yRadio = result.newHeight / 378.0f; //高度比例
        itemRect.left = (int) (itemRect.left * xRadio);
        itemRect.right = (int) (itemRect.right * xRadio);
        itemRect.top = (int) (itemRect.top * yRadio);
        itemRect.bottom = (int) (itemRect.bottom * yRadio);
        return Bitmap.createBitmap(sourceBitmap, Math.min(itemRect.left, itemRect.right), Math.min(itemRect.top, itemRect.bottom),
            Math.abs(itemRect.right - itemRect.left), Math.abs(itemRect.bottom - itemRect.top));
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    return null;
  }

  /**
   * After the native preview processor runs, reads result.processedImage, newWidth and newHeight
   * and wraps the pixels in an ARGB_8888 bitmap. It returns null if no processed image exists or
   * if something fails before the bitmap is created.
   */
  protected static Bitmap previewToBitmap(byte[] yuvData, int width, int height, IDCardScan.Result result) {
    Bitmap resultBitmap = null;
    try {
      IDCardScan.ProcessImagePreview(yuvData, width, height, result);
      if (result.processedImage != null) {
        resultBitmap = Bitmap.createBitmap(result.newWidth, result.newHeight, Bitmap.Config.ARGB_8888);
        // ARGB_8888 needs four bytes per pixel, so a 600 by 378 output needs 907,200 bytes. A
        // shorter buffer throws, the exception is logged, and the blank bitmap already created is
        // returned.
        resultBitmap.copyPixelsFromBuffer(ByteBuffer.wrap(result.processedImage));
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return resultBitmap;
  }

  /**
   * Same trim-and-timestamp rule as getSaveOriImageFileName, applied to fileNameStringOriBack.
   */
  protected static String getFileNameStringOriBack() {
    if (!TextUtils.isEmpty(fileNameStringOriBack)) {
      if (fileNameStringOriBack.contains(".jpg")) {
        fileNameStringOriBack = fileNameStringOriBack.substring(0, fileNameStringOriBack.lastIndexOf(".jpg"));
      }
      return fileNameStringOriBack;
    } else {
      return getCurrentTimeString();
    }

  }

  /**
   * Same rule, applied to fileNameStringTrimBack.
   */
  protected static String getFileNameStringTrimBack() {
    if (!TextUtils.isEmpty(fileNameStringTrimBack)) {
      if (fileNameStringTrimBack.contains(".jpg")) {
        fileNameStringTrimBack = fileNameStringTrimBack.substring(0, fileNameStringTrimBack.lastIndexOf(".jpg"));
      }
      return fileNameStringTrimBack;
    } else {
      return getCurrentTimeString();
    }
  }

  protected static String getSaveTrimImageFileName() {
    if (!TextUtils.isEmpty(saveTrimImageFileName)) {
      if (saveTrimImageFileName.contains(".jpg")) {
        saveTrimImageFileName = saveTrimImageFileName.substring(0, saveTrimImageFileName.lastIndexOf(".jpg"));
      }
      return saveTrimImageFileName;
    } else {
      return getCurrentTimeString();
    }

  }

  protected static String getSavefileNameStringShotIdCard() {
    if (!TextUtils.isEmpty(savefileNameStringShotIdCard)) {
      if (savefileNameStringShotIdCard.contains(".jpg")) {
        savefileNameStringShotIdCard = savefileNameStringShotIdCard.substring(0, savefileNameStringShotIdCard.lastIndexOf(".jpg"));
      }
      return savefileNameStringShotIdCard;
    } else {
      return getCurrentTimeString();
    }
  }

  protected static String getSavefileNameStringAvar() {
    if (!TextUtils.isEmpty(savefileNameStringAvar)) {
      if (savefileNameStringAvar.contains(".jpg")) {
        savefileNameStringAvar = savefileNameStringAvar.substring(0, savefileNameStringAvar.lastIndexOf(".jpg"));
      }
      return savefileNameStringAvar;
    } else {
      return getCurrentTimeString();
    }
  }

  /**
   * Joins year, month, day, hour, minute, second and millisecond with hyphens, without zero
   * padding. Calendar months start at 0, hence the +1. Two calls in the same millisecond give
   * equal names.
   */
  protected static String getCurrentTimeString() {
    Calendar cNow = Calendar.getInstance();
    return cNow.get(Calendar.YEAR) + "-" + (cNow.get(Calendar.MONTH) + 1) + "-" +
        cNow.get(cNow.DAY_OF_MONTH) + "-" + cNow.get(Calendar.HOUR_OF_DAY) + "-" +
        cNow.get(Calendar.MINUTE) + "-" + cNow.get(Calendar.SECOND) + "-" + cNow.get(Calendar.MILLISECOND);
  }

  /**
   * Any return other than 0, including a failed re-initialization, leaves initialized false.
   */
  @Override
  public int initIDCardScan(Context context, String authorizationKey) {
    int ret = super.initIDCardScan(context, authorizationKey);
    initialized = (ret == 0);
    return ret;
  }

  /**
   * Passes the frame and the region ax, ay, bx, by to the native detector with a fresh eight-int
   * array. The array is returned only when the detector returns a positive value. Before
   * successful initialization, or on a non-positive return, the method returns null.
   */
  public int[] detectBorder(byte[] imageData, int width, int height, int ax, int ay, int bx, int by) {

    if (!initialized) {
      return null;
    }

    int ret = 0;
    int[] conners = new int[8];
    ret = IDCardScan.DetectCard(imageData, width, height, ax, ay, bx, by, conners);
    return ret > 0 ? conners : null;
  }

  /**
   * Frees native memory only if initialization succeeded; otherwise it does nothing.
   */
  public void release() {
    if (initialized) {
      IDCardScan.ReleaseMemory();
    }
  }

  /**
   * Assigning through this setter changes the static field, so the value applies to every SDK
   * instance.
   */
  public void setFileNameStringOriBack(String fileNameStringOriBack) {
    this.fileNameStringOriBack = fileNameStringOriBack;
  }

  public void setFileNameStringTrimBack(String fileNameStringTrimBack) {
    this.fileNameStringTrimBack = fileNameStringTrimBack;
  }

  public void setSaveOriImageFileName(String saveOriImageFileName) {
    this.saveOriImageFileName = saveOriImageFileName;
  }

  public void setSaveTrimImageFileName(String saveTrimImageFileName) {
    this.saveTrimImageFileName = saveTrimImageFileName;
  }

  public void setSavefileNameStringAvar(String savefileNameStringAvar) {
    this.savefileNameStringAvar = savefileNameStringAvar;
  }

  public void setSavefileNameStringShotIdCard(String savefileNameStringShotIdCard) {
    this.savefileNameStringShotIdCard = savefileNameStringShotIdCard;
  }
}
