package account.settings;

import app.reminder.model.UserSettings;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface UserSettingsStore {

  Object loadSettings(String userToken, Continuation<? super UserSettings> continuation);

  /**
   * Read synchronously; check hasCachedSettings first, since it may have nothing to return.
   */
  UserSettings cachedSettings();

  boolean hasCachedSettings();

  void cacheSettings(UserSettings settings);

  Object updateSettings(String userToken, UserSettings settings, Continuation<? super Unit> continuation);

  /**
   * Marks whether local settings match the server.
   */
  void setSynced(boolean synced);
}
