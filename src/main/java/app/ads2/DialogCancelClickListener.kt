/*
 * Handles the primary button of the exit dialogs built by ConnectingClickListener, with mode
 * choosing the outcome. Both branches first dismiss the dialog and hide the activity's primary
 * button. Mode 0 keeps the activity open: on a usable network with CONNECTION_STATUS false, it
 * either shows the connect interstitial or sends the connected-UI and stop broadcasts. Any other
 * mode sends the stop broadcast and finishes the activity.
 */
package app.ads2

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.view.View
import app.prefs.AppSettings
import com.selrabex.jimbo2023.app.ui.ConnectingActivity

class DialogCancelClickListener(private val dialog: Dialog, private val activity: ConnectingActivity, private val mode: Int) : View.OnClickListener{

    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                dialog.dismiss()
                activity.binding!!.primaryButton.visibility = View.INVISIBLE
                // The subtitle is set before the network check, so it stays even when the branch
                // returns early.
                activity.binding!!.subtitleBold.text = "Canceled by user..."
                val connectivityManager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val activeNetwork: Network? = connectivityManager.activeNetwork
                if (activeNetwork != null) {
                    try {
                        val capabilities: NetworkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)!!
                        // The branch ends right after the dismissal in each of these cases: no
                        // active network, a network with none of the cellular, Wi-Fi or VPN
                        // transports, a null capabilities result caught through the !!, or a
                        // failed lookup.
                        if (!capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) && !capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) && !capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                            return
                        }
                    } catch (e: Exception) {
                        return
                    }
                    val connectionStatus = AppSettings.CONNECTION_STATUS
                    if (!connectionStatus.getBoolean()){
                        val interstitialEnabled = AppSettings.INT_CON_ACTIVE
                        val interstitialUnit = AppSettings.INTERSTITIAL_CONNECT_AD_UNIT
                        // This is the same three-part interstitial test as in the connecting
                        // listener. Without an ad, the connected-UI broadcast goes out before the
                        // stop broadcast, and then the force-update check runs.
                        if (interstitialEnabled.getBoolean() && interstitialUnit.getString() != null && activity.interstitialAd != null){
                            activity.showConnectInterstitial()
                        } else {
                            activity.sendBroadcast(Intent("asgarvpnchangeUiStateToConnectedBroadCastIntentFilter"))
                            activity.sendBroadcast(Intent("asgarvpnStopV2rayServiceAndDisconnectIntentFilter"))
                            activity.checkForceUpdate()
                        }
                    }
                }
            }
            else -> {
                // Every non-zero mode ends here. The stop broadcast is sent before finish(), while
                // the activity still exists.
                dialog.dismiss()
                activity.binding!!.primaryButton.visibility = View.INVISIBLE
                activity.binding!!.subtitleBold.text = "Canceled by user."
                activity.sendBroadcast(Intent("asgarvpnStopV2rayServiceAndDisconnectIntentFilter"))
                activity.finish()
            }
        }
    }
}
