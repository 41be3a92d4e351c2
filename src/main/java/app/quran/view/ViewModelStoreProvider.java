package app.quran.view;

import l.z.c.o;
import l.z.c.p_2;

import q.p.a0;
import q.p.b0;

/**
 * Each invoke asks the owner producer for an owner and returns that owner's view model store, so
 * the store is looked up lazily.
 */
public final class ViewModelStoreProvider extends p_2 implements l.z.b.a {
   public final l.z.b.a ownerProducer;

   public ViewModelStoreProvider(l.z.b.a ownerProducer) {
      super(0);
      this.ownerProducer = ownerProducer;
   }

   @Override
   public Object invoke() {
      a0 viewModelStore = ((b0)this.ownerProducer.invoke()).getViewModelStore();
      o.d(viewModelStore, "ownerProducer().viewModelStore");
      return viewModelStore;
   }
}
