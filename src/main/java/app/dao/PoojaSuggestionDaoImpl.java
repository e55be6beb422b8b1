/*
 * Persists suggestion records in the profile_pooja_suggestion table through Room, storing the four
 * nested suggestion objects as strings written and read back by one shared DorrotecJsonMapper. The
 * constructor builds a reusable insert adapter and a shared delete statement once.
 * insertSuggestion and deleteSuggestionsForProfile each wrap their statement in a transaction.
 * getSuggestion runs a pooled query and maps at most one row back into a PoojaSuggestion. The
 * write and read paths must keep the same column set, because the insert binds seven values by
 * position and the read looks each column up by name.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import app.dorrotec.json.DorrotecJsonMapper;

import app.model.PoojaSuggestion;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PoojaSuggestionDaoImpl implements PoojaSuggestionDao {
  // Database that the adapter and the shared statement are compiled against; every method opens
  // its transaction or query through it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PoojaSuggestion> __insertionAdapterOfPoojaSuggestion;

  // One mapper serves both directions: its serialize methods in bind and its parse methods in
  // getSuggestion. Each column must therefore be readable by the parse method that pairs with the
  // serializer that wrote it.
  private final DorrotecJsonMapper __converters = new DorrotecJsonMapper();

  // Compiled delete that Room keeps for reuse; each call hands it back through release so later
  // calls need not compile a new one.
  private final SharedSQLiteStatement __preparedStmtOfDeleteSuggestionsForProfile;

  public PoojaSuggestionDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPoojaSuggestion = new EntityInsertionAdapter<PoojaSuggestion>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a row that clashes with a stored one on a unique constraint of the
        // table replace it instead of failing, so inserting a conflicting record overwrites the
        // old one.
        return "INSERT OR REPLACE INTO `profile_pooja_suggestion` (`defaoutl`,`profile_id`,`language`,`poojaSuggestions`,`rudhrakshaSuggestion`,`sadhesatiSuggestion`,`gemSuggestion`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, PoojaSuggestion value) {
        if (value.getDefaoutl() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getDefaoutl());
        }
        // The profile id has no null branch, matching the read side, which holds it in an int.
        statement.bindLong(2, value.getProfileId());
        if (value.getLanguage() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getLanguage());
        }
        // Each nested object becomes a string through the mapper. A null string from the
        // serializer is stored as NULL rather than as text.
        final String _tmp = __converters.serializePoojaSuggesion(value.getPoojaSuggestions());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp);
        }
        final String _tmp_1 = __converters.serializeRudhrakshaSuggestion(value.getRudhrakshaSuggestion());
        if (_tmp_1 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp_1);
        }
        final String _tmp_2 = __converters.serializeSadhesatiSuggestion(value.getSadhesatiSuggestion());
        if (_tmp_2 == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp_2);
        }
        final String _tmp_3 = __converters.serializeBasicGemDetails(value.getGemSuggestion());
        if (_tmp_3 == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp_3);
        }
      }
    };
    this.__preparedStmtOfDeleteSuggestionsForProfile = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from profile_pooja_suggestion where profile_id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertSuggestion(final PoojaSuggestion suggestion) {
    // Room rejects blocking DAO calls made from inside a suspending transaction scope; this check
    // runs before any work.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPoojaSuggestion.insert(suggestion);
      // Reached only if the insert returns normally. If the insert throws, endTransaction rolls it
      // back and the exception reaches the caller.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteSuggestionsForProfile(final int profileId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSuggestionsForProfile.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, profileId);
    __db.beginTransaction();
    try {
      // Removes every row for the profile across all languages; zero matching rows is not an
      // error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after the transaction ends, on success or failure, so the shared statement is
      // free for the next call.
      __preparedStmtOfDeleteSuggestionsForProfile.release(_stmt);
    }
  }

  @Override
  public PoojaSuggestion getSuggestion(final int profileId, final String language) {
    // There is no ORDER BY, so if several rows match, SQLite decides which one comes first.
    final String _sql = "select * from profile_pooja_suggestion where profile_id=? and language = ?";
    // Pooled query object sized for two arguments; it goes back to the pool in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, profileId);
    _argIndex = 2;
    // A null language is bound as SQL NULL. Because `language = NULL` is never true, no row then
    // matches and the method returns null.
    if (language == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, language);
    }
    __db.assertNotSuspendingTransaction();
    // The cursor is neither copied nor given a cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved once by name. A column missing from the result throws here,
      // before any object is built.
      final int _cursorIndexOfDefaoutl = CursorUtil.getColumnIndexOrThrow(_cursor, "defaoutl");
      final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_id");
      final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
      final int _cursorIndexOfPoojaSuggestions = CursorUtil.getColumnIndexOrThrow(_cursor, "poojaSuggestions");
      final int _cursorIndexOfRudhrakshaSuggestion = CursorUtil.getColumnIndexOrThrow(_cursor, "rudhrakshaSuggestion");
      final int _cursorIndexOfSadhesatiSuggestion = CursorUtil.getColumnIndexOrThrow(_cursor, "sadhesatiSuggestion");
      final int _cursorIndexOfGemSuggestion = CursorUtil.getColumnIndexOrThrow(_cursor, "gemSuggestion");
      final PoojaSuggestion _result;
      // Only the first matching row is mapped, and an empty result yields null rather than an
      // exception.
      if (_cursor.moveToFirst()) {
        _result = new PoojaSuggestion();
        final String _tmpDefaoutl;
        if (_cursor.isNull(_cursorIndexOfDefaoutl)) {
          _tmpDefaoutl = null;
        } else {
          _tmpDefaoutl = _cursor.getString(_cursorIndexOfDefaoutl);
        }
        _result.setDefaoutl(_tmpDefaoutl);
        final int _tmpProfileId;
        _tmpProfileId = _cursor.getInt(_cursorIndexOfProfileId);
        _result.setProfileId(_tmpProfileId);
        final String _tmpLanguage;
        if (_cursor.isNull(_cursorIndexOfLanguage)) {
          _tmpLanguage = null;
        } else {
          _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
        }
        _result.setLanguage(_tmpLanguage);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfPoojaSuggestions)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfPoojaSuggestions);
        }
        // The stored string, or null for an SQL NULL, goes to the parse method that pairs with the
        // serialize call used in bind.
        _result.setPoojaSuggestions(__converters.parsePoojaSuggesion(_tmp));
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfRudhrakshaSuggestion)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfRudhrakshaSuggestion);
        }
        _result.setRudhrakshaSuggestion(__converters.parseRudhrakshaSuggestion(_tmp_1));
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfSadhesatiSuggestion)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfSadhesatiSuggestion);
        }
        _result.setSadhesatiSuggestion(__converters.parseSadhesatiSuggestion(_tmp_2));
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfGemSuggestion)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfGemSuggestion);
        }
        _result.setGemSuggestion(__converters.parseBasicGemDetails(_tmp_3));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query returned to Room's pool whether mapping succeeds or
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Empty because the mapper is constructed directly in this class, so no converter instance has
  // to be supplied when the database is built.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
