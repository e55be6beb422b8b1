package app.dorrotec.json

import com.midanor.samvat.dorrotec.data.network.models.response.AscDataModel
import com.midanor.samvat.dorrotec.data.network.models.response.AshtakootDetails
import com.midanor.samvat.dorrotec.data.network.models.response.BasicGemDetails
import com.midanor.samvat.dorrotec.data.network.models.response.Candidate
import com.midanor.samvat.dorrotec.data.network.models.response.KalaspaDetails
import com.midanor.samvat.dorrotec.data.network.models.response.MangalikRoot
import com.midanor.samvat.dorrotec.data.network.models.response.MatchAstroDetails
import com.midanor.samvat.dorrotec.data.network.models.response.MatchBirthDetails
import com.midanor.samvat.dorrotec.data.network.models.response.MatchDashKootDetails
import com.midanor.samvat.dorrotec.data.network.models.response.MatchDetailReport
import com.midanor.samvat.dorrotec.data.network.models.response.MatchMakingDetails
import com.midanor.samvat.dorrotec.data.network.models.response.MatchMangalikDetails
import com.midanor.samvat.dorrotec.data.network.models.response.MatchObstraction
import com.midanor.samvat.dorrotec.data.network.models.response.MatchPercentage
import com.midanor.samvat.dorrotec.data.network.models.response.MatchSimpleReport
import com.midanor.samvat.dorrotec.data.network.models.response.NumeroTable
import com.midanor.samvat.dorrotec.data.network.models.response.PapaSamyam
import com.midanor.samvat.dorrotec.data.network.models.response.PitraDosha
import com.midanor.samvat.dorrotec.data.network.models.response.PoojaSuggesion
import com.midanor.samvat.dorrotec.data.network.models.response.RudhrakshaSuggestion
import com.midanor.samvat.dorrotec.data.network.models.response.SadhesatiSuggestion
import com.midanor.samvat.dorrotec.data.network.models.response.SandeshastiLifeDetailsBase
import com.midanor.samvat.dorrotec.data.network.models.response.SandeshasticurrentDetails
import x9.f_2

/**
 * Converts each dorrotec response model to and from a JSON string through one shared instance.
 * Every parse and serialize method follows one rule: a null input returns null at once and never
 * reaches the shared instance. The one exception is serializeCandidate, which does not accept
 * null.
 */
class DorrotecJsonMapper {

    /**
     * Built once per mapper and shared by every method below. The mapper keeps no other state.
     */
    private val gson = f_2()

    /* ---------------- AscDataModel ---------------- */

    fun parseAscDataModel(json: String?): AscDataModel? {
        // Null text returns null. Any other string is handed on as it is, with no trimming or
        // checks here.
        return json?.let {
            // The class token fixes the target type, so the result is typed as AscDataModel.
            gson.j(
                it,
                AscDataModel::class.java
            )
        }
    }

    fun serializeAscDataModel(model: AscDataModel?): String? {
        // A null model yields null rather than any text, so callers must handle a null result.
        return model?.let { gson.r(it) }
    }

    /* ---------------- AshtakootDetails ---------------- */

    fun parseAshtakootDetails(json: String?): AshtakootDetails? {
        // Same rule as parseAscDataModel: null text gives null.
        return json?.let {
            gson.j(
                it,
                AshtakootDetails::class.java
            )
        }
    }

    fun serializeAshtakootDetails(details: AshtakootDetails?): String? {
        // A null AshtakootDetails returns null instead of a string.
        return details?.let { gson.r(it) }
    }

    /* ---------------- BasicGemDetails ---------------- */

    fun parseBasicGemDetails(json: String?): BasicGemDetails? {
        // Null input comes back as null. No default BasicGemDetails is built.
        return json?.let {
            gson.j(
                it,
                BasicGemDetails::class.java
            )
        }
    }

    fun serializeBasicGemDetails(details: BasicGemDetails?): String? {
        // Null details give null, never a placeholder string.
        return details?.let { gson.r(it) }
    }

    /* ---------------- Candidate ---------------- */

    fun parseCandidate(json: String?): Candidate? {
        // Parsing a Candidate stays nullable, even though serializing one does not.
        return json?.let {
            gson.j(
                it,
                Candidate::class.java
            )
        }
    }

    /**
     * Takes a non-null Candidate and always returns text, unlike the other serializers. Callers
     * holding a nullable value must check it before calling.
     */
    fun serializeCandidate(someObjects: Candidate): String {
        return gson.r(someObjects)
    }

    /* ---------------- KalaspaDetails ---------------- */

    fun parseKalaspaDetails(json: String?): KalaspaDetails? {
        // Null text stops here and returns null before any conversion.
        return json?.let {
            gson.j(
                it,
                KalaspaDetails::class.java
            )
        }
    }

    fun serializeKalaspaDetails(details: KalaspaDetails?): String? {
        // A null KalaspaDetails gives null.
        return details?.let { gson.r(it) }
    }

    /* ---------------- MangalikRoot ---------------- */

    fun parseMangalikRoot(json: String?): MangalikRoot? {
        // Null text yields null; only non-null strings reach the shared instance.
        return json?.let {
            gson.j(
                it,
                MangalikRoot::class.java
            )
        }
    }

    fun serializeMangalikRoot(root: MangalikRoot?): String? {
        // A null root gives null, not text.
        return root?.let { gson.r(it) }
    }

    /* ---------------- MatchAstroDetails ---------------- */

    fun parseMatchAstroDetails(json: String?): MatchAstroDetails? {
        // Null input returns null for MatchAstroDetails as well.
        return json?.let {
            gson.j(
                it,
                MatchAstroDetails::class.java
            )
        }
    }

    fun serializeMatchAstroDetails(details: MatchAstroDetails?): String? {
        // Null details are returned as null.
        return details?.let { gson.r(it) }
    }

    /* ---------------- MatchBirthDetails ---------------- */

    fun parseMatchBirthDetails(json: String?): MatchBirthDetails? {
        // Null text gives a null MatchBirthDetails.
        return json?.let {
            gson.j(
                it,
                MatchBirthDetails::class.java
            )
        }
    }

    fun serializeMatchBirthDetails(details: MatchBirthDetails?): String? {
        // Null in, null out; no text is produced.
        return details?.let { gson.r(it) }
    }

    /* ---------------- MatchDashKootDetails ---------------- */

    fun parseMatchDashKootDetails(json: String?): MatchDashKootDetails? {
        // Null text returns null before any conversion.
        return json?.let {
            gson.j(
                it,
                MatchDashKootDetails::class.java
            )
        }
    }

    fun serializeMatchDashKootDetails(details: MatchDashKootDetails?): String? {
        // A null MatchDashKootDetails serializes to null.
        return details?.let { gson.r(it) }
    }

    /* ---------------- MatchDetailReport ---------------- */

    fun parseMatchDetailReport(json: String?): MatchDetailReport? {
        // Null text yields a null report.
        return json?.let {
            gson.j(
                it,
                MatchDetailReport::class.java
            )
        }
    }

    fun serializeMatchDetailReport(report: MatchDetailReport?): String? {
        // A null report gives null rather than a string.
        return report?.let { gson.r(it) }
    }

    /* ---------------- MatchMakingDetails ---------------- */

    fun parseMatchMakingDetails(json: String?): MatchMakingDetails? {
        // Null input returns null.
        return json?.let {
            gson.j(
                it,
                MatchMakingDetails::class.java
            )
        }
    }

    fun serializeMatchMakingDetails(details: MatchMakingDetails?): String? {
        // Null details come back as null.
        return details?.let { gson.r(it) }
    }

    /* ---------------- MatchMangalikDetails ---------------- */

    fun parseMatchMangalikDetails(json: String?): MatchMangalikDetails? {
        // Null text gives a null MatchMangalikDetails.
        return json?.let {
            gson.j(
                it,
                MatchMangalikDetails::class.java
            )
        }
    }

    fun serializeMatchMangalikDetails(details: MatchMangalikDetails?): String? {
        // A null value is returned as null.
        return details?.let { gson.r(it) }
    }

    /* ---------------- MatchObstraction ---------------- */

    fun parseMatchObstraction(json: String?): MatchObstraction? {
        // Null text returns null without reaching the shared instance.
        return json?.let {
            gson.j(
                it,
                MatchObstraction::class.java
            )
        }
    }

    fun serializeMatchObstraction(obstraction: MatchObstraction?): String? {
        // A null MatchObstraction gives null.
        return obstraction?.let { gson.r(it) }
    }

    /* ---------------- MatchPercentage ---------------- */

    fun parseMatchPercentage(json: String?): MatchPercentage? {
        // Null text yields a null MatchPercentage.
        return json?.let {
            gson.j(
                it,
                MatchPercentage::class.java
            )
        }
    }

    fun serializeMatchPercentage(percentage: MatchPercentage?): String? {
        // A null percentage returns null, not text.
        return percentage?.let { gson.r(it) }
    }

    /* ---------------- MatchSimpleReport ---------------- */

    fun parseMatchSimpleReport(json: String?): MatchSimpleReport? {
        // Null input returns null.
        return json?.let {
            gson.j(
                it,
                MatchSimpleReport::class.java
            )
        }
    }

    fun serializeMatchSimpleReport(report: MatchSimpleReport?): String? {
        // A null report gives null.
        return report?.let { gson.r(it) }
    }

    /* ---------------- NumeroTable ---------------- */

    fun parseNumeroTable(json: String?): NumeroTable? {
        // Null text yields a null NumeroTable.
        return json?.let {
            gson.j(
                it,
                NumeroTable::class.java
            )
        }
    }

    fun serializeNumeroTable(table: NumeroTable?): String? {
        // A null table returns null.
        return table?.let { gson.r(it) }
    }

    /* ---------------- PapaSamyam ---------------- */

    fun parsePapaSamyam(json: String?): PapaSamyam? {
        // Null text returns null.
        return json?.let {
            gson.j(
                it,
                PapaSamyam::class.java
            )
        }
    }

    fun serializePapaSamyam(samyam: PapaSamyam?): String? {
        // A null PapaSamyam gives null.
        return samyam?.let { gson.r(it) }
    }

    /* ---------------- PitraDosha ---------------- */

    fun parsePitraDosha(json: String?): PitraDosha? {
        // Null input yields a null PitraDosha.
        return json?.let {
            gson.j(
                it,
                PitraDosha::class.java
            )
        }
    }

    fun serializePitraDosha(dosha: PitraDosha?): String? {
        // A null dosha returns null.
        return dosha?.let { gson.r(it) }
    }

    /* ---------------- PoojaSuggesion ---------------- */

    fun parsePoojaSuggesion(json: String?): PoojaSuggesion? {
        // Null text returns null.
        return json?.let {
            gson.j(
                it,
                PoojaSuggesion::class.java
            )
        }
    }

    fun serializePoojaSuggesion(suggesion: PoojaSuggesion?): String? {
        // A null PoojaSuggesion gives null.
        return suggesion?.let { gson.r(it) }
    }

    /* ---------------- RudhrakshaSuggestion ---------------- */

    fun parseRudhrakshaSuggestion(json: String?): RudhrakshaSuggestion? {
        // Null input yields null.
        return json?.let {
            gson.j(
                it,
                RudhrakshaSuggestion::class.java
            )
        }
    }

    fun serializeRudhrakshaSuggestion(suggestion: RudhrakshaSuggestion?): String? {
        // A null RudhrakshaSuggestion returns null.
        return suggestion?.let { gson.r(it) }
    }

    /* ---------------- SadhesatiSuggestion ---------------- */

    fun parseSadhesatiSuggestion(json: String?): SadhesatiSuggestion? {
        // Null text returns null.
        return json?.let {
            gson.j(
                it,
                SadhesatiSuggestion::class.java
            )
        }
    }

    fun serializeSadhesatiSuggestion(suggestion: SadhesatiSuggestion?): String? {
        // A null SadhesatiSuggestion gives null.
        return suggestion?.let { gson.r(it) }
    }

    /* ---------------- SandeshastiLifeDetailsBase ---------------- */

    fun parseSandeshastiLifeDetailsBase(json: String?): SandeshastiLifeDetailsBase? {
        // Null input yields a null SandeshastiLifeDetailsBase.
        return json?.let {
            gson.j(
                it,
                SandeshastiLifeDetailsBase::class.java
            )
        }
    }

    fun serializeSandeshastiLifeDetailsBase(base: SandeshastiLifeDetailsBase?): String? {
        // A null base returns null.
        return base?.let { gson.r(it) }
    }

    /* ---------------- SandeshasticurrentDetails ---------------- */

    fun parseSandeshasticurrentDetails(json: String?): SandeshasticurrentDetails? {
        // Null text returns null.
        return json?.let {
            gson.j(
                it,
                SandeshasticurrentDetails::class.java
            )
        }
    }

    fun serializeSandeshasticurrentDetails(details: SandeshasticurrentDetails?): String? {
        // A null SandeshasticurrentDetails gives null, not text.
        return details?.let { gson.r(it) }
    }
}
