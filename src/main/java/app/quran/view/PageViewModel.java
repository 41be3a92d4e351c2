package app.quran.view;

import android.app.Application;

import com.lorvevia.funmurojaah.quran_view.SeparatorItem;

import java.util.List;

import l.z.c.o;

import q.p.r_2;

public final class PageViewModel extends q.p.a {
   /**
    * The page state holder is built through LiveDataFactory on first access and then reused.
    */
   public final l.f pageStateHolder = h.d.a.c.e0.h_2.y2(LiveDataFactory.instance);
   /**
    * Null until filled; the fragment treats null as having no separators.
    */
   public List<SeparatorItem> separatorItems;

   public PageViewModel(Application application) {
      super(application);
      o.e(application, "application");
   }

   public final r_2<PageContent> getPageState() {
      return (r_2)this.pageStateHolder.getValue();
   }
}
