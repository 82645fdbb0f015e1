package app.teltetor

import com.selrabex.jimbo2023.app.ui.home.MainActivity

/** Sends a token to the remote endpoint */
class FcmTokenSender(
    private val activity: MainActivity,
    private val token: String,
) {
    /**
     * Returns the data source's reply unchanged; exceptions propagate to the caller.
     */
    suspend fun send(): Any? {
        val vm = activity.getMainViewModel()
        return vm.tokenRepository.dataSource.sendToken(token)
    }
}
