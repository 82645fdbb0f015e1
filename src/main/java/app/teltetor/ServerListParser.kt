/*
 * Shows a searching message in the connecting dialog and passes the raw text through
 * ServerJsonReader. It then decodes the result with Gson into operator models and loads them with
 * ServerListLoader.
 */
package app.teltetor

import android.widget.Toast
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.selrabex.jimbo2023.R
import com.selrabex.jimbo2023.app.dto.OperatorModel
import com.selrabex.jimbo2023.app.ui.home.MainActivity
import helpers.ServerJsonReader
import kotlinx.coroutines.coroutineScope

/** Parses server JSON and loads the list */
class ServerListParser(
    private val json: String,
    private val activity: MainActivity,
) {
    suspend fun parse() {
        try {
            val dialogBinding = activity.connectingDialogBinding
            dialogBinding?.textView?.setText(activity.getText(R.string.searching_servers))
            // The anonymous TypeToken subclass keeps the List element type, which a plain class
            // literal would lose to erasure.
            val type = object : TypeToken<List<OperatorModel>>() {}.type
            val cleanJson = ServerJsonReader.read(activity, json)
            val list: List<OperatorModel> = Gson().fromJson(cleanJson, type)
            coroutineScope { ServerListLoader(list, activity).load() }
        } catch (e: Exception) {
            activity.connectingDialog?.hide()
            Toast.makeText(activity, activity.getString(R.string.connection_failed), Toast.LENGTH_LONG).show()
        }
    }
}
