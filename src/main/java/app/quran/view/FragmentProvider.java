package app.quran.view;

import androidx.fragment.app.Fragment;

import l.z.c.p_2;

/**
 * Supplies the given fragment each time it is invoked.
 */
public final class FragmentProvider extends p_2 implements l.z.b.a {
   public final Fragment fragment;

   public FragmentProvider(Fragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public Object invoke() {
      return this.fragment;
   }
}
