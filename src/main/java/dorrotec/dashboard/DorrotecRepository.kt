package dorrotec.dashboard

import com.midanor.samvat.dorrotec.data.network.DorrotecApiService
import base.BaseRepository

/**
 * Holds the DorrotecApiService passed in and extends BaseRepository.
 */
class DorrotecRepository(private val apiService: DorrotecApiService) : BaseRepository() {

}
