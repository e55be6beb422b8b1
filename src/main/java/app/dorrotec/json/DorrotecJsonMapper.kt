/*
 * Turns dorrotec response models into JSON text and back, with one parse and serialize pair per
 * model type, all routed through the single Gson the class holds. When this class is registered
 * with Room, Room calls the pairs marked @TypeConverter so it can keep a model in one text column.
 * It calls serialize when writing and parse when reading, so each annotated pair must read back
 * what it writes. The unannotated pairs, such as the Ashtakoot, Match* and PapaSamyam ones, are
 * ordinary methods that Room does not pick up and that other code calls by name. No method keeps
 * state between calls apart from the shared Gson.
 */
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
import androidx.room.TypeConverter
import com.google.gson.Gson

/**
 * Converts each dorrotec response model to and from a JSON string through one shared instance.
 * Every parse and serialize method follows one rule: a null input returns null at once and never
 * reaches the shared instance. The one exception is serializeCandidate, which does not accept
 * null.
 */
class DorrotecJsonMapper {

    /**
     * Created once with Gson's default settings and reused by every method, so fields map by their
     * declared names and null fields are left out of the output. Any change to this configuration
     * alters how all these types are written and how text stored earlier is read back.
     */
    private val gson = Gson()

    /* ---------------- AscDataModel ---------------- */

    @TypeConverter
    fun parseAscDataModel(json: String?): AscDataModel? {
        // Each call builds a new object from the text; nothing is cached between reads, so two
        // reads of the same text give separate instances.
        return json?.let {
            // fromJson fills the object reflectively from the text; malformed JSON makes Gson
            // throw JsonSyntaxException, which nothing here catches, so it reaches the caller,
            // including Room's query code when Room runs this converter.
            gson.fromJson(
                it,
                AscDataModel::class.java
            )
        }
    }

    /**
     * Room needs both directions for a type before it can keep that type in a text column, so this
     * method and parseAscDataModel must stay in step: whatever this writes, that one must be able
     * to read.
     */
    @TypeConverter
    fun serializeAscDataModel(model: AscDataModel?): String? {
        return model?.let { gson.toJson(it) }
    }

    /* ---------------- AshtakootDetails ---------------- */

    fun parseAshtakootDetails(json: String?): AshtakootDetails? {
        // Without @TypeConverter this pair is invisible to Room; it runs only when code calls it
        // by name.
        return json?.let {
            gson.fromJson(
                it,
                AshtakootDetails::class.java
            )
        }
    }

    /**
     * Example: serializing an object and feeding the text back to parseAshtakootDetails yields a
     * new object, never the instance passed in here.
     */
    fun serializeAshtakootDetails(details: AshtakootDetails?): String? {
        return details?.let { gson.toJson(it) }
    }

    /* ---------------- BasicGemDetails ---------------- */

    @TypeConverter
    fun parseBasicGemDetails(json: String?): BasicGemDetails? {
        return json?.let {
            gson.fromJson(
                it,
                BasicGemDetails::class.java
            )
        }
    }

    @TypeConverter
    fun serializeBasicGemDetails(details: BasicGemDetails?): String? {
        return details?.let { gson.toJson(it) }
    }

    /* ---------------- Candidate ---------------- */

    @TypeConverter
    fun parseCandidate(json: String?): Candidate? {
        // This side takes a nullable column and returns null for it, while serializeCandidate
        // below takes only a non-null Candidate, so the two directions differ on null.
        return json?.let {
            gson.fromJson(
                it,
                Candidate::class.java
            )
        }
    }

    @TypeConverter
    fun serializeCandidate(candidate: Candidate): String {
        // Kotlin checks the non-null parameter on entry, so a null passed from Java code throws
        // there, and toJson always receives a real object and returns text.
        return gson.toJson(candidate)
    }

    /* ---------------- KalaspaDetails ---------------- */

    @TypeConverter
    fun parseKalaspaDetails(json: String?): KalaspaDetails? {
        // Gson skips JSON keys that KalaspaDetails has no field for, and fields whose keys are
        // missing keep whatever values the object was created with.
        return json?.let {
            gson.fromJson(
                it,
                KalaspaDetails::class.java
            )
        }
    }

    @TypeConverter
    fun serializeKalaspaDetails(details: KalaspaDetails?): String? {
        return details?.let { gson.toJson(it) }
    }

    /* ---------------- MangalikRoot ---------------- */

    @TypeConverter
    fun parseMangalikRoot(json: String?): MangalikRoot? {
        return json?.let {
            gson.fromJson(
                it,
                MangalikRoot::class.java
            )
        }
    }

    @TypeConverter
    fun serializeMangalikRoot(root: MangalikRoot?): String? {
        return root?.let { gson.toJson(it) }
    }

    /* ---------------- MatchAstroDetails ---------------- */

    fun parseMatchAstroDetails(json: String?): MatchAstroDetails? {
        // If this returns null and the result is passed to MatchAstroDetailsIdentity, that
        // function throws a NullPointerException, since it applies !! to its argument.
        return json?.let {
            gson.fromJson(
                it,
                MatchAstroDetails::class.java
            )
        }
    }

    fun serializeMatchAstroDetails(details: MatchAstroDetails?): String? {
        return details?.let { gson.toJson(it) }
    }

    /* ---------------- MatchBirthDetails ---------------- */

    fun parseMatchBirthDetails(json: String?): MatchBirthDetails? {
        // The Match* pairs from here down to MatchSimpleReport carry no @TypeConverter, so Room
        // never calls them even when this class is registered as a converter.
        return json?.let {
            gson.fromJson(
                it,
                MatchBirthDetails::class.java
            )
        }
    }

    fun serializeMatchBirthDetails(details: MatchBirthDetails?): String? {
        return details?.let { gson.toJson(it) }
    }

    /* ---------------- MatchDashKootDetails ---------------- */

    fun parseMatchDashKootDetails(json: String?): MatchDashKootDetails? {
        return json?.let {
            gson.fromJson(
                it,
                MatchDashKootDetails::class.java
            )
        }
    }

    fun serializeMatchDashKootDetails(details: MatchDashKootDetails?): String? {
        return details?.let { gson.toJson(it) }
    }

    /* ---------------- MatchDetailReport ---------------- */

    fun parseMatchDetailReport(json: String?): MatchDetailReport? {
        return json?.let {
            gson.fromJson(
                it,
                MatchDetailReport::class.java
            )
        }
    }

    fun serializeMatchDetailReport(report: MatchDetailReport?): String? {
        return report?.let { gson.toJson(it) }
    }

    /* ---------------- MatchMakingDetails ---------------- */

    fun parseMatchMakingDetails(json: String?): MatchMakingDetails? {
        return json?.let {
            gson.fromJson(
                it,
                MatchMakingDetails::class.java
            )
        }
    }

    fun serializeMatchMakingDetails(details: MatchMakingDetails?): String? {
        return details?.let { gson.toJson(it) }
    }

    /* ---------------- MatchMangalikDetails ---------------- */

    fun parseMatchMangalikDetails(json: String?): MatchMangalikDetails? {
        return json?.let {
            gson.fromJson(
                it,
                MatchMangalikDetails::class.java
            )
        }
    }

    fun serializeMatchMangalikDetails(details: MatchMangalikDetails?): String? {
        return details?.let { gson.toJson(it) }
    }

    /* ---------------- MatchObstraction ---------------- */

    fun parseMatchObstraction(json: String?): MatchObstraction? {
        return json?.let {
            gson.fromJson(
                it,
                MatchObstraction::class.java
            )
        }
    }

    fun serializeMatchObstraction(obstraction: MatchObstraction?): String? {
        return obstraction?.let { gson.toJson(it) }
    }

    /* ---------------- MatchPercentage ---------------- */

    fun parseMatchPercentage(json: String?): MatchPercentage? {
        // A JSON value of the wrong kind for a field, such as non-numeric text where a number is
        // declared, makes Gson throw instead of leaving that field null.
        return json?.let {
            gson.fromJson(
                it,
                MatchPercentage::class.java
            )
        }
    }

    fun serializeMatchPercentage(percentage: MatchPercentage?): String? {
        return percentage?.let { gson.toJson(it) }
    }

    /* ---------------- MatchSimpleReport ---------------- */

    fun parseMatchSimpleReport(json: String?): MatchSimpleReport? {
        return json?.let {
            gson.fromJson(
                it,
                MatchSimpleReport::class.java
            )
        }
    }

    fun serializeMatchSimpleReport(report: MatchSimpleReport?): String? {
        return report?.let { gson.toJson(it) }
    }

    /* ---------------- NumeroTable ---------------- */

    @TypeConverter
    fun parseNumeroTable(json: String?): NumeroTable? {
        return json?.let {
            gson.fromJson(
                it,
                NumeroTable::class.java
            )
        }
    }

    @TypeConverter
    fun serializeNumeroTable(table: NumeroTable?): String? {
        return table?.let { gson.toJson(it) }
    }

    /* ---------------- PapaSamyam ---------------- */

    fun parsePapaSamyam(json: String?): PapaSamyam? {
        // Both PapaSamyamIdentity and PapaSamyamCheckedIdentity apply !! to their argument, so a
        // null returned here must be handled before either one is applied to it.
        return json?.let {
            gson.fromJson(
                it,
                PapaSamyam::class.java
            )
        }
    }

    fun serializePapaSamyam(samyam: PapaSamyam?): String? {
        return samyam?.let { gson.toJson(it) }
    }

    /* ---------------- PitraDosha ---------------- */

    @TypeConverter
    fun parsePitraDosha(json: String?): PitraDosha? {
        // From PitraDosha to the end every pair is annotated, so Room can store each of these
        // types in a text column.
        return json?.let {
            gson.fromJson(
                it,
                PitraDosha::class.java
            )
        }
    }

    @TypeConverter
    fun serializePitraDosha(dosha: PitraDosha?): String? {
        return dosha?.let { gson.toJson(it) }
    }

    /* ---------------- PoojaSuggesion ---------------- */

    @TypeConverter
    fun parsePoojaSuggesion(json: String?): PoojaSuggesion? {
        return json?.let {
            gson.fromJson(
                it,
                PoojaSuggesion::class.java
            )
        }
    }

    @TypeConverter
    fun serializePoojaSuggesion(suggesion: PoojaSuggesion?): String? {
        return suggesion?.let { gson.toJson(it) }
    }

    /* ---------------- RudhrakshaSuggestion ---------------- */

    @TypeConverter
    fun parseRudhrakshaSuggestion(json: String?): RudhrakshaSuggestion? {
        return json?.let {
            gson.fromJson(
                it,
                RudhrakshaSuggestion::class.java
            )
        }
    }

    @TypeConverter
    fun serializeRudhrakshaSuggestion(suggestion: RudhrakshaSuggestion?): String? {
        return suggestion?.let { gson.toJson(it) }
    }

    /* ---------------- SadhesatiSuggestion ---------------- */

    @TypeConverter
    fun parseSadhesatiSuggestion(json: String?): SadhesatiSuggestion? {
        return json?.let {
            gson.fromJson(
                it,
                SadhesatiSuggestion::class.java
            )
        }
    }

    @TypeConverter
    fun serializeSadhesatiSuggestion(suggestion: SadhesatiSuggestion?): String? {
        return suggestion?.let { gson.toJson(it) }
    }

    /* ---------------- SandeshastiLifeDetailsBase ---------------- */

    @TypeConverter
    fun parseSandeshastiLifeDetailsBase(json: String?): SandeshastiLifeDetailsBase? {
        return json?.let {
            gson.fromJson(
                it,
                SandeshastiLifeDetailsBase::class.java
            )
        }
    }

    @TypeConverter
    fun serializeSandeshastiLifeDetailsBase(base: SandeshastiLifeDetailsBase?): String? {
        // toJson(it) writes the fields of the runtime class of base. If that is a subclass of
        // SandeshastiLifeDetailsBase, its extra fields are stored, but
        // parseSandeshastiLifeDetailsBase names the base class and reads back only the base
        // fields.
        return base?.let { gson.toJson(it) }
    }

    /* ---------------- SandeshasticurrentDetails ---------------- */

    @TypeConverter
    fun parseSandeshasticurrentDetails(json: String?): SandeshasticurrentDetails? {
        // Example: the text null parses to a null model here, the same result as a null column,
        // because Gson reads the JSON null literal as null.
        return json?.let {
            gson.fromJson(
                it,
                SandeshasticurrentDetails::class.java
            )
        }
    }

    @TypeConverter
    fun serializeSandeshasticurrentDetails(details: SandeshasticurrentDetails?): String? {
        // For any non-null details, toJson returns text, so a null column is written only for a
        // null model.
        return details?.let { gson.toJson(it) }
    }
}
