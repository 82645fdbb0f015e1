/*
 * Passes a single URI to the controller's data source.
 */
package app.deeplink

import android.net.Uri

class DeepLinkUriHandler(
    private val controller: DeepLinkController,
    private val uri: Uri
) {
    suspend fun handle() {
        controller.dataSource.handleUri(uri)
    }
}
