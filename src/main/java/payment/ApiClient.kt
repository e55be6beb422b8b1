package payment

import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.midanor.samvat.CalendarApplication
import com.midanor.samvat.dorrotec.data.network.LoggInterceptor
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class ApiClient {
    companion object {
        // Sets a JSON content type and a 30-second cache header on every request.
        private fun addCacheHeaders(chain: Interceptor.Chain): Response {
            val originalResponse = chain.proceed(
                chain.request().newBuilder().header("Content-Type", "application/json")
                    .removeHeader("Pragma")
                    .header("Cache-Control", "max-age=" + 30).build()
            )
            return originalResponse
        }

        /**
         * The one base URL of the app's backend and the astrology API: the system property
         * samvat.api.url, or the given server.
         */
        fun baseUrl(): String = System.getProperty("samvat.api.url", "https://api.backend.example:3004/api/")

        fun provideRetrofit(): Retrofit {
            // Interceptors are added in this order: logging first, the cache-header function last.
            val httpClient = OkHttpClient.Builder()
                .addInterceptor(LoggInterceptor()).addInterceptor(
                    ChuckerInterceptor(CalendarApplication.getContext())
                ).addInterceptor(ApiClient::addCacheHeaders).build()
            // ApiRequestManager builds full URLs from the same baseUrl().
            return Retrofit.Builder()
                .baseUrl(baseUrl())
                .client(httpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
        }

        /**
         * Each call builds a new client and service; getInstance makes it only when no manager
         * exists.
         */
        fun provideApiService(): ApiService {
            return provideRetrofit().create(ApiService::class.java)
        }
    }
}
