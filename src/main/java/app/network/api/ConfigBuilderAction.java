package app.network.api;

import l.r_2;
import l.z.b.l_2;
import l.z.c.o;
import l.z.c.p_2;

/**
 * Configures the JSON builder by setting flag b; the builder is changed in place and the return
 * value is just a unit marker.
 */
public final class ConfigBuilderAction extends p_2 implements l_2 {
  public static final ConfigBuilderAction INSTANCE = new ConfigBuilderAction();

  @Override
  public Object invoke(Object obj) {
    u.b.p.c builder = (u.b.p.c) obj;
    o.e(builder, "$receiver");

    builder.b = true;

    return r_2.a;
  }

  public ConfigBuilderAction() {
    super(1);
  }
}
