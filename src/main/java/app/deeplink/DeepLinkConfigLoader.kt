/*
 * Loads the deep-link configuration by delegating to the controller's data source.
 */
package app.deeplink

class DeepLinkConfigLoader(
    private val controller: DeepLinkController
) {
    suspend fun load(): Any =
        controller.dataSource.loadConfig()
}
