/*
 * Turns clicks on the main screen into connection, dialog and navigation steps on MainActivity.
 * Each case is decided from the view model's connectionState, selectedLocation, the ad held in
 * SmartAdHolder and several AppSettings ad flags. All state it changes lives on the activity or in
 * AppSettings. That includes isConnectionPending and isSmartAdShown, plus serverFindAttempts and
 * isServerFindCancelled, which MainActivityTask's server-search steps check. Dialogs built here
 * wire their buttons to listeners with further codes. The reward-pending dialog's close button
 * reuses this class with action 3, so that action relies on the dialog branch having run first.
 */
package app.teltetor

import android.app.Dialog
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.Log
import android.view.View
import androidx.core.view.GravityCompat
import com.bumptech.glide.Glide
import dialogs.CancelConnectionDialogBinding
import com.selrabex.jimbo2023.R
import com.selrabex.jimbo2023.app.ui.DisConnectingActivity
import com.selrabex.jimbo2023.app.ui.home.MainActivity
import com.selrabex.jimbo2023.app.ui.servers.ServerActivity
import com.selrabex.jimbo2023.app.v2ray.service.V2RayTestService
import dialogs.LoadingDialog
import app.ads2.DismissClickListener
import reporting.CrashReporter
import app.prefs.AppSettings
import app.smartad.SmartAdHolder
import prefs.PrefsManager
import app.ui.binding.DialogLayoutBinding
import java.io.Serializable

/**
 * Routes every click to one of several MainActivity actions, chosen by the action code given at
 * construction; codes above 7 fall to the reward-pending-dialog branch.
 */
class MainActivityClickHandler(
    val activity: MainActivity,
    val action: Int
) : View.OnClickListener {
    /**
     * The clicked view is never read; only the action code chosen at construction picks the
     * branch, so one instance always does the same thing.
     */
    override fun onClick(view: View) {
        with(activity) {
            when (action) {
                // Action 0 does nothing while auto-connect is on. Otherwise it shows the held
                // smart ad when the smart-ads scenario is on, and opens ServerActivity with a
                // pending connection when it is off.
                0 -> {

                    if (!AppSettings.AUTO_CONNECT.boolean) {
                        Log.d(
                            "ASAS",
                            AppSettings.smartAdsScenario.boolean.toString()
                        )
                        Log.d(
                            "ASAS",
                            "getSmartAd = ${SmartAdHolder.ad} \n AppPreferences.smartAdsScenario = ${AppSettings.smartAdsScenario.boolean}"
                        )
                        // connectionState is compared with false, so a null state does not set the
                        // pending flag; the same comparison is used throughout this class.
                        if (SmartAdHolder.ad == null && mainViewModel.connectionState.value == false) {
                            this.isConnectionPending = true
                        }
                        if (AppSettings.smartAdsScenario.boolean) {
                            // The ad is read once into a local, so the null check and show() act
                            // on the same instance.
                            val ad = SmartAdHolder.ad
                            if (ad != null) {
                                this.isSmartAdShown = true
                                ad.show(
                                    this,
                                )
                            } else {
                                // The scenario flag is written back to settings, so later clicks
                                // take the ServerActivity path until something sets it again.
                                AppSettings.smartAdsScenario.boolean = false
                                disconnectV2ray()
                            }
                        } else {
                            startActivity(Intent(this, ServerActivity::class.java))
                            this.isConnectionPending = true
                        }
                    }

                }

                // Action 1 drives the connect/disconnect button. A held smart ad takes precedence
                // and ends the click. Next comes the auto-connect search, and then the connection
                // state and selected location choose between picking a server, connecting, or
                // offering to disconnect.
                1 -> {
                    if (SmartAdHolder.ad == null && mainViewModel.connectionState.value == false) {
                        this.isConnectionPending = true
                    }
                    // Any exception in this flow is reported under initViews, and the click then
                    // ends with no further step.
                    try {

                        if (AppSettings.smartAdsScenario.boolean) {
                            val ad = SmartAdHolder.ad
                            if (ad != null) {
                                this.isSmartAdShown = true
                                ad.show(
                                    activity,
                                )
                                // Returning leaves onClick entirely, so none of the connect or
                                // disconnect checks below run while the ad is shown.
                                return
                            } else {
                                // Unlike action 0, the click does not end here: after the scenario
                                // is turned off and V2Ray disconnected, it falls through to the
                                // checks below.
                                AppSettings.smartAdsScenario.boolean = false
                                disconnectV2ray()
                            }
                        }
                        // Auto-connect while disconnected shows the reward-pending dialog, sets
                        // serverFindAttempts to 1 and starts a server search, then stops.
                        if (AppSettings.AUTO_CONNECT.boolean && mainViewModel.connectionState.value == false) {
                            showRewardPendingDialog()
                            this.serverFindAttempts = 1
                            startServerFind()
                            return
                        }
                        // Example outcomes: disconnected without a location opens the server
                        // picker; disconnected with a location shows the connecting UI; connected
                        // with a location, or connected under auto-connect, leads to the
                        // disconnect dialog. Connected with no location and auto-connect off, or a
                        // null state, does nothing.
                        if (mainViewModel.connectionState.value == false && selectedLocation == null) {
                            startActivity(Intent(this, ServerActivity::class.java))
                            this.isConnectionPending = true
                        } else if (mainViewModel.connectionState.value == false && selectedLocation != null) {
                            changeUiStateToConnecting()
                        } else if ((mainViewModel.connectionState.value == true && selectedLocation != null) ||
                            (AppSettings.AUTO_CONNECT.boolean && mainViewModel.connectionState.value == true)
                        ) {
                            // With AdMob ads off, the else branch shows the disconnect dialog with
                            // its button already styled enabled, clickable and its progress bar
                            // hidden, so the user can confirm at once.
                            if (AppSettings.SHOW_ADMOB_ADS.boolean) {
                                // On this path the dialog is shown without enabling its button;
                                // MainActivityTask action 0 holds the same enabling steps.
                                if (!AppSettings.LOAD_ADS_BY_VPN.boolean) {
                                    if (!AppSettings.LOAD_ADS_BY_VPN.boolean) {
                                        showDisconnectDialog()
                                    }
                                } else {
                                    val connectivityManager =
                                        getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                                    // With no active network, the click ends without showing any
                                    // dialog.
                                    val activeNetwork = connectivityManager.activeNetwork
                                        ?: return
                                    // Go on only over a cellular, Wi-Fi or VPN network; any failure here ends silently
                                    try {
                                        val networkCapabilities =
                                            connectivityManager.getNetworkCapabilities(activeNetwork)!!
                                        if (!networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                                            if (!networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                                                if (!networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                                                    return
                                                }
                                            }
                                        }
                                    } catch (e: java.lang.Exception) {
                                        return
                                    }
                                    // With INT_DIS_ACTIVE off, the button is enabled at once. With
                                    // it on and an ad unit set, the dialog is shown and an
                                    // interstitial load is started, leaving the button as it was.
                                    // With it on but no unit, the result is the same as off.
                                    if (!AppSettings.INT_DIS_ACTIVE.boolean) {
                                        showDisconnectDialog()
                                        disconnectDialogBinding.connectButton.setTextColor(Color.WHITE)
                                        disconnectDialogBinding.connectButton.setBackgroundResource(
                                            R.drawable.btn_enabled_bg
                                        )
                                        disconnectDialogBinding.connectButton.setEnabled(true)
                                        disconnectDialogBinding.connectButton.setClickable(true)
                                        disconnectDialogBinding.progressBar.setVisibility(View.GONE)
                                    } else {
                                        if (AppSettings.INTERSTITIAL_DISCONNECT_AD_UNIT.string != null) {
                                            showDisconnectDialog()
                                            loadInterstitialDisconnectAd()
                                        } else {
                                            showDisconnectDialog()
                                            disconnectDialogBinding.connectButton.setTextColor(Color.WHITE)
                                            disconnectDialogBinding.connectButton.setBackgroundResource(
                                                R.drawable.btn_enabled_bg,
                                            )
                                            disconnectDialogBinding.connectButton.setEnabled(true)
                                            disconnectDialogBinding.connectButton.setClickable(true)
                                            disconnectDialogBinding.progressBar.setVisibility(View.GONE)
                                        }
                                    }
                                }
                            } else {
                                showDisconnectDialog()
                                disconnectDialogBinding.connectButton.setTextColor(Color.WHITE)
                                disconnectDialogBinding.connectButton.setBackgroundResource(
                                    R.drawable.btn_enabled_bg,
                                )
                                disconnectDialogBinding.connectButton.setEnabled(true)
                                disconnectDialogBinding.connectButton.setClickable(true)
                                disconnectDialogBinding.progressBar.setVisibility(View.GONE)
                            }
                        }
                    } catch (ex: java.lang.Exception) {
                        CrashReporter.report(
                            logTag,
                            "initViews",
                            ex,
                            "btnVpnConnect.setOnClickListener"
                        )
                    }
                }

                2 -> {
                    try {
                        // Action 2 builds a cancel-connection confirmation dialog. Its continue
                        // button goes to DismissClickListener with code 8, and its cancel button
                        // goes to DialogClickListener with code 3.
                        val cancelDialog = Dialog(activity)

                        // The window behind is dimmed to 40% and given a transparent background,
                        // so only the inflated layout draws.
                        cancelDialog.window?.setDimAmount(0.40f);
                        cancelDialog.window?.setBackgroundDrawable(
                            ColorDrawable(
                                Color.TRANSPARENT
                            )
                        );
                        val cancelDialogBinding = CancelConnectionDialogBinding.inflate(
                            cancelDialog.layoutInflater
                        )
                        val container = cancelDialogBinding.cancelContainer
                        try {
                            val okButton = cancelDialogBinding.btnContinueConnection
                            val cancelButton = cancelDialogBinding.btnCancelConnection
                            okButton.setOnClickListener(DismissClickListener(cancelDialog, 8))

                            cancelButton.setOnClickListener(
                                DialogClickListener(
                                    cancelDialog,
                                    activity,
                                    3,
                                )
                            )

                            // The width is 90% of the screen, truncated to whole pixels; for
                            // example, 1080 px gives 972 and 1081 px gives 972 (972.9 truncated).
                            val dialogWidth =
                                (resources.displayMetrics.widthPixels * 0.9).toInt()

                            cancelDialog.setContentView(cancelDialogBinding.root)

                            // Adjust the layout width
                            val layoutParams = container.layoutParams
                            layoutParams.width = dialogWidth
                            // The params object is assigned back after changing its width, because
                            // setting layoutParams is what requests a new layout.
                            container.layoutParams = layoutParams
                            cancelDialog.setCancelable(true)

                            cancelDialog.show()
                        } catch (e: Exception) {
                            // This inner catch covers wiring, sizing and showing the dialog; the
                            // outer one below covers creating the dialog and inflating its
                            // binding, and both report under the same name.
                            CrashReporter.report(
                                logTag, "showCancelConnectionDialog", e, ""
                            )
                        }
                    } catch (ex: java.lang.Exception) {
                        CrashReporter.report(logTag, "showCancelConnectionDialog", ex, "")
                    }
                }

                3 -> {
                    // Throws if rewardPendingDialog was never created, for example when the
                    // reward-pending dialog was not shown.
                    rewardPendingDialog!!.cancel()
                }

                4 -> {
                    // Opens the drawer from the start edge when closed, closes it when open.
                    if (!binding!!.contentDrawer.isDrawerOpen(GravityCompat.START)) {
                        binding!!.contentDrawer.openDrawer(GravityCompat.START)
                    } else {
                        binding!!.contentDrawer.closeDrawer(GravityCompat.START)
                    }
                }

                // Action 5 cancels a running server search. It first starts V2RayTestService with
                // the same extras MainActivityTask action 2 sends, and then saves the view model's
                // server guids.
                5 -> {
                    try {
                        val context = applicationContext
                        try {
                            val intent = Intent()
                            intent.setComponent(
                                ComponentName(context, V2RayTestService::class.java)
                            )
                            intent.putExtra("key", 72)
                            intent
                                .putExtra("content", "" as Serializable)
                            context.startService(intent)
                        } catch (e: java.lang.Exception) {
                            // A failed service start is only printed, so the server list is still
                            // saved and the search still cancelled.
                            e.printStackTrace()
                        }
                        mainViewModel.apply {
                            // distinct() keeps the first occurrence of each guid in its original
                            // order; for example, [a, b, a, c] is saved as [a, b, c].
                            PrefsManager.saveServerList(servers.map { it.guid }
                                .distinct())
                        }

                        // isServerFindCancelled is set and pending handler callbacks are dropped,
                        // so queued server-find tasks that check the flag do nothing.
                        connectingDialog!!.cancel()
                        isServerFindCancelled = true
                        // Passing null clears every pending callback and message on mainHandler,
                        // whatever posted it.
                        mainHandler.removeCallbacksAndMessages(null)
                    } catch (ex: java.lang.Exception) {
                        ex.printStackTrace()
                    }
                }

                // Action 6 closes the disconnect dialog without disconnecting.
                6 -> {
                    disconnectDialog.dismiss()
                }

                // Action 7 confirms the disconnect, dismissing the dialog first. With
                // LOAD_ADS_BY_VPN off, INT_DIS_ACTIVE on and an ad unit set, it moves to
                // DisConnectingActivity. With LOAD_ADS_BY_VPN on and those same settings, it shows
                // a loaded interstitialAd. In these ad cases this handler does not change the UI
                // state itself; every other case switches straight to disconnected.
                7 -> { //show ad on disconnect dialog
                    disconnectDialog.dismiss()

                    if (AppSettings.SHOW_ADMOB_ADS.boolean) {
                        if (!AppSettings.LOAD_ADS_BY_VPN.boolean) {
                            if (AppSettings.INT_DIS_ACTIVE.boolean) {
                                if (AppSettings.INTERSTITIAL_DISCONNECT_AD_UNIT.string != null) {
                                    startActivity(
                                        Intent(activity, DisConnectingActivity::class.java)
                                    )
                                } else {
                                    // directly set up the ui state for disconnect
                                    changeUiStateToDisconnected()
                                }
                            } else {
                                // directly set up the ui state for disconnect
                                changeUiStateToDisconnected()
                            }
                        } else {
                            if (AppSettings.INT_DIS_ACTIVE.boolean) {
                                if (AppSettings.INTERSTITIAL_DISCONNECT_AD_UNIT.string != null) {
                                    if (interstitialAd == null) {
                                        // directly set up the ui state for disconnect
                                        changeUiStateToDisconnected()
                                    } else {
                                        interstitialAd?.show(activity)
                                    }
                                } else {
                                    // directly set up the ui state for disconnect
                                    changeUiStateToDisconnected()
                                }
                            } else {
                                changeUiStateToDisconnected()
                            }
                        }
                    } else {
                        changeUiStateToDisconnected()
                    }
                }

                else -> {
                    try {
                        // The reward-pending dialog opens only while the V2Ray service runs; it
                        // cannot be cancelled by back press or an outside touch, only by its close
                        // button (action 3).
                        if (MainActivity.isV2rayServiceRunning()) {
                            loadRewardedDisconnectAd()
                            // A new LoadingDialog replaces any earlier reference on each click, so
                            // action 3 cancels only the latest one.
                            rewardPendingDialog = LoadingDialog(activity)
                            val pendingDialog = this.rewardPendingDialog!!
                            pendingDialog.window?.setDimAmount(0.40f)
                            pendingDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                            rewardPendingBinding = DialogLayoutBinding.inflate(pendingDialog.layoutInflater)
                            this.rewardPendingDialog!!.setCancelable(false)
                            this.rewardPendingDialog!!.setCanceledOnTouchOutside(false)
                            pendingDialog.setCancelable(false)
                            pendingDialog.setContentView(rewardPendingBinding!!.rootView)
                            rewardPendingBinding!!.containerLayout.layoutParams = rewardPendingBinding!!.containerLayout.layoutParams
                            with(rewardPendingBinding!!.closeButton) {
                                this.setOnClickListener(
                                    MainActivityClickHandler(activity, 3),
                                )
                            }
                            // The binding is copied to a local so the null check holds for both
                            // Glide calls.
                            val binding = rewardPendingBinding
                            if (binding != null) {
                                Glide.with(applicationContext).asGif().into(binding.firstImage)
                                Glide.with(applicationContext).asGif().into(binding.secondImage)
                            }
                            pendingDialog.show()
                        }
                    } catch (ex: java.lang.Exception) {
                        CrashReporter.report(logTag, "showUpdateDialog", ex, "")
                    }


                }


            }
        }
    }
}
