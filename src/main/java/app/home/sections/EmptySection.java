package app.home.sections;

import android.os.Parcel;

/**
 * Singleton section item without payload.
 */
public final class EmptySection extends SectionItem {

  /**
   * The singleton instance.
   */
  public static final EmptySection instance = new EmptySection();

  /**
   * Creates new instance
   */
  public EmptySection() {
    super();
  }

  /**
   * No file descriptors are written, so the contents flags are zero.
   */
  public int describeContents() {
    return 0;
  }

  public void writeToParcel(final Parcel parcel, final int flags) {
    // A marker 1 is written so the reader can return the shared instance.
    parcel.writeInt(1);
  }

  public static final Creator<EmptySection> CREATOR = new Creator<EmptySection>() {
    public EmptySection[] newArray(final int size) {
      return new EmptySection[size];
    }

    public EmptySection createFromParcel(final Parcel in) {
      // A zero marker gives null; otherwise the singleton is returned, never a new object.
      return in.readInt() != 0 ? instance : null;
    }
  };
}
