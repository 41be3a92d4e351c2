package app.recite.list;

import androidx.recyclerview.widget.RecyclerView;

import app.core.IdResources;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;

/**
 * Each new list replaces the adapter, so the list is rebuilt on every emission and the scroll
 * position is not kept.
 */
public final class ReciteListObserver<T> implements Observer {
    public final ReciteListFragment fragment;

    public ReciteListObserver(ReciteListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object t) {
        List<Object> list = (List<Object>) t;
        // The cached lookup returns null once the view is gone, and checkNotNullExpressionValue then throws; this only
        // runs while the view exists.
        RecyclerView recyclerView = (RecyclerView) fragment.findCachedViewById(IdResources.recycler_view_recite_list);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "recycler_view_recite_list");
        Intrinsics.checkNotNullExpressionValue(list, "it");
        recyclerView.setAdapter(new ReciteListAdapter(list, new ListItemClickListener(this, list)));
    }
}
