/*
 * Room entity caching the pooja, rudraksha, sadhesati and gem suggestions of one profile, stored
 * through the database's type converters.
 */
package app.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import com.midanor.samvat.dorrotec.data.network.models.response.BasicGemDetails
import com.midanor.samvat.dorrotec.data.network.models.response.PoojaSuggesion
import com.midanor.samvat.dorrotec.data.network.models.response.RudhrakshaSuggestion
import com.midanor.samvat.dorrotec.data.network.models.response.SadhesatiSuggestion

/** The remedy suggestions fetched for one profile in one language. */
@Entity(tableName = "profile_pooja_suggestion", primaryKeys = ["profile_id", "language"])
class PoojaSuggestion {
    var defaoutl: String? = null
    /**
     * The column is named profile_id to match the composite primary key; with language it allows
     * one row per profile and language.
     */
    @ColumnInfo(name = "profile_id")
    var profileId: Int = 0
    var language: String = ""
    var poojaSuggestions: PoojaSuggesion? = null
    var rudhrakshaSuggestion: RudhrakshaSuggestion? = null
    var sadhesatiSuggestion: SadhesatiSuggestion? = null
    var gemSuggestion: BasicGemDetails? = null
}
