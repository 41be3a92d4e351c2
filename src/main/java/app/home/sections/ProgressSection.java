package app.home.sections;

import android.os.Parcel;

/**
 * Section item that shows progress.
 */
public final class ProgressSection extends SectionItem {

  /**
   * Companion instance.
   */
  public static final ProgressSectionCompanion Companion =
      new ProgressSectionCompanion();

  /**
   * Section id.
   */
  public final String id;

  /**
   * Current progress text.
   */
  public final String currentProgressText;

  /**
   * Section progress.
   */
  public final int progress;

  /**
   * Section total.
   */
  public final int total;

  /**
   * Section title.
   */
  public final String title;

  /**
   * Section subtitle text.
   */
  public final String subtitle;

  /**
   * Label of the range start.
   */
  public final String rangeStart;

  /**
   * Label of the range end.
   */
  public final String rangeEnd;

  /**
   * Optional name of the range.
   */
  public final String rangeName;

  /**
   * Optional button text.
   */
  public final String buttonText;

  /**
   * Companion object
   */
  public static final class ProgressSectionCompanion {

    public ProgressSectionCompanion() {
    }
  }

  /**
   * Creates section item that represents progress.
   *
   * @param id               The id
   * @param currentProgressText The current progressText
   * @param progress         The progress
   * @param total            The total
   * @param title            The section title
   * @param subtitle         The section subtitle
   * @param rangeStart       The range start label
   * @param rangeEnd         The range end label
   * @param rangeName        The range name
   * @param buttonText       The button text
   */
  public ProgressSection(final String id, final String currentProgressText,
      final int progress, final int total, final String title,
      final String subtitle, final String rangeStart,
      final String rangeEnd, final String rangeName,
      final String buttonText) {
    // All fields are stored as given; progress and total are not checked against each other.
    super();
    this.id = id;
    this.currentProgressText = currentProgressText;
    this.progress = progress;
    this.total = total;
    this.title = title;
    this.subtitle = subtitle;
    this.rangeStart = rangeStart;
    this.rangeEnd = rangeEnd;
    this.rangeName = rangeName;
    this.buttonText = buttonText;
  }

  public int describeContents() {
    return 0;
  }

  public void writeToParcel(final Parcel parcel, final int flags) {
    // The field order here is the read order in createFromParcel; adding or moving a field must
    // change both.
    parcel.writeString(this.id);
    parcel.writeString(this.currentProgressText);
    // Progress and total are written as ints between the two leading strings and the title.
    parcel.writeInt(this.progress);
    parcel.writeInt(this.total);
    parcel.writeString(this.title);
    parcel.writeString(this.subtitle);
    parcel.writeString(this.rangeStart);
    parcel.writeString(this.rangeEnd);
    parcel.writeString(this.rangeName);
    parcel.writeString(this.buttonText);
  }

  public static final Creator<ProgressSection> CREATOR = new Creator<ProgressSection>() {
    public ProgressSection[] newArray(final int size) {
      return new ProgressSection[size];
    }

    public ProgressSection createFromParcel(final Parcel in) {
      // Java evaluates arguments left to right, so the reads follow the write order: two strings,
      // two ints, six strings.
      return new ProgressSection(in.readString(),
          in.readString(),
          in.readInt(),
          in.readInt(),
          in.readString(),
          in.readString(),
          in.readString(),
          in.readString(),
          in.readString(),
          in.readString());
    }
  };
}
