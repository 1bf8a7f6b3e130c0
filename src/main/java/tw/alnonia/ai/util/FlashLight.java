/*
 * Switches the camera torch on and off. On API 23 and later it calls CameraManager.setTorchMode on
 * camera id "0". On earlier versions it opens the legacy Camera, starts a preview, sets the torch
 * flash mode and keeps that camera open until turnOff. Each turnOn schedules an automatic turnOff
 * on a Handler, so the light goes out by itself. Both methods return true whether or not the
 * hardware call worked.
 */
package tw.alnonia.ai.util;

import android.hardware.Camera;
import android.hardware.camera2.CameraManager;
import android.os.Build;
import android.os.Handler;

import javax.inject.Inject;
import javax.inject.Singleton;

import timber.log.Timber;

@Singleton
public class FlashLight {

    private CameraManager cameraManager;

    private Camera camera;

    /**
     * Created along with the object, so it posts to the Looper of the thread that constructs
     * FlashLight. That thread must have a Looper.
     */
    private Handler handler = new Handler();

    @Inject
    public FlashLight(CameraManager cameraManager) {
        this.cameraManager = cameraManager;
    }

    public boolean turnOn() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                cameraManager.setTorchMode("0", true);
            } catch (Exception e) {
                Timber.d(e, "Failed to turn on flashlight.");
            }
        } else {
            // When the camera is already open, a repeated turnOn only restarts the off timer.
            if (camera == null) {
                camera = Camera.open();
                camera.startPreview();

                Camera.Parameters params = camera.getParameters();

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ECLAIR) {
                    params.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                } else {
                    params.set("flash-mode", "torch");
                }

                camera.setParameters(params);
            }
        }

        // Cancels any pending auto-off, so each turnOn restarts the countdown instead of stacking
        // timers.
        handler.removeCallbacksAndMessages(null);

        // turn the light off automatically after three minutes
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                turnOff();
            }
        }, 3 * 60 * 1000);

        return true;
    }

    public boolean turnOff() {
        // Clears the pending auto-off so it cannot fire after a manual turnOff.
        handler.removeCallbacksAndMessages(null);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                cameraManager.setTorchMode("0", false);
            } catch (Exception e) {
                Timber.d(e, "Failed to turn off flashlight.");
            }
        } else {
            if (camera != null) {
                Camera.Parameters params = camera.getParameters();

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ECLAIR) {
                    params.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                } else {
                    params.set("flash-mode", "off");
                }

                camera.setParameters(params);
                camera.stopPreview();
                // Releasing the camera frees it for other users. Nulling the field lets the next
                // turnOn open it again.
                camera.release();
                camera = null;
            }
        }

        return true;
    }
}
