package api

import advertise.AdvertiseResponse
import app.config.AppConfigBundle
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.Flow
import okhttp3.ResponseBody
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * The app's backend, relative to BASE_URL. Flow results are cold: each collection makes the call
 * once (di.ResponseCallAdapterFactory); a non-2xx answer fails the flow with an HttpException.
 */
interface ApiService {
    @GET("advertise")
    fun fetchAdvertise(): Flow<AdvertiseResponse>

    @GET("config")
    fun fetchConfig(): Flow<AppConfigBundle>

    /** Raw subscription payload (smart profiles). */
    @GET("subscription")
    fun fetchSubscription(): Flow<ResponseBody>

    /** Raw operator list: operators with their locations and servers. */
    @GET("operators")
    fun fetchServers(): Flow<ResponseBody>

    /**
     * The answer is taken as a raw JSON object, so the fields it holds are not checked here.
     */
    @GET("connection-status")
    fun fetchConnectionStatus(): Flow<JsonObject>

    /**
     * The token is sent form-encoded. Unlike the Flow calls, this call suspends and returns the
     * parsed body.
     */
    @FormUrlEncoded
    @POST("fcm-token")
    suspend fun sendToken(@Field("token") token: String): JsonObject
}
