package app.quran.view;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.MutableLiveData;

/**
 * Shared factory that creates a new MutableLiveData on every invoke.
 */
public final class LiveDataFactory extends Lambda implements Function0 {
   public static final LiveDataFactory instance = new LiveDataFactory();

   public LiveDataFactory() {
      super(0);
   }

   @Override
   public Object invoke() {
      return new MutableLiveData();
   }
}
