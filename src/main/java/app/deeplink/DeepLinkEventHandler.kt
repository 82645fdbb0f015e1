/*
 * Hands one URI, together with the input event that triggered it, to the controller's data source.
 */
package app.deeplink

import android.net.Uri
import android.view.InputEvent

class DeepLinkEventHandler(
    private val controller: DeepLinkController,
    private val uri: Uri,
    private val event: InputEvent
) {
    suspend fun handle() {
        controller.dataSource.handleEvent(uri, event)
    }
}
