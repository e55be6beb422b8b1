/*
 * Plain data holders for the astrology API's answers, and the Either wrapper that carries each
 * answer or its ErrorModel. Every property is nullable with a null default, so any model can be
 * built with no arguments and any field may be absent. Being data classes, they compare by value.
 * The tests rely on this when they check a parsed, cached or failed result against an expected
 * one.
 */
package com.midanor.samvat.dorrotec.data.network.models.response

import java.io.Serializable

/**
 * A request's outcome: Left holds the error, Right the response.
 */
sealed class Either<out L, out R> {
    /**
     * Both sides are covariant and use Nothing for the other, so Left(err) fits any Either<E, R>.
     * A Left equals another Left holding an equal error, which ApiClientTest checks.
     */
    data class Left<out L>(val error: L) : Either<L, Nothing>()
    data class Right<out R>(val response: R) : Either<Nothing, R>()
}

/**
 * The text a failed request carries, as "Birth details are missing: day" in DoshaReportsTest.
 */
data class ErrorModel(val message: String? = null)

/** The birth place: its name, coordinates and time zone (hours from UTC). */
data class Candidate(
    val placeName: String? = null,
    val lat: Double? = null,
    val lon: Double? = null,
    val timezone: Double? = null
) : Serializable

data class BasicGemDetails(val name: String? = null, val finger: String? = null, val metal: String? = null)

data class PoojaSuggesion(val suggestions: List<String>? = null)

data class RudhrakshaSuggestion(val name: String? = null, val detail: String? = null)

data class SadhesatiSuggestion(val moonSign: String? = null, val remedies: List<String>? = null)

data class KalaspaDetails(val present: Boolean? = null, val report: String? = null)

/**
 * percentage is fractional, as 9.0 in DoshaReportsTest.
 */
data class MangalikRoot(val present: Boolean? = null, val percentage: Double? = null)

data class PitraDosha(val present: Boolean? = null, val conclusion: String? = null)

data class SandeshastiLifeDetailsBase(val periods: List<String>? = null)

data class SandeshasticurrentDetails(val moonSign: String? = null, val undergoing: Boolean? = null)

data class AscDataModel(val ascendant: String? = null, val report: String? = null)

data class NumeroTable(val radicalNumber: Int? = null, val destinyNumber: Int? = null, val luckyDay: String? = null)

data class AshtakootDetails(val received: Double? = null, val total: Double? = null, val conclusion: String? = null)

data class MatchBirthDetails(val maleMoonSign: String? = null, val femaleMoonSign: String? = null)

data class MatchAstroDetails(val maleSign: String? = null, val femaleSign: String? = null)

data class MatchDashKootDetails(val received: Double? = null, val total: Double? = null)

data class MatchDetailReport(val conclusion: String? = null)

data class MatchMakingDetails(val conclusion: String? = null)

data class MatchMangalikDetails(val male: Boolean? = null, val female: Boolean? = null)

data class MatchObstraction(val present: Boolean? = null)

data class MatchPercentage(val percentage: Double? = null)

data class MatchSimpleReport(val points: Double? = null, val conclusion: String? = null)

data class PapaSamyam(val malePoints: Double? = null, val femalePoints: Double? = null)

data class PartnerDetails(val report: String? = null)
