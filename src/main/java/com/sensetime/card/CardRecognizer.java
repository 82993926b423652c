/*
 * Base for native card recognizers: loading the class loads the sdk_card native library. Each
 * constructor call copies the subclass's model asset into the app's external files directory when
 * the file is missing or its stored version differs, then resets state and calls createRecognizer
 * with that path, throwing RecognizerInitFailException if it returns false. Subclasses implement
 * recognition, reset and teardown, and finalize calls destroyRecognizer. The four edge flags are
 * exposed as a DetectionInfo snapshot, edge changes go to an optional listener, and a static
 * helper judges whether an image carries color.
 */
package com.sensetime.card;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 名片识别器的基类,所有类型的名片识别器都应该继承此类。
 *
 */
public abstract class CardRecognizer {
	
	static {
		System.loadLibrary("sdk_card");
	}

	private static final String TAG = "CardRecognizer";

	/** 矫正后的图像 */
	protected int[] rectifiedImage;
	
	/** 上下界位置信息 */
	private boolean topEdge;
	private boolean bottomEdge;
	private boolean leftEdge;
	private boolean rightEdge;

	/**
	 * 边缘信息更新时，通知识别监听
	 */
	public void onEdgeUpdate() {
		if (recognizeListener != null) {
			recognizeListener.onEdgeUpdate(this);
		}
	}
	
	/**
	 * 判断是否是包含了色彩信息的证件图 
	 * @return
	 */
	public boolean checkColorInfo(){
		Bitmap bcheck = getImgCardDetected();
		return checkColorInfo(bcheck);
	}
	/**
	 * 判断是否是包含了色彩信息的证件图 
	 * @return
	 */
	public static boolean checkColorInfo(Bitmap bcheck){
		// Returns false for a missing image. Each sampled pixel scores the absolute deviations of
		// its three channels from their mean, times three, and the image counts as colored when
		// the average score is at least 40; for example (200,100,0) sums to 300 and scores
		// 300+0+300=600, while a gray pixel such as (128,128,128) scores 0.
		if(bcheck == null){
			return false;
		}
		// Reads 3 channel bytes per sample and steps 16 bytes, which is every 4th pixel at 4 bytes
		// each. Bytes are read as unsigned channel values from 0 to 255.
		byte[] pixels = Util.pixelsFromBitmap(bcheck);
		int height = bcheck.getHeight();
		int width = bcheck.getWidth(); 
		int total = 0;
		int count = 0;
		int samples = 0;
		int num = 0;
		for( int i = 0; i < height; i ++ )
		{          
			num = i * width * 4;
			for( int j = 0; j<width; j += 4 )
			{ 
				int p0 = pixels[ num ] & 0xFF;
				int p1 = pixels[ num + 1 ] & 0xFF;
				int p2 = pixels[ num + 2 ] & 0xFF;
				total = ( p0 + p1 + p2 );
				int r=(p0*3 - total)<0?(p0*3 - total)*-1:(p0*3 - total);
				int g=(p1*3 - total)<0?(p1*3 - total)*-1:(p1*3 - total);
				int b=(p2*3 - total)<0?(p2*3 - total)*-1:(p2*3 - total);
				count += r+g+b;
				num += 16;
				samples++;
			}
		}
		if(count / samples >= 40){
			return true;
		}
		return false;
	}

	/**
	 * Copies the current flags into a fresh object, so later changes do not alter a snapshot
	 * already passed on.
	 */
	DetectionInfo getDetectionInfo() {
		DetectionInfo dInfo = new DetectionInfo();
		dInfo.topEdge = topEdge;
		dInfo.bottomEdge = bottomEdge;
		dInfo.leftEdge = leftEdge;
		dInfo.rightEdge = rightEdge;
		return dInfo;
	}

	protected String getModelPath(String file) {
		// Resolves to the app's external files directory; when that storage is unavailable the
		// path is null and copyModeIfNeed skips the copy.
		File cache = context.getApplicationContext().getExternalFilesDir(null);
		return cache != null ? cache.getAbsolutePath() + File.separator + file : null;
	}

	/** 准备就绪*/
	protected abstract boolean isValid();
    /** 重设所有信息*/
	protected abstract void reset();

	protected Context context;

	RecognizeListener recognizeListener;

	protected abstract Card getCard();
	
	/** 创建名片识别器 */
	public CardRecognizer(Context context) throws RecognizerInitFailException {
		this.context = context;
		// Locks on the subclass's Class object so that concurrent constructions of the same
		// recognizer type do not copy the same model file at once.
		synchronized (this.getClass()) {
			copyModeIfNeed(getModelName());
		}
		// init runs after the copy so createRecognizer sees the model file.
		init();
	}
	
	private void init() throws RecognizerInitFailException{
		reset();
		getModelPath(getModelName());
		/** 初始化全局量 */
		if(!createRecognizer(getModelPath(getModelName()))){
			throw new RecognizerInitFailException();
		}
	}
	
	/**	销毁识别器*/
	protected abstract void destroyRecognizer();
	
	/** 创建识别器 */
	protected abstract boolean createRecognizer(String modelPath); 
	
	/** 释放识别器资源*/
	@Override
	protected void finalize() throws Throwable {
		try {
			destroyRecognizer();
		} finally {
			super.finalize();
		}
	}
	public abstract Bitmap getImgCardDetected();
	
	/**
	 * 分析每一帧传到的内容
	 * @param data1 待识别的图像
	 * @return
	 */
	public abstract Card recognizeCard(Bitmap data1);
	


	
	/** 获取用于检测和矫正的模型文件 */
	protected abstract String getModelName();
	protected abstract String getModelEdition();  // sdk 模型版本

	/** 拷贝模型文件*/
	private void copyModeIfNeed(String model) {
		// The file is recopied when it is absent, or when the version saved in SharedPreferences
		// under the model name differs from getModelEdition, including when no version was saved
		// yet.
		String path = getModelPath(model);
		if (path != null) {
			File f = new File(path);
			if (!f.exists() || !getModelEdition().equals(getSDCardModelEdition())) {
				try {
					/** 如果版本不一样，要删除旧文件 */
					if(f.exists()){
						f.delete();
					}
					f.createNewFile();

					InputStream is = context.getApplicationContext().getAssets().open(model);
					try {
						OutputStream os = new FileOutputStream(f);
						try {
							byte[] bytes = new byte[4096];
							int len = 0;
							// read returns -1 at end of stream, which ends the loop; the 4096-byte
							// buffer bounds each write.
							while ((len = is.read(bytes)) > 0) {
								os.write(bytes, 0, len);
							}
						} finally {
							os.close();
						}
					} finally {
						is.close();
					}

					// The version is recorded only after a full copy; on IOException the partial
					// file is deleted and no version is saved, so the next construction tries
					// again.
					saveModelEdition();

				} catch (IOException e) {
					f.delete();
					Log.e("com.sensetime.card", e.getLocalizedMessage(), e);
				}
			}
		}
	}
	
	private static final String MODEL_EDITION = "model";

	// 保存模型版本
	private void saveModelEdition(){
		// Versions live in the private preferences file named by MODEL_EDITION, with one entry per
		// model name.
		SharedPreferences sp = context.getApplicationContext().getSharedPreferences(MODEL_EDITION, Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = sp.edit();
		edit.putString(getModelName(), getModelEdition());
		edit.commit();
	}

	// 读取模型版本
	private String getSDCardModelEdition(){
		SharedPreferences sp = context.getApplicationContext().getSharedPreferences(MODEL_EDITION, Context.MODE_PRIVATE);
		String edition = sp.getString(getModelName(), "");

		return edition;
	}
	

	/**
	 * 识别监听 
	 *
	 */
	interface RecognizeListener { 
		/**
		 * Callback through which onEdgeUpdate reports a recognizer whose edge flags changed.
		 */
		void onEdgeUpdate(CardRecognizer recognizer);
	}

}
