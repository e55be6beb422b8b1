package com.midanor.samvat.samvat.purchase.data

/** A purchase to record for a product. */
data class PurchaseRequest(val productId: String?, val amount: Double?)

/** The purchase as the backend stored it; paid only once the payment is confirmed. */
data class PurchaseResponse(val id: Int?, val productId: String?, val amount: Double?, val paid: Boolean?)
