/*
 * Handles taps on the connecting screen's buttons, with the constructor's mode choosing the
 * action: 0 connects or continues, 1 shares a store link, and any other value handles leaving or
 * stopping. Each branch reads flags kept on ConnectingActivity (autoConnectFailed, networkChecked,
 * isConnectingUi) and values from AppSettings. It then shows the connect interstitial, sends an
 * action broadcast, opens another screen, or builds a confirmation dialog whose primary button is
 * handled by DialogCancelClickListener. The connect and stop branches write connectedShown and
 * stopSuppressed back to the activity before they act.
 */
package app.ads2

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.util.Log
import android.view.View
import app.events.AutoConnectEvent
import events.ServiceLocator
import app.prefs.AppSettings
import databinding.DialogBinding
import reporting.CrashReporter
import com.selrabex.jimbo2023.app.R
import com.selrabex.jimbo2023.app.ui.ConnectingActivity
import com.selrabex.jimbo2023.app.ui.servers.ServerActivity

/**
 * The listener keeps no state beyond its constructor arguments, so each button role needs its own
 * instance with its own mode.
 */
class ConnectingClickListener(private val activity: ConnectingActivity, private val mode: Int)  : View.OnClickListener {

    override fun onClick(view: View) {
        when(mode) {
            0 -> {
                // Both flags are set before any early return, so even a click that the network
                // check later drops still marks the screen this way.
                activity.connectedShown = true
                activity.stopSuppressed = false
                // A failed auto-connect with the setting still on is retried by publishing
                // AutoConnectEvent instead of connecting here. The force-update check runs after
                // publishing, and the rest of the branch is skipped.
                if (activity.autoConnectFailed && AppSettings.AUTO_CONNECT.getBoolean()) {
                    ServiceLocator.publisher.onNext(AutoConnectEvent())
                    Log.d(activity.logTag, "RX Published -> StartAutoConnectProcess")
                    activity.checkForceUpdate()
                    return
                }
                // With auto-connect off, a failed attempt opens ServerActivity. This activity is
                // not finished, so it stays in the back stack.
                if (activity.autoConnectFailed && !AppSettings.AUTO_CONNECT.getBoolean()) {
                    activity.checkForceUpdate()
                    val intent = Intent(activity, ServerActivity::class.java)
                    activity.startActivity(intent)
                    return
                }
                val loadAdsByVpn = AppSettings.LOAD_ADS_BY_VPN
                val connectionStatus = AppSettings.CONNECTION_STATUS
                // When LOAD_ADS_BY_VPN is on, the ad or connected-state step runs only while a
                // network is active. With no active network the click does nothing further.
                if (loadAdsByVpn.getBoolean()) {
                    val connectivityManager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as  ConnectivityManager
                    val activeNetwork: Network? = connectivityManager.activeNetwork
                    if (activeNetwork != null) {
                        try {
                            // The !! turns a null capabilities result into an exception, which the
                            // catch below treats as an unusable network and uses to drop the
                            // click.
                            val capabilities: NetworkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)!!
                            // The click is dropped unless the active network has a cellular, Wi-Fi
                            // or VPN transport.
                            if (!capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) && !capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) && !capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                                return
                            }
                        } catch (e: Exception) {
                            return
                        }
                        // Only a false CONNECTION_STATUS leads anywhere. When the status is
                        // already true, the click only changes the two flags above.
                        if (!connectionStatus.getBoolean()){
                            val interstitialEnabled = AppSettings.INT_CON_ACTIVE
                            val interstitialUnit = AppSettings.INTERSTITIAL_CONNECT_AD_UNIT
                            // The interstitial is used only when all three hold: the setting is
                            // on, an ad unit string is stored (an empty string passes, since only
                            // null is checked), and the activity holds an interstitialAd. For
                            // example, with the setting on but interstitialAd null, the broadcast
                            // branch runs.
                            if (interstitialEnabled.getBoolean() && interstitialUnit.getString() != null && activity.interstitialAd != null){
                                activity.binding!!.primaryButton.visibility = View.GONE
                                activity.binding!!.subtitleBold.text = activity.getString(R.string.please_wait)
                                activity.showConnectInterstitial()
                            } else {
                                // Without an ad, a broadcast asks its receiver to switch the UI to
                                // the connected state, and then the force-update check runs.
                                val connectedIntent = Intent("asgarvpnchangeUiStateToConnectedBroadCastIntentFilter")
                                activity.sendBroadcast(connectedIntent)
                                activity.checkForceUpdate()
                            }
                        }
                    }
                } else if (!loadAdsByVpn.getBoolean()) {
                    activity.connectedShown = true
                    val interstitialEnabled = AppSettings.INT_CON_ACTIVE
                    val interstitialUnit = AppSettings.INTERSTITIAL_CONNECT_AD_UNIT
                    if (interstitialEnabled.getBoolean() && interstitialUnit.getString() != null && activity.interstitialAd != null){
                        activity.binding!!.primaryButton.visibility = View.GONE
                        activity.binding!!.subtitleBold.text = activity.getString(R.string.please_wait)
                        // Here the force-update check runs before the ad is shown. The ad branch
                        // of the VPN path does not call it.
                        activity.checkForceUpdate()
                        activity.showConnectInterstitial()
                    } else {
                        // Without an ad this sends the connect broadcast, the same action the stop
                        // branch below sends before finishing.
                        activity.sendBroadcast(Intent("asgarvpnconnectV2rayBroadCastIntentFilter"))
                        activity.checkForceUpdate()
                    }
                }
            }
            1 -> {
                try {
                    var link = "https://play.google.com/store/apps/details?id=com.example.shareapp"
                    val googlePlayLink = AppSettings.GOOGLE_PLAY_LINK
                    // The stored link replaces the built-in default only when it is neither null
                    // nor empty. An empty value keeps the default.
                    if (!googlePlayLink.getString().isNullOrEmpty()) {
                        link = googlePlayLink.getString()!!
                    }
                    val shareIntent = Intent()
                    shareIntent.action = Intent.ACTION_SEND
                    shareIntent.putExtra(Intent.EXTRA_TEXT, """Let me recommend you this application
$link""")
                    shareIntent.type = "text/plain"
                    // A null chooser title leaves the title to the system. Any exception here is
                    // reported under the tag googlePlayLink and is not shown to the user.
                    activity.startActivity(Intent.createChooser(shareIntent, null))
                } catch (e: Exception) {
                    CrashReporter.report(activity.logTag, "btnShare.onClick", e, "googlePlayLink")
                }
            }
            else -> {
                // While isConnectingUi is true, a tap only runs the force-update check and clears
                // the flag. The dialog or disconnect can happen only on a later tap.
                if (activity.isConnectingUi) {
                    activity.checkForceUpdate()
                    activity.isConnectingUi = false
                    return
                }
                // Until networkChecked is set, the tap shows an exit dialog built with mode 1. Its
                // primary button reaches DialogCancelClickListener's non-zero branch, which sends
                // the stop broadcast and finishes the activity. The disconnect code below is not
                // reached on this tap.
                if (!activity.networkChecked) {
                    try {
                        // The window is dimmed to 0.4 and given a transparent background, so only
                        // the inflated layout is drawn over the dimmed screen.
                        val dialog = Dialog(activity)
                        dialog.window?.setDimAmount(0.4f)
                        val window = dialog.window
                        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                        val dialogBinding = DialogBinding.inflate(dialog.layoutInflater)
                        val dialogView = dialogBinding.container
                        try {
                            dialogBinding.messageText.text = activity.getString(R.string.connecting_exit_question)
                            dialogBinding.secondaryButton.setOnClickListener(DismissClickListener(dialog, 1))
                            dialogBinding.primaryButton.setOnClickListener(DialogCancelClickListener(dialog, activity, 1))
                            val displayMetrics = activity.resources.displayMetrics
                            // The width is 90% of the screen width, truncated to whole pixels:
                            // 1080 px gives 972, and 1081 px gives 972.9, which also becomes 972.
                            val screenWidth = (displayMetrics.widthPixels * 0.9).toInt()
                            // The content must be set before the container's layout params are read.
                            // The params are then changed and set back so the new width takes
                            // effect.
                            dialog.setContentView(dialogBinding.root)
                            val layoutParams = dialogView.getLayoutParams()
                            layoutParams.width = screenWidth
                            dialogView.layoutParams = layoutParams
                            dialog.setCancelable(true)
                            dialog.show()
                            // The inner and outer catches report under the same name and return. A
                            // failure while building or showing the dialog therefore leaves the
                            // activity open with no dialog.
                            return
                        } catch (e: Exception) {
                            CrashReporter.report(activity.logTag, "showExitDialog", e, "")
                            return
                        }
                    } catch (e: Exception) {
                        CrashReporter.report(activity.logTag, "showExitDialog", e, "")
                        return
                    }
                }

                //disconnecting

                activity.connectedShown = false
                activity.stopSuppressed = true
                // This point is reached only when isConnectingUi is false and networkChecked is
                // true. connectedShown and stopSuppressed were written before the user answers any
                // dialog, so dismissing the dialog does not restore them.
                val loadAdsByVpn = AppSettings.LOAD_ADS_BY_VPN
                if (loadAdsByVpn.getBoolean()) {
                    try {
                        // This dialog matches the one above, except that both listeners get mode
                        // 0. Its primary button therefore runs DialogCancelClickListener's
                        // network-checked branch instead of finishing.
                        val dialog = Dialog(activity)
                        dialog.window?.setDimAmount(0.4f)
                        val window = dialog.window
                        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                        val dialogBinding = DialogBinding.inflate(dialog.layoutInflater)
                        val dialogView = dialogBinding.container
                        try {
                            dialogBinding.messageText.text = activity.getString(R.string.connecting_exit_question)
                            dialogBinding.secondaryButton.setOnClickListener(DismissClickListener(dialog, 0))
                            dialogBinding.primaryButton.setOnClickListener(DialogCancelClickListener(dialog, activity, 0))
                            val displayMetrics = activity.resources.displayMetrics
                            val screenWidth = (displayMetrics.widthPixels * 0.9).toInt()
                            dialog.setContentView(dialogBinding.root)
                            val layoutParams = dialogView.getLayoutParams()
                            layoutParams.width = screenWidth
                            dialogView.layoutParams = layoutParams
                            dialog.setCancelable(true)
                            dialog.show()
                            return
                        } catch (e: Exception) {
                            CrashReporter.report(activity.logTag, "showExitDialog", e, "")
                            return
                        }
                    } catch (e: Exception) {
                        CrashReporter.report(activity.logTag, "showExitDialog", e, "")
                        return
                    }
                } else if (!loadAdsByVpn.getBoolean()) {
                    // Without the VPN ad setting there is no confirmation. The button is hidden,
                    // the wait text is shown, the connect broadcast is sent, and the activity
                    // finishes at once.
                    activity.binding!!.primaryButton.visibility = View.INVISIBLE
                    val pleaseWait = activity.getString(R.string.please_wait)
                    activity.binding!!.subtitleBold.text = pleaseWait
                    activity.sendBroadcast(Intent("asgarvpnconnectV2rayBroadCastIntentFilter"))
                    activity.finish()
                }
            }
        }
    }
}
