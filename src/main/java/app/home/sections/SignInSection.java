/*
 * Section item without data, shared as one instance; its parcel form is a single marker int from
 * which the reader returns that instance.
 */
package app.home.sections;

import android.os.Parcel;

/**
 * Singleton section item.
 */
public final class SignInSection extends SectionItem {

  /**
   * The singleton instance.
   */
  public static final SignInSection instance = new SignInSection();

  /**
   * Creates new instance
   */
  public SignInSection() {
    super();
  }

  public int describeContents() {
    return 0;
  }

  public void writeToParcel(final Parcel parcel, final int flags) {
    parcel.writeInt(1);
  }

  public static final Creator<SignInSection> CREATOR = new Creator<SignInSection>() {
    public SignInSection[] newArray(final int size) {
      return new SignInSection[size];
    }

    public SignInSection createFromParcel(final Parcel in) {
      // A nonzero marker restores the shared instance, so comparisons against it still match after
      // parceling; a zero returns null.
      return in.readInt() != 0 ? instance : null;
    }
  };
}
