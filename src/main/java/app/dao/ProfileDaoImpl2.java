/*
 * Stores and reads Profile rows in profile_table through Room, with single-row insert, update and
 * delete, and a deselect update that touches every other row. Reads either collect all matching
 * rows into a list ordered by id descending, or map only the first row and return null when none
 * match. The selected column marks the current profile. findCurrent reads the first row holding
 * selected = 1, and deselect clears that flag on every row except one but never sets it. The
 * chosen row must therefore already hold 1 for findCurrent to return it. Writes bind the ten
 * columns by position and reads fetch them by name, so both sides must list the same columns.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import app.dorrotec.json.DorrotecJsonMapper;

import com.midanor.samvat.dorrotec.data.local.models.Profile;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room data access for profile_table. Every write runs in its own transaction, and every read
 * builds new Profile objects from a cursor. The geoname column passes through DorrotecJsonMapper on
 * the way in and on the way out.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ProfileDaoImpl2 implements ProfileDao {
  // Database that every adapter and shared statement is compiled against; each method opens its
  // transaction or query through it.
  private final RoomDatabase __db;

  // Built once in the constructor; each insert call binds one Profile into the ten placeholders.
  private final EntityInsertionAdapter<Profile> __insertionAdapterOfProfile;

  // One mapper instance shared by the insert and update bindings and by all three single-row and
  // list readers for geoname.
  private final DorrotecJsonMapper __converters = new DorrotecJsonMapper();

  // Uses only the id of the passed Profile; its other fields play no part in which row is removed.
  private final EntityDeletionOrUpdateAdapter<Profile> __deletionAdapterOfProfile;

  private final EntityDeletionOrUpdateAdapter<Profile> __updateAdapterOfProfile;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Compiled update reused by deselect. It is acquired and released on every call.
  private final SharedSQLiteStatement __preparedStmtOfDeselect;

  public ProfileDaoImpl2(RoomDatabase __db) {
    this.__db = __db;
    // The anonymous subclass supplies only the SQL text and the binding; Room compiles the
    // statement and reuses it between calls.
    this.__insertionAdapterOfProfile = new EntityInsertionAdapter<Profile>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that clashes with the new one on a unique constraint is removed
        // and the new row written in its place, so insert also serves as an overwrite.
        return "INSERT OR REPLACE INTO `profile_table` (`day`,`month`,`year`,`hour`,`min`,`geoname`,`name`,`selected`,`gender`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Profile value) {
        if (value.getDay() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, value.getDay());
        }
        if (value.getMonth() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, value.getMonth());
        }
        if (value.getYear() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, value.getYear());
        }
        if (value.getHour() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, value.getHour());
        }
        if (value.getMin() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, value.getMin());
        }
        // geoname is turned into a string by the mapper. A null string from serializeCandidate is
        // stored as NULL.
        final String _tmp = __converters.serializeCandidate(value.getGeoname());
        if (_tmp == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp);
        }
        if (value.getName() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getName());
        }
        if (value.getSelected() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, value.getSelected());
        }
        if (value.getGender() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getGender());
        }
        if (value.getId() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, value.getId());
        }
      }
    };
    this.__deletionAdapterOfProfile = new EntityDeletionOrUpdateAdapter<Profile>(__db) {
      @Override
      public String createQuery() {
        // Only the id is bound. A Profile with a null id binds NULL, and `id = NULL` matches no
        // row, so nothing is deleted.
        return "DELETE FROM `profile_table` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Profile value) {
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfProfile = new EntityDeletionOrUpdateAdapter<Profile>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT stops this statement with an exception on a constraint violation, and the
        // transaction in update then rolls it back. The id also appears in the SET list, so the
        // matched row is rewritten with every field of the passed Profile.
        return "UPDATE OR ABORT `profile_table` SET `day` = ?,`month` = ?,`year` = ?,`hour` = ?,`min` = ?,`geoname` = ?,`name` = ?,`selected` = ?,`gender` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Profile value) {
        if (value.getDay() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, value.getDay());
        }
        if (value.getMonth() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, value.getMonth());
        }
        if (value.getYear() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, value.getYear());
        }
        if (value.getHour() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, value.getHour());
        }
        if (value.getMin() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, value.getMin());
        }
        final String _tmp = __converters.serializeCandidate(value.getGeoname());
        if (_tmp == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp);
        }
        if (value.getName() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getName());
        }
        if (value.getSelected() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, value.getSelected());
        }
        if (value.getGender() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getGender());
        }
        if (value.getId() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, value.getId());
        }
        // The id is bound a second time for the WHERE clause.
        if (value.getId() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from profile_table";
        return _query;
      }
    };
    this.__preparedStmtOfDeselect = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Clears selected on every row whose id differs from the argument. The row with that id
        // keeps whatever value it had, so this never marks a row selected by itself.
        final String _query = "update profile_table set selected = 0 where id!=?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final Profile profile) {
    // Room's guard against blocking DAO calls made inside a suspending transaction; the same guard
    // opens every method in this class.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfProfile.insert(profile);
      // Reached only when the adapter returns normally. Otherwise endTransaction rolls back and
      // the exception propagates to the caller.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Profile profile) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows removed, which is dropped here, so deleting a profile
      // that is not stored is silent.
      __deletionAdapterOfProfile.handle(profile);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Profile current) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The updated-row count is likewise dropped. A Profile whose id matches no row leaves the
      // table unchanged, without an error.
      __updateAdapterOfProfile.handle(current);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Profile> findByName(final String name) {
    // Prefix match: `? ||'%'` appends a wildcard, so name "ab" matches "abc" and, as SQLite LIKE
    // ignores ASCII case by default, "ABD". A % or _ inside name also acts as a wildcard. A null
    // name makes the whole pattern NULL, so no row matches and the list is empty.
    final String _sql = "select * from profile_table where name LIKE ? ||'%'  order by id desc";
    // Pooled query object sized for one argument; it is released in the finally block once the
    // cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    __db.assertNotSuspendingTransaction();
    // The cursor is read directly, without a copy and without a cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up once by name. A column missing from the result throws before any row
      // is read.
      final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
      final int _cursorIndexOfMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "month");
      final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
      final int _cursorIndexOfHour = CursorUtil.getColumnIndexOrThrow(_cursor, "hour");
      final int _cursorIndexOfMin = CursorUtil.getColumnIndexOrThrow(_cursor, "min");
      final int _cursorIndexOfGeoname = CursorUtil.getColumnIndexOrThrow(_cursor, "geoname");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "selected");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // Capacity comes from the row count so the list does not grow while it fills. Rows arrive id
      // descending: stored ids 3, 7, 5 come back as 7, 5, 3.
      final List<Profile> _result = new ArrayList<Profile>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Profile _item;
        _item = new Profile();
        final Integer _tmpDay;
        // isNull is checked first so that a NULL column becomes a null Integer rather than a
        // number.
        if (_cursor.isNull(_cursorIndexOfDay)) {
          _tmpDay = null;
        } else {
          _tmpDay = _cursor.getInt(_cursorIndexOfDay);
        }
        _item.setDay(_tmpDay);
        final Integer _tmpMonth;
        if (_cursor.isNull(_cursorIndexOfMonth)) {
          _tmpMonth = null;
        } else {
          _tmpMonth = _cursor.getInt(_cursorIndexOfMonth);
        }
        _item.setMonth(_tmpMonth);
        final Integer _tmpYear;
        if (_cursor.isNull(_cursorIndexOfYear)) {
          _tmpYear = null;
        } else {
          _tmpYear = _cursor.getInt(_cursorIndexOfYear);
        }
        _item.setYear(_tmpYear);
        final Integer _tmpHour;
        if (_cursor.isNull(_cursorIndexOfHour)) {
          _tmpHour = null;
        } else {
          _tmpHour = _cursor.getInt(_cursorIndexOfHour);
        }
        _item.setHour(_tmpHour);
        final Integer _tmpMin;
        if (_cursor.isNull(_cursorIndexOfMin)) {
          _tmpMin = null;
        } else {
          _tmpMin = _cursor.getInt(_cursorIndexOfMin);
        }
        _item.setMin(_tmpMin);
        final String _tmpGeoname;
        if (_cursor.isNull(_cursorIndexOfGeoname)) {
          _tmpGeoname = null;
        } else {
          _tmpGeoname = _cursor.getString(_cursorIndexOfGeoname);
        }
        // The stored string, or null, goes to parseCandidate, which pairs with the
        // serializeCandidate call used when binding.
        _item.setGeoname(__converters.parseCandidate(_tmpGeoname));
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final Integer _tmpSelected;
        if (_cursor.isNull(_cursorIndexOfSelected)) {
          _tmpSelected = null;
        } else {
          _tmpSelected = _cursor.getInt(_cursorIndexOfSelected);
        }
        _item.setSelected(_tmpSelected);
        final String _tmpGender;
        if (_cursor.isNull(_cursorIndexOfGender)) {
          _tmpGender = null;
        } else {
          _tmpGender = _cursor.getString(_cursorIndexOfGender);
        }
        _item.setGender(_tmpGender);
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        // id gets the same null check as the other boxed columns, so a NULL id reaches setId as
        // null.
        _item.setId(_tmpId);
        // Each row becomes a new Profile appended in cursor order, so the list keeps the
        // id-descending order.
        _result.add(_item);
      }
      // An empty list, never null, when nothing matches.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Profile> findAll() {
    // Same row mapping as findByName without a filter: every row, highest id first.
    final String _sql = "select * from profile_table order by id desc";
    // No placeholders, so nothing is bound before running.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
      final int _cursorIndexOfMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "month");
      final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
      final int _cursorIndexOfHour = CursorUtil.getColumnIndexOrThrow(_cursor, "hour");
      final int _cursorIndexOfMin = CursorUtil.getColumnIndexOrThrow(_cursor, "min");
      final int _cursorIndexOfGeoname = CursorUtil.getColumnIndexOrThrow(_cursor, "geoname");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "selected");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // Sized to the full table; an empty table yields an empty list.
      final List<Profile> _result = new ArrayList<Profile>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Profile _item;
        _item = new Profile();
        final Integer _tmpDay;
        if (_cursor.isNull(_cursorIndexOfDay)) {
          _tmpDay = null;
        } else {
          _tmpDay = _cursor.getInt(_cursorIndexOfDay);
        }
        _item.setDay(_tmpDay);
        final Integer _tmpMonth;
        if (_cursor.isNull(_cursorIndexOfMonth)) {
          _tmpMonth = null;
        } else {
          _tmpMonth = _cursor.getInt(_cursorIndexOfMonth);
        }
        _item.setMonth(_tmpMonth);
        final Integer _tmpYear;
        if (_cursor.isNull(_cursorIndexOfYear)) {
          _tmpYear = null;
        } else {
          _tmpYear = _cursor.getInt(_cursorIndexOfYear);
        }
        _item.setYear(_tmpYear);
        final Integer _tmpHour;
        if (_cursor.isNull(_cursorIndexOfHour)) {
          _tmpHour = null;
        } else {
          _tmpHour = _cursor.getInt(_cursorIndexOfHour);
        }
        _item.setHour(_tmpHour);
        final Integer _tmpMin;
        if (_cursor.isNull(_cursorIndexOfMin)) {
          _tmpMin = null;
        } else {
          _tmpMin = _cursor.getInt(_cursorIndexOfMin);
        }
        _item.setMin(_tmpMin);
        final String _tmpGeoname;
        if (_cursor.isNull(_cursorIndexOfGeoname)) {
          _tmpGeoname = null;
        } else {
          _tmpGeoname = _cursor.getString(_cursorIndexOfGeoname);
        }
        // Same parse step as in findByName. The geoname text must be in the form
        // serializeCandidate writes.
        _item.setGeoname(__converters.parseCandidate(_tmpGeoname));
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final Integer _tmpSelected;
        if (_cursor.isNull(_cursorIndexOfSelected)) {
          _tmpSelected = null;
        } else {
          _tmpSelected = _cursor.getInt(_cursorIndexOfSelected);
        }
        _item.setSelected(_tmpSelected);
        final String _tmpGender;
        if (_cursor.isNull(_cursorIndexOfGender)) {
          _tmpGender = null;
        } else {
          _tmpGender = _cursor.getString(_cursorIndexOfGender);
        }
        _item.setGender(_tmpGender);
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The query object returns to Room's pool even if mapping a row throws.
      _statement.release();
    }
  }

  @Override
  public void deselect(final int currentId) {
    __db.assertNotSuspendingTransaction();
    // The argument is bound before the transaction opens. The release in finally makes the
    // statement reusable even if the update throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeselect.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, currentId);
    __db.beginTransaction();
    try {
      // Touches every other row. If no row has currentId, every row with a non-null id is cleared.
      // For example, ids 1, 2, 3 with selected 1, 0, 1 become 0, 0, 1 after deselect(3), and
      // findCurrent then returns id 3.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeselect.release(_stmt);
    }
  }

  @Override
  public Profile findById(final int profileId) {
    // Exact id match, bound as a long from the int argument.
    final String _sql = "select * from profile_table where id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, profileId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
      final int _cursorIndexOfMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "month");
      final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
      final int _cursorIndexOfHour = CursorUtil.getColumnIndexOrThrow(_cursor, "hour");
      final int _cursorIndexOfMin = CursorUtil.getColumnIndexOrThrow(_cursor, "min");
      final int _cursorIndexOfGeoname = CursorUtil.getColumnIndexOrThrow(_cursor, "geoname");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "selected");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final Profile _result;
      // First row only. When no profile has this id, the method returns null instead of throwing.
      if (_cursor.moveToFirst()) {
        _result = new Profile();
        final Integer _tmpDay;
        if (_cursor.isNull(_cursorIndexOfDay)) {
          _tmpDay = null;
        } else {
          _tmpDay = _cursor.getInt(_cursorIndexOfDay);
        }
        _result.setDay(_tmpDay);
        final Integer _tmpMonth;
        if (_cursor.isNull(_cursorIndexOfMonth)) {
          _tmpMonth = null;
        } else {
          _tmpMonth = _cursor.getInt(_cursorIndexOfMonth);
        }
        _result.setMonth(_tmpMonth);
        final Integer _tmpYear;
        if (_cursor.isNull(_cursorIndexOfYear)) {
          _tmpYear = null;
        } else {
          _tmpYear = _cursor.getInt(_cursorIndexOfYear);
        }
        _result.setYear(_tmpYear);
        final Integer _tmpHour;
        if (_cursor.isNull(_cursorIndexOfHour)) {
          _tmpHour = null;
        } else {
          _tmpHour = _cursor.getInt(_cursorIndexOfHour);
        }
        _result.setHour(_tmpHour);
        final Integer _tmpMin;
        if (_cursor.isNull(_cursorIndexOfMin)) {
          _tmpMin = null;
        } else {
          _tmpMin = _cursor.getInt(_cursorIndexOfMin);
        }
        _result.setMin(_tmpMin);
        final String _tmpGeoname;
        if (_cursor.isNull(_cursorIndexOfGeoname)) {
          _tmpGeoname = null;
        } else {
          _tmpGeoname = _cursor.getString(_cursorIndexOfGeoname);
        }
        // geoname is parsed as in the list readers.
        _result.setGeoname(__converters.parseCandidate(_tmpGeoname));
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final Integer _tmpSelected;
        if (_cursor.isNull(_cursorIndexOfSelected)) {
          _tmpSelected = null;
        } else {
          _tmpSelected = _cursor.getInt(_cursorIndexOfSelected);
        }
        _result.setSelected(_tmpSelected);
        final String _tmpGender;
        if (_cursor.isNull(_cursorIndexOfGender)) {
          _tmpGender = null;
        } else {
          _tmpGender = _cursor.getString(_cursorIndexOfGender);
        }
        _result.setGender(_tmpGender);
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The cursor and pooled query are released on every exit path.
      _statement.release();
    }
  }

  @Override
  public Profile findCurrent() {
    // Rows whose selected is NULL or any value other than 1 do not count as current. With no ORDER
    // BY, if several rows hold 1, SQLite decides which one comes first.
    final String _sql = "select * from profile_table where  selected=1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
      final int _cursorIndexOfMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "month");
      final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
      final int _cursorIndexOfHour = CursorUtil.getColumnIndexOrThrow(_cursor, "hour");
      final int _cursorIndexOfMin = CursorUtil.getColumnIndexOrThrow(_cursor, "min");
      final int _cursorIndexOfGeoname = CursorUtil.getColumnIndexOrThrow(_cursor, "geoname");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "selected");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final Profile _result;
      // null when no row is selected, for example after deselect was called with an id whose row
      // held 0.
      if (_cursor.moveToFirst()) {
        _result = new Profile();
        final Integer _tmpDay;
        if (_cursor.isNull(_cursorIndexOfDay)) {
          _tmpDay = null;
        } else {
          _tmpDay = _cursor.getInt(_cursorIndexOfDay);
        }
        _result.setDay(_tmpDay);
        final Integer _tmpMonth;
        if (_cursor.isNull(_cursorIndexOfMonth)) {
          _tmpMonth = null;
        } else {
          _tmpMonth = _cursor.getInt(_cursorIndexOfMonth);
        }
        _result.setMonth(_tmpMonth);
        final Integer _tmpYear;
        if (_cursor.isNull(_cursorIndexOfYear)) {
          _tmpYear = null;
        } else {
          _tmpYear = _cursor.getInt(_cursorIndexOfYear);
        }
        _result.setYear(_tmpYear);
        final Integer _tmpHour;
        if (_cursor.isNull(_cursorIndexOfHour)) {
          _tmpHour = null;
        } else {
          _tmpHour = _cursor.getInt(_cursorIndexOfHour);
        }
        _result.setHour(_tmpHour);
        final Integer _tmpMin;
        if (_cursor.isNull(_cursorIndexOfMin)) {
          _tmpMin = null;
        } else {
          _tmpMin = _cursor.getInt(_cursorIndexOfMin);
        }
        _result.setMin(_tmpMin);
        final String _tmpGeoname;
        if (_cursor.isNull(_cursorIndexOfGeoname)) {
          _tmpGeoname = null;
        } else {
          _tmpGeoname = _cursor.getString(_cursorIndexOfGeoname);
        }
        // Same geoname parsing as the other readers.
        _result.setGeoname(__converters.parseCandidate(_tmpGeoname));
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final Integer _tmpSelected;
        if (_cursor.isNull(_cursorIndexOfSelected)) {
          _tmpSelected = null;
        } else {
          _tmpSelected = _cursor.getInt(_cursorIndexOfSelected);
        }
        _result.setSelected(_tmpSelected);
        final String _tmpGender;
        if (_cursor.isNull(_cursorIndexOfGender)) {
          _tmpGender = null;
        } else {
          _tmpGender = _cursor.getString(_cursorIndexOfGender);
        }
        _result.setGender(_tmpGender);
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query released whether mapping succeeds or throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Empty because the mapper is constructed directly in this class, so the database builder need
  // not be given a converter instance.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
