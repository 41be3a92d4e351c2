package app.home.sections;

import android.os.Parcelable;

/**
 * Section type class.
 */
public abstract class SectionType implements Parcelable {

  /**
   * Creates new instance.
   */
  public SectionType() {
  }
}
