/*
 * Runs one MainActivity step, chosen by the action code given at construction; as a Runnable, it
 * can be posted and run later. The server-search step is the main one. It ranks the stored servers
 * by measured delay, saves that order, records in AppSettings.SERVER_FIND whether any server
 * answered, and then connects, searches again or gives up. It and the quick-connect step share
 * state with MainActivityClickHandler: isServerFindCancelled makes both do nothing, and
 * serverFindAttempts limits retries. Other codes enable the disconnect dialog's button, show a
 * one-time reward info dialog, close the app, close the drawer or change the connection UI.
 */
package app.teltetor

import android.app.ActivityManager
import android.app.Dialog
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.View
import androidx.core.view.GravityCompat
import com.selrabex.jimbo2023.R
import com.selrabex.jimbo2023.app.ui.home.MainActivity
import com.selrabex.jimbo2023.app.v2ray.service.V2RayTestService
import app.ads2.DismissClickListener
import reporting.CrashReporter
import reward.RewardDialogBinding
import app.prefs.AppSettings
import prefs.PrefsManager
import java.io.Serializable

class MainActivityTask(
   val activity: MainActivity,
   val action: Int
) : Runnable {
    override fun run() {
        with(activity) {
            when (action) {
                0 -> {
                    // Action 0 makes the disconnect dialog's confirm button usable and hides its
                    // progress bar. DIS_CONNECT_DELAY is only logged here and not applied.
                    Log.e("DisconnectDelay", "${AppSettings.DIS_CONNECT_DELAY.int}")
                    disconnectDialogBinding.connectButton.setTextColor(Color.WHITE)
                    disconnectDialogBinding.connectButton.setBackgroundResource(
                        R.drawable.btn_enabled_bg,
                    )
                    disconnectDialogBinding.connectButton.setEnabled(true)
                    disconnectDialogBinding.connectButton.setClickable(true)
                    disconnectDialogBinding.progressBar.setVisibility(View.GONE)
                }

                1 -> {
                    try {
                        val dialog = Dialog(activity).apply {
                            window?.setDimAmount(0.40f)
                            window?.setBackgroundDrawable(
                                ColorDrawable(
                                    Color.TRANSPARENT
                                )
                            )
                        }
                        val rewardBinding = RewardDialogBinding.inflate(
                            dialog.layoutInflater
                        )
                        val container = rewardBinding.container
                        try {
                            val okButton = rewardBinding.okButton
                            // Unlike the reward-pending dialog, this one closes on back press or
                            // an outside touch; its ok button goes to DismissClickListener with
                            // code 7.
                            dialog.setCancelable(true)
                            dialog
                                .setCanceledOnTouchOutside(true)
                            okButton.setOnClickListener(DismissClickListener(dialog, 7))
                            // For example, a 720 px wide screen gives a 648 px dialog.
                            val dialogWidth =
                                (resources.displayMetrics.widthPixels * 0.9).toInt()
                            dialog
                                .setContentView(rewardBinding.contentView)
                            // Adjust the layout width
                            val layoutParams = container.layoutParams
                            layoutParams.width = dialogWidth
                            container.layoutParams = layoutParams
                            dialog.show()
                        } catch (e: Exception) {
                            CrashReporter.report(logTag, "showAboutRewardDialog", e, "")
                        }
                    } catch (e: Exception) {
                        CrashReporter.report(logTag, "showAboutRewardDialog", e, "")
                    }
                    // This line sits after both try blocks, so the first-connection flag is
                    // cleared even when building or showing the dialog fails.
                    AppSettings.IS_FIRST_CONNECTION.boolean = false
                }

                2 -> {
                    // Skipped once isServerFindCancelled is set, so a search cancelled from the
                    // click handler does not go on.
                    if (!isServerFindCancelled) {
                        val context = applicationContext
                        try {
                            val intent = Intent()
                            intent.setComponent(
                                ComponentName(context, V2RayTestService::class.java)
                            )
                            intent.putExtra("key", 72)
                            intent.putExtra("content", "" as Serializable)
                            context.startService(intent)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        mainViewModel.apply {
                            val serverDelays = ArrayList<ServerDelay>()
                            val serverGuids = PrefsManager.getServerGuids()
                            for (guid in serverGuids) {
                                // A guid with no stored info reads as 0 and so is also treated as
                                // untested below.
                                var testDelayMillis = PrefsManager.getServerInfo(guid)?.testDelayMillis ?: 0L
                                Log.d("MEHTI DELAY", testDelayMillis.toString())
                                // Untested servers go to the end of the list
                                if (testDelayMillis <= 0L) {
                                    testDelayMillis = 999999L
                                }
                                val serverDelay = ServerDelay()
                                serverDelay.guid = guid
                                serverDelay.testDelayMillis = testDelayMillis
                                serverDelays.add(serverDelay)
                            }

                            // compareBy sorts by delay alone and the sort keeps equal delays in
                            // stored order, so servers that tie, including all untested ones, keep
                            // their relative positions.
                            if (serverDelays.size > 1) {
                                serverDelays.sortWith(compareBy { it.testDelayMillis })
                            }

                            if (serverDelays.isNotEmpty()) {
                                val fastest = serverDelays.get(0)
                                // A server counts as found only when the fastest delay lies from 1
                                // to 999998. For example, 80 ms sets SERVER_FIND to true, while a
                                // list where every server is untested (999999) sets it to false.
                                AppSettings.SERVER_FIND.boolean =
                                    fastest.testDelayMillis in 1L until 999999L
                                // Reorder the stored guids by measured delay
                                serverDelays.forEach {
                                    serverGuids.remove(it.guid)
                                    serverGuids.add(it.guid)
                                }
                                // Each guid is removed and re-added in ascending delay order, so
                                // the saved list follows the ranking. For example, stored [a, b,
                                // c] with delays 0, 120 and 80 becomes [c, b, a].
                                PrefsManager.saveServerList(serverGuids)

                            } else {
                                AppSettings.SERVER_FIND.boolean = false
                            }

                            // Servers are reloaded after the reordered list is saved, so the view
                            // model sees the new order before connecting.
                            reloadServers()
                            // Connects when a server is found; otherwise the search retries until
                            // serverFindAttempts reaches 3, then the dialog closes without connecting.
                            if (AppSettings.SERVER_FIND.boolean || activity.serverFindAttempts >= 3) {
                                if (AppSettings.SERVER_FIND.boolean) {
                                    changeUiStateToConnecting()
                                }
                                connectingDialog?.let {
                                    it.dismiss()
                                }
                            } else {
                                // Starting from the 1 set by the click handler, failed runs raise
                                // the count to 2 and then 3. The run that sees 3 stops, giving
                                // three checks in all when each startServerFind leads back to this
                                // step.
                                activity.serverFindAttempts++
                                startServerFind()
                            }
                        }
                    }
                }

                // Action 3 connects straight away without ranking servers, and it is also skipped
                // once the search has been cancelled.
                3 -> {
                    if (!isServerFindCancelled) {
                        mainViewModel.apply {
                            reloadServers()
                            changeUiStateToConnecting()
                            connectingDialog?.let {
                                it.dismiss()
                            }
                        }
                    }
                }

                4 -> {
                    // Every task of the app is removed from the recents list before finishAffinity
                    // closes all of its activities in this task.
                    val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                    val tasks: List<ActivityManager.AppTask> = activityManager.appTasks
                    for (task in tasks) {
                        task.setExcludeFromRecents(true)
                    }
                    finishAffinity()
                }

                5 -> binding!!.contentDrawer.closeDrawer(GravityCompat.START)
                // Action 6 shows the connected UI; any code not matched above, including negative
                // ones, shows the connecting UI.
                6 -> changeUiStateToConnected()
                else -> changeUiStateToConnecting()
            }
        }
    }
}
