/*
 * Room database of profiles and cached reports, reached by the repositories through
 * CalendarApplication.getDatabase().
 */
package app.dao

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import app.dorrotec.json.DorrotecJsonMapper
import app.model.PoojaSuggestion
import app.model.ProfileAbout
import app.model.ProfileAboutDao
import com.midanor.samvat.dorrotec.data.local.models.Profile
import localdata.DoshaReport
import localdata.DoshaReportDao

/**
 * Changing any listed entity's columns needs a higher version and a migration, or Room refuses the
 * existing database file.
 */
@Database(
    entities = [Profile::class, PoojaSuggestion::class, DoshaReport::class, ProfileAbout::class],
    version = 1,
    exportSchema = false
)
@TypeConverters(DorrotecJsonMapper::class)
abstract class AppDatabase : RoomDatabase() {
    /**
     * A new ProfileDaoImpl2 over this database is built on every call.
     */
    fun profileDao(): ProfileDao = ProfileDaoImpl2(this)

    fun poojaSuggestionDao(): PoojaSuggestionDao = PoojaSuggestionDaoImpl(this)

    abstract fun doshaReportDao(): DoshaReportDao

    abstract fun profileAboutDao(): ProfileAboutDao
}
