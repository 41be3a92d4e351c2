package app.home.sections;

import android.os.Parcel;

import app.ui.adapter.TintedIcon;

/**
 * Section item holding a message with optional icon, caption and button text.
 */
public final class MessageSection extends SectionItem {

  /**
   * Companion instance.
   */
  public static final MessageSectionCompanion Companion =
      new MessageSectionCompanion();

  /**
   * Message text.
   */
  public final String message;

  /**
   * Section subtitle text.
   */
  public final String subtitle;

  /**
   * Optional icon for the message.
   */
  public final TintedIcon background;

  /**
   * Optional caption.
   */
  public final String caption;

  /**
   * Optional button.
   */
  public final String buttonText;

  /**
   * Companion object
   */
  public static final class MessageSectionCompanion {

    public MessageSectionCompanion() {
    }
  }

  /**
   * Constructs instance of message section, leaving out the optional values
   * whose bits are set in the mask.
   *
   * @param message    Message
   * @param subtitle   Subtitle
   * @param background Icon
   * @param caption    Caption
   * @param buttonText Button text
   * @param mask       Bits 4, 8 and 16 drop background, caption and button
   */
  public MessageSection(final String message, final String subtitle,
      final TintedIcon background, final String caption,
      final String buttonText, final int mask) {
    super();
    this.message = message;
    this.subtitle = subtitle;
    // Mask bit 4 drops the background; for example mask 12 drops both the background and the
    // caption.
    this.background = (mask & 4) != 0 ? null : background;
    this.caption = (mask & 8) != 0 ? null : caption;
    // Mask bit 0x10 drops the button text; other bits are ignored.
    this.buttonText = (mask & 0x10) != 0 ? null : buttonText;
  }

  /**
   * Constructs instance of message section.
   *
   * @param message    Message
   * @param subtitle   Subtitle
   * @param background Icon
   * @param caption    Caption
   * @param buttonText Button text
   */
  public MessageSection(final String message, final String subtitle,
      final TintedIcon background, final String caption,
      final String buttonText) {
    super();
    this.message = message;
    this.subtitle = subtitle;
    this.background = background;
    this.caption = caption;
    this.buttonText = buttonText;
  }

  public int describeContents() {
    return 0;
  }

  public void writeToParcel(final Parcel parcel, final int flags) {
    parcel.writeString(this.message);
    parcel.writeString(this.subtitle);
    // A 1 or 0 flag precedes the icon so the reader knows whether icon data follows.
    if (this.background != null) {
      parcel.writeInt(1);
      this.background.writeToParcel(parcel, 0);
    } else {
      parcel.writeInt(0);
    }
    parcel.writeString(this.caption);
    parcel.writeString(this.buttonText);
  }

  public static final Creator<MessageSection> CREATOR = new Creator<MessageSection>() {
    public MessageSection[] newArray(final int size) {
      return new MessageSection[size];
    }

    public MessageSection createFromParcel(final Parcel in) {
      // Arguments are read left to right: message, subtitle, icon flag and data, caption, button
      // text, the same order as writeToParcel.
      return new MessageSection(in.readString(), in.readString(),
          in.readInt() != 0
              ? TintedIcon.CREATOR.createFromParcel(in)
              : null,
          in.readString(),
          in.readString());
    }
  };
}
