package app.quran.view;

import l.z.c.p_2;

import q.p.r_2;

/**
 * Shared factory that creates a new r_2 on every invoke.
 */
public final class LiveDataFactory extends p_2 implements l.z.b.a {
   public static final LiveDataFactory instance = new LiveDataFactory();

   public LiveDataFactory() {
      super(0);
   }

   @Override
   public Object invoke() {
      return new r_2();
   }
}
