/*
 * Room entity and DAO for the cache that LorraZoRepository reads with find and fills with insert.
 */
package app.model

import androidx.room.Dao
import androidx.room.Entity
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.midanor.samvat.dorrotec.data.network.models.response.AscDataModel
import com.midanor.samvat.dorrotec.data.network.models.response.NumeroTable

/** The ascendant report and numerology table fetched for one profile in one language. */
@Entity(tableName = "profile_about", primaryKeys = ["profileId", "language"])
class ProfileAbout {
    /**
     * Field names are the column names that primaryKeys and the find query use, so renaming one
     * needs all three changed together.
     */
    var profileId: Int = 0
    var language: String = ""
    var asc: AscDataModel? = null
    var numeric: NumeroTable? = null
}

@Dao
interface ProfileAboutDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(about: ProfileAbout)

    @Query("select * from profile_about where profileId = :profileId and language = :language")
    fun find(profileId: Int, language: String): ProfileAbout?
}
