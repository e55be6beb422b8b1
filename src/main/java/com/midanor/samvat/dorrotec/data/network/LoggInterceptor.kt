/*
 * An OkHttp interceptor that logs only after proceed returns, so a request that throws, such as
 * one to an unreachable host, propagates without a log line.
 */
package com.midanor.samvat.dorrotec.data.network

import com.midanor.samvat.AppLog
import okhttp3.Interceptor
import okhttp3.Response

/** Logs each request's method and URL with the response code. */
class LoggInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        AppLog.log("LoggInterceptor", "${request.method} ${request.url} -> ${response.code}")
        return response
    }
}
