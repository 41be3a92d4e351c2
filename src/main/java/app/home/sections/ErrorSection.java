/*
 * Section item with no payload, used through one shared instance; writeToParcel stores a single
 * marker int so the reader can return that instance.
 */
package app.home.sections;

import android.os.Parcel;

/**
 * Singleton section item without payload.
 */
public final class ErrorSection extends SectionItem {

  /**
   * The singleton instance.
   */
  public static final ErrorSection instance = new ErrorSection();

  /**
   * Creates new instance
   */
  public ErrorSection() {
    super();
  }

  public int describeContents() {
    return 0;
  }

  public void writeToParcel(final Parcel parcel, final int flags) {
    parcel.writeInt(1);
  }

  public static final Creator<ErrorSection> CREATOR = new Creator<ErrorSection>() {
    public ErrorSection[] newArray(final int size) {
      return new ErrorSection[size];
    }

    public ErrorSection createFromParcel(final Parcel in) {
      // Any nonzero marker restores the shared instance, so identity comparisons still hold after
      // parceling; a zero gives null.
      return in.readInt() != 0 ? instance : null;
    }
  };
}
