/*
 * Runs the card-scanning screen for identity cards. It tells the base activity to build an
 * IDCardScanner and forwards the mode and field flags from the launch Intent to that scanner. When
 * the launch Intent asks for it, it also attaches the detected portrait to the result Intent as
 * JPEG bytes.
 */
package com.sensetime.idcard;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.sensetime.card.CardActivity;
import com.sensetime.card.CardScanner;

import java.io.ByteArrayOutputStream;

/**
 * 身份证扫描识别界面
 */
public class IDCardActivity extends CardActivity {

	public static final String EXTRA_RECOGNIZE_MODE = "com.sensetime.idcard.recognizeMode";
	public static final String EXTRA_RECOGNIZE_FLAG = "com.sensetime.idcard.recognizeFlag";
	/**
	 * Serves both as the boolean request flag on the launch Intent and as the key under which the
	 * portrait JPEG byte array is put on the result Intent.
	 */
	public static final String EXTRA_IDCARD_FACE = "com.sensetime.idcard.face";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	/**
	 * 是否需要提取人脸
	 * @return true | false
	 */
	public boolean isNeedFace() {
		if (getIntent() != null)
			return getIntent().getBooleanExtra(EXTRA_IDCARD_FACE, false);
		return false;
	}

	@Override
	protected void onFaceDetected(Intent intent, Bitmap faceBitmap) {
		// 保存头像图片
		ByteArrayOutputStream faceOutputStream = new ByteArrayOutputStream();
		// Encodes at JPEG quality 90; the bytes are attached below only when the launch Intent's
		// face flag is true, the same test isNeedFace makes.
		faceBitmap.compress(Bitmap.CompressFormat.JPEG, 90, faceOutputStream);

		if (getIntent() != null && getIntent().getBooleanExtra(EXTRA_IDCARD_FACE, false)){
			intent.putExtra(EXTRA_IDCARD_FACE, faceOutputStream.toByteArray());
		}
	}

	/**
	 * 设置使用的成像模式
	 * 延迟初始化，等待 Engine 初始化完成
	 * @param mode 成像模式
	 * @see IDCardRecognizer.Mode
	 */
	protected void setRecognizeMode(IDCardRecognizer.Mode mode) {
		
		((IDCardScanner) getCardScanner()).setRecognizerMode(mode);
	}

	@Override
	protected void setRecognizeMode(Intent intent) {
		// A missing extra yields null, which IDCardRecognizer.setMode turns into SMART once the
		// scanner's background thread applies it.
		IDCardRecognizer.Mode mode = (IDCardRecognizer.Mode) intent.getSerializableExtra(
				EXTRA_RECOGNIZE_MODE);

		((IDCardScanner) getCardScanner()).setRecognizerMode(mode);
	}

	@Override
	protected void setRecognizerFlag(Intent intent) {
		// Without the extra every field is requested, since RECOGNIZE_FLAG_ALL is 0xFF and covers
		// the eight field bits 0x01 to 0x80.
		int recognizeFlag = intent.getIntExtra(
				EXTRA_RECOGNIZE_FLAG, IDCardRecognizer.RECOGNIZE_FLAG_ALL);
		((IDCardScanner) getCardScanner()).setRecognizerFlag(recognizeFlag);
	}

	@Override
	protected CardScanner initCardScanner(CardActivity activity, int displayOrientation,
			boolean bDebug) {
		return new IDCardScanner(activity, displayOrientation, bDebug);
	}
}
