/*
 * Rewrites each intercepted request to carry a fixed App-Version header and the default locale's
 * language code as Accept-Language, replacing any headers of the same name.
 */
package api

import java.util.Locale
import okhttp3.Interceptor
import okhttp3.Response

/** Tells the backend the app's version and language. */
class ApiInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(
            chain.request().newBuilder()
                .header("App-Version", "78.1")
                .header("Accept-Language", Locale.getDefault().language)
                .build()
        )
}
