/*
 * Section type with no data, used through one shared instance; parceling writes only a marker int
 * so the reader can hand back that instance.
 */
package app.home.sections;

import android.os.Parcel;

/**
 * Default singleton section type.
 */
public final class DefaultType extends SectionType {

  /**
   * The singleton instance.
   */
  public static final DefaultType instance = new DefaultType();

  /**
   * Creates new instance
   */
  public DefaultType() {
    super();
  }

  public int describeContents() {
    return 0;
  }

  public void writeToParcel(final Parcel parcel, final int flags) {
    parcel.writeInt(1);
  }

  public static final Creator<DefaultType> CREATOR = new Creator<DefaultType>() {
    public DefaultType[] newArray(final int size) {
      return new DefaultType[size];
    }

    public DefaultType createFromParcel(final Parcel in) {
      // A nonzero marker returns the shared instance, keeping identity across parceling; a zero
      // yields null.
      return in.readInt() != 0 ? instance : null;
    }
  };
}
