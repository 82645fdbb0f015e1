/*
 * Lets Retrofit service methods return Flow<T>; other return types get null, so Retrofit tries its
 * other factories. Each collection clones the call, because a Retrofit Call can run only once, and
 * awaits it without blocking.
 */
package di

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import retrofit2.HttpException
import retrofit2.awaitResponse

/** Adapts ApiService methods that return Flow<T>: each collection runs a fresh copy of the call. */
class ResponseCallAdapterFactory : CallAdapter.Factory() {
    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != Flow::class.java) return null
        val bodyType = getParameterUpperBound(0, returnType as ParameterizedType)
        return object : CallAdapter<Any, Flow<Any>> {
            override fun responseType(): Type = bodyType
            override fun adapt(call: Call<Any>): Flow<Any> = flow {
                val response = call.clone().awaitResponse()
                // A null body, from an error status or an empty success, ends the flow with
                // HttpException instead of emitting.
                emit(response.body() ?: throw HttpException(response))
            }
        }
    }
}
