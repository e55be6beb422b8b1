package com.midanor.samvat.samvat.Astro.data

/** A request for a consultation with an astrologer. */
data class AstroPostRequest(val name: String?, val phone: String?, val question: String?)

/** The consultation request as the backend stored it. */
data class AstroResponse(val id: Int?, val name: String?, val phone: String?, val question: String?)
