package app.home.sections;

import android.os.Parcel;

/**
 * Section type that carries a count.
 */
public final class GridType extends SectionType {

  /**
   * The count.
   */
  public final int count;

  /**
   * Creates new instance
   *
   * @param count The count
   */
  public GridType(final int count) {
    super();

    // Stored as given; zero and negative counts are not rejected.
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
    // Flags are ignored, so the written form is the same for any flags value.
    parcel.writeInt(this.count);
  }

  public static final Creator<GridType> CREATOR = new Creator<GridType>() {
    public GridType[] newArray(final int size) {
      return new GridType[size];
    }

    public GridType createFromParcel(final Parcel in) {
      // Builds a new instance each time, so equality is by reference unless overridden elsewhere.
      return new GridType(in.readInt());
    }
  };
}
