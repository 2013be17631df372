/*
 * Runs the camera screen for ID card capture. onCreate reads the shared MLCnIcrCapture settings,
 * picks the screen orientation and an expected camera size from device memory and display, builds
 * the CameraManager and lays a ViewfinderView over the preview. The camera opens once the preview
 * surface exists, through surfaceCreated or onResume, and a CaptureHandler then drives decoding
 * and calls back into finishWithSuccess, finishWithFailure or onDecodeSideError. When the camera
 * reports its preview size, postPreviewSize resizes the frame layout to the preview's aspect
 * ratio, publishes that size through a static latch read by getPreviewSize, and starts a thread
 * that keeps the viewfinder at its expected size. Each way out sets a status on MLCnIcrCapture and
 * calls onCardDectected before the activity closes.
 */
package com.huawei.hms.mlplugin.card.icr.cn;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Message;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.huawei.hms.ml.camera.CameraConfig;
import com.huawei.hms.ml.camera.CameraManager;
import com.huawei.hms.ml.common.utils.SmartLog;
import com.huawei.hms.mlplugin.card.icr.cn.view.ViewfinderView;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CountDownLatch;

/**
 * <p>Main icr card recognize input activity, which controls the whole process of
 * image capture and analysis.</p>
 *
 */
public final class CaptureActivity extends Activity implements SurfaceHolder.Callback, CameraManager.CameraSizeListener {
    private static final String TAG = "CaptureActivity";
    /**
     * Static latch that the first postPreviewSize counts down; nothing in this class resets it, so
     * after the first count every getPreviewSize call returns at once with the current fixedSize.
     */
    private static final CountDownLatch sizeReady = new CountDownLatch(1);
    private MLCnIcrCapture capture;
    private CaptureHandler previewHandler;
    /**
     * Set by surfaceCreated and cleared by surfaceDestroyed; onResume reads it to decide whether
     * to open the camera now or wait for the surface callback.
     */
    private boolean surfaceReady = false;
    private ViewfinderView viewfinderView;
    private SurfaceView surfaceView;
    private FrameLayout frameLayout;
    private CameraManager cameraManager;
    private UiMonitorThread monitorThread;
    /**
     * Layout size computed in postPreviewSize on the UI thread and read statically by
     * getPreviewSize callers on other threads.
     */
    private static Point fixedSize;
    private Timer tipTimer;
    private TimerTask tipTask;
    /**
     * True from the moment an error tip is shown until the timer task restores the normal tip;
     * while it is true, showErrorTip ignores new error codes.
     */
    private boolean tipPending;

    /**
     * Converts total device RAM from bytes to megabytes by dividing twice by 1024; for example
     * 3,221,225,472 bytes gives 3072.
     */
    private long getTotalMemoryMb() {
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo mInfo = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(mInfo);
        return mInfo.totalMem / 1024L / 1024L;
    }
    
    /**
     * Looks up the frame layout and preview surface; the posted runnable only logs their sizes
     * after the view has been attached and laid out.
     */
    private void initViews() {
        frameLayout = (FrameLayout) findViewById(R.id.fl_id);
        surfaceView = (SurfaceView) findViewById(R.id.IDpreview_view);
        surfaceView.post(new Runnable() {
            @Override
            public void run() {
                SmartLog.i(TAG, "surfaceView width is : " + (surfaceView != null ? surfaceView.getWidth() : 0));
                SmartLog.i(TAG, "surfaceView height is : " + (surfaceView != null ? surfaceView.getHeight() : 0));
            }
        });
    }

    /**
     * On back key pressed, i.e. when the user has cancelled the capture
     */
    @Override
    public void onBackPressed() {
        // Status -2 is the cancel code in MLCnIcrCapture, so onCardDectected calls onCanceled on
        // the caller's callback before the activity closes.
        capture.setStatus(-2);
        capture.onCardDectected();
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        capture = MLCnIcrCapture.getInstance();
        // Set rotation angle of screen
        MLCnIcrCaptureConfig mlCnIcrCaptureConfig = capture.getSetting();
        int orientation = mlCnIcrCaptureConfig.getOrientation();
        // Orientation 2 gives portrait; 1 and every other value give landscape.
        if (orientation == 1) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else if (orientation == 2) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);


        // Total memory decides the expected camera size chosen below.
        long totalMem = getTotalMemoryMb();
        int screenwidth = getResources().getDisplayMetrics().widthPixels;
        int screenheight = getResources().getDisplayMetrics().heightPixels;
        SmartLog.i(TAG, "screenwidth is : " + screenwidth);
        SmartLog.i(TAG, "screenheight is : " + screenheight);

        boolean landscape = DisplayUtils.isLandscape(this);
        Point realSize = new Point();
        getWindowManager().getDefaultDisplay().getRealSize(realSize);

        CameraConfig.Factory factory = new CameraConfig.Factory();
        int angle;
        // The camera orientation is 0 degrees when the display is landscape and 90 degrees when it
        // is portrait.
        if (landscape) {
            angle = 0;
        } else {
            angle = 90;
        }

        factory.setCameraOrientation(angle);
        factory.setRecordingHint(false);

        // Devices under 1500 MB ask for 960x540. Others ask for 1920x1080, unless
        // DeviceChecker.isHuaweiMateX returns true, in which case the full real display size is
        // requested.
        if (totalMem < 1500) {
            SmartLog.i(TAG, "run this code totalMem < 1500");
            factory.setCameraExpectSize(new Point(960, 540));
        } else {
            SmartLog.i(TAG, "run this code totalMem > 1500");
            if (DeviceChecker.isHuaweiMateX(landscape, realSize.x, realSize.y, this)) {
                SmartLog.i(TAG, "this device type is huawei mate X");
                factory.setCameraExpectSize(realSize);
            } else {
                factory.setCameraExpectSize(new Point(1920, 1080));
            }
        }

        // The camera manager must exist before initViewfinder, which passes it to the
        // ViewfinderView. The size listener is registered last, so postPreviewSize finds both
        // views already created.
        cameraManager = new CameraManager(getApplicationContext(), factory.create());
        setContentView(R.layout.mlkit_icr_idcardpreview);
        initViews();
        initViewfinder();
        cameraManager.setCameraSizeListener(this);
    }

    /**
     * Releases the capture handler, the camera and the UI monitor thread.
     */
    @Override
    protected void onDestroy() {
        // The handler quits first, which stops preview and the decode thread, before the camera
        // manager is destroyed. Clearing hasActivity lets MLCnIcrCapture.capture open a new
        // activity later.
        if (previewHandler != null) {
            previewHandler.quit();
            previewHandler = null;
        }
        capture.setHasActivity(false);
        cameraManager.onDestroy();
        cameraManager = null;
        super.onDestroy();
        // stopMonitoring only clears a flag, so the monitor thread ends after its current check
        // and sleep.
        if (monitorThread != null) {
            monitorThread.stopMonitoring();
            monitorThread = null;
        }
    }

    /**
     * Called when activity is not available to user temporarily
     */
    @Override
    protected void onPause() {
        super.onPause();
        cameraManager.onPause();
    }

    /**
     * Called when activity is recovery and ready for next action
     */
    @Override
    protected void onResume() {
        super.onResume();
        SurfaceHolder surfaceHolder = surfaceView.getHolder();
        // If the surface survived a pause, the camera reopens at once; otherwise surfaceCreated
        // opens it once the surface exists.
        if (surfaceReady) {
            initCamera(surfaceHolder);
        } else {
            surfaceHolder.addCallback(this);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only a finger lift counts. Outside the top-right region it requests a focus and consumes
        // the event; lifts inside that region, and every other action, return false so the touch
        // is not consumed.
        float x = event.getX();
        float y = event.getY();
        Point size = DisplayUtils.getRealScreenSize(this);
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Touches in the top-right corner do not refocus the camera
            if (isInTopRightArea(x, y, size)) {
                return false;
            }
            if (previewHandler != null) {
                previewHandler.focusCamera();
            }
            return true;
        }
        return false;
    }

    @Override
    public void postPreviewSize(final Point size) {
        // Called with the camera's preview size. The work is posted to the viewfinder so the
        // layout change runs on the UI thread.
        if (viewfinderView == null || frameLayout == null) {
            SmartLog.w(TAG, "postPreviewSize view not ready");
            return;
        }
        viewfinderView.post(new Runnable() {
            @Override
            public void run() {
                Point screenSize = DisplayUtils.getScreenSize(CaptureActivity.this);
                int width = size.x;
                int height = size.y;
                SmartLog.i(TAG, "ScreenSize = " + screenSize.x + " x " + screenSize.y);
                SmartLog.i(TAG, "PreviewSize = " + width + " x " + height);

                // The screen ratio is width over height. The preview ratio is turned to match the
                // current orientation, so both ratios compare the same axes.
                float screenRatio = screenSize.x * 1.0f / screenSize.y;
                float previewRatio;
                if (DisplayUtils.isLandscape(CaptureActivity.this)) {
                    previewRatio = width * 1.0f / height;
                } else {
                    previewRatio = height * 1.0f / width;
                }

                int fixWidth;
                int fixHeight;

                // The side that would leave a gap is pinned to the screen, and the other side is
                // scaled up so the layout covers the screen at the preview's aspect ratio. For
                // example, on a 1080x2340 portrait screen (ratio 0.4615) with a 1920x1080 preview,
                // previewRatio is 1080/1920 = 0.5625, so fixHeight is 2340 and fixWidth is
                // (int)(2340*0.5625) = 1316.
                if (screenRatio > previewRatio) {
                    fixWidth = screenSize.x;
                    fixHeight = (int) (fixWidth / previewRatio);
                } else if (screenRatio < previewRatio) {
                    fixHeight = screenSize.y;
                    fixWidth = (int) (fixHeight * previewRatio);
                } else {
                    fixWidth = screenSize.x;
                    fixHeight = screenSize.y;
                }
                SmartLog.i(TAG, "postPreviewSize fixWidth: " + fixWidth);
                SmartLog.i(TAG, "postPreviewSize fixHeight: " + fixHeight);
                ViewGroup.LayoutParams params = frameLayout.getLayoutParams();
                params.width = fixWidth;
                params.height = fixHeight;
                frameLayout.setLayoutParams(params);
                // fixedSize is set before countDown, so threads released from getPreviewSize see
                // the new value.
                fixedSize = new Point(fixWidth, fixHeight);
                sizeReady.countDown();
                // start UiMonitorThread
                if (null == monitorThread) {
                    monitorThread = new UiMonitorThread(CaptureActivity.this);
                    monitorThread.start();
                }
            }
        });
    }

    /**
     * Called when the surface format or size changes; nothing to do here.
     * @param surfaceHolder SurfaceView object
     * @param format        Surface format
     * @param width         Width of surface
     * @param height        Height of surface
     */
    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
    }

    /**
     * @param surfaceHolder SurfaceView object
     */
    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        // The flag stops a repeated surfaceCreated from opening the camera a second time.
        if (!surfaceReady) {
            surfaceReady = true;
            initCamera(surfaceHolder);
        }
    }

    /**
     * @param surfaceHolder SurfaceView object
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        // Clearing the flag makes the next onResume wait for a new surface instead of opening the
        // camera on one that is gone.
        surfaceReady = false;
    }


    private void initViewfinder() {
        viewfinderView = new ViewfinderView(this, cameraManager);
        // -1 by -1 is MATCH_PARENT on both sides, so the viewfinder overlays the whole frame
        // layout.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(-1, -1);
        viewfinderView.setLayoutParams(params);
        frameLayout.addView(viewfinderView);
        viewfinderView.post(new Runnable() {
            @Override
            public void run() {
                SmartLog.i(TAG, "viewfinderView width is : " + (viewfinderView != null ? viewfinderView.getWidth() : 0));
                SmartLog.i(TAG, "viewfinderView height is : " + (viewfinderView != null ? viewfinderView.getHeight() : 0));
            }
        });
    }


    /**
     * Blocks until the first postPreviewSize runnable has run on the UI thread, so a call on the
     * UI thread before then would block the very thread that counts the latch down. Returns null
     * if the wait is interrupted.
     */
    public static Point getPreviewSize() {
        try {
            sizeReady.await();
        } catch (InterruptedException e) {
            SmartLog.i(TAG, "CaptureActivity::getAdapterSize InterruptedException occur");
            return null;
        }
        return fixedSize;
    }

    /**
     * Status -1 makes onCardDectected call onFailure, but only when the result carries a card
     * bitmap.
     */
    public void finishWithFailure(MLCnIcrCaptureResult result) {
        capture.setStatus(-1);
        capture.setResult(result);
        capture.onCardDectected();
        finish();
    }

    /**
     * Status 0 makes onCardDectected pass the result to onSuccess.
     */
    public void finishWithSuccess(MLCnIcrCaptureResult result) {
        capture.setStatus(0);
        capture.setResult(result);
        capture.onCardDectected();
        finish();
    }

    /**
     * Shows the side-specific error tip, then posts decode_failed to the handler, which requests
     * another preview frame so scanning goes on.
     */
    public void onDecodeSideError(int errorCode) {
        showErrorTip(errorCode);
        if (previewHandler != null) {
            Message message = Message.obtain(previewHandler, R.id.mlkit_icr_decode_failed);
            previewHandler.sendMessage(message);
        }
    }

    /**
     * Carries the viewfinder and its target size from the monitor thread to the UI thread, where
     * ViewfinderView.refresh is called.
     */
    private static final class RefreshRunnable implements Runnable {

        ViewfinderView view;

        Point size;

        public RefreshRunnable(ViewfinderView view, Point size) {
            this.view = view;
            this.size = size;
        }

        @Override
        public void run() {
            SmartLog.w(TAG, "start to refresh view");
            view.refresh(size);
            SmartLog.w(TAG, "refresh view end");
        }
    }

    private void showErrorTip(int errorCode) {
        // While an earlier tip is still showing, new error codes are dropped and the timer is not
        // restarted.
        if (tipPending) {
            return;
        }
        // Code 1 selects the back-side error text and 2 the front-side one; any other code keeps
        // the current text but still turns it the error color.
        if (errorCode == 1) {
            viewfinderView.setTipText(getResources().getString(R.string.mlkit_icr_card_back_error));
        }
        if (errorCode == 2) {
            viewfinderView.setTipText(getResources().getString(R.string.mlkit_icr_card_front_error));
        }
        viewfinderView.setTipColor(getResources().getColor(R.color.mlkit_icr_tips_error_color));

        if (null != tipTimer) {
            tipTimer.cancel();
            tipTimer = null;
        }
        if (null != tipTask) {
            tipTask.cancel();
            tipTask = null;
        }
        // The task runs on the Timer's own thread, not on the UI thread. It restores the normal
        // front or back guidance, chosen from the current config, and clears tipPending.
        tipTask = new TimerTask() {
            @Override
            public void run() {
                if (MLCnIcrCapture.getInstance().isFront()) {
                    viewfinderView.setTipText(getResources().getString(R.string.mlkit_icr_card_front_tips));
                    viewfinderView.setTipColor(getResources().getColor(R.color.mlkit_icr_tips_color));
                } else {
                    viewfinderView.setTipText(getResources().getString(R.string.mlkit_icr_card_back_tips));
                    viewfinderView.setTipColor(getResources().getColor(R.color.mlkit_icr_tips_color));
                }
                tipPending = false;
            }
        };
        tipTimer = new Timer();
        // The normal guidance returns 2000 ms after the error tip appears.
        tipTimer.schedule(tipTask, 2000);
        tipPending = true;
    }

    /**
     * True when x is past 80% of the width and y is within the top quarter; on a 1080x2340 screen
     * that means x > 864 and y < 585.
     */
    private boolean isInTopRightArea(float x, float y, Point size) {
        if (x > size.x * 8 / 10.0f && y < size.y / 4.0f) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * On IOException or IllegalArgumentException the method logs the error and returns without
     * touching the handler, so no preview runs until the camera is initialised again. The first
     * success creates and starts the CaptureHandler; later ones, for example after a resume, only
     * restart preview on the existing handler.
     */
    private void initCamera(SurfaceHolder surfaceHolder) {
        try {
            cameraManager.initCamera(surfaceHolder);
            cameraManager.preSetCameraCallback();
        } catch (IOException ioe) {
            SmartLog.e(TAG, "initCamera occur IOException");
            return;
        } catch (IllegalArgumentException e) {
            SmartLog.e(TAG, "initCamera occur IllegalArgumentException");
            return;
        }

        if (previewHandler == null) {
            previewHandler = new CaptureHandler(this, cameraManager);
            previewHandler.start();
        } else {
            previewHandler.restartPreview();
        }
    }

    /**
     * <p>A thread monitoring UI size changes and notify relative controllers to
     * adapt to the change</p>
     */
    private final static class UiMonitorThread extends Thread {
        /**
         * Weak reference to the activity; each check returns early once the activity is gone or
         * destroyed.
         */
        private WeakReference<CaptureActivity> activityRef;
        /**
         * Cleared by stopMonitoring to end the polling loop.
         */
        private boolean running = true;

        public UiMonitorThread(CaptureActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        private void checkViewSize() {
            CaptureActivity instance = activityRef.get();
            if (instance == null || instance.isDestroyed()) {
                return;
            }
            ViewfinderView viewFinder = instance.viewfinderView;
            // Compares the viewfinder's actual size with DisplayUtils.getExpectedViewSize and, on
            // any mismatch, posts a refresh to the UI thread.
            Point expectedSize = DisplayUtils.getExpectedViewSize(instance);
            int width = viewFinder.getWidth();
            int height = viewFinder.getHeight();
            if (width != expectedSize.x || height != expectedSize.y) {
                // refresh view
                instance.runOnUiThread(new RefreshRunnable(viewFinder, expectedSize));
            }
        }

        public void stopMonitoring() {
            this.running = false;
        }

        @Override
        public void run() {
            // Polls every 50 ms. An interrupt is only logged and the loop goes on, so only
            // stopMonitoring ends it.
            while (running) {
                checkViewSize();
                try {
                    sleep(50);
                } catch (InterruptedException e) {
                    SmartLog.e("UIMonitorThread", "InterruptedException e = " + e.getMessage());
                }
            }
        }
    }
}
