package app.home.sections;

import android.os.Parcelable;

/**
 * Base class for section payloads.
 */
public abstract class SectionItem implements Parcelable {

  /**
   * Creates new instance.
   */
  public SectionItem() {
  }
}
