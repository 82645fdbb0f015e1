/*
 * Shows a connecting dialog after a proxy connection starts, decides from the service's delay
 * measurement and the current network whether the connection works, and requests a connect
 * interstitial around that outcome. onCreate inflates the binding, registers
 * serviceMessageReceiver and then branches on LOAD_ADS_BY_VPN: without it, the ad is requested
 * over the current network at once (or showConnectingUi runs); with it, either a delay measurement
 * is asked of the service or checkConnectionAndAds runs. Later steps are posted as numbered
 * ConnectingTask callbacks on the main looper. connectedShown and stopSuppressed decide whether
 * onPause stops the service, and binding lives only from onCreate to onDestroy.
 */
package com.selrabex.jimbo2023.app.ui

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.webkit.WebView
import android.widget.Toast
import appcontext.AppContextHolder
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.rewarded.RewardItem
import helpers.ServiceMessenger
import com.google.firebase.analytics.FirebaseAnalytics
import com.selrabex.jimbo2023.app.App
import com.selrabex.jimbo2023.app.R
import com.selrabex.jimbo2023.app.v2ray.service.NotificationHelper
import com.selrabex.jimbo2023.app.v2ray.service.V2RayServiceManager
import app.ads2.ConnectingAdLoadCallback
import app.ads2.ConnectingClickListener
import app.ads2.ConnectingTask
import app.ui.binding.DialogLayoutBinding
import reporting.CrashReporter
import app.prefs.AppSettings
import java.util.Locale

/**
 * The reward callback is empty, so an earned reward changes no state here.
 */
class ConnectingActivity : Hilt_ConnectingActivity(), OnUserEarnedRewardListener {

    /**
     * Counts delay measurements re-requested after a failed result; the receiver retries only
     * while it is below 4.
     */
    var pingRetryCount = 0
    var binding: DialogLayoutBinding? = null
    lateinit var connectionText: String
    /**
     * Once true, onPause no longer stops the service; set by handlePingResult on an accepted delay
     * and by showConnectingUi when CLICK_TO_CON is off.
     */
    @JvmField var connectedShown = false
    /**
     * Last delay parsed from the service broadcast; -1 and 0 count as a failed measurement, and
     * the value is also shown in the cannot-connect text.
     */
    var pingMillis: Long = 0L
    var autoConnectFailed = false
    val logTag = "ConnectingActivity"
    /**
     * Set in onDestroy, when binding becomes null; checkConnectionAndAds tests it first, since it
     * may run from a posted callback.
     */
    var activityDestroyed = false
    /**
     * Keeps the success toast to one per activity even if several success broadcasts arrive; reset
     * in onCreate.
     */
    var pingToastShown = false
    /**
     * showConnectInterstitial does nothing while this is null; onDestroy clears it.
     */
    @JvmField var interstitialAd: InterstitialAd? = null
    /**
     * Set on entry to showConnectingUi, even when that method then returns early for lack of a
     * usable network.
     */
    @JvmField var networkChecked = false
    var isConnectingUi = false
    /**
     * Like connectedShown, keeps onPause from stopping the service and calling checkForceUpdate.
     */
    @JvmField var stopSuppressed = false
    val adTag = "ConnectingActivity"

    /**
     * Registered in onCreate for the activity action and unregistered in onDestroy.
     */
    private val serviceMessageReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // The receiver only acts on MSG_MEASURE_DELAY_SUCCESS; any other code, or a missing
            // extra (read as 0), is ignored.
            val code: Int? = intent?.getIntExtra("key", 0)
            if (intent != null && code == V2RayServiceManager.MSG_MEASURE_DELAY_SUCCESS) {
                binding!!
                try {
                    Log.e("mMsgReceiver", "ConnectingActivity MSG_MEASURE_DELAY_SUCCESS : " + intent.getStringExtra("content"))
                    // The "content" extra must be a whole number; a missing or non-numeric value
                    // throws here and ends in the catch, which reports it.
                    pingMillis = intent.getStringExtra("content")!!.toLong()
                    // Example: a result of -1 with pingRetryCount 0 re-requests and sets the count
                    // to 1; after four retries a fifth failed result falls through to
                    // showCannotConnectUi.
                    if ((pingMillis == -1L || pingMillis.toInt() == 0) && pingRetryCount < 4) {
                        // retry the delay measurement
                        ServiceMessenger.sendToService(this@ConnectingActivity, V2RayServiceManager.MSG_MEASURE_DELAY)
                        pingRetryCount += 1
                        return
                    }
                    // Success needs a measured delay above 0 and under 8000 ms, so exactly 8000 fails
                    // here, while handlePingResult accepts values up to and including 8000.
                    if (pingMillis != -1L && pingMillis != 0L && pingMillis < 8000L) {
                        if (pingToastShown) return
                        pingToastShown = true
                        connectionText = "${getString(R.string.connection_delay_success, pingMillis)}"
                        Toast.makeText(this@ConnectingActivity, connectionText, Toast.LENGTH_LONG).show()
                        if (AppSettings.CONNECTION_PING.getBoolean()) {
                            // The follow-up task is posted 2 s later, and only when
                            // CONNECTION_PING is enabled.
                            Handler(Looper.getMainLooper()).postDelayed(ConnectingTask(this@ConnectingActivity,4), 2000L)
                        }
                    } else {
                        showCannotConnectUi()
                    }
                } catch (e: Exception) {
                    CrashReporter.report(logTag, "mMsgReceiver", e, "")
                }
            }
        }
    }

    /**
     * Returns without touching the UI when there is no active network, its capabilities cannot be
     * read, or it has none of the cellular, Wi-Fi or VPN transports.
     */
    fun showConnectingUi() {
        networkChecked = true
        val manager = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork: Network? = manager.getActiveNetwork()
        if (activeNetwork == null) return
        val caps = try {manager.getNetworkCapabilities(activeNetwork)} catch (e: Exception) {null} ?: return
        if (!caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) && !caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) && !caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) return
        binding!!.apply {
            subtitleBold.text = resources.getString(R.string.connecting_to_proxy)
            progressBar.visibility = View.GONE
            // Without CLICK_TO_CON the connection is treated as shown and the interstitial is
            // shown at once; with it, the primary button is left for the user.
            if (!AppSettings.CLICK_TO_CON.getBoolean()) {
                connectedShown = true
                primaryButton.visibility = View.GONE
                showConnectInterstitial()
            } else {
                primaryButton.visibility = View.VISIBLE
            }
            primaryButton.setTextColor(Color.GREEN)
            closeButton.visibility = View.VISIBLE
            // connectionText is lateinit and reading it unset would throw; it is set only by the
            // receiver's success path or by showCannotConnectUi.
            if (::connectionText.isInitialized){
                bodyRegular.visibility = View.VISIBLE
                bodyRegular.text = connectionText
            }
        }
    }

    /**
     * Hides the progress bar, first image, texts and primary button, and shows the title, close
     * button, container and second image.
     */
    fun showConnectedUi() {
        isConnectingUi = true
        binding!!.apply {
            closeButton.visibility = View.VISIBLE
            progressBar.visibility = View.GONE
            titleBold.visibility = View.VISIBLE
            firstImage.visibility = View.GONE
            subtitleBold.visibility = View.GONE
            bodyRegular.visibility = View.GONE
            primaryButton.visibility = View.GONE
            containerLayout.visibility = View.VISIBLE
            secondImage.visibility = View.VISIBLE
        }
    }

    /**
     * Reached from the receiver on a failed delay and from handlePingResult when pingMillis is
     * over 8000.
     */
    fun showCannotConnectUi() {
        try {
            connectionText = getString(R.string.cannot_connect_to_server,pingMillis.toString())
            binding!!.apply {
                if ( AppSettings.AUTO_CONNECT.getBoolean())
                    primaryButton.text = getString(R.string.cannot_connect_to_proxy_automatic_mode)
                else primaryButton.text = getString(R.string.retry)
                primaryButton.visibility = View.VISIBLE
                closeButton.visibility = View.GONE
                primaryButton.setTextColor(Color.RED)
                subtitleBold.text = getString(R.string.cannot_connect_to_proxy)
                firstImage.visibility = View.VISIBLE
                progressBar.visibility = View.GONE
                autoConnectFailed = true
                bodyRegular.visibility = View.VISIBLE
                bodyRegular.text = connectionText
                // With AUTO_CONNECT a follow-up task is posted after 1.5 s; otherwise a
                // stop-and-disconnect broadcast goes out immediately, leaving the retry button.
                if (AppSettings.AUTO_CONNECT.getBoolean()){
                    Handler(Looper.getMainLooper()).postDelayed(ConnectingTask(this@ConnectingActivity,1), 1500L)
                } else {
                    sendBroadcast(Intent("asgarvpnStopV2rayServiceAndDisconnectIntentFilter"))
                }
            }
        } catch (e: Exception) {
            CrashReporter.report(logTag, "changeUIstateToCannotConnect", e, "")
        }
    }

    /**
     * "78.1" is parsed as a float and compared with the stored APP_VERSION; unless the stored
     * version is higher and FORCE_UPDATE is on, the activity finishes.
     */
    fun checkForceUpdate() {
        val currentVersion = "78.1".toFloat()
        if (currentVersion < AppSettings.APP_VERSION.getFloat() && AppSettings.FORCE_UPDATE.getBoolean()){
            // Both branches raise FORCE_LIMIT by one, e.g. 0 becomes 1 and 2 becomes 3.
            if (AppSettings.FORCE_LIMIT.getInt() == 0)
                AppSettings.FORCE_LIMIT.setInt(1)
            else AppSettings.FORCE_LIMIT.setInt(AppSettings.FORCE_LIMIT.getInt() + 1)
        } else finish()
    }

    /**
     * Accepts delays up to and including 8000 ms; if no measurement has arrived, pingMillis is
     * still 0 and is accepted too.
     */
    fun handlePingResult() {
        if (pingMillis <= 8000L) {
            connectedShown = true
            // The connected-state broadcast is sent only when this activity is the top activity of
            // the running task.
            if (isConnectActivityOnTop()) sendBroadcast(Intent("asgarvpnchangeUiStateToConnectedBroadCastIntentFilter"))
            checkForceUpdate()
        }
        else {
            showCannotConnectUi()
        }
    }

    /**
     * Compares the class name of the top activity of the first running task with this class; an
     * empty task list gives false.
     */
    fun isConnectActivityOnTop(): Boolean {
        val activityManager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
        val tasks = activityManager.getRunningTasks(1)
        return if (tasks.isNotEmpty()) {
            val topActivityName = tasks[0].topActivity?.className
            topActivityName == ConnectingActivity::class.java.name
        } else false
    }

    fun loadConnectInterstitial() {
        try {
            // A null ad unit throws on the non-null assertion; the catch reports it.
            val interstitialId = AppSettings.INTERSTITIAL_CONNECT_AD_UNIT.getString()!!
            val adRequest = AdManagerAdRequest.Builder().build()
            InterstitialAd.load(this, interstitialId, adRequest, ConnectingAdLoadCallback(this,0))
            val bundle = Bundle()
            bundle.putString(("label"),"Interstitial")
            bundle.putString(("detail"),"ByVPN")
            // The analytics event is logged once the load has been requested, whatever the load's
            // result.
            FirebaseAnalytics.getInstance(AppContextHolder.getContext()).logEvent("IntConReqLoad78.1", bundle)
        } catch (e: Exception) {
            CrashReporter.report(logTag, "loadInterstitialConnectByVPN", e, "")
        }
    }

    fun showConnectInterstitial() {
        interstitialAd?.let {
            it.show(this)
            // After the ad is shown, ConnectingTask 0 is posted after 1 s only when both
            // CLICK_TO_CON and LOAD_ADS_BY_VPN are on.
            if (AppSettings.CLICK_TO_CON.getBoolean()){
                if (AppSettings.LOAD_ADS_BY_VPN.getBoolean())
                    Handler(Looper.getMainLooper()).postDelayed(ConnectingTask(this, 0), 1000)
            }
        }
    }

    /**
     * Acts only on a network with a cellular, Wi-Fi or VPN transport while CONNECTION_STATUS is
     * false: an active ad unit leads to an interstitial load, otherwise the delay is judged by
     * handlePingResult.
     */
    fun checkConnectionAndAds() {
        // Check if activity is destroyed
        try {
            if (activityDestroyed) return
            // Set the content frame visibility to GONE initially
            binding!!.contentFrame.visibility = View.GONE
            // Get the connectivity manager
            val manager = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
            // Get the active network
            val activeNetwork = manager.getActiveNetwork()
            var isNetworkCapable = false
            // Check if the active network is available
            if (activeNetwork != null) {
                // Null capabilities throw on the non-null assertion and are caught silently,
                // leaving isNetworkCapable false.
                try {
                    // Get the network capabilities
                    val caps = manager.getNetworkCapabilities(activeNetwork)!!
                    // Check if the network is capable of cellular, wifi, or VPN
                    isNetworkCapable = caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
                } catch (e: Exception) { }
            }
            // If the network is capable and connection status is disabled
            if (isNetworkCapable && !AppSettings.CONNECTION_STATUS.getBoolean()) {
                // If interstitial connect ad is active and ad unit is available
                when {
                    AppSettings.INT_CON_ACTIVE.getBoolean() && AppSettings.INTERSTITIAL_CONNECT_AD_UNIT.getString() != null -> {
                        // Load connect interstitial ad
                        loadConnectInterstitial()
                    }
                    else -> {
                        // Handle ping result
                        handlePingResult()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Applies App.language both as the default locale and to the base configuration before super;
     * if newBase or its configuration is null, the unchanged context is passed on.
     */
    override fun attachBaseContext(newBase: Context?) {
        val appLanguage = App.language
        val newLocale = Locale(appLanguage)
        Locale.setDefault(newLocale)
        var context: Context? = newBase
        if (newBase != null) {
            val configuration = newBase.resources?.configuration
            if (configuration != null) {
                configuration.setLocale(newLocale)
                val localized: Context? = newBase.createConfigurationContext(configuration)
                if (localized != null) context = localized
            }
        }
        super.attachBaseContext(context)
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // From Android 9, WebView needs a separate data directory for each process, so a process
        // other than the main package gets a suffix from its own name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val activityManager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
            val processName = activityManager.runningAppProcesses.find { it.pid == Process.myPid() }?.processName
            if (packageName != processName && processName != null) {WebView.setDataDirectorySuffix(processName)}
        }
        try {
            binding = DialogLayoutBinding.inflate(layoutInflater)
            binding!!.apply {
                window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                setContentView(rootView)
                closeButton.visibility = View.INVISIBLE
                primaryButton.visibility = View.INVISIBLE
                try {
                    // Android 8.0 keeps the unspecified orientation and other versions are locked
                    // to portrait; any exception here is reported and onCreate continues.
                    requestedOrientation = if (android.os.Build.VERSION.SDK_INT == android.os.Build.VERSION_CODES.O) {ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED} else {ActivityInfo.SCREEN_ORIENTATION_PORTRAIT}
                } catch (e: Exception) {
                    CrashReporter.report(logTag, "OnCreate", e, "")
                }
                // On Android 13 and later the receiver is registered through NotificationHelper;
                // older versions use plain registerReceiver.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {NotificationHelper.registerConnectingActivityReceiver(this@ConnectingActivity, serviceMessageReceiver, IntentFilter("com.asgarvpn.asgar2023.action.activity"))}
                else {@Suppress("UnspecifiedRegisterReceiverFlag")registerReceiver(serviceMessageReceiver, IntentFilter("com.asgarvpn.asgar2023.action.activity"))}
                // Set both here and in onResume, so it is true again each time the activity comes
                // back.
                AppSettings.IS_CONNECTING_ACTIVITY_NOT_SEEN.setBoolean(true)
                activityDestroyed = false
                pingToastShown = false
                if (intent.hasExtra("Config")) intent.getStringExtra("Config")!!
                subtitleBold.text = resources.getString(R.string.connecting_to_last_proxy)
            }
        } catch (e: Exception) {
            CrashReporter.report(logTag, "onCreate", e, "")
        }
        // Listener indices 0, 1 and 2 map to the primary, secondary and close buttons; these lines
        // sit outside the try, so a failed inflate throws here.
        binding!!.primaryButton.setOnClickListener(ConnectingClickListener(this@ConnectingActivity,0))
        binding!!.secondaryButton.setOnClickListener(ConnectingClickListener(this@ConnectingActivity,1))
        binding!!.closeButton.setOnClickListener(ConnectingClickListener(this@ConnectingActivity,2))
        // Without LOAD_ADS_BY_VPN the interstitial is requested over the current network, using
        // callback mode 1 and the "WithOutVPN" detail; with no active ad unit, showConnectingUi
        // runs instead.
        if (!AppSettings.LOAD_ADS_BY_VPN.getBoolean()) {
            val manager = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetwork: Network? = manager.getActiveNetwork()
            if (activeNetwork != null) {
                val caps = try {manager.getNetworkCapabilities(activeNetwork)} catch (e: Exception) {null}
                if (caps != null && (caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN))) {
                    when {
                        AppSettings.INT_CON_ACTIVE.getBoolean() && AppSettings.INTERSTITIAL_CONNECT_AD_UNIT.getString() != null -> {
                            try {
                                val unit = AppSettings.INTERSTITIAL_CONNECT_AD_UNIT.getString()!!
                                val adRequest = AdManagerAdRequest.Builder().build()
                                InterstitialAd.load(this@ConnectingActivity, unit, adRequest, ConnectingAdLoadCallback(this@ConnectingActivity,1))
                                val bundle = Bundle()
                                bundle.putString(("label"),"Interstitial")
                                bundle.putString(("detail"),"WithOutVPN")
                                FirebaseAnalytics.getInstance(AppContextHolder.getContext()).logEvent("IntConReqLoad78.1", bundle)
                            } catch (e: Exception) { CrashReporter.report(logTag, "loadInterstitialConnectWithoutVPN", e, "")}
                        }
                        else -> showConnectingUi()
                    }
                }
            }
            // The content frame is hidden even when no usable network was found above.
            binding!!.contentFrame.visibility = View.GONE
        } else {
            // With CONNECTION_PING off, the network check runs now and ConnectingTask 2 follows
            // 1.5 s later; with it on, the service is asked for a delay, whose result arrives in
            // serviceMessageReceiver.
            if (!AppSettings.CONNECTION_PING.getBoolean()){
                checkConnectionAndAds()
                Handler(Looper.getMainLooper()).postDelayed(ConnectingTask(this@ConnectingActivity,2), 1500L)
            }
            else ServiceMessenger.sendToService(this@ConnectingActivity, V2RayServiceManager.MSG_MEASURE_DELAY)
        }
        // CONNECT_DELAY is in seconds, e.g. 5 posts ConnectingTask 3 after 5000 ms; zero or a
        // negative value posts nothing.
        if (AppSettings.CONNECT_DELAY.getInt() > 0) {
            Handler(Looper.getMainLooper()).postDelayed(ConnectingTask(this@ConnectingActivity,3), (AppSettings.CONNECT_DELAY.getInt() * 1000).toLong())
        }
    }

    /**
     * Callbacks posted earlier are not removed here; they see binding null and activityDestroyed
     * true.
     */
    override fun onDestroy() {
        binding = null
        interstitialAd = null
        activityDestroyed = true
        unregisterReceiver(serviceMessageReceiver)
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Leaving the screen before a connection is shown, and without suppression, stops the
        // service and runs checkForceUpdate, which may finish the activity.
        if (connectedShown || stopSuppressed) return
        sendBroadcast(Intent("asgarvpnStopV2rayServiceAndDisconnectIntentFilter"))
        checkForceUpdate()
    }

    override fun onResume() {
        super.onResume()
        AppSettings.IS_CONNECTING_ACTIVITY_NOT_SEEN.setBoolean(true)
    }

    override fun onUserEarnedReward(item: RewardItem) { }
}
