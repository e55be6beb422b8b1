/*
 * Drives AstroViewModel's consultation and purchase requests against the stub server. Recorder
 * takes the place of the app's listener and keeps whichever callback arrives, and await polls the
 * main looper until one has. The stub echoes each saved record, so the tests compare the fields
 * they sent.
 */
package com.samvatcalendar.bengali

import com.midanor.samvat.samvat.Astro.data.AstroPostRequest
import com.midanor.samvat.samvat.Astro.data.AstroResponse
import com.midanor.samvat.samvat.Astro.data.ResponseListner
import com.midanor.samvat.samvat.purchase.data.PurchaseRequest
import com.midanor.samvat.samvat.purchase.data.PurchaseResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import payment.AstroViewModel
import payment.PaymentRepository

@RunWith(RobolectricTestRunner::class)
class PaymentTest {
    /** Records what one request delivers. */
    private class Recorder<T> : ResponseListner<T>() {
        var response: T? = null
        var failure: Throwable? = null
        override fun onSuccess(response: T?) {
            this.response = response
        }

        override fun onFailure(e: Throwable?) {
            failure = e
        }

        /**
         * A success that carries null leaves response null, so only a non-null body or a failure
         * ends the wait.
         */
        fun await() = apply { waitUntil { response != null || failure != null } }
    }

    @Test
    fun consultationAndPurchaseComeBackAsStored() {
        stub
        val model = AstroViewModel(app())
        val astro = Recorder<AstroResponse>()
        model.fetchAstro(astro, AstroPostRequest("Ravi", "98300", "When to travel?"))
        val stored = astro.await().response!!
        assertEquals(listOf("Ravi", "98300", "When to travel?"), listOf(stored.name, stored.phone, stored.question))
        waitUntil { model.loading.value == true }

        val unpaid = Recorder<PurchaseResponse>()
        model.fetchPurchase(unpaid, PurchaseRequest("consultation", 499.0))
        // The stub marks purchases unpaid until setPaid(true) is called.
        assertEquals(false, unpaid.await().response!!.paid)
        // The server is one instance shared by every test, so the flag is reset in finally even
        // when the assertion fails.
        stub.setPaid(true)
        try {
            val paid = Recorder<PurchaseResponse>()
            model.fetchPurchase(paid, PurchaseRequest("consultation", 499.0))
            // The id is read back because the stub numbers purchases from 1 across the whole run.
            assertEquals(PurchaseResponse(paid.await().response!!.id, "consultation", 499.0, true), paid.response)
        } finally {
            stub.setPaid(false)
        }
    }

    @Test
    fun aRefusedRequestReachesOnFailureAndSetsTheErrorCode() {
        stub
        val model = AstroViewModel(app())
        val astro = Recorder<AstroResponse>()
        // A null name makes the stub answer 400 with "name is required"; phone is not checked.
        model.fetchAstro(astro, AstroPostRequest(null, null, "When to travel?"))
        assertNull(astro.await().response)
        waitUntil { model.errorCode.value == 2 }
        assertEquals(false, model.loading.value)

        val purchase = Recorder<PurchaseResponse>()
        model.fetchPurchase(purchase, PurchaseRequest(null, 1.0))
        assertTrue(purchase.await().failure != null)
    }

    @Test
    fun anEmptyResponseIsAFailure() {
        val astro = Recorder<AstroResponse>()
        PaymentRepository.AstroListenerAdapter(astro).onSuccess(null)
        val purchase = Recorder<PurchaseResponse>()
        PaymentRepository.PurchaseListenerAdapter(purchase).onSuccess(null)
        assertTrue(astro.failure != null && purchase.failure != null)
    }
}
