package app.home.sections;

import android.os.Parcel;

/**
 * Singleton section item.
 */
public final class RetrySection extends SectionItem {

  /**
   * The singleton instance.
   */
  public static final RetrySection instance = new RetrySection();

  /**
   * Creates new instance
   */
  public RetrySection() {
    // Direct construction makes a second object beside the shared instance.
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

  public static final Creator<RetrySection> CREATOR = new Creator<RetrySection>() {
    public RetrySection[] newArray(final int size) {
      return new RetrySection[size];
    }

    public RetrySection createFromParcel(final Parcel in) {
      // A zero marker gives null; otherwise the singleton is returned, never a new object.
      return in.readInt() != 0 ? instance : null;
    }
  };
}
