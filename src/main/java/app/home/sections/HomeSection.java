/*
 * Holds one home screen section as an immutable value: id, type, item list, title, subtitle,
 * optional background and optional bottom button. equals and hashCode cover all seven fields, and
 * the item list is compared through List equality. writeToParcel and CREATOR.createFromParcel form
 * a single wire format, so the write order and the read order must change together. The type and
 * the items go through writeParcelable, so each subclass is restored by its own CREATOR.
 */
package app.home.sections;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import app.ui.adapter.TintedIcon;

/**
 * Defines section of items with title descriptions.
 */
public final class HomeSection implements Parcelable {

  /**
   * Section id.
   */
  public final String id;

  /**
   * Section type.
   */
  public final SectionType type;

  /**
   * List of section items.
   */
  public final List<SectionItem> items;

  /**
   * Section title.
   */
  public final String title;

  /**
   * Optional section subtitle to supplement the title.
   */
  public final String subtitle;

  /**
   * Section background.
   */
  public final TintedIcon background;

  public final String bottomButton;

  /**
   * Creates section with optional background.
   *
   * @param id           Section id
   * @param type         Type of section
   * @param items        List of section items
   * @param title        Section title
   * @param subtitle     Section subtitle
   * @param background   Section background
   * @param bottomButton Section bottom button
   */
  public HomeSection(final String id, final SectionType type,
      final List<? extends SectionItem> items, final String title,
      final String subtitle,
      final TintedIcon background, final String bottomButton) {
    super();
    this.id = id;
    this.type = type;
    // The list is stored as passed, without a copy, so a caller that later changes it also changes
    // this section's equality and hash code.
    this.items = (List<SectionItem>) items;
    this.title = title;
    this.subtitle = subtitle;
    this.background = background;
    this.bottomButton = bottomButton;
  }

  /**
   * Creates section without bottom button; the given bottom button is not
   * taken over.
   */
  public HomeSection(final String id, final SectionType type,
      final List<? extends SectionItem> items, final String title,
      final String subtitle,
      final TintedIcon background, final String bottomButton,
      final int mask) {
    // Because null is passed on, a section built here equals one built with the seven-argument
    // constructor and a null bottom button.
    this(id, type, items, title, subtitle, background, null);
    final int bottomButtonMask = mask & 0x40;
  }

  @Override
  public boolean equals(final Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof HomeSection)) {
      return false;
    }

    final HomeSection section = (HomeSection) other;
    if (!Objects.equals(this.id, section.id)) {
      return false;
    }
    if (!Objects.equals(this.type, section.type)) {
      return false;
    }
    if (!Objects.equals(this.items, section.items)) {
      return false;
    }
    if (!Objects.equals(this.title, section.title)) {
      return false;
    }
    if (!Objects.equals(this.subtitle, section.subtitle)) {
      return false;
    }
    if (!Objects.equals(this.background, section.background)) {
      return false;
    }
    if (!Objects.equals(this.bottomButton, section.bottomButton)) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    int result;
    // Each field's hash is added and the running sum is multiplied by 31, with 0 for null, over
    // the same seven fields as equals, so equal sections hash alike; a section whose fields are
    // all null hashes to 0.
    result = (this.id != null ? this.id.hashCode() : 0) * 31;
    result = (result + (this.type != null ? this.type.hashCode() : 0)) * 31;
    result = (result + (this.items != null ? this.items.hashCode() : 0)) * 31;
    result = (result + (this.title != null ? this.title.hashCode() : 0)) * 31;
    result = (result + (this.subtitle != null ? this.subtitle.hashCode() : 0)) * 31;
    result = (result + (this.background != null ? this.background.hashCode() : 0)) * 31;
    result += (this.bottomButton != null ? this.bottomButton.hashCode() : 0);
    return result;
  }

  public String toString() {
    StringBuilder builder = new StringBuilder("HomeSection(id=")
        .append(this.id).append(", type=").append(this.type)
        .append(", items=").append(this.items).append(", title=")
        .append(this.title).append(", subtitle=").append(this.subtitle)
        .append(", background=").append(this.background)
        .append(", bottomButton=");
    builder.append(this.bottomButton).append(")");
    return builder.toString();
  }

  public int describeContents() {
    return 0;
  }

  /**
   * Write order: id, type, item count, each item, title, subtitle, background flag and data,
   * bottom button; createFromParcel reads the fields in this same order.
   */
  public void writeToParcel(final Parcel parcel, final int flags) {
    parcel.writeString(this.id);
    parcel.writeParcelable(this.type, flags);
    List items = this.items;
    // The size is written ahead of the items so the reader knows how many parcelables to read
    // back.
    parcel.writeInt(items.size());
    Iterator iterator = items.iterator();

    while (iterator.hasNext()) {
      SectionItem item = (SectionItem) iterator.next();
      parcel.writeParcelable(item, flags);
    }

    parcel.writeString(this.title);
    parcel.writeString(this.subtitle);
    // The 1 or 0 flag tells the reader whether a TintedIcon follows inline before it calls
    // TintedIcon.CREATOR.
    if (this.background != null) {
      parcel.writeInt(1);
      this.background.writeToParcel(parcel, 0);
    } else {
      parcel.writeInt(0);
    }

    parcel.writeString(this.bottomButton);
  }

  public static final Creator<HomeSection> CREATOR = new Creator<HomeSection>() {
    public HomeSection[] newArray(final int size) {
      return new HomeSection[size];
    }

    public HomeSection createFromParcel(final Parcel in) {
      String id = in.readString();
      // HomeSection's class loader is used to resolve the concrete SectionType and SectionItem
      // classes named in the parcel.
      final SectionType type = (SectionType) in.readParcelable(
          HomeSection.class.getClassLoader());
      int count = in.readInt();
      // A negative count from a malformed parcel makes the ArrayList constructor throw before any
      // item is read.
      final ArrayList<SectionItem> items = new ArrayList<>(count);

      // Counts down from the stored size, so a count of 3 reads three items and a count of 0
      // leaves the list empty.
      for (; count != 0; --count) {
        SectionItem item = (SectionItem) in.readParcelable(
            HomeSection.class.getClassLoader());
        items.add(item);
      }

      final String title = in.readString();
      final String subtitle = in.readString();
      final TintedIcon background = in.readInt() != 0 ? TintedIcon.CREATOR
          .createFromParcel(in) : null;
      final String bottomButton = in.readString();
      // The seven-argument constructor keeps the bottom button read from the parcel.
      return new HomeSection(id, type, items, title, subtitle,
          background, bottomButton);
    }
  };
}
