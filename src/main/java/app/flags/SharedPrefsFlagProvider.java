/*
 * Keeps flags in memory as group name to flag name to FlagValue, loading each flag's persisted
 * dynamic value from a per-group SharedPreferences file when its default is registered.
 * registerDefault must run first for a flag to exist in memory; setDynamicValue changes only
 * registered flags but always schedules a disk write. Writes go through one Timer that is replaced
 * on every call, so the file is written about one second after the latest change. getAllFlags
 * hands out the live map.
 */
package app.flags;

import android.content.Context;
import android.content.SharedPreferences;

import app.text.Strings;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import kotlin.jvm.internal.Intrinsics;

public final class SharedPrefsFlagProvider implements GarvoNixProvider {

  public final Context context;
  /**
   * Outer key is the group name, inner key the flag name; LinkedHashMap keeps registration order
   * at both levels.
   */
  public final Map<String, Map<String, FlagValue<? extends Object>>> flags;
  public Timer saveTimer;
  public final long saveDelayMillis = 1000L;

  public SharedPrefsFlagProvider(Context context) {
    Intrinsics.checkNotNullParameter(context, "context");
    this.context = context;

    this.flags = new LinkedHashMap();
    this.saveTimer = new Timer();
  }

  @Override
  public <T> FlagValue<T> getFlag(String flagName, String group) {
    Intrinsics.checkNotNullParameter(flagName, "flagName");
    Intrinsics.checkNotNullParameter(group, "group");
    // Returns null both for an unknown group and for an unknown flag inside a known group.
    Map groupFlags = this.flags.get(group);

    FlagValue flagValue;
    if (groupFlags != null) {
      flagValue = (FlagValue) groupFlags.get(flagName);
    } else {
      flagValue = null;
    }

    return flagValue;
  }

  @Override
  public <T> void setDynamicValue(final String flagName, final String group, final T dynamicValue) {
    Intrinsics.checkNotNullParameter(flagName, "flagName");
    Intrinsics.checkNotNullParameter(group, "group");
    Intrinsics.checkNotNullParameter(dynamicValue, "dynamicValue");
    Map groupFlags = this.flags.get(group);
    FlagValue flagValue;
    if (groupFlags != null) {
      flagValue = (FlagValue) groupFlags.get(flagName);
    } else {
      flagValue = null;
    }

    // An unregistered flag stays out of memory, yet its value is still written to disk below, so a
    // later registerDefault loads it.
    if (flagValue != null) {
      Object defaultValue = flagValue.defaultValue;
      Map currentGroupFlags = this.flags.get(group);
      if (currentGroupFlags != null) {
        // A new FlagValue replaces the old one, carrying over the registered default unchanged.
        currentGroupFlags.put(flagName, new FlagValue(defaultValue, dynamicValue));
      }
    }

    // Only the latest pending write is kept; it is saved after the delay.
    this.saveTimer.cancel();
    // A cancelled Timer cannot schedule further tasks, so a fresh one is needed for each write.
    this.saveTimer = new Timer();
    this.saveTimer.schedule(new TimerTask() {
      @Override
      public void run() {
        Context appContext = SharedPrefsFlagProvider.this.context;
        // Each group writes to its own preferences file, named from the group.
        String fileName = getSpFileName(group);
        SharedPreferences pref = appContext.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        if (dynamicValue instanceof Boolean) {
          editor.putBoolean(flagName, (Boolean) dynamicValue);
        } else if (dynamicValue instanceof Number) {
          if (dynamicValue instanceof Byte || dynamicValue instanceof Character || dynamicValue instanceof Short || dynamicValue instanceof Integer) {
            // Byte and Short are widened to int here, so registerDefault later reads them back as
            // Integer.
            editor.putInt(flagName, ((Number) dynamicValue).intValue());
          } else if (dynamicValue instanceof Long) {
            editor.putLong(flagName, ((Number) dynamicValue).longValue());
          } else if (dynamicValue instanceof Float) {
            editor.putFloat(flagName, ((Number) dynamicValue).floatValue());
          } else if (dynamicValue instanceof Double) {
            // Doubles are stored as their raw long bits.
            editor.putLong(flagName, Double.doubleToRawLongBits(((Number) dynamicValue).doubleValue()));
          }
        } else if (dynamicValue instanceof String) {
          editor.putString(flagName, (String) dynamicValue);
        }

        // commit() blocks until the write finishes, but it runs on the Timer's own thread, not the
        // caller's.
        editor.commit();
      }
    }, this.saveDelayMillis);
  }

  @Override
  public <T> void registerDefault(String flagName, String group, T defaultValue) {
    Intrinsics.checkNotNullParameter(flagName, "flagName");
    Intrinsics.checkNotNullParameter(group, "group");
    Intrinsics.checkNotNullParameter(defaultValue, "defaultValue");
    // A group's inner map is created when its first flag is registered.
    if (!this.flags.containsKey(group)) {
      this.flags.put(group, new LinkedHashMap());
    }

    Context appContext = this.context;
    String fileName = getSpFileName(group);
    SharedPreferences pref = appContext.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    Object dynamicValue;
    // A stored value takes precedence over the default; getAll() returns it in the type it was
    // written with.
    if (pref.contains(flagName)) {
      Object rawValue = pref.getAll().get(flagName);

      // A Double is stored as its raw long bits, so it is decoded back here.
      if (defaultValue instanceof Double) {

        // Under a Double flag anything but a Long is discarded and the default used; a stored
        // 4607182418800017408 decodes to 1.0.
        if (!(rawValue instanceof Long)) {
          rawValue = null;
        }

        Long longValue = (Long) rawValue;
        rawValue = longValue != null ? Double.longBitsToDouble(longValue) : null;
        dynamicValue = rawValue;
        if (rawValue == null) {
          dynamicValue = defaultValue;
        }
      } else {
        // Non-Double flags take the stored value as is, in whatever type SharedPreferences holds.
        dynamicValue = rawValue;
      }
    } else {
      dynamicValue = defaultValue;
    }

    Map groupFlags = this.flags.get(group);
    if (groupFlags != null) {
      // The flag's default and loaded dynamic value are set together, replacing any earlier entry
      // for that name.
      groupFlags.put(flagName, new FlagValue(defaultValue, dynamicValue));
    }
  }

  @Override
  public Map<String, Map<String, FlagValue<? extends Object>>> getAllFlags() {
    // Returns the live map itself, so callers see later registrations and value changes.
    return this.flags;
  }

  /**
   * Spaces become dashes, so group "My Group" maps to file "AndroidGarvoNix-My-Group".
   */
  public final String getSpFileName(String group) {
    String escapedGroup = group.replace(' ', '-');
    StringBuilder builder = Strings.newBuilder("AndroidGarvoNix-");
    return builder.append(escapedGroup).toString();
  }
}
