/*
 * Shows a screen that lists operators as pager pages with linked tabs, with the data loaded
 * through ServerViewModel. onCreate sets up the layout and header, turns SMART_ACTIVE off and
 * subscribes to CloseServerActivityEvent. When a usable network is active it starts
 * viewModel.fetchData and RefreshServersCoroutine; otherwise it shows a toast. refreshServers
 * observes viewModel.operators and launches SetupViewPagerCoroutine for each list, and setupTabs
 * links the tab layout to the pager. onDestroy cancels lifecycleScope, disposes the subscription
 * and clears binding, so binding is non-null only between onCreate and onDestroy.
 */
package com.selrabex.jimbo2023.app.ui.servers

import app.ads3.DialogBinding
import pages.TabPageFactory
import handlers.ServerHandler
import reporting.CrashReporter
import app.prefs.AppSettings
import app.ads2.DialogActionListener
import dialogs.ServerDialogBinding
import app.teltetor.ConsumerDelegate
import events.CloseServerActivityEvent
import events.ServiceLocator
import listeners.ClickHandler
import helpers.ServerHelper
import app.ui.servers.RefreshServersCoroutine
import app.ui.servers.SetupViewPagerCoroutine
import com.google.android.material.tabs.TabLayoutMediator
import com.selrabex.jimbo2023.app.dto.OperatorModel
import io.reactivex.rxjava3.disposables.Disposable
import kotlinx.coroutines.CoroutineScope
import pager.OperatorPagerAdapter
import android.app.Dialog
import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.selrabex.jimbo2023.app.App
import com.selrabex.jimbo2023.app.R
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ServerActivity : Hilt_ServerActivity() {

    /**
     * Created lazily on first access and scoped to this activity. The companion's refreshServers
     * can read it because a companion object may access private members of its class.
     */
    private val viewModel: ServerViewModel by viewModels()
    @JvmField val logTag: String = "ServerActivity"
    @JvmField var binding: DialogBinding? = null
    lateinit var operatorCollectionAdapter: OperatorPagerAdapter
    /**
     * Holds the CloseServerActivityEvent subscription from onCreate so that onDestroy can release
     * it.
     */
    private lateinit var closeServerActivityDisposable: Disposable

    @Inject
    lateinit var helper: ServerHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogBinding.inflate(layoutInflater)
        // Reset to false on every creation, before the layout is shown.
        AppSettings.SMART_ACTIVE.setBoolean(false)
        setContentView(binding!!.root)
        try {
            // On API 26 (Build.VERSION_CODES.O) the orientation is left unspecified, and every
            // other level, such as 27, is locked to portrait. An exception from the setter is
            // reported and onCreate carries on.
            requestedOrientation =
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } catch (e: Exception) {
            CrashReporter.report(logTag, "OnCreate", e, "")
        }
        binding!!.header.appbarEnd.setVisibility(View.GONE)
        binding!!.header.appbarStart.setVisibility(View.VISIBLE)
        binding!!.header.appbarStart.setOnClickListener(
            ClickHandler(
                3,
                this@ServerActivity
            )
        )
        val serviceRegistry = ServiceLocator[CloseServerActivityEvent::class.java]
        // The returned Disposable is kept in closeServerActivityDisposable so that the
        // subscription ends with the activity.
        val disposable = serviceRegistry.subscribe(ConsumerDelegate(ServerHandler(6, this@ServerActivity), 3))
        closeServerActivityDisposable = disposable
        try {
            val connectivityManager =
                getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetwork = connectivityManager.activeNetwork
            // Servers are only fetched over a cellular, Wi-Fi or VPN transport
            var isConnected = false
            if (activeNetwork != null) {
                try {
                    // If getNetworkCapabilities returns null, the !! throws into the empty catch,
                    // so isConnected stays false and the no-internet toast is shown.
                    val networkCapabilities = connectivityManager.getNetworkCapabilities(
                        activeNetwork
                    )
                    isConnected = networkCapabilities!!.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                        || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                        || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
                } catch (ignored: Exception) {
                }
            }
            if (isConnected) {
                // Both jobs are launched separately, so neither waits for the other, and both are
                // cancelled with lifecycleScope.
                lifecycleScope.launch {
                    viewModel.fetchData()
                }
                lifecycleScope.launch(block = RefreshServersCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
            } else {
                Toast.makeText(this, getString(R.string.bypass_error_internet), Toast.LENGTH_LONG)
                    .show()
            }
        } catch (e: Exception) {
            CrashReporter.report(logTag, "fetchData", e, "")
        }
    }

    fun setupTabs(list: ArrayList<OperatorModel>) {
        try {
            // attach() syncs tabs with the pager's adapter, so it throws IllegalStateException if
            // the pager has no adapter yet. That exception is caught and reported here, and no
            // tabs are added.
            TabLayoutMediator(
                binding!!.tabLayout,
                binding!!.pager, TabPageFactory(26, list)
            ).attach()
        } catch (e: Exception) {
            CrashReporter.report(logTag, "setupTabLayout", e, "")
        }
    }

    override fun attachBaseContext(base: Context?) {
        // Every context this activity builds uses App.language, which also becomes the JVM
        // default locale.
        val localeCode = App.language
        // For example, a code of "fa" gives a locale with language fa and no country.
        val locale = Locale(localeCode)
        Locale.setDefault(locale)
        val configuration = base?.resources?.configuration
        var newBase = base
        // If base or its resources are null, newBase stays as base and only the JVM default locale
        // changes.
        if (configuration != null) {
            configuration.setLocale(locale)
            val createdConfigurationContext =
                base!!.createConfigurationContext(configuration)
            if (createdConfigurationContext != null) newBase = createdConfigurationContext
        }
        super.attachBaseContext(newBase)
    }

    override fun onBackPressed() {
        val pager = binding!!.pager
        val current: Int = pager.currentItem
        // Back steps through pages. From page 2 it goes to 1, then to 0, and only on page 0 does
        // the activity handle back normally.
        if (current == INITIAL_INDEX) {
            super.onBackPressed()
        } else {
            pager.currentItem = current - 1
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels any coroutine still running in lifecycleScope, including the fetch, refresh and
        // pager-setup jobs.
        lifecycleScope.coroutineContext.cancel()
        // The subscription is disposed only if it is not already disposed, so the same
        // handle is never disposed twice.
        if (!closeServerActivityDisposable.isDisposed) closeServerActivityDisposable.dispose()
        binding = null
    }

    companion object {
        const val INITIAL_INDEX: Int = 0

        /** Shows the operators as pages and tabs each time the view model gets them. */
        @JvmStatic
        fun refreshServers(activity: ServerActivity) {
            // The observer is tied to the activity's lifecycle and launches a new
            // SetupViewPagerCoroutine for every list it gets. Calling refreshServers twice adds a
            // second observer, so each list would then launch two setups.
            activity.viewModel.operators.observe(activity) { list ->
                activity.lifecycleScope.launch(block = SetupViewPagerCoroutine(activity, list, null) as suspend CoroutineScope.() -> Unit)
            }
        }

        @JvmStatic
        fun showDialog(activity: ServerActivity) {
            val dialog = Dialog(activity)
            // A 0.4 dim plus a transparent window background means only the inflated content draws
            // its own background.
            dialog.window?.setDimAmount(0.4f)
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val dialogBinding = ServerDialogBinding.inflate(dialog.layoutInflater)
            // With cancel and outside-touch dismissal off, the dialog can be closed only through
            // actionButton's DialogActionListener.
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
            dialogBinding.firstButton.setVisibility(View.GONE)
            dialogBinding.secondButton.setVisibility(View.GONE)
            dialogBinding.actionButton.setOnClickListener(DialogActionListener(dialog, activity, 1))
            // The dialog takes 90% of the screen width
            val width = (activity.resources.displayMetrics.widthPixels * 0.9).toInt()
            dialog.setContentView(dialogBinding.root)
            val content = dialogBinding.content
            val layoutParams: ViewGroup.LayoutParams = content.layoutParams
            layoutParams.width = width
            // The width is written into content's existing layout params after setContentView, and
            // the params are reassigned so the new width takes effect.
            content.layoutParams = layoutParams
            dialog.setCancelable(false)
            dialog.show()
        }
    }
}
