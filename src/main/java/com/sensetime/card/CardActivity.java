/*
 * Camera scanning screen that subclasses specialize for one card type. onCreate reads Intent
 * extras for orientation, colors, tips, back icon and scan-rect offset and locks the screen
 * orientation. It then asks the subclass for a CardScanner, lets the subclass configure
 * recognition, and prepares the scanner before building the preview layout. onResume starts
 * scanning on the preview surface, onPause pauses it and onDestroy ends it. The scanner calls back
 * onFirstFrame to place the guide frame and overlay, onEdgeUpdate and onTextUpdate to refresh the
 * overlay, and onCardDetected, which packs the card and optional JPEG images into the result
 * Intent and finishes.
 */
package com.sensetime.card;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.Surface;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.io.ByteArrayOutputStream;

/**
 * 
 * 卡片识别界面的基类，子类重写相应的抽象方法以识别不同类型的卡片。
 * 该Activity继承自系统Activity，可以在manifest文件中声明此Activity的子类。
 * 
 *
 */
public abstract class CardActivity extends Activity {
	
	/**获取的名片朝向，其方向见下面常数的注释说明
	 * */
	public static final String EXTRA_SCAN_ORIENTATION = "com.sensetime.card.orientation"; 
	/**
	 * Boolean extra; when true, onCreate ignores the orientation and offset extras, holds the
	 * screen in portrait and sets the guide up rotated at the end of onCreate.
	 */
	public static final String EXTRA_SCAN_CARD_VERTICAL = "com.sensetime.card.vertical";
	
    /** 扫描结果时的标签 */
    public static final String EXTRA_SCAN_RESULT = "com.sensetime.card.scanResult";

    /**保存名片头像的标签  */
    public final static String EXTRA_CARD_IMAGE_FRONT = "com.sensetime.card.imageFront";

    /**保存图像修正后名片头像的标签  */
    public final static String EXTRA_CARD_IMAGE_FRONT_RECTIFIED = "com.sensetime.card.rectifiedImageFront";
    
    /**保存图像的标签  */
    public final static String EXTRA_CARD_IMAGE = "com.sensetime.card.image";

    /**保存图像修正后的标签 */
    public final static String EXTRA_CARD_IMAGE_RECTIFIED = "com.sensetime.card.rectifiedImage";
    
    /** 自定义扫描提示文字的标签,内容为String */
    public static final String EXTRA_SCAN_TIPS = "com.sensetime.card.scanTips";
    
    /** 自定义扫描框颜色的标签,内容为int */
    public static final String EXTRA_SCAN_GUIDE_COLOR = "com.sensetime.card.guideColor" ;
    
    /** 自定义扫描背景颜色的标签,内容为int */
    public static final String EXTRA_SCAN_BACKGROUND_COLOR = "com.sensetime.card.backgroundColor" ;

    /** 返回键的ID */
    private static final int BTN_BACK_ID = 2;
    /**
     * Int extra holding a drawable resource id; when nonzero, onFirstFrame adds a back button
     * showing it that finishes the activity, and 0 means no button.
     */
    public static final String EXTRA_BACK_DRAWABLE_ID = "com.sensetime.card.backDrawable";
    
    /** 扫描框偏移量的标签，取值限制在-75到75之间 */
    public static final String EXTRA_SCAN_RECT_OFFSET = "com.sensetime.card.scanRectOffset";
	/** 相机画面的竖直朝向 */
	public static final int ORIENTATION_PORTRAIT = 1;
	/** 相机画面的水平朝向,同时注意扫描结果里面的名片也是放平才能识别出来的 左边为扫描时手机的右边*/
	public static final int ORIENTATION_LANDSCAPE_RIGHT = 2;
	/** 相机画面的倒转朝向 */
	static final int ORIENTATION_PORTRAIT_UPSIDE_DOWN = 3;
	/** 相机画面的水平朝向,同时注意扫描结果里面的名片也是放平才能识别出来的  左边为扫描时手机的左边*/
	public static final int ORIENTATION_LANDSCAPE_LEFT = 4;

	/**
	 * Static, so it is shared by every instance and readable without one; onCreate sets it to 0
	 * for vertical scans, otherwise to the offset extra clamped to -75..75 (for example 100
	 * becomes 75 and -80 becomes -75).
	 */
	public static int SCANRECTOFFSET;

	/** 无法打开相机  */
	public static final int RESULT_CAMERA_NOT_AVAILABLE = 2;
	/** 要先进行授权操作，才使用 */
	public static final int RESULT_AUTHENTICATION_FAILED = 4;
	/** 初始化引擎失败 */
	public static final int RESULT_RECOGNIZER_INIT_FAILED = 3;
	/** 返回名片信息 RESULT_CARD_INFO*/
	public static final int RESULT_CARD_INFO = 1 ;
	

	private static final String TAG = "CardActivity";

	/** 识别并分析拍摄的图片 */
	private CardScanner mCardScanner;
    /** 取景框位置 */
	private Rect mGuideFrame;
	
	/** 拿到自定义扫描框的颜色 */
	private int mGuideColor ;
	/** 拿到自定义扫描框背景颜色 */
	private int mBackGroundColor;
	/**
	 * Default overlay background when no color extra is given: black with alpha 0xbb, so the
	 * preview stays partly visible behind it.
	 */
	private final int BACKGROUND_COLOR = 0xbb000000;
	
	/** 当前画面朝向*/
	private int mFrameOrientation;

	/**是否竖向扫描卡片 **/
	private boolean cardOrientationVertical = false;
	/**
	 * Rotation last applied to the guide frame; doOrientationChange acts only when a newly snapped
	 * rotation differs from it, and setDeviceDegrees updates it.
	 */
	private int mLastDegrees = 0;
	private LinearLayout customOverlayLayout;

	/** 描绘预览摄像头画面 */
	Preview mPreview;
	private View mOverlay;
	/** 放置预览界面 */
	FrameLayout mPreviewFrame;
	private FrameLayout mMainLayout;
	private int mBackDrawableID;

	/**
	 * Reflects the latest snapped orientation, which doOrientationChange may change after
	 * onCreate.
	 */
	public int getFrameOrientation(){
		return mFrameOrientation;
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Intent intent = getIntent();


		// Any exception during setup is only logged and the activity stays open; if it happens
		// before the preview is built, onResume finds no preview and finishes with
		// RESULT_CAMERA_NOT_AVAILABLE.
		try {
			/** 设置屏幕方向 */
			{
				requestWindowFeature(Window.FEATURE_NO_TITLE);
				mGuideFrame = new Rect();
				/** 拿到自定义扫描背景 */
				mBackGroundColor = getIntent().getIntExtra(EXTRA_SCAN_BACKGROUND_COLOR, BACKGROUND_COLOR);
				
				/** 拿到自定义扫描框的颜色,默认白色 */
				mGuideColor = getIntent().getIntExtra(EXTRA_SCAN_GUIDE_COLOR, GUIDE_COLOR);
				mBackDrawableID = getIntent().getIntExtra(EXTRA_BACK_DRAWABLE_ID, 0);
				cardOrientationVertical = getIntent().getBooleanExtra(EXTRA_SCAN_CARD_VERTICAL, false);
				// Vertical mode forces portrait and a zero offset regardless of the other extras.
				if(cardOrientationVertical){
					mFrameOrientation = ORIENTATION_PORTRAIT;
					SCANRECTOFFSET = 0;
				}else{
					mFrameOrientation = getIntent().getIntExtra(EXTRA_SCAN_ORIENTATION, ORIENTATION_PORTRAIT);
					SCANRECTOFFSET = getIntent().getIntExtra(EXTRA_SCAN_RECT_OFFSET, 0);
					if(SCANRECTOFFSET > 75){
						SCANRECTOFFSET = 75;
					}
					if(SCANRECTOFFSET < -75){
						SCANRECTOFFSET = -75;
					}
				}
				// Maps the scan orientation to a locked screen orientation, with any unknown value
				// falling back to portrait; LANDSCAPE_RIGHT locks reverse landscape and
				// LANDSCAPE_LEFT locks normal landscape.
				switch (mFrameOrientation) {
				case ORIENTATION_LANDSCAPE_RIGHT:
				{
					setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
					break;
				}
				case ORIENTATION_PORTRAIT_UPSIDE_DOWN:
					setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT);
					break;
				case ORIENTATION_LANDSCAPE_LEFT:
					setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
					break;
				case ORIENTATION_PORTRAIT:
				default:
					setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
					break;
				}
			}


			// Order matters: the scanner must exist before the subclass hooks configure it, and
			// must be prepared before setPreviewLayout reads its preview size.
			mCardScanner = initCardScanner(this, mFrameOrientation, cardOrientationVertical);

			setRecognizeMode(intent);

			setRecognizerFlag(intent);

			mCardScanner.prepareScanner();


			setPreviewLayout();
			
			// Runs after the layout exists because doOrientationChange reads the preview view;
			// mOverlay is still null at this point, so only the guide rectangle and the last
			// rotation change.
			if(cardOrientationVertical){
				doOrientationChange(90);
			}

		} catch (Exception e) {
			handleGeneralExceptionError(e);
		}

	}
	/**
	 * 设置检测和识别对象
	 * @param who
	 * @param orientation
	 * @param verticalFlag
	 * @return
	 */
	protected abstract CardScanner initCardScanner(CardActivity who,
			int orientation, boolean verticalFlag);

	/**
	 * 在创建识别器后，在{@link #onCreate(Bundle)}中进行调用，用于设置识别的模式
	 * @param intent
	 */
	protected abstract void setRecognizeMode(Intent intent);
	
	/**
	 * Second subclass hook, called right after setRecognizeMode with the same launching Intent and
	 * before prepareScanner.
	 */
	protected abstract void setRecognizerFlag(Intent intent);

	@Override
	protected void onResume() {
		super.onResume();
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		/** 常亮*/
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		// restartPreview fails when onCreate did not create both the preview and the scanner, or
		// when resumeScanning reports failure; either way the caller gets
		// RESULT_CAMERA_NOT_AVAILABLE with no data.
		if(!restartPreview()){
			Log.e(TAG, "无法打开摄像头");
			setResultAndFinish(RESULT_CAMERA_NOT_AVAILABLE, null);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Guarded because the scanner is null after onDestroy or when its creation threw in
		// onCreate.
		if (mCardScanner != null)
			mCardScanner.pauseScanning();;
	}

	@Override
	protected void onDestroy() {
		this.mOverlay = null;
		if (mCardScanner != null) {
			mCardScanner.endScanning();
			mCardScanner = null;
		}
		super.onDestroy();

		mPreview = null;
		mPreviewFrame = null;
	}

	private boolean restartPreview() {
		if (mPreview != null && mCardScanner != null){
			return mCardScanner.resumeScanning(
					mPreview.getSurfaceHolder());
		}
		return false;
	}


	private void handleGeneralExceptionError(Exception e) {
		Log.e("com.sensetime.card","发生未知异常，请与我们联系 vendor.example", e);
	}

	/**
	 * Builds the default overlay filling the preview frame; it takes the tips text only when that
	 * extra is present and takes the guide and background colors read in onCreate. Subclasses may
	 * override this, but a view that is not an OverlayView is never stored in mOverlay and so gets
	 * no guide, detection or text updates.
	 */
	protected View createOverlayView() {
		OverlayView overlay = new OverlayView(this, null);
		overlay.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT));
		if(getIntent()!=null){
			String text = getIntent().getStringExtra(EXTRA_SCAN_TIPS);
			if(text != null){
				overlay.setScanInstructions(text);
			}
		}
		overlay.setGuideColor(mGuideColor);
		overlay.setScanBackGroundColor(mBackGroundColor);

		return overlay;
	}
	protected Rect getGuideFrame() {
		return mGuideFrame;
	}
	/** 设置预览界面 */
	private void setPreviewLayout() {
		// create the main container layout
		mMainLayout = new FrameLayout(this);
		mMainLayout.setBackgroundColor(Color.BLACK);
		ViewGroup.LayoutParams mainParams = 
				new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
						ViewGroup.LayoutParams.FILL_PARENT);
		mMainLayout.setLayoutParams(mainParams);

		// This frame holds the preview and, later, the overlay and back button that onFirstFrame
		// adds.
		mPreviewFrame = new FrameLayout(this);
		mPreviewFrame.setId(FRAME_ID);

		if( this.mFrameOrientation == ORIENTATION_LANDSCAPE_RIGHT || this.mFrameOrientation == ORIENTATION_LANDSCAPE_LEFT){
			// 横屏扫描时，需要交换预览图的宽高
			mPreview = new Preview(this, null, mCardScanner.mPreviewHeight, mCardScanner.mPreviewWidth);
		}
		else{
			mPreview = new Preview(this, null, mCardScanner.mPreviewWidth, mCardScanner.mPreviewHeight);
		}
		FrameLayout.LayoutParams previewParam =
				new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.MATCH_PARENT,Gravity.TOP);
		mPreview.setLayoutParams(previewParam);
		mPreviewFrame.addView(mPreview);

		RelativeLayout.LayoutParams framelayoutParams = 
				new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
						ViewGroup.LayoutParams.FILL_PARENT);
		framelayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		framelayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		mMainLayout.addView(mPreviewFrame,framelayoutParams);
		// set the container as our content view
		setContentView(mMainLayout);

	}
	/** 重新创建放置预览界面的容器 */
	void resetPreviewFrame() {
		mPreviewFrame = new FrameLayout(this);
	}

	/**
	 * Converts the display's Surface rotation constant into degrees; an unknown value leaves 0.
	 */
	private int getRotationalOffset() {
		Display display =
				((WindowManager) getSystemService("window")).getDefaultDisplay();
		int offset = 0;
		switch (display.getRotation()) {
		case Surface.ROTATION_0:
			offset = 0;
			break;
		case Surface.ROTATION_90:
			offset = 90;
			break;
		case Surface.ROTATION_180:
			offset = 180;
			break;
		case Surface.ROTATION_270:
			offset = 270;
			break;
		default:
			break;
		}
		return offset;
	}


	/**
	 * Adds the display rotation to the requested angle, wraps once past 360, and snaps the sum to
	 * 0, 90, 180 or 270 when it lies within 15 degrees, updating mFrameOrientation. For example 90
	 * on a display at ROTATION_90 gives 180, which becomes PORTRAIT_UPSIDE_DOWN; exactly 360 falls
	 * in the above-345 window and becomes 0; 50 matches no window, so degrees stays -1 and nothing
	 * changes.
	 */
	private void doOrientationChange(int orientation) {

		if (orientation < 0 || mCardScanner == null)
			return;

		orientation += getRotationalOffset();

		if (orientation > 360) {
			orientation -= 360;
		}

		int degrees = -1;

		/** 把角度判断为四个方向取值 */
		if (orientation < 15 || orientation > 345) {
			degrees = 0;
			this.mFrameOrientation = ORIENTATION_PORTRAIT;
		} else if (orientation > 75 && orientation < 105) {
			degrees = 90;
			this.mFrameOrientation = ORIENTATION_LANDSCAPE_LEFT;
		} else if (orientation > 165 && orientation < 195) {
			degrees = 180;
			this.mFrameOrientation = ORIENTATION_PORTRAIT_UPSIDE_DOWN;
		} else if (orientation > 255 && orientation < 285) {
			degrees = 270;
			this.mFrameOrientation = ORIENTATION_LANDSCAPE_RIGHT;
		}

		// Only a new rotation is applied: the guide frame is recomputed and the custom overlay is
		// turned by the opposite angle, so 90 becomes 270 and 270 becomes 90, while 0 and 180 pass
		// unchanged.
		if ((degrees >= 0 ) && degrees != this.mLastDegrees) {
			
			setDeviceDegrees(degrees, true);
			// 旋转 自定义view
			if(degrees == 90){
				rotateCustomOverlay(270.0f);
			}else if( degrees == 270){
				rotateCustomOverlay(90.0f);
			}else{
				rotateCustomOverlay((float)degrees);

			}
		}
	}
	/** 取景框 */
	private void setDeviceDegrees(int degrees, boolean touchAutoFocusFlag) {

		// Recomputes the guide frame for the preview surface, shifts it by the surface's position
		// in its parent, and hands it with the rotation to an OverlayView; returns early without
		// touching mLastDegrees when the surface is missing.
		final SurfaceView preview = (SurfaceView) this.mPreview.getSurfaceView();
		if (preview == null) {
			return;
		}

		// With the flag set, the scanner is asked with width and height exchanged, and the
		// result's top/left and bottom/right are exchanged below, which transposes the frame into
		// the surface's axes; for example left 10, top 40 becomes left 40, top 10.
		if (touchAutoFocusFlag) {
			this.mGuideFrame = mCardScanner.getGuideFrame(ORIENTATION_LANDSCAPE_RIGHT
					 , preview.getHeight(), preview.getWidth());
		} else {
			this.mGuideFrame = mCardScanner.getGuideFrame(preview.getWidth(),
					preview.getHeight());
		}

		if (touchAutoFocusFlag) {
			int top = this.mGuideFrame.top;
			mGuideFrame.top = mGuideFrame.left;
			mGuideFrame.left = top;
			int b = mGuideFrame.bottom;
			mGuideFrame.bottom = mGuideFrame.right;
			mGuideFrame.right = b;
		}

		mGuideFrame.top += preview.getTop();
		mGuideFrame.bottom += preview.getTop();
		mGuideFrame.left += preview.getLeft();
		mGuideFrame.right += preview.getLeft();


		if(this.mOverlay instanceof OverlayView){
			((OverlayView) this.mOverlay).setGuideAndRotation(
					mGuideFrame, 
					degrees);
		}

		this.mLastDegrees = degrees;
	}
	/**
	 * Applies a zero-length RotateAnimation around the layout's center with fillAfter set, so the
	 * layout is drawn rotated by the given angle at once and stays that way; it does nothing when
	 * no custom layout exists.
	 */
	private void rotateCustomOverlay(float degrees) {
		if(this.customOverlayLayout != null){ 
			float pivotX = customOverlayLayout.getWidth() / 2;
			float pivotY = customOverlayLayout.getHeight() / 2; 
			final RotateAnimation animation = new RotateAnimation(0, degrees, pivotX, pivotY);
			animation.setDuration(0);
			animation.setRepeatCount(0);
			animation.setFillAfter(true);
			customOverlayLayout.setAnimation(animation);
		}
	}
	/** 当第一次返回预览帧的时候调用，用来更新取景框*/
	void onFirstFrame(int nDevOrientation) {

		// Same guide computation as setDeviceDegrees without the transposition, moved from surface
		// to parent coordinates.
		final SurfaceView preview = (SurfaceView) mPreview.getSurfaceView();

		mGuideFrame = mCardScanner.getGuideFrame(preview.getWidth(), preview.getHeight());

		mGuideFrame.top += preview.getTop();
		mGuideFrame.bottom += preview.getTop();
		mGuideFrame.left += preview.getLeft();
		mGuideFrame.right += preview.getLeft();


		// The overlay and back button are created only while mOverlay is null.
		if (mOverlay == null) {
			View o = createOverlayView();
			if(o instanceof OverlayView){
				mOverlay = (OverlayView) o; 
			}
			mPreviewFrame.addView(o);
			if(mBackDrawableID != 0){
				final ImageView backBtn = new ImageView(this);
				backBtn.setImageResource(mBackDrawableID);
				// The button is 50dp square with 20dp padding on the top and left, so the icon
				// sits in a 30dp area away from the corner.
				int bigSize = Util.dip2px(getApplicationContext(), 50);
				int smallSize = Util.dip2px(getApplicationContext(), 20);
				backBtn.setPadding(smallSize, smallSize, 0, 0);
				RelativeLayout.LayoutParams btnParam = new RelativeLayout.LayoutParams(
						bigSize,bigSize);
				btnParam.addRule(RelativeLayout.ALIGN_PARENT_TOP);
				btnParam.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
				backBtn.setId(BTN_BACK_ID);
				mPreviewFrame.addView(backBtn,btnParam);
				backBtn.setOnClickListener(new View.OnClickListener(){
					@Override
					public void onClick(View v) {
						finish();
					}
				});
			}
		}
		
		if(this.mOverlay instanceof OverlayView){
			((OverlayView )this.mOverlay ).setCameraPreviewRect(
						new Rect(preview.getLeft(),
						preview.getTop(),
						preview.getRight(),
						preview.getBottom()));
		}

		// Resets the rotation to 0; for vertical scans the flag sends the frame through the
		// transposed path, as in doOrientationChange.
		setDeviceDegrees(0, this.cardOrientationVertical);


		// The scanner reports its own orientation; a mismatch is only logged, not corrected.
		if (nDevOrientation != mFrameOrientation) {
			Log.wtf("com.sensetime.card",
							"the orientation of the scanner doesn't match the orientation of the activity");
		}
		
		// Starts the overlay from a default DetectionInfo before any real edge data arrives.
		onEdgeUpdate(new DetectionInfo());
	}



	/**回调 用于更新界面 */
	void onEdgeUpdate(final DetectionInfo dInfo) {
		// Posted to the UI thread so the scanner can call this from any thread; mOverlay is read
		// when the runnable runs, not when it is posted.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (mOverlay instanceof OverlayView)
					((OverlayView) mOverlay).setDetectionInfo(dInfo);
			}
		});
	}
	/**回调 用于更新识别文字内容 */
	public void onTextUpdate(final String text , final int textColor) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (mOverlay instanceof OverlayView)
					((OverlayView) mOverlay).updateScanInstructions(text, textColor);
			}
		});
	}

	/** 恢复扫描，注意必须配合pauseScanning使用，如果要停写扫描时使用，需要调用 CardScanner#endScanning方法*/
	protected void resumeScanning() {
		mCardScanner.resumeScanning(mPreview.getSurfaceHolder());
	}
	/** 暂停扫描 */
	protected void pauseScanning() {
		mCardScanner.pauseScanning();
	}

	/**
	 * The shorter forms pass null for the images they lack, so every path ends in the
	 * four-argument version.
	 */
	public void onCardDetected(Card card, Bitmap image) {
		onCardDetected(card, image, null);
	}

	public void onCardDetected(Card card, Bitmap imagePreview,
			Bitmap imageRectified) {
		onCardDetected(card, imagePreview, imageRectified, null);
	}

	/** 马上调整用户界面，返回card对象，并结束Activity */
	public void onCardDetected(Card card, Bitmap imagePreview,
			Bitmap imageRectified, Bitmap imageFront) {
		
		try{
			// A missing VIBRATE permission surfaces as SecurityException and is only logged, so
			// detection still returns its result.
			Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
			vibrator.vibrate(VIBRATE_PATTERN,-1);
		}catch (SecurityException e) {
			Log.e("com.sensetime.card", "无法使用Vibrator，请在manifest中添加 <uses-permission android:name="+
					"\"android.permission.VIBRATE\" />");
		}catch(Exception e){
			Log.w("com.sensetime.card", "vibrate error:", e);
		}
		
		// Scanning is paused before the result is built, so no further frames are recognized while
		// the activity finishes.
		mCardScanner.pauseScanning();
		
		Intent intent = new Intent();
		// Each image is added only when the caller's Intent set a true boolean extra under the
		// same key; each is compressed to JPEG at quality 80, and the preview image is compressed
		// from a mutable copy.
		if (getIntent() != null
				&& getIntent().getBooleanExtra(EXTRA_CARD_IMAGE, false)) {
			Bitmap copy = imagePreview.copy(imagePreview.getConfig(), true);
			ByteArrayOutputStream stream = new ByteArrayOutputStream();
			copy.compress(Bitmap.CompressFormat.JPEG, 80, stream);
			intent.putExtra(EXTRA_CARD_IMAGE, stream.toByteArray());
		}
		if (imageRectified != null && getIntent() != null
				&& getIntent().getBooleanExtra(EXTRA_CARD_IMAGE_RECTIFIED,
						false)) {
			ByteArrayOutputStream stream = new ByteArrayOutputStream();
			imageRectified.compress(Bitmap.CompressFormat.JPEG, 80, stream);
			intent.putExtra(EXTRA_CARD_IMAGE_RECTIFIED, stream.toByteArray());
		}
		// The face image is not put into the Intent here; the subclass decides how to add it.
		if (imageFront != null){
			this.onFaceDetected(intent, imageFront);
		}

		// The Card is Parcelable, so it travels in the Intent under EXTRA_SCAN_RESULT with result
		// code RESULT_CARD_INFO.
		intent.putExtra(CardActivity.EXTRA_SCAN_RESULT, card);
		setResultAndFinish(RESULT_CARD_INFO, intent);
	}

	//获取识别器
	protected CardScanner getCardScanner(){
		return mCardScanner;
	}

	/** 检测到头像后调用，用于客户方处理头像
	 * @param intent  返回的intent
	 * @param imageFront  识别出来的头像bitmap
	 */
	protected abstract void onFaceDetected(Intent intent, Bitmap imageFront);

	/** 返回用户界面，并终止本页 */
	void setResultAndFinish(int result,Intent intent) {
		// Used both for success and for the camera-failure path, where intent is null.
		setResult(result, intent);
		finish();
	}
    private final static int DEGREE_DELTA = 15;
    /**
     * Off/on durations in milliseconds for Vibrator.vibrate, starting with an off period: wait 0,
     * vibrate 70, pause 10, vibrate 40; the repeat index -1 used with it plays the pattern once.
     */
    private static final long[] VIBRATE_PATTERN = { 0, 70, 10, 40 };
    private static final int FRAME_ID = 1; 
    private static final int GUIDE_COLOR = Color.WHITE;

}
