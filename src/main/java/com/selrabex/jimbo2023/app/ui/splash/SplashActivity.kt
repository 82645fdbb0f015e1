/*
 * Runs the splash screen, which either opens the main screen at once or runs a startup sequence of
 * consent check, network check, data fetch, optional VPN start and ads. onStart registers
 * InitReceiver on the local "perform_action" filter. Its "admob-init" action starts the sequence
 * through checkGdpr and startIfNetworkAvailable, with connectStarted making sure that happens
 * once. Its "open-app-loaded" action shows an app open ad or opens MainActivity. Later steps go to
 * helper tasks that receive this activity and run on the main looper or in lifecycleScope, while
 * fields such as consentResult, keepOnPause and progressTask carry state between steps and
 * AppSettings holds the persistent flags.
 */
package com.selrabex.jimbo2023.app.ui.splash

import prefs.PrefsManager
import app.ads3.DialogBinding
import reporting.CrashReporter
import app.prefs.AppSettings
import androidx.activity.viewModels
import app.holders.CallbackHost
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import android.app.ActivityManager
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Window
import android.view.WindowInsets
import android.view.WindowManager
import android.widget.ImageView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import dialogs.PermissionDialogBinding
import helpers.ServiceMessenger
import com.selrabex.jimbo2023.app.App
import com.selrabex.jimbo2023.app.R
import app.ads.AppOpenContentCallback
import com.selrabex.jimbo2023.app.ui.cv.ButtonRegular
import com.selrabex.jimbo2023.app.ui.cv.TextViewExtraBold
import com.selrabex.jimbo2023.app.ui.cv.TextViewRegular
import com.selrabex.jimbo2023.app.ui.home.MainActivity
import app.splash.InterstitialLoadCallback
import app.splash.SplashTask
import app.splash.DialogClickListener
import app.splash.ConsentListener
import app.splash.SplashProgressTask
import app.splash.SplashBaseUrlFallback
import app.splash.SplashErrorToast
import app.splash.SplashFetchDataTask
import app.splash.SplashFetchTimeoutTask
import app.splash.SplashStepRunnable
import com.selrabex.jimbo2023.app.v2ray.service.V2RayServiceManager
import com.selrabex.jimbo2023.app.v2ray.service.V2RayVpnService
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import java.util.Locale
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import java.util.Date

class SplashActivity : Hilt_SplashActivity() {
    val viewModel: SplashViewModel by viewModels()
    /**
     * Built in onCreate, registered in onStart and unregistered in onDestroy, so onCreate must run
     * before the first registration.
     */
    lateinit var initReceiver: InitReceiver
    /**
     * Built in onCreate from activity_splash: first is the root ConstraintLayout, second the logo,
     * third the version label, fourth the progress text and fifth the progress bar. It is cleared
     * in onDestroy.
     */
    @JvmField var binding: DialogBinding? = null
    /**
     * Holds the fixed-rate SplashProgressTask started by loadInterstitialAd. finishLoading,
     * proceedAfterAd and onPause each cancel it if it is still active.
     */
    var progressTask: ScheduledFuture<*>? = null

    /**
     * Set just before the sequence starts, so repeated "admob-init" broadcasts cannot start it a
     * second time.
     */
    var connectStarted: Boolean = false
    /**
     * Read by finishLoading: when SMART_ACTIVE is on, false stops the service, and true keeps it
     * and turns smartAdsScenario on.
     */
    @JvmField var smartConnected: Boolean = false

    /**
     * Registered in onCreate because activity result callers must be registered before the
     * activity is started. ConsentListener receives the result.
     */
    lateinit var permissionLauncher: ActivityResultLauncher<Intent>
    /**
     * When it is already non-null, loadInterstitialAd does not request a new ad and counts the ad
     * as loaded. finishLoading and proceedAfterAd both clear it.
     */
    @JvmField var interstitialAd: InterstitialAd? = null
    @JvmField var secondInterstitialAd: InterstitialAd? = null
    /**
     * Stored by checkGdpr from the consent request.
     */
    @JvmField var consentInformation: ConsentInformation? = null
    @JvmField var consentForm: ConsentForm? = null
    /**
     * 0 by default and -1 when the consent request throws. finishLoading branches on it: -1
     * proceeds at once, 1 runs step 8, and any other value waits 5 s.
     */
    @JvmField var consentResult: Int = 0

    val logTag = "SplashActivity"

    /**
     * loadInterstitialAd sets this to false for the smart-connect phase. While it is false, the
     * next onPause finishes the activity and InitReceiver ignores "admob-init" when SMART_ACTIVE
     * is on.
     */
    @JvmField var keepOnPause: Boolean = true

    /**
     * Applies App.language as the default locale and as the configuration locale before resources
     * are resolved, so strings such as no_internet_connection come from that language. If there is
     * no context or configuration, the base context is used unchanged.
     */
    override fun attachBaseContext(newBase: Context?) {
        val language = App.language
        val locale = Locale(language)
        Locale.setDefault(locale)

        var context = newBase
        val configuration: Configuration? = newBase?.resources?.configuration
        if (newBase != null && configuration != null) {
            configuration.setLocale(locale)
            context = newBase.createConfigurationContext(configuration) ?: newBase
        }

        super.attachBaseContext(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Looks for this app's own V2RayVpnService among the running services by class name and
        // package.
        val activityManager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
        var serviceRunning = false
        for (service in activityManager.getRunningServices(Integer.MAX_VALUE)) {
            if (V2RayVpnService::class.java.name.equals(service.service.className, ignoreCase = true)
                && service.service.packageName == packageName) {
                serviceRunning = true
                break
            } else {
                serviceRunning = false
            }
        }
        // The stored value is inverted, so CONNECTION_STATUS is true when no such service was
        // found. For example, a running service gives serviceRunning true, and false is stored.
        serviceRunning = !serviceRunning
        AppSettings.CONNECTION_STATUS.setBoolean(serviceRunning)
        initReceiver = InitReceiver(this)
        // The same ConsentListener type also serves as the consent success and failure listener in
        // checkGdpr.
        permissionLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ConsentListener(this))

        // A "limited" extra of "true" stops the service and forces CONNECTION_STATUS to true, so
        // the next "admob-init" starts the sequence instead of opening the main screen.
        val isLimited = intent.extras?.getString("limited")
        if (isLimited == "true") {
            ServiceMessenger.sendToService(this, V2RayServiceManager.MSG_STATE_STOP)
            AppSettings.CONNECTION_STATUS.setBoolean(true)
        }

        try {
            val root = layoutInflater.inflate(R.layout.activity_splash, null)
            binding = DialogBinding(root, root.findViewById(R.id.splash_logo), root.findViewById(R.id.splash_version), root.findViewById(R.id.splash_progress_text), root.findViewById(R.id.splash_progress_bar), 0)
            // Reset on every launch. startDelayed reads it to pick a 3500 ms or 200 ms delay.
            AppSettings.smartAdsScenario.setBoolean(false)
            val sdk = Build.VERSION.SDK_INT
            // On API 30 and up the bars are hidden through the insets controller. Older versions
            // use the no-title feature and fullscreen flags, which must be requested before
            // setContentView.
            if (sdk >= Build.VERSION_CODES.R) {
                window.decorView.windowInsetsController?.hide(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars())
            } else if (sdk < Build.VERSION_CODES.R) {
                @Suppress("DEPRECATION") requestWindowFeature(
                    Window.FEATURE_NO_TITLE)
                @Suppress("DEPRECATION") window.setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN
                )
            }
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            // The cast needs activity_splash to have a ConstraintLayout root.
            setContentView(binding!!.first as ConstraintLayout)
            // Android 8.0 leaves the orientation unspecified, other versions use portrait
            try {
                // Failures are only logged, so the splash still starts.
                requestedOrientation = if (sdk == Build.VERSION_CODES.O) {
                    ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                } else {
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                }
            } catch (e: Exception) {
                CrashReporter.report(logTag, "OnCreate", e, "requestedOrientation")
            }

            // Display app version
            val version = resources.getString(R.string.action_settings) + " 78.1"
            (binding!!.third as TextViewRegular).text = version

            // Set default image resource
            (binding!!.second as ImageView).setImageResource(R.drawable.jimbo)

            // Show the initial progress
            (binding!!.fourth as TextViewExtraBold).text = "2%"

        } catch (e: Exception) {
            // Any failure while setting up the layout is only reported, and onCreate returns
            // normally.
            CrashReporter.report(logTag, "onCreate", e, "")
        }

    }


    /**
     * The receiver is unregistered here rather than in onStop, so broadcasts are still handled
     * while the activity is stopped.
     */
    override fun onDestroy() {
        binding = null
        super.onDestroy()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(initReceiver)
    }

    /**
     * A nested class that holds an explicit activity reference. It reacts to the "action" extra
     * values "admob-init" and "open-app-loaded" and ignores all others.
     */
    class InitReceiver(private val activity: SplashActivity) : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {
            // Handle action by extracting extras from the intent
            if (intent.getStringExtra("action") == "admob-init") {
                // While a smart-connect interstitial is pending (keepOnPause false) and
                // SMART_ACTIVE is on, the init broadcast is ignored so it cannot restart the
                // sequence.
                if (!activity.keepOnPause && AppSettings.SMART_ACTIVE.getBoolean()) {
                    return
                }
                // With CONNECTION_STATUS false (the VPN service was found running), a user who is
                // not flagged by IS_IRANIAN_USER goes straight to MainActivity. A flagged user has
                // the service stopped and then runs the sequence. With CONNECTION_STATUS true, the
                // sequence runs directly.
                if (!AppSettings.CONNECTION_STATUS.getBoolean()) {
                    if (!AppSettings.IS_IRANIAN_USER.getBoolean()) {
                        activity.finish()
                        val mainIntent = Intent(activity, MainActivity::class.java)
                        activity.startActivity(mainIntent)
                    } else {
                        // The service is stopped both through the messenger and through a plain
                        // broadcast before the connectStarted guard, so a repeated broadcast still
                        // sends the stop requests.
                        ServiceMessenger.sendToService(activity, V2RayServiceManager.MSG_STATE_STOP)
                        activity.sendBroadcast(Intent("asgarvpnStopV2rayServiceAndDisconnectIntentFilter"))
                        if (activity.connectStarted) {
                            return
                        }
                        activity.connectStarted = true
                        activity.checkGdpr()
                        activity.startIfNetworkAvailable()
                    }
                } else {
                    if (activity.connectStarted) {
                        return
                    }
                    activity.connectStarted = true
                    activity.checkGdpr()
                    activity.startIfNetworkAvailable()
                }

            } else if (intent.getStringExtra("action") == "open-app-loaded") {

                // Show the app open ad when it is enabled and loaded, otherwise go to the main screen
                val app = activity.application
                // Without the App class there is no ad manager, so the main screen opens directly.
                if (app !is App) {
                    activity.finish()
                    val mainIntent = Intent(activity, MainActivity::class.java)
                    activity.startActivity(mainIntent)
                    activity.finish()
                } else {
                    val callback = CallbackHost(24, activity)
                    // If ads are off, this is the first launch, there is no ad unit or app open
                    // ads are inactive, it returns without navigating and the splash stays on
                    // screen.
                    if (!AppSettings.SHOW_ADMOB_ADS.getBoolean() || AppSettings.IS_FIRST_TIME_LAUNCH.getBoolean() || AppSettings.APP_OPEN_AD_UNIT.getString() == null || !AppSettings.APP_OPEN_ACTIVE.getBoolean()) {
                        return
                    }
                    val appOpenAdManager = app.appOpenAdManager
                    // A null manager also leaves the splash on screen without navigating.
                    if (appOpenAdManager != null) {
                        // A second broadcast while an ad is on screen is ignored.
                        if (appOpenAdManager.showing) {
                            return
                        }
                        // A loaded ad is only shown within four hours of loading
                        if (appOpenAdManager.appOpenAd != null && Date().time - appOpenAdManager.loadTime < 14400000L) {
                            Log.d(appOpenAdManager.app.tag, "Will show ad.")
                            appOpenAdManager.appOpenAd!!.fullScreenContentCallback =
                                AppOpenContentCallback(
                                    appOpenAdManager, callback
                                )
                            // Set before show(), so a repeated broadcast during display returns at
                            // the showing check.
                            appOpenAdManager.showing = true
                            appOpenAdManager.appOpenAd!!.show(activity)
                        } else {
                            activity.finish()
                            val mainIntent = Intent(activity, MainActivity::class.java)
                            activity.startActivity(mainIntent)
                        }
                    }
                }
            }
        }
    }

    /**
     * Asks the consent platform for an update with default parameters, passing separate
     * ConsentListener instances for success and failure. Only an exception thrown by the call
     * itself sets consentResult to -1.
     */
    fun checkGdpr() {
    try {
        val params = ConsentRequestParameters.Builder().build()
        val information = UserMessagingPlatform.getConsentInformation(this)
        consentInformation = information
        val onSuccess = ConsentListener(this)
        val onFailure = ConsentListener(this)
        information.requestConsentInfoUpdate(this, params, onSuccess, onFailure)
    } catch (e: Exception) {
        consentResult = -1
        CrashReporter.report(logTag, "checkGDPR", e, "")
    }
}

    override fun onStart() {
        super.onStart()
        // The receiver stays registered through onStop, so a start after a stop drops that
        // registration first and each broadcast is handled once.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(initReceiver)
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(initReceiver, IntentFilter("perform_action"))
    }

    override fun onPause() {
        super.onPause()
        // This runs only during the smart-connect interstitial phase. It resets smart mode, stops
        // the periodic check and finishes, and keepOnPause is set back to true so this happens
        // once.
        if (!keepOnPause) {
            AppSettings.SMART_ACTIVE.setBoolean(false)
            ServiceMessenger.sendToService(this, V2RayServiceManager.MSG_STATE_STOP)
            AppSettings.SMART_ACTIVE.setBoolean(false)
            keepOnPause = true
            // cancel(true) also interrupts the task if it is running at that moment.
            if (progressTask != null) {
                if (!progressTask!!.isCancelled) {
                    progressTask!!.cancel(true)
                }
            }
            finish()
        }
    }

    /**
     * Starts the data phase only when the active network has a cellular, Wi-Fi or VPN transport,
     * launching SplashBaseUrlFallback in lifecycleScope. Otherwise, including when there is no
     * active network or reading its capabilities fails, it shows a long no-connection toast and
     * does not retry.
     */
    fun startIfNetworkAvailable() {
        try {
            val connectivityManager = this.getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
            val network = connectivityManager.activeNetwork
            if (network != null) {
                try {
                    // Null capabilities make this throw, and the catch below treats that as no
                    // connection.
                    val capabilities = connectivityManager.getNetworkCapabilities(network)!!
                    if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                        lifecycleScope.launch { SplashBaseUrlFallback(this@SplashActivity).run() }
                        return
                    }
                } catch (e: Exception) {
                    // Treated as no connection
                }
            }
            Toast.makeText(
                this,
                this.getString(R.string.no_internet_connection),
                Toast.LENGTH_LONG
            ).show()
        } catch (e: Exception) {
            Toast.makeText(
                this,
                this.getString(R.string.no_internet_connection),
                Toast.LENGTH_LONG
            ).show()
        }
    }

    /**
     * Sets the progress to 7%. On a cellular, Wi-Fi or VPN network it launches
     * SplashErrorToast(...).show() in lifecycleScope. Without one it shows the no-connection
     * toast, and failures are reported.
     */
    fun launchMainActivity() {
        (binding!!.fourth as TextViewExtraBold).text = "7%"
        try {
            val connectivityManager = this.getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
            val network = connectivityManager.activeNetwork
            if (network != null) {
                try {
                    val capabilities = connectivityManager.getNetworkCapabilities(network)!!
                    if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                        lifecycleScope.launch { SplashErrorToast(this@SplashActivity).show() }
                        return
                    }
                } catch (e: Exception) {
                    // Treated as no connection
                }
            }
            Toast.makeText(
                this,
                this.getString(R.string.no_internet_connection),
                Toast.LENGTH_LONG
            ).show()
        } catch (e: Exception) {
            CrashReporter.report(logTag, "launchMainActivity", e, "")
        }
    }

    /**
     * Sets the progress to 10% and launches SplashFetchDataTask in lifecycleScope.
     */
    fun loadProgressStep() {
        (binding!!.fourth as TextViewExtraBold).text = "10%"
        lifecycleScope.launch { SplashFetchDataTask(this@SplashActivity).run() }
    }

    /**
     * Posts SplashTask step 0 on the main looper. For example, smartAdsScenario true delays it
     * 3500 ms and false delays it 200 ms.
     */
    fun startDelayed() {
        Log.d("FLP", "Touched -- 5")
        val delayTime: Long
        if (AppSettings.smartAdsScenario.getBoolean()) {
            Log.d("FLP", "Touched -- 6")
            delayTime = 3500
        } else {
            delayTime = 200
        }
        try {
            @Suppress("DEPRECATION") Handler(Looper.getMainLooper()).postDelayed(
                SplashTask(this, 0), delayTime)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Cached subscription profiles are removed before SplashFetchTimeoutTask starts, and the
     * progress shows 15%.
     */
    fun startLoadingSequence() {
        PrefsManager.removeCachedSubscriptionProfiles()
        (binding!!.fourth as TextViewExtraBold).text = "15%"
        Log.d("FLP", "Touched -- 1")
        lifecycleScope.launch { SplashFetchTimeoutTask(this@SplashActivity).run() }

    }

    /**
     * Starts the VPN, moving the progress from 23% to 25%, queries its state, and runs SplashTask
     * step 3 after 900 ms. If starting fails, smart mode is turned off and finishLoading runs.
     */
    fun startV2RayService() {
        try{
            (binding!!.fourth as TextViewExtraBold).text = "23%"
            V2RayServiceManager.startV2Ray(this, true)
            (binding!!.fourth as TextViewExtraBold).text = "25%"
            ServiceMessenger.sendToService(this, V2RayServiceManager.MSG_STATE_QUERY)
            @Suppress("DEPRECATION") Handler(Looper.getMainLooper()).postDelayed(SplashTask(this, 3), 900)
        }
        catch(e: Exception) {
            AppSettings.SMART_ACTIVE.setBoolean(false); finishLoading()
            CrashReporter.report(logTag, "startV2Ray", e, "")
        }
    }

    /**
     * Stops the progress check and drops the interstitial. If smart mode is active but not
     * connected, it turns smart mode off and stops the service. smartAdsScenario ends up true only
     * when both SMART_ACTIVE and smartConnected are true; for example, SMART_ACTIVE on with
     * smartConnected false gives false.
     */
    fun finishLoading() {
        if (progressTask != null) {
            if (!progressTask!!.isCancelled) {
                progressTask!!.cancel(true)
            }
        }
        interstitialAd = null
        if (AppSettings.SMART_ACTIVE.getBoolean() && !smartConnected) {
            AppSettings.SMART_ACTIVE.setBoolean(false)
            ServiceMessenger.sendToService(this, V2RayServiceManager.MSG_STATE_STOP)
        }
        Log.d("SMDA", smartConnected.toString())
        if (AppSettings.SMART_ACTIVE.getBoolean() && smartConnected) {
            AppSettings.smartAdsScenario.setBoolean(true)
        } else {
            AppSettings.smartAdsScenario.setBoolean(false)
        }
        // consentResult -1 (set when the consent request throws) skips the 5 s wait and proceeds
        // at once. 1 jumps to step 8 on the UI thread. Any other value waits 5000 ms and then runs
        // step 5.
        if (consentResult != -1) {
            if (consentResult == 1) {
                (binding!!.fourth as TextViewExtraBold).text = "100%"
                runOnUiThread(SplashStepRunnable(this, 8))
                return
            }
            @Suppress("DEPRECATION") Handler(Looper.getMainLooper()).postDelayed(SplashTask(this, 5), 5000)
        } else {
            (binding!!.fourth as TextViewExtraBold).text = "100%"
            // The -1 path skips the wait and moves on through proceedAfterAd.
            proceedAfterAd()
        }
    }

    /**
     * Unlike finishLoading, this always turns smartAdsScenario on and SMART_ACTIVE off, whatever
     * the connection state. It then runs SplashTask step 1 after 200 ms.
     */
    fun proceedAfterAd() {
        if (progressTask != null) {
            if (!progressTask!!.isCancelled) {
                progressTask!!.cancel(true)
            }
        }
        interstitialAd = null
        AppSettings.smartAdsScenario.setBoolean(true)

        if (AppSettings.SMART_ACTIVE.getBoolean()) {
            AppSettings.SMART_ACTIVE.setBoolean(false)
        }
        @Suppress("DEPRECATION")
        Handler(Looper.getMainLooper()).postDelayed(SplashTask(this, 1), 200)
    }

    fun loadInterstitialAd() {
        // Load the smart connect interstitial and check the progress every 3 seconds
        keepOnPause = false
        try {
            (binding!!.fourth as TextViewExtraBold).text = "29%"
            val advertLoadConfirm = Ref.BooleanRef()
            // The ad counts as confirmed at once when smart-connect interstitials are disabled or
            // one is already loaded. Otherwise InterstitialLoadCallback receives the same ref. If
            // the feature is on but the unit is null, no load is made and the flag stays false.
            if (!AppSettings.INT_SMART_CON_ACTIVE.getBoolean())
                advertLoadConfirm.element = true
            val serverAdTarget: String? = AppSettings.INTERSTITIAL_SMART_CONNECT_AD_UNIT.getString()
            if (serverAdTarget != null && AppSettings.INT_SMART_CON_ACTIVE.getBoolean()) {
                // The HTTP timeout is 80,000 ms.
                val adRequest = AdManagerAdRequest.Builder().setHttpTimeoutMillis(80000).build()
                val adUnitId = AppSettings.INTERSTITIAL_SMART_CONNECT_AD_UNIT.getString()!!
                if (interstitialAd != null) {
                    advertLoadConfirm.element = true
                } else {
                    InterstitialAd.load(
                        this,
                        adUnitId,
                        adRequest,
                        InterstitialLoadCallback(this, advertLoadConfirm)
                    )
                }
            }
            // The two flags and the counter are shared with SplashProgressTask, which runs on the
            // scheduler thread.
            val isPeriodicallyChecking = Ref.BooleanRef()
            // Starts out true and is passed to SplashProgressTask together with the counter and
            // the ad flag.
            isPeriodicallyChecking.element = true
            val tickCounter = Ref.IntRef()
            // The task runs immediately and then every 3 s until progressTask is cancelled in
            // finishLoading, proceedAfterAd or onPause; the cancelled task leaves the queue and the
            // idle thread ends, so it does not keep the activity.
            val scheduler = ScheduledThreadPoolExecutor(1)
            scheduler.removeOnCancelPolicy = true
            scheduler.setKeepAliveTime(1, TimeUnit.SECONDS)
            scheduler.allowCoreThreadTimeOut(true)
            progressTask = scheduler.scheduleAtFixedRate(SplashProgressTask(
                isPeriodicallyChecking, this, tickCounter, advertLoadConfirm
            ),0,3, TimeUnit.SECONDS)
        } catch (e: Exception) {
            // If setting up the ad or scheduler fails, smart mode is turned off and the splash
            // moves on through proceedAfterAd.
            AppSettings.SMART_ACTIVE.setBoolean(false)
            proceedAfterAd()
        }
    }

    /**
     * Opens the URL with ACTION_VIEW in a new task and pins a specific app package chosen by the
     * URL prefix. If the pinned app is missing, it retries without a package. Other errors are
     * only printed.
     */
    fun openExternalLink(url: String) {
        var intent: Intent
        // Catch all possible exceptions should occur while opening link with intent inside the try/catch.
        try {
            // Try intent for open a website
            intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // If the URL is an Instagram directLink, set package to Instagram
            if (url.startsWith("https://instagram.com"))
                intent.setPackage("com.instagram.android")
            else if (url.startsWith("http") || url.startsWith("googlechrome"))
            // If the URL is a general website, set package to Google Chrome
                intent.setPackage("com.android.chrome")
            // If the URL is a market link, set packed to google play
            else if (url.startsWith("market"))
                intent.setPackage("com.android.vending");
        } catch (ex: NullPointerException) {
            ex.printStackTrace()
            return
        } catch (ex: Exception) {
            // Catch other exception
            ex.printStackTrace()
            return
        }
        // Catch all exceptions should occur while IMMEDIATELY starting the intent for opening the link.
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // If the user has no application capable of opening the link,
            // retry opening the link with the general intent
            try {
                // For example, an "http" link pinned to an app that is not installed throws
                // ActivityNotFoundException on the first attempt, and this retry lets any
                // installed handler open it.
                intent.setPackage(null)
                startActivity(intent)
            } catch (ex: NullPointerException) {
                ex.printStackTrace()
            } catch (ex: Exception) {
                // Catch other exception
                ex.printStackTrace()
            }
        } catch (e: Exception) {
            // Catch other exception
            e.printStackTrace()
        }
    }

    /**
     * Shows a permission dialog that cannot be cancelled, with a transparent background and 0.4
     * dim. The Cancel and Allow buttons get DialogClickListener instances built with different
     * constructors. If building the dialog fails, it is reported and nothing is shown.
     */
    fun showPermissionDialog() {
        val dialog: Dialog
        val dialogBinding: PermissionDialogBinding
        try{
            dialog = Dialog(this)
            dialog.window?.apply {
                setDimAmount(0.4f) // Set the dim amount (0.0 to 1.0)
            }
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialogBinding = PermissionDialogBinding.inflate(dialog.layoutInflater)
        }
        catch(e: Exception) {
            CrashReporter.report(logTag, "showPermissionDialog", e, "")
            return
        }
        val dialogView = dialogBinding.permissionContainer as ConstraintLayout
        try{
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
            (dialogBinding.permissionCancel as ButtonRegular).setOnClickListener(DialogClickListener(dialog, this, 1))
            (dialogBinding.permissionAllow as ButtonRegular).setOnClickListener(DialogClickListener(this, dialog))


            // Set dialog width to 90% of screen width
            val displayMetrics = resources.displayMetrics
            // For example, a screen 1080 px wide gives a dialog width of 972 px.
            val dialogWidth = (displayMetrics.widthPixels * 0.9).toInt()

            dialog.setContentView(dialogBinding.root as ConstraintLayout)
            // The width is applied to permissionContainer after the content view is set.
            val layoutParams = dialogView.layoutParams
            layoutParams.width = dialogWidth
            dialogView.layoutParams = layoutParams

            dialog.show()
        } catch(e: Exception) {
            CrashReporter.report(logTag, "showPermissionDialog", e, "")
        }
    }
}
