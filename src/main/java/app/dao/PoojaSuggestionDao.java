/*
 * Declares lookup by profile and language, insertion, and per-profile deletion of suggestion
 * records.
 */
package app.dao;

import app.model.PoojaSuggestion;

public interface PoojaSuggestionDao {
    PoojaSuggestion getSuggestion(int profileId,String language);

    void insertSuggestion(PoojaSuggestion suggestion);

    void deleteSuggestionsForProfile(int profileId);
}
