/*
 * Declares the profile operations that BaseRepository and its subclasses reach through
 * AppDatabase.profileDao().
 */
package app.dao;

import com.midanor.samvat.dorrotec.data.local.models.Profile;

import java.util.List;

/**
 * The profile queries; ProfileDaoImpl2 carries them out on profile_table.
 */
public interface ProfileDao {
  void insert(Profile profile);

  void delete(Profile profile);

  void update(Profile current);

  List<Profile> findByName(String name);

  List<Profile> findAll();

  /**
   * Called by updateProfile with the id of the profile just saved as selected.
   */
  void deselect(int currentId);

  Profile findById(int profileId);

  Profile findCurrent();
}
