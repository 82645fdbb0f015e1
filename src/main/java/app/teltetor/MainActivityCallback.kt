/*
 * Serves as MainActivity's activity-result callback and its task-completion listener, with members
 * resolved on the activity through with(activity). An OK result starts V2Ray, while any other
 * result resets the UI to disconnected. A successful string task is saved as the FCM token and
 * then passed to FcmRegistrationHandler.
 */
package app.teltetor

import android.app.Activity
import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.selrabex.jimbo2023.app.ui.home.MainActivity
import com.selrabex.jimbo2023.app.v2ray.service.V2RayServiceManager
import kotlinx.coroutines.launch
import reporting.CrashReporter
import app.prefs.AppSettings

class MainActivityCallback(val activity: MainActivity) :
     ActivityResultCallback<ActivityResult>, OnCompleteListener<String> {
    override fun onActivityResult(result: ActivityResult) {
        with(activity) {
            if (result.resultCode == Activity.RESULT_OK) {
                try {
                    V2RayServiceManager.startV2Ray(this)
                } catch (e: Exception) {
                    // A failed start is only reported; this method leaves the UI state unchanged.
                    CrashReporter.report(logTag, "startV2Ray", e, "")
                }
            } else {
                changeUiStateToDisconnected()
            }
        }
    }

    override fun onComplete(task: Task<String>) {
        with(activity) {
            if (!task.isSuccessful) {
                Log.w(adsLogTag, "Fetching FCM registration token failed", task.exception)
            } else {
                val token = task.result
                AppSettings.FCM_TOKEN.string = token
                // The token is stored before the coroutine starts. Because lifecycleScope is used,
                // the registration work is cancelled if the activity is destroyed.
                lifecycleScope.launch {
                    FcmRegistrationHandler(
                        activity,
                        token,

                        ).handle()
                }
            }
        }
    }
}
