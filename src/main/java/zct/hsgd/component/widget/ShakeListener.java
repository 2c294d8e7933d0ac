/*
 * Registers for accelerometer events in its constructor. Each sample that arrives at least 70 ms
 * after the last one used is compared with that earlier sample, and a large enough change per
 * millisecond calls the listener. stop unregisters, and start is private, so listening again needs
 * a new instance.
 */
package zct.hsgd.component.widget;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.SystemClock;

/**
 * Listens to the accelerometer from construction until {@link #stop()} and reports a shake of
 * the phone (a quick, strong movement) to its listener.
 */
public class ShakeListener implements SensorEventListener {

    public interface OnShakeListener {
        void onShake();
    }

    /** Speed of change of the acceleration that counts as a shake. */
    private static final int SPEED_SHRESHOLD = 3000;
    /** Shortest time between two samples that are compared. */
    private static final int UPDATE_INTERVAL_TIME = 70;

    private SensorManager mSensorManager;
    private OnShakeListener mOnShakeListener;
    private long mLastUpdateTime;
    private float mLastX;
    private float mLastY;
    private float mLastZ;
    /**
     * False until the first sample is stored, so the first sample only sets the baseline.
     */
    private boolean mHasLast;

    public ShakeListener(Context context) {
        start(context);
    }

    private void start(Context context) {
        mSensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        // Without a sensor service or an accelerometer no events arrive, so onShake never runs.
        if (mSensorManager == null) {
            return;
        }
        Sensor sensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (sensor != null) {
            mSensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
        }
    }

    /** Stops listening to the sensor. */
    public void stop() {
        if (mSensorManager != null) {
            mSensorManager.unregisterListener(this);
        }
    }

    public void setOnShakeListener(OnShakeListener listener) {
        mOnShakeListener = listener;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        long now = SystemClock.elapsedRealtime();
        // mLastUpdateTime starts at 0, so the first interval is large and the first sample is
        // always taken.
        long interval = now - mLastUpdateTime;
        if (interval < UPDATE_INTERVAL_TIME) {
            return;
        }
        mLastUpdateTime = now;
        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];
        if (mHasLast) {
            float dx = x - mLastX;
            float dy = y - mLastY;
            float dz = z - mLastZ;
            // Length of the change vector per millisecond, times 10000. A change of 21 m/s² over
            // 70 ms gives 21 / 70 * 10000 = 3000, just enough for a shake; the same change over
            // 140 ms gives 1500.
            double speed = Math.sqrt(dx * dx + dy * dy + dz * dz) / interval * 10000;
            if (speed >= SPEED_SHRESHOLD && mOnShakeListener != null) {
                mOnShakeListener.onShake();
            }
        }
        // The sample is stored even after a shake, so the next comparison is against this one.
        mLastX = x;
        mLastY = y;
        mLastZ = z;
        mHasLast = true;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
