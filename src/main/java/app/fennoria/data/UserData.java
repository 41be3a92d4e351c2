/*
 * Value object with final fields holding a user's email, name and a map from integer keys to
 * FennoriaProgress, all three required non-null at construction. Equality, hash and string form
 * are all derived from these three fields.
 */
package app.fennoria.data;

import app.text.Strings;

import com.lorvevia.funmurojaah.fennoria.FennoriaProgress;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class UserData {

  public final String email;
  public final String name;
  public final Map<Integer, FennoriaProgress> progressMap;

  public UserData(String email, String name, Map<Integer, FennoriaProgress> progressMap) {
    Intrinsics.checkNotNullParameter(email, "email");
    Intrinsics.checkNotNullParameter(name, "name");
    Intrinsics.checkNotNullParameter(progressMap, "fennoriaProgressMap");
    this.email = email;
    this.name = name;
    this.progressMap = progressMap;
  }

  /**
   * Equal only when email, name and the whole progress map all compare equal, the map through its
   * own equals.
   */
  public boolean equals(Object obj) {
    if (this != obj) {
      if (obj instanceof UserData) {
        UserData other = (UserData)obj;
        if (Intrinsics.areEqual(email, other.email) && Intrinsics.areEqual(name, other.name) && Intrinsics.areEqual(progressMap, other.progressMap)) {
          return true;
        }
      }

      return false;
    }
    return true;
  }

  /**
   * Folds the three hashes as (emailHash*31 + nameHash)*31 + mapHash; for example hashes 1, 2 and
   * 3 give (31+2)*31+3 = 1026.
   */
  public int hashCode() {
    String text = email;
    int mapHash = 0;
    int emailHash = (text != null ? text.hashCode() : 0) * 31;
    text = name;
    int nameHash = (emailHash + (text != null ? text.hashCode() : 0)) * 31;
    Map<Integer, FennoriaProgress> map = progressMap;
    if (map != null) {
      mapHash = map.hashCode();
    }
    return nameHash + mapHash;
  }

  public String toString() {
    return Strings.newBuilder("UserData(email=").append(email).append(", name=").append(this.name).append(", fennoriaProgressMap=").append(this.progressMap).append(")").toString();
  }
}
