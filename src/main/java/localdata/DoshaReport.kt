/*
 * Room storage for the dosha sections of a report, one row per profile and language, so a section
 * fetched once is served again without a request. Each section column is nullable and filled
 * independently.
 */
package localdata

import androidx.room.Dao
import androidx.room.Entity
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.midanor.samvat.dorrotec.data.network.models.response.KalaspaDetails
import com.midanor.samvat.dorrotec.data.network.models.response.MangalikRoot
import com.midanor.samvat.dorrotec.data.network.models.response.PitraDosha
import com.midanor.samvat.dorrotec.data.network.models.response.SandeshastiLifeDetailsBase
import com.midanor.samvat.dorrotec.data.network.models.response.SandeshasticurrentDetails

/** The dosha sections fetched so far for one profile in one language. */
@Entity(tableName = "dosha_report", primaryKeys = ["profileId", "language"])
class DoshaReport {
    /**
     * profileId and language together form the key, so one profile read in English and in Bengali
     * gets two rows.
     */
    var profileId: Int = 0
    var language: String = ""
    var kalasarpa: KalaspaDetails? = null
    var mangalik: MangalikRoot? = null
    var pitraDosha: PitraDosha? = null
    var sadeSatiLife: SandeshastiLifeDetailsBase? = null
    var sadeSatiCurrent: SandeshasticurrentDetails? = null
}

@Dao
interface DoshaReportDao {
    /**
     * REPLACE overwrites the whole row. A caller adding one section must write back the sections
     * it read, or those become null.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(report: DoshaReport)

    /**
     * Returns null when nothing has been stored for that pair yet.
     */
    @Query("select * from dosha_report where profileId = :profileId and language = :language")
    fun findByProfileAndLanguage(profileId: Int, language: String): DoshaReport?
}
