package app.home.sections;

import android.os.Parcel;

/**
 * Section type that carries a count.
 */
public final class CountSection extends SectionType {

  /**
   * The count.
   */
  public final int count;

  /**
   * Creates new instance
   *
   * @param count The count
   */
  public CountSection(final int count) {
    super();

    this.count = count;
  }

  /**
   * No file descriptors are written, so the contents flags are zero.
   */
  public int describeContents() {
    return 0;
  }

  /**
   * Only the count is written; createFromParcel reads it back in the same position.
   */
  public void writeToParcel(final Parcel parcel, final int flags) {
    parcel.writeInt(this.count);
  }

  public static final Creator<CountSection> CREATOR = new Creator<CountSection>() {
    public CountSection[] newArray(final int size) {
      return new CountSection[size];
    }

    public CountSection createFromParcel(final Parcel in) {
      // Builds a new instance each time, so equality is by reference unless overridden elsewhere.
      return new CountSection(in.readInt());
    }
  };
}
