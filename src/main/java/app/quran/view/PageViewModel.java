/*
 * Holds the page state and the separator items. The state is a MutableLiveData of PageContent,
 * made by LiveDataFactory on the first getPageState call and reused after that. separatorItems may
 * be null, and the fragment then treats it as holding no matches.
 */
package app.quran.view;

import android.app.Application;

import com.lorvevia.funmurojaah.quran_view.SeparatorItem;

import java.util.List;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class PageViewModel extends AndroidViewModel {
   public final Lazy pageStateHolder = LazyKt.lazy(LiveDataFactory.instance);
   public List<SeparatorItem> separatorItems;

   public PageViewModel(Application application) {
      super(application);
      Intrinsics.checkNotNullParameter(application, "application");
   }

   public final MutableLiveData<PageContent> getPageState() {
      return (MutableLiveData)this.pageStateHolder.getValue();
   }
}
