package app.network.api;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.serialization.json.JsonBuilder;

/**
 * Configures the JSON builder to ignore unknown keys; the builder is changed in place and the return
 * value is just a unit marker.
 */
public final class ConfigBuilderAction extends Lambda implements Function1 {
  public static final ConfigBuilderAction INSTANCE = new ConfigBuilderAction();

  @Override
  public Object invoke(Object obj) {
    JsonBuilder builder = (JsonBuilder) obj;
    Intrinsics.checkNotNullParameter(builder, "$receiver");

    builder.setIgnoreUnknownKeys(true);

    return Unit.INSTANCE;
  }

  public ConfigBuilderAction() {
    super(1);
  }
}
