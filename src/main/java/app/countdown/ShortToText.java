/*
 * A single shared, stateless function that turns a Number into text through TextFormats.toText,
 * for joining Dhms parts.
 */
package app.countdown;

import app.common.util.text.format.TextFormats;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ShortToText extends Lambda implements Function1 {
  public static final ShortToText INSTANCE = new ShortToText();

  @Override
  public Object invoke(Object value) {
    // Any Number is accepted; larger values are narrowed by shortValue.
    short number = ((Number)value).shortValue();
    return TextFormats.toText(number);
  }

  public ShortToText() {
    super(1);
  }
}
