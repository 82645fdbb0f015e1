/*
 * A singleton around one V2RayPoint core. startV2Ray picks a service class from pref_mode and
 * starts it, and the service, reached through serviceControl, drives startV2rayPoint and
 * stopV2rayPoint. startV2rayPoint builds the config for selectedGuid, runs the core, shows the
 * foreground notification and, on success, registers messageReceiver on ACTION_SERVICE. Results go
 * back as broadcasts on ACTION_ACTIVITY with an int "key" and a Serializable "content".
 */
package com.selrabex.jimbo2023.app.v2ray.service

import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.preference.PreferenceManager
import com.google.gson.Gson
import com.selrabex.jimbo2023.app.services.ConnectionTimerService
import com.selrabex.jimbo2023.app.v2ray.dto.EConfigType
import com.selrabex.jimbo2023.app.v2ray.dto.V2rayConfig
import libv2ray.V2RayPoint
import prefs.PrefsManager
import reporting.CrashReporter
import java.lang.ref.SoftReference

/**
 * Starts the VPN or proxy-only service by the `pref_mode` setting, runs the core with the selected
 * server's config, and answers the app's messages (ServiceMessenger.sendToService) by broadcast on ACTION_ACTIVITY.
 */
object V2RayServiceManager {
    const val ACTION_SERVICE = "com.asgarvpn.asgar2023.action.service"
    const val ACTION_ACTIVITY = "com.asgarvpn.asgar2023.action.activity"
    /**
     * The RUNNING, NOT_RUNNING and *_SUCCESS/FAILURE codes are sent out; QUERY, STOP and
     * MEASURE_DELAY are the ones ReceiveMessageHandler answers.
     */
    const val MSG_STATE_RUNNING = 11
    const val MSG_STATE_NOT_RUNNING = 12
    const val MSG_STATE_START_SUCCESS = 31
    const val MSG_STATE_START_FAILURE = 32
    const val MSG_STATE_STOP = 4
    const val MSG_STATE_STOP_SUCCESS = 41
    const val MSG_MEASURE_DELAY = 6
    const val MSG_MEASURE_DELAY_SUCCESS = 61
    const val MSG_STATE_QUERY = 9991
    private const val NOTIFICATION_ID = 1
    private const val TAG = "V2RayServiceManager"

    val v2rayPoint = V2RayPoint(CoreCallback())
    private val messageReceiver = ReceiveMessageHandler()
    /**
     * A soft reference can be cleared, so every use goes through get() and returns quietly on
     * null.
     */
    var serviceControl: SoftReference<ServiceControl>? = null
    var currentRemarks = ""
    /**
     * Set by each startV2Ray and read by selectedGuid, so a later restart through startV2rayPoint
     * keeps the last start's choice.
     */
    private var smart = false

    @JvmStatic
    @JvmOverloads
    fun startV2Ray(context: Context, smart: Boolean = false) {
        this.smart = smart
        val mode = PreferenceManager.getDefaultSharedPreferences(context).getString("pref_mode", "VPN")
        // Any mode other than "VPN", including null, picks the proxy-only service.
        val service = if (mode == "VPN") V2RayVpnService::class.java else V2RayProxyOnlyService::class.java
        val intent = Intent(context.applicationContext, service)
        // From Android O a started service must soon call startForeground, which showNotification
        // does.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) NotificationHelper.startForegroundService(context, intent) else context.startService(intent)
    }

    @JvmStatic
    fun isRunning(): Boolean = v2rayPoint.isRunning

    /** The selected server: the first stored guid (a smart start takes the first CUSTOM one). */
    fun selectedGuid(): String? {
        val guids = PrefsManager.getServerGuids()
        // For stored guids [a VMESS, b CUSTOM] a smart start picks b and a normal start picks a; a
        // smart start with no CUSTOM falls back to a, and no guids gives null.
        return (if (smart) guids.firstOrNull { PrefsManager.loadProfile(it)?.configType == EConfigType.CUSTOM } else null) ?: guids.firstOrNull()
    }

    /** The JSON config of a stored profile: the raw one kept for it, else one made from its fields. */
    @JvmStatic
    fun getV2rayConfig(context: Context, guid: String): String? {
        // A raw config that is blank is passed over, and the config is built from the profile's
        // fields instead.
        PrefsManager.loadRaw(guid)?.let { if (it.isNotBlank()) return it }
        val profile = PrefsManager.loadProfile(guid) ?: return null
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        // A missing or non-numeric port falls back to 10808.
        val socksPort = prefs.getString("pref_socks_port", "10808")?.toIntOrNull() ?: 10808
        val config = V2rayConfig.fromProfile(profile, socksPort)
        // the DNS settings: remote servers and the domestic one, fake DNS, a local DNS inbound
        val servers = "${prefs.getString("pref_remote_dns", "")},${prefs.getString("pref_domestic_dns", "")}".split(",").map { it.trim() }.filter { it.isNotEmpty() }
        if (servers.isNotEmpty()) config.dns = V2rayConfig.DnsBean(servers)
        if (prefs.getBoolean("pref_fake_dns_enabled", false)) config.fakedns = listOf(V2rayConfig.FakednsBean())
        val localDnsPort = prefs.getString("pref_local_dns_port", "")?.toIntOrNull()
        // Added only when enabled and the port is numeric; it forwards to the first DNS server on
        // port 53 over tcp and udp, or to the fixed address when the list is empty.
        if (prefs.getBoolean("pref_local_dns_enabled", false) && localDnsPort != null) config.inbounds?.add(V2rayConfig.InboundBean("dns-in", "127.0.0.1", localDnsPort,
            "dokodemo-door", V2rayConfig.InSettingsBean(servers.firstOrNull() ?: "1.1.1.1", 53, "tcp,udp")))
        return Gson().toJson(config)
    }

    fun startV2rayPoint() {
        val service = serviceControl?.get()?.getService() ?: return
        // An already running core is not started again, and no notification is posted.
        if (v2rayPoint.isRunning) return
        val guid = selectedGuid()
        val config = guid?.let { getV2rayConfig(service, it) }
        try {
            // With no guid or no profile the config is null, so this goes through the report and
            // ends in the failure branch.
            if (config == null) throw IllegalStateException("no server selected")
            // Read before showNotification, which uses it as the title.
            currentRemarks = PrefsManager.loadProfile(guid)?.remarks ?: ""
            v2rayPoint.configureFileContent = config
            v2rayPoint.domainName = guid
            v2rayPoint.runLoop()
        } catch (e: Exception) {
            CrashReporter.report(TAG, "startV2rayPoint", e, config ?: "")
        }
        // a service started for the foreground must show its notification, even when it stops at once
        showNotification(service)
        // Success or failure is judged only by the core's state after the call.
        if (v2rayPoint.isRunning) {
            // The receiver is registered only on success, which is when stopV2rayPoint unregisters
            // it.
            ContextCompat.registerReceiver(service, messageReceiver, IntentFilter(ACTION_SERVICE), ContextCompat.RECEIVER_EXPORTED)
            sendMsg(service, MSG_STATE_START_SUCCESS, "")
            service.startService(Intent(service, ConnectionTimerService::class.java).putExtra(ConnectionTimerService.TIME_EXTRA, 0))
        } else {
            sendMsg(service, MSG_STATE_START_FAILURE, "")
            // On failure the service is stopped through serviceControl.
            serviceControl?.get()?.stopService()
        }
    }

    fun stopV2rayPoint() {
        val service = serviceControl?.get()?.getService() ?: return
        if (v2rayPoint.isRunning) {
            v2rayPoint.stopLoop()
            sendMsg(service, MSG_STATE_STOP_SUCCESS, "")
            try {
                // Unregistering a receiver that is not registered throws, so the error is reported
                // rather than thrown.
                service.unregisterReceiver(messageReceiver)
            } catch (e: Exception) {
                CrashReporter.report(TAG, "stopV2rayPoint", e, "")
            }
        }
        service.stopService(Intent(service, ConnectionTimerService::class.java))
        // Runs even when the core was not running; true also removes the notification.
        service.stopForeground(true)
    }

    fun measureV2rayDelay(context: Context) {
        // Runs on a new thread, since ReceiveMessageHandler calls it on the main thread; the delay
        // is sent as a string.
        Thread { sendMsg(context, MSG_MEASURE_DELAY_SUCCESS, v2rayPoint.measureDelay().toString()) }.start()
    }

    @JvmStatic
    fun sendMsg(context: Context, what: Int, content: java.io.Serializable) {
        // setPackage keeps the broadcast inside this app.
        context.sendBroadcast(Intent(ACTION_ACTIVITY).setPackage(context.packageName).putExtra("key", what).putExtra("content", content))
    }

    private fun showNotification(service: Service) {
        // Stays empty below Android O, where notification channels do not exist.
        var channelId = ""
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationHelper.createV2rayServiceChannel()
            NotificationHelper.setLockscreenVisibilityPrivate(channel)
            service.getSystemService(NotificationManager::class.java)?.createNotificationChannel(channel)
            channelId = channel.id
        }
        val builder = NotificationCompat.Builder(service, channelId)
            .setSmallIcon(android.R.drawable.ic_lock_lock)
            .setContentTitle(currentRemarks)
            .setOngoing(true)
        service.packageManager.getLaunchIntentForPackage(service.packageName)?.let {
            // Tapping the notification opens the app's launch activity.
            builder.setContentIntent(PendingIntent.getActivity(service, 0, it, PendingIntent.FLAG_IMMUTABLE))
        }
        // The fixed id makes each call replace the earlier notification.
        service.startForeground(NOTIFICATION_ID, builder.build())
    }

    /** What the core reports back; a VPN service sets up its interface when the loop is up. */
    private class CoreCallback : libv2ray.V2RayCallback {
        override fun setup(parameters: String): Long {
            // The core asks for setup, and the service behind serviceControl is started then.
            serviceControl?.get()?.startService()
            return 0
        }

        override fun shutdown(): Long = 0

        override fun onEmitStatus(code: Long, status: String): Long {
            Log.d(TAG, status)
            return 0
        }
    }

    private class ReceiveMessageHandler : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val control = serviceControl?.get() ?: return
            // A missing intent or key gives 0 or null, which matches no branch.
            when (intent?.getIntExtra("key", 0)) {
                MSG_STATE_QUERY -> sendMsg(control.getService(), if (v2rayPoint.isRunning) MSG_STATE_RUNNING else MSG_STATE_NOT_RUNNING, "")
                MSG_STATE_STOP -> control.stopService()
                MSG_MEASURE_DELAY -> measureV2rayDelay(control.getService())
            }
        }
    }
}
