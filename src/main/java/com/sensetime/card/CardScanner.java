/*
 * Runs a back-camera preview for card scanning: it opens and configures the camera, and on each
 * preview frame borrows a recognizer from a stack. A single-thread executor converts the frame to
 * a cropped, rotated bitmap and passes it to the subclass's onRecognize. Subclasses supply the
 * recognizer, the recognition step and a double checker. The expected order is prepareScanner or
 * resumeScanning to open the camera and queue the callback buffer, then the SurfaceHolder
 * callbacks to start the preview, then pauseScanning or endScanning to release the camera. The
 * first recognized card shuts the executor down, so recognition stops until a later resume builds
 * a new executor and checker.
 */
package com.sensetime.card;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Build;
import android.util.Log;
import android.util.TimingLogger;
import android.view.Display;
import android.view.SurfaceHolder;
import android.view.WindowManager;

import com.sensetime.bankcard.BankCardActivity;
import com.sensetime.idcard.IDCardActivity;
import com.sensetime.idcard.IDCardRecognizer;
import com.sensetime.service.STService;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Stack;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 支持不同卡种识别的CardScanner父类
 */

public abstract class CardScanner implements Camera.AutoFocusCallback, Camera.PreviewCallback,
        SurfaceHolder.Callback, CardRecognizer.RecognizeListener {
    /**
     * With a 50 ms interval and a 200 ms timeout, connectToCamera makes about four attempts before
     * giving up.
     */
    private static final int CAMERA_CONNECT_RETRY_INTERVAL = 50;
    private static final int CAMERA_CONNECT_TIMEOUT = CAMERA_CONNECT_RETRY_INTERVAL * 4;
    private static final int MAX_RECOGNIZE_THREAD = 3;

    private static final String TAG = CardScanner.class.getSimpleName();

    /**
     * Size of detectedBitmap; the same 428 by 270 box is used by getGuideFrame for orientations
     * other than 2 and 4.
     */
    static final int BANK_CARD_TARGET_WIDTH = 428;
    static final int BANK_CARD_TARGET_HEIGHT = 270;

    private boolean mSuppressScan = false;
    protected WeakReference<CardActivity> mScanActivityRef;
    /**
     * Replaced by findBestPreviewSize in prepareScanner; used to size the callback buffer, to
     * compute the guide frame and to convert frames.
     */
    int mPreviewWidth = 1280; // default value, the real value will be reset
    int mPreviewHeight = 960;

    /**
     * Reset by prepareScanner and makePreviewGo; the first frame after a reset stamps
     * mFirstPreviewFrameAt, which shallStartAutoFocus uses for its warm-up delays.
     */
    private boolean mFirstPreviewFrame = true;
    private long mFirstPreviewFrameAt = 0;
    /**
     * Zero means autofocus has not been started since the last prepareScanner; onAutoFocus fills
     * mAutoFocusCompletedAt.
     */
    private long mAutoFocusStartedAt = 0;
    private long mAutoFocusCompletedAt = 0;
    private long captureStart;

    /**
     * Sensor orientation from CameraInfo; a value of 270 adds an extra bitmap rotation in
     * onPreviewFrame.
     */
    private int cameraInfoOrientation;

    private Camera mCamera = null;
    /**
     * Set in surfaceCreated and cleared in surfaceDestroyed; resumeScanning starts the preview
     * itself only while this is true.
     */
    private boolean isSurfaceValid = false;
    private int mCameraId;

    /**
     * isFMCVEnabled is true when continuous-video focus was chosen; isFMCVActive latches on the
     * first focus-move callback.
     */
    private boolean isFMCVEnabled = false;
    private boolean cardOrientationVertical = false;
    private boolean isFMCVActive = false;
    private int mFrameOrientation;
    /**
     * A single worker thread; shutting it down marks that a card has been delivered, and
     * pauseScanning then discards it.
     */
    private ExecutorService executor;
    /**
     * Idle recognizers; each frame pops one and pushes it back when done, and an empty stack makes
     * the frame be skipped.
     */
    protected Stack<CardRecognizer> availableRecognizers;
    final protected int recognizerNumber = 1;
    protected List<CardRecognizer> recognizers;
    /**
     * Notified once the background initialization ends; isRecognizersInit becomes true even when
     * initialization failed.
     */
    protected Object recognizersInitSignal = new Object();
    protected boolean isRecognizersInit = false;
    /**
     * One callback buffer registered with the current camera; null means resumeScanning must
     * allocate and register a new one.
     */
    private byte[][] mPreviewBuffer;

    private Bitmap detectedBitmap;
    /**
     * Cache of computed guide frames keyed by orientation and preview size.
     */
    private Map<String, Rect> guideFrameMap = new HashMap<String, Rect>();
    /**
     * Recreated together with the executor in resumeScanning and captured once per frame by the
     * worker.
     */
    CardDoubleChecker checker;


    /**
     * Inner (non-static) class, so each checker belongs to a scanner instance.
     */
    public abstract class CardDoubleChecker {

        protected CardDoubleChecker() {}

        /**
         * 二次校验，证明卡片信息正确
         *
         * @param card 需校验的识别到的卡片
         * @return 是否通过二次校验
         */

        protected abstract boolean doubleCheck(Card card);

        /**
         * Appends the tag and reports whether it now occurs at least twice, so a value must be
         * seen in two results to pass; e.g. source ["A"] with tag "A" becomes ["A","A"], frequency
         * 2, true, while an empty source gives 1 and false. The list keeps growing on every call.
         */
        protected boolean checkForField(List<String> source, String tag) {
            source.add(tag);
            int frequency = Collections.frequency(source, tag);
            return frequency >= 2;
        }
    }

    /**
     * 构造函数，在后台线程中初始化识别器
     *
     * @param activity 扫描Activity
     * @param frameOrientation 帧方向
     * @param cardOrientationVertical 卡片是否竖直放置
     */

    protected CardScanner(CardActivity activity, int frameOrientation,
            boolean cardOrientationVertical) {
        // Held weakly so the scanner does not keep the activity alive; every get() may return
        // null.
        mScanActivityRef = new WeakReference<CardActivity>(activity);
        mFrameOrientation = frameOrientation;
        this.cardOrientationVertical = cardOrientationVertical;
        // recognizer preparing
        availableRecognizers = new Stack<CardRecognizer>();
        recognizers = new ArrayList<CardRecognizer>();
        // Builds the recognizer off the calling thread under recognizersInitSignal; on failure the
        // activity is finished with result 3, and the flag and notifyAll run in both cases so
        // waiters never block forever.
        new Thread(new Runnable() {

            @Override
            public void run() {
                synchronized (recognizersInitSignal) {
                    try {
                        CardRecognizer recognizer = initRecognizer(mScanActivityRef.get());
                        recognizer.recognizeListener = CardScanner.this;
                        recognizers.add(recognizer);
                    } catch (RecognizerInitFailException e) {
                        e.printStackTrace();
                        if (mScanActivityRef.get() != null)
                            mScanActivityRef.get().setResultAndFinish(3, null);
                    }
                    isRecognizersInit = true;
                    recognizersInitSignal.notifyAll();
                    // Recognizers enter the stack only after isRecognizersInit is set, so any
                    // recognizer popped in onPreviewFrame implies initialization has finished;
                    // after a failure the stack stays empty and every frame is skipped.
                    availableRecognizers.addAll(recognizers);
                }
            }

        }).start();

        // Starts activation in the background when needed; each frame reads isActivated again
        // before deciding how to verify a detected card.
        STService service = STService.getInstance(null);
        if (!service.isActivated()) {
            service.activateInBackground();
        }
    }

    /**
     * 新建单线程的线程池
     */

    void createExecutor() {
        // One thread, so frames are recognized strictly one after another.
        executor = Executors.newFixedThreadPool(1);
    }

    /**
     * 打开相机并配置参数，支持时优先使用连续对焦(continuous-video)，
     * 否则使用自动对焦(auto)。
     */

    void prepareScanner() {

        // Resets focus timing so shallStartAutoFocus starts from its first-trigger branch for the
        // new session.
        mFirstPreviewFrame = true;
        mAutoFocusStartedAt = 0;
        mAutoFocusCompletedAt = 0;

        // Configuration runs only when no camera is open; otherwise only the bitmap allocation
        // below is ensured.
        if (mCamera == null) {
            mCamera = connectToCamera(CAMERA_CONNECT_RETRY_INTERVAL, CAMERA_CONNECT_TIMEOUT);
            if (mCamera == null)
                return;
            try {
                mCamera.getParameters(); // will throw an exception here if camera not works
            } catch (RuntimeException ex) {
                // A camera whose parameters cannot be read is released at once, so a later resume
                // tries to connect again.
                mCamera.release();
                mCamera = null;
                return;
            }

            // Set display orientation if camera is opened successfully
            Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
            // mCameraId was set by connectToCamera to the back-facing camera it opened.
            Camera.getCameraInfo(mCameraId, cameraInfo);
            cameraInfoOrientation = cameraInfo.orientation;
            Util.setCameraDisplayOrientation(mScanActivityRef.get(), mCameraId, mCamera);
            Camera.Parameters cameraParams = mCamera.getParameters();
            try {
                // Probes by reflection for the focus-move callback type and setter; if either is
                // absent the exception path selects plain auto focus.
                Class arg = Class.forName("android.hardware.Camera$AutoFocusMoveCallback");
                mCamera.getClass().getMethod("setAutoFocusMoveCallback", new Class[] { arg });
                mCamera.setAutoFocusMoveCallback(new Camera.AutoFocusMoveCallback() {

                    @Override
                    public void onAutoFocusMoving(boolean start, Camera camera) {
                        // Sets the flag on any move callback, whether focusing started or stopped.
                        if (!isFMCVActive)
                            isFMCVActive = true;
                    }
                });

                List<String> focusModes = cameraParams.getSupportedFocusModes();
                // Continuous-video focus is used when supported; in that case makePreviewGo skips
                // the immediate autofocus trigger.
                if (focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
                    cameraParams.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
                    isFMCVEnabled = true;
                } else {
                    cameraParams.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
                }

            } catch (NoSuchMethodException | ClassNotFoundException e) {
                cameraParams.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
            }

            // The chosen size drives the buffer size, the frame conversion and the guide-frame
            // geometry.
            final Camera.Size cs = findBestPreviewSize();
            mPreviewWidth = cs.width;
            mPreviewHeight = cs.height;
            cameraParams.setPreviewSize(cs.width, cs.height);
            mCamera.setParameters(cameraParams);

        }
        // Allocated once and kept across pause and resume.
        if (detectedBitmap == null) {
            detectedBitmap = Bitmap.createBitmap(BANK_CARD_TARGET_WIDTH, BANK_CARD_TARGET_HEIGHT,
                    Bitmap.Config.ARGB_8888);
        }
    }

    /**
     * 选择与屏幕宽高比最接近、且宽度接近1920的预览尺寸
     */

    private Camera.Size findBestPreviewSize() {

        Camera.Parameters cameraParams = mCamera.getParameters();
        List<Camera.Size> sc = cameraParams.getSupportedPreviewSizes(); // available preview resolutions
        WindowManager wm = (WindowManager) mScanActivityRef.get()
                .getApplicationContext()
                .getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Camera.Size cs = null;
        // Orientation 1 is treated as a portrait frame.
        boolean isPortraitFrame = mFrameOrientation == 1;
        // Screen dimensions are swapped for portrait frames or vertical cards so the aspect ratio
        // is compared in the same orientation as the preview sizes; both operands of the bitwise
        // OR are evaluated, with the same result as a logical OR.
        final Point screenSize = isPortraitFrame | cardOrientationVertical
                ? new Point(display.getHeight(), display.getWidth())
                : new Point(display.getWidth(), display.getHeight());
        double ratioDiff = Double.MAX_VALUE;
        // Returns null when the camera reports no preview sizes.
        if ((sc == null) || (sc.size() <= 0)) {} else {
            final int BASE_WIDTH = 1920;
            for (Camera.Size size : sc) {
                if (size.width == 1640) { // 过滤掉错误分辨率
                    continue;
                }

                // Score is (aspect mismatch + 1) times (distance of width from 1920 + 1); lower
                // wins. For a 1920x1080 screen: 1920x1080 scores 1.0, 1280x720 scores 1 × 1.333 =
                // 1.333, and 1280x960 scores 1.25 × 1.333 = 1.667. The strict comparison keeps the
                // first of equal scores.
                final double rd = (Math.abs(1d - (double) (size.width * screenSize.y)
                        / (double) (size.height * screenSize.x)) + 1)
                        * (Math.abs(1d - size.width / (double) BASE_WIDTH) + 1);
                if (rd < ratioDiff) {
                    ratioDiff = rd;
                    cs = size;
                }
            }
        }
        return cs;

    }

    /**
     * Returns false only when no camera could be opened; otherwise it registers callbacks and
     * starts the preview if the surface already exists.
     */
    boolean resumeScanning(SurfaceHolder holder) {

        if (mCamera == null) {
            prepareScanner();
        }

        if (mCamera == null) { // cannot connect to camera
            return false;
        }

        // The executor is null on the first resume, after endScanning, or after a pause that
        // followed a detection; the checker is recreated alongside it.
        if (executor == null) {

            createExecutor();
            checker = initDoubleChecker();
        }

        boolean previewing = true;

        if (mPreviewBuffer == null) {
            // setup preview callback buffer
            Camera.Parameters cameraParams = mCamera.getParameters();
            int imageFormat = cameraParams.getPreviewFormat();
            // For NV21, getBitsPerPixel gives 12, so the integer division yields 1 and the buffer
            // is width × height × 3 bytes; e.g. 1920x1080 gives 6,220,800 bytes, above the
            // 3,110,400 an NV21 frame needs.
            int bpp = ImageFormat.getBitsPerPixel(imageFormat) / 8;
            final int kPreviewBufSizeFudge = bpp * 3;
            int bufSize = mPreviewWidth * mPreviewHeight * kPreviewBufSizeFudge;

            // With a single buffer the camera delivers a frame only after the previous one is
            // handed back by addCallbackBuffer, so frames arriving while it is out are dropped.
            final int kNumPreviewBufs = 1;
            mPreviewBuffer = new byte[kNumPreviewBufs][bufSize];

            for (int i = 0; i < kNumPreviewBufs; i++) {
                mCamera.addCallbackBuffer(mPreviewBuffer[i]);
            }
        }

        holder.addCallback(this);
        holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        mCamera.setPreviewCallbackWithBuffer(this);
        // Properly added a CallbackBufferStack to camera.
        // Removed CallbackStack when pausing scanning.
        // Everytime resuming, we have a fresh CallbackStack

        if (isSurfaceValid) {
            // surfaceCreated will not fire again for an existing surface, so the preview is
            // started directly here.
            makePreviewGo(holder);
        }

        captureStart = System.currentTimeMillis();
        return previewing;
    }

    /**
     * 停止预览并释放相机
     */

    public void pauseScanning() {

        String model = Build.MODEL;

        // stop preview
        if (mCamera != null) {
            try {
                mCamera.stopPreview();
                // Detaches the surface before release.
                mCamera.setPreviewDisplay(null);

            } catch (IOException e) {
                Log.e("com.sensetime.card", "stopPreview error:", e);
            }

            mCamera.setPreviewCallback(null);

            // release camera when pausing, it is reacquired when resuming
            mCamera.release();
            // The buffer was registered with the camera being released, so the next resume must
            // allocate and register a new one.
            mPreviewBuffer = null;
            mCamera = null;
        }
        // A running executor survives pause and resume; only one shut down by a detection is
        // dropped, so the next resume builds a fresh executor and checker.
        if (executor != null) {
            if (executor.isShutdown()) {
                executor = null;
                checker = null;
            }
        }

    }

    /**
     * 停止然后清空资源
     */

    public void endScanning() {

        // Pausing first releases the camera and its buffer before the executor is shut down for
        // good.
        if (mCamera != null) { // preview not stopped
            pauseScanning();
        }
        if (mPreviewBuffer != null) {
            mPreviewBuffer = null;
        }
        if (executor != null) {
            executor.shutdown();
            executor = null;
            checker = null;
        }

    }

    /**
     * Returns false if the surface cannot be attached or the preview cannot start; resetting
     * mFirstPreviewFrame makes the next frame restamp its time and reread the orientation.
     */
    private boolean makePreviewGo(SurfaceHolder holder) {

        mFirstPreviewFrame = true;

        try {
            mCamera.setPreviewDisplay(holder);
        } catch (IOException e) {
            Log.e("com.sensetime.card", "setPreviewDisplay error: ", e);
            return false;
        }

        try {
            mCamera.startPreview();

            // now that preview is running, try auto-focus
            // but don't do trigger autofocus if fmcv is enabled
            if (!isFMCVEnabled)
                triggerAutoFocus();
            return true;

        } catch (RuntimeException e) {
            Log.e("com.sensetime.card", "startPreview error:", e);
            return false;
        }
    }

    /**
     * 打开后置摄像头，失败时在超时时间内间隔重试
     *
     * @param retryInterval
     * 间隔时间（毫秒）
     * @param timeout
     * 超时时间（毫秒）
     * @return {@link Camera#open(int)}
     */

    private Camera connectToCamera(int retryInterval, int timeout) {
        // Returns the first back-facing camera found. A RuntimeException sleeps retryInterval and
        // retries until timeout elapses, and any other exception sets timeout to 0 so the loop
        // ends after this pass. When no camera faces back, the loop repeats without sleeping until
        // the timeout passes and null is returned.
        Camera camera = null;
        long ms = System.currentTimeMillis();
        do {
            try {
                int cameraCount = 0;
                Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
                cameraCount = Camera.getNumberOfCameras();
                for (int camIdx = 0; camIdx < cameraCount; camIdx++) {
                    Camera.getCameraInfo(camIdx, cameraInfo);
                    if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                        mCameraId = camIdx;
                        return Camera.open(camIdx);
                    }
                }

            } catch (RuntimeException e) {
                try {
                    Log.w("com.sensetime.card", String.format("暂时无法启用摄像头，等待%d毫秒后重试...",
                            retryInterval));
                    Thread.sleep(retryInterval);
                } catch (InterruptedException e1) {
                    Log.e("com.sensetime.card", "等待启用摄像头过程中出现异常", e1);
                }
            } catch (Exception e) {
                Log.e("com.sensetime.card", "发生了未知错误，请与我们联系 support.example", e);
                timeout = 0;
            }
        } while (System.currentTimeMillis() - ms < timeout);

        return camera;
    }

    /**
     * Results are cached per key and a copy is returned, so callers may change the Rect without
     * touching the cache.
     */
    Rect getGuideFrame(int frameOrientation, int previewWidth, int previewHeight) {
        String key = String.format(Locale.US, "%d_%d_%d", frameOrientation, previewWidth,
                previewHeight);
        if (guideFrameMap.get(key) == null) {
            Rect guideFrame = new Rect();
            int cardWidth, cardHeight;
            // Orientations 2 and 4 use an upright box, 202 wide and 321 tall.
            if (frameOrientation == 2 || frameOrientation == 4) {
                cardWidth = 202;
                cardHeight = 321;
            } else {
                cardWidth = 428;
                cardHeight = 270;
            }

            float refWidth = 480;
            // The card box is laid out on a reference view 480 units wide, and the margins are
            // then scaled to the preview. With previewWidth 960 and previewHeight 1280:
            // refHeight = 640, marginX = 26/480 × 960 = 52, marginY = 185/640 × 1280 = 370,
            // right = 52 + 856 = 908, and bottom = top + 540. The top is then moved by
            // SCANRECTOFFSET percent of marginY.
            int refHeight = (int) (refWidth / previewWidth * previewHeight);
            // the halved margins are integer divisions before being turned into ratios
            float side1RatioToV = (refHeight - cardHeight) / 2 / (float) refHeight;
            float side2RatioToW = (480 - cardWidth) / 2 / refWidth;
            float side1RatioToW = (480 - cardHeight) / 2 / refWidth;
            float side2RatioToV = (refHeight - cardWidth) / 2 / (float) refHeight;

            float marginX, marginY;
            // Example for orientation 2 at 1280x960: refHeight 360, marginX = 79/480 × 1280 ≈
            // 210.7 and marginY = 79/360 × 960 ≈ 210.7, giving left 210, top 210, right 210 + 858
            // = 1068, bottom 210 + 538 = 748.
            if (frameOrientation == 2 || frameOrientation == 4) {
                marginX = side1RatioToW * previewWidth;
                marginY = side2RatioToV * previewHeight;
                guideFrame.left = (int) marginX;
                guideFrame.top = (int) marginY;
            } else {
                marginX = side2RatioToW * previewWidth;
                marginY = side1RatioToV * previewHeight;
                guideFrame.left = (int) marginX;
                // Only this branch applies the offset; it moves the top without changing the box
                // height, since bottom is top plus previewHeight minus both margins.
                guideFrame.top = (int) ((100 - CardActivity.SCANRECTOFFSET) * marginY / 100.0F);
            }
            guideFrame.right = guideFrame.left + (int) (previewWidth - marginX * 2.0F);
            guideFrame.bottom = guideFrame.top + (int) (previewHeight - marginY * 2.0F);
            guideFrameMap.put(key, guideFrame);
        }
        Rect result = guideFrameMap.get(key);
        return new Rect(result);

    }

    /**
     * For orientations other than 2 and 4 the preview width and height are passed swapped.
     */
    Rect getGuideFrame() {
        if (mFrameOrientation == 2 || mFrameOrientation == 4)
            return getGuideFrame(mFrameOrientation, mPreviewWidth, mPreviewHeight);
        else
            return getGuideFrame(mFrameOrientation, mPreviewHeight, mPreviewWidth);
    }

    Rect getGuideFrame(int previewWidth, int previewHeight) {
        return getGuideFrame(mFrameOrientation, previewWidth, previewHeight);
    }


    void setDeviceOrientation(int orientation) {
        mFrameOrientation = orientation;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The surface is marked valid and the preview started only when a camera is already open.
        if (mCamera != null) {
            isSurfaceValid = true;
            mScanActivityRef.get().onFirstFrame(mFrameOrientation);
            makePreviewGo(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (mCamera != null) {
            // A changed surface resets the activity's preview frame and restarts the preview on
            // the new holder.
            mScanActivityRef.get().resetPreviewFrame();
            mScanActivityRef.get().onFirstFrame(mFrameOrientation);
            makePreviewGo(holder);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {


        // Only the preview is stopped; the camera stays open until pauseScanning releases it.
        if (mCamera != null) {
            try {
                mCamera.stopPreview();
            } catch (Exception e) {
                Log.e("com.sensetime.card", "stopPreview error:", e);
            }
        }
        isSurfaceValid = false;

    }


    /**
     * Returns null while initialization is running, after it failed, or while the single
     * recognizer is busy; Stack methods are synchronized.
     */
    private CardRecognizer getRecognizer() {
        return availableRecognizers.isEmpty() ? null : availableRecognizers.pop();
    }

    private void releaseRecognizer(CardRecognizer recognizer) {
        availableRecognizers.push(recognizer);
    }

    /**
     * 预览帧回调：必要时触发对焦，并将当前帧交给线程池进行识别
     */

    @Override
    public void onPreviewFrame(final byte[] data, final Camera camera) {
        if (data == null)
            return;

        // Checked on every frame, so autofocus is retriggered by elapsed time rather than by a
        // timer.
        if (shallStartAutoFocus()) {
            triggerAutoFocus();
        }

        if (mFirstPreviewFrame) {
            mFirstPreviewFrame = false;
            mFirstPreviewFrameAt = System.currentTimeMillis();
            // The orientation is reread from the activity once per preview start.
            mFrameOrientation = mScanActivityRef.get().getFrameOrientation();
        }

        // The borrowed recognizer must be pushed back on every path, or later frames would always
        // find the stack empty.
        final CardRecognizer recognizer = getRecognizer();
        if (executor != null && !executor.isShutdown() && recognizer != null) {
            executor.execute(new Runnable() {
                @Override
                public void run() {

                    if (executor != null && !executor.isShutdown()) {
                        // A local copy of the executor, so later changes to the field do not
                        // affect this run.
                        final ExecutorService executorService = executor;
                        // E.g. orientation 3 gives 270 degrees, and orientation 4 gives 0.
                        final int rotation = (mFrameOrientation * 90) % 360;
                        Rect guideFrame = getGuideFrame();
                        Rect regionOfInterest = new Rect();
                        // The region of interest grows the guide frame by the smaller of its left
                        // and top margins on each side; for the 1280x960 example, margin 210 gives
                        // (0, 0, 1278, 958).
                        final int margin = Math.min(guideFrame.left, guideFrame.top);
                        regionOfInterest.left = guideFrame.left - margin;
                        regionOfInterest.right = guideFrame.right + margin;
                        regionOfInterest.top = guideFrame.top - margin;
                        regionOfInterest.bottom = guideFrame.bottom + margin;
                        final TimingLogger timings = new TimingLogger("STTiming",
                                "onPreviewFrame new thread");
                        Bitmap frameBitmap = null;
                        synchronized (executorService) { // wait for NV21ToRGBABitmap
                            // to finish!
                            timings.addSplit("synchronized waiting for NV21ToRGBABitmap");
                            if (!executorService.isShutdown()) {
                                frameBitmap = Util.NV21ToRGBABitmap(data, mPreviewWidth,
                                        mPreviewHeight, rotation, regionOfInterest,
                                        mScanActivityRef.get().getApplicationContext());
                                // Rotate bitmap if needed
                                if (cameraInfoOrientation == 270 && cardOrientationVertical) {
                                    frameBitmap = Util.rotateBitmapByDegree(frameBitmap, 270);
                                } else if (cardOrientationVertical) {
                                    frameBitmap = Util.rotateBitmapByDegree(frameBitmap, 90);
                                } else {
                                    if (cameraInfoOrientation == 270) {
                                        frameBitmap = Util.rotateBitmapByDegree(frameBitmap, 180);
                                    }
                                }
                            }
                        }
                        final Bitmap nv21ToRGBABitmap = frameBitmap;
                        // Captured once so a checker cleared by pause or end during recognition is
                        // not read again.
                        final CardDoubleChecker doubleChecker = checker;
                        timings.addSplit("NV21ToRGBABitmap");

                        STService service = STService.getInstance(null);
                        // The activation state is read before recognition and decides how a
                        // detected card is verified.
                        boolean isActivated = service.isActivated();
                        if (nv21ToRGBABitmap != null && !executorService.isShutdown()) {
                            Card card = onRecognize(recognizer, guideFrame, regionOfInterest,
                                    nv21ToRGBABitmap, cardOrientationVertical);
                            timings.addSplit("recognizeCard");
                            // Shutting down under the checker's lock, after the isShutdown check,
                            // lets only the first detecting frame deliver a result.
                            if (card != null && doubleChecker != null) {
                                synchronized (doubleChecker) {
                                    if (!executorService.isShutdown()) {
                                        // shut down the thread pool
                                        // let it bring up next time
                                        executorService.shutdown();
                                        // A card is delivered, together with the face image, when
                                        // the service is activated or verifyConnect succeeds;
                                        // otherwise recognizeIdcard's result decides, and the
                                        // activity is finished with result 4 if that is false too.
                                        if (mScanActivityRef.get() instanceof IDCardActivity) {
                                            boolean verified = false;
                                            if (isActivated) {
                                                verified = true;
                                            } else if (service.verifyConnect()) {
                                                verified = true;
                                            }
                                            if (verified) {
                                                mScanActivityRef.get()
                                                        .onCardDetected(card, nv21ToRGBABitmap,
                                                                recognizer.getImgCardDetected(),
                                                                ((IDCardRecognizer) recognizer)
                                                                        .getImgCardFace());
                                                releaseRecognizer(recognizer);
                                                service.recognizeIdcard(nv21ToRGBABitmap);
                                            }
                                            if (!verified) {
                                                verified = service.recognizeIdcard(nv21ToRGBABitmap);
                                            }
                                            if (!verified) {
                                                mScanActivityRef.get().setResultAndFinish(4, null);
                                            }
                                        } else if (mScanActivityRef.get() instanceof BankCardActivity) {
                                            // Same verification as the ID path, with the bank-card
                                            // service call and no face image.
                                            boolean verified = false;
                                            if (isActivated) {
                                                verified = true;
                                            } else if (service.verifyConnect()) {
                                                verified = true;
                                            }
                                            if (verified) {
                                                mScanActivityRef.get().onCardDetected(card,
                                                        nv21ToRGBABitmap,
                                                        recognizer.getImgCardDetected());
                                                service.recognizeBankcard(nv21ToRGBABitmap);
                                            }
                                            if (!verified) {
                                                verified = service.recognizeBankcard(
                                                        nv21ToRGBABitmap);
                                            }
                                            if (!verified) {
                                                mScanActivityRef.get().setResultAndFinish(4, null);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // let camera fill the image once again
                    if (camera != null) {
                        // Hands the buffer back so the camera can deliver the next frame.
                        camera.addCallbackBuffer(data);
                    }
                    releaseRecognizer(recognizer);
                }
            });
        } else {
            // Reached when there is no recognizer or no running executor; the buffer is returned
            // here only after initialization, because the check below covers the other case, so it
            // is added exactly once.
            if (recognizer != null) {
                releaseRecognizer(recognizer);
            }
            if (camera != null && isRecognizersInit) {
                camera.addCallbackBuffer(data);
            }
        }
        // give the buffer back to the camera while recognizers are not initialized
        if (camera != null && !isRecognizersInit) {
            camera.addCallbackBuffer(data);
        }
    }

    @Override
    public void onEdgeUpdate(CardRecognizer recognizer) {
        // Forwards detection progress only while the activity is still alive.
        if (mScanActivityRef.get() != null)
            mScanActivityRef.get().onEdgeUpdate(recognizer.getDetectionInfo());
    }

    void triggerAutoFocus() {
        try {
            mAutoFocusStartedAt = System.currentTimeMillis();
            Camera.Parameters cameraParams = mCamera.getParameters();
            // A one-shot autoFocus call is made, so continuous-video mode is switched to auto
            // first; the mode then stays auto for this camera.
            if (cameraParams.getFocusMode().equals(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
                cameraParams.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
                mCamera.setParameters(cameraParams);
            }
            mCamera.autoFocus(this);

        } catch (RuntimeException e) {
            Log.w(TAG, "autoFocus error:" + e);
        }
    }

    /**
     * Without continuous focus, the first frame triggers at once. With it, the first trigger waits
     * 1000 ms after the first frame if the focus has moved, or 200 ms if it never has. Later
     * triggers need the last focus to have completed and 1500 ms to have passed since; e.g.
     * started at 10,000, completed at 10,300, true from 11,801 on. It stays false while a focus is
     * pending.
     */
    boolean shallStartAutoFocus() {
        // auto focus has not started, and it's the first time to start auto
        // focus
        if (mAutoFocusStartedAt == 0) {
            if (!isFMCVEnabled) {
                return true;
            } else {
                // use more time to give FMCV time to warm up
                if (isFMCVActive) {
                    // mFirstPreviewFrameAt is set in the first preview callback
                    if ((mFirstPreviewFrameAt != 0)
                            && (System.currentTimeMillis() - mFirstPreviewFrameAt) > 1000) {
                        // give FMCV 1s to warm up
                        return true;
                    }
                } else if (mFirstPreviewFrameAt != 0) {
                    // onAutoFocusMoving(..) has not been invoked yet
                    if ((System.currentTimeMillis() - mFirstPreviewFrameAt) > 200) {
                        // after a reasonable time
                        return true;
                    }
                }

            }
        } else {
            if ((mAutoFocusCompletedAt >= mAutoFocusStartedAt) // not 0 either
                    && (System.currentTimeMillis() - mAutoFocusCompletedAt) > 1500) {
                // the focus should have been completed long ago
                return true;
            }
        }
        return false;
    }

    @Override
    public void onAutoFocus(boolean success, Camera camera) {
        // record the time when autofocus completed
        mAutoFocusCompletedAt = System.currentTimeMillis();
    }

    /**
     * Called once on the background thread started by the constructor; a thrown
     * RecognizerInitFailException finishes the activity with result 3.
     */
    protected abstract CardRecognizer initRecognizer(Context context)
            throws RecognizerInitFailException;

    /**
     * Called on the executor thread with the borrowed recognizer and converted bitmap; a non-null
     * card ends scanning, and needRotation receives cardOrientationVertical.
     */
    protected abstract Card onRecognize(CardRecognizer cardRecognizer, Rect guideFrame,
            Rect regionOfInterest, Bitmap bitmap, boolean needRotation);

    /**
     * Called each time resumeScanning creates a new executor.
     */
    protected abstract CardDoubleChecker initDoubleChecker();
}
