package interceptor

import android.util.Log
import okhttp3.Interceptor
import okhttp3.Response

/** Logs each backend answer that is not a success. */
class ResponseInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        // Only non-2xx codes are logged, and the response is still passed back unchanged.
        if (!response.isSuccessful) Log.e("ResponseInterceptor", "${response.code} ${chain.request().url}")
        return response
    }
}
