package payment

import bd.u_2
import com.midanor.samvat.CalendarApplication
import com.midanor.samvat.dorrotec.data.network.LoggInterceptor
import pc.a0_2
import pc.d0_2
import pc.i0_2

class ApiClient {
    companion object {
        // Sets a JSON content type and a 30-second cache header on every request.
        private fun addCacheHeaders(chain: a0_2.a_2): i0_2 {
            val originalResponse = chain.f(
                chain.d().g().c("Content-Type", "application/json")
                    .f("Pragma")
                    .c("Cache-Control", "max-age=" + 30).b()
            )
            val cacheControl = originalResponse.h()
            val cacheDate = originalResponse.N().c("Date")
            return originalResponse
        }

        fun provideRetrofit(): u_2 {
            // Interceptors are added in this order: logging first, the cache-header function last.
            val httpClient = d0_2.b_2()
                .a(LoggInterceptor()).a(
                    s3.a_2(CalendarApplication.getContext())
                ).a(ApiClient::addCacheHeaders).b()
            // ApiRequestManager builds full URLs from the same base string, so a change here must
            // be repeated there.
            return u_2.b_2()
                .c("https://api.backend.example:3004/api/")
                .g(httpClient)
                .b(dd.a_2.f())
                .a(cd.h_2.d())
                .e()
        }

        /**
         * Each call builds a new client and service; getInstance makes it only when no manager
         * exists.
         */
        fun provideApiService(): ApiService {
            return provideRetrofit().b(ApiService::class.java)
        }
    }
}
