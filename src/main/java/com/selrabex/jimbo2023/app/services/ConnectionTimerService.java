package com.selrabex.jimbo2023.app.services;

import kotlin.jvm.internal.Intrinsics;

import app.prefs.AppSettings;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Counts connection time once per second, persisting each value and broadcasting it.
 */
public final class ConnectionTimerService extends Service {
    public static final String TIMER_UPDATED = "com.asgarvpn.asgar2023.timerUpdated";
    public static final String TIME_EXTRA = "com.asgarvpn.asgar2023.timeExtra";
    /**
     * One Timer for the service's lifetime. Once it has been cancelled it cannot take new tasks.
     */
    private final Timer timer = new Timer();
    /** The one task counting now; a new start command replaces it. */
    private TimeTask timeTask;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        // Stops every scheduled TimeTask so no ticks or broadcasts continue after the service is
        // gone.
        this.timer.cancel();
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        // The count resumes from TIME_EXTRA, or from 0 if it is absent. A start command while
        // counting cancels the running task, so one counter ticks at a time.
        if (this.timeTask != null) {
            this.timeTask.cancel();
        }
        this.timeTask = new TimeTask(intent.getIntExtra(TIME_EXTRA, 0));
        this.timer.scheduleAtFixedRate(this.timeTask, 0L, 1000L);
        // START_NOT_STICKY: the system does not recreate the service after killing it.
        return START_NOT_STICKY;
    }

    /**
     * Holds the running count. The first run happens immediately and already reports start plus
     * one: a start of 5 broadcasts 6, then 7 one second later.
     */
    public final class TimeTask extends TimerTask {
        private int time;

        public TimeTask(int time) {
            this.time = time;
        }

        @Override
        public void run() {
            Intent intent = new Intent(ConnectionTimerService.TIMER_UPDATED);
            // The count is advanced before it is stored and sent, so the stored and broadcast
            // values always match.
            this.time = this.time + 1;
            intent.putExtra(ConnectionTimerService.TIME_EXTRA, this.time);
            AppSettings.CONNECTION_TIMER.setInt(this.time);
            Log.d("timer", "ConnectionTimerService onStartCommand");
            ConnectionTimerService.this.sendBroadcast(intent);
        }
    }
}
