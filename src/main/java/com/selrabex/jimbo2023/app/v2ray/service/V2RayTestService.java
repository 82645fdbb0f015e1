/*
 * Runs delay tests for stored servers on a pool of four worker threads. Each key 7 intent resolves
 * the guid's config on the calling thread. A worker then measures it, stores the delay under the
 * guid and sends the result through V2RayServiceManager.sendMsg. Key 72 interrupts the pool and
 * swaps in a fresh one, so later requests still run, while onDestroy interrupts it for good.
 */
package com.selrabex.jimbo2023.app.v2ray.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.Pair;
import libv2ray.Libv2ray;
import prefs.PrefsManager;

/**
 * Measures server delays apart from the running connection: key 7 tests the server whose guid is
 * the content, stores the delay and replies 71 with (guid, delay); key 72 drops the pending tests.
 */
public final class V2RayTestService extends Service {
    public static final int MSG_MEASURE_CONFIG = 7;
    public static final int MSG_MEASURE_CONFIG_SUCCESS = 71;
    public static final int MSG_MEASURE_CONFIG_CANCEL = 72;
    private ExecutorService tests = Executors.newFixedThreadPool(4);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        int key = intent != null ? intent.getIntExtra("key", 0) : 0;
        if (key == MSG_MEASURE_CONFIG) {
            String guid = intent.getStringExtra("content");
            String config = guid != null ? V2RayServiceManager.getV2rayConfig(this, guid) : null;
            tests.execute(() -> {
                // A guid with no config is reported with delay -1 instead of being dropped, so the
                // caller still hears back for it.
                long delay = config != null ? Libv2ray.measureOutboundDelay(config) : -1L;
                if (guid != null) PrefsManager.saveTestDelay(guid, delay);
                V2RayServiceManager.sendMsg(this, MSG_MEASURE_CONFIG_SUCCESS, new Pair<>(guid, delay));
            });
        } else if (key == MSG_MEASURE_CONFIG_CANCEL) {
            tests.shutdownNow();
            tests = Executors.newFixedThreadPool(4);
        }
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        tests.shutdownNow();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
