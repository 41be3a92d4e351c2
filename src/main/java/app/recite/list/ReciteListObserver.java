package app.recite.list;

import androidx.recyclerview.widget.RecyclerView;

import app.core.IdResources;
import java.util.List;

import l.z.c.o;

import q.p.s_2;

/**
 * Each new list replaces the adapter, so the list is rebuilt on every emission and the scroll
 * position is not kept.
 */
public final class ReciteListObserver<T> implements s_2 {
    public final ReciteListFragment fragment;

    public ReciteListObserver(ReciteListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(Object t) {
        List<Object> list = (List<Object>) t;
        // The cached lookup returns null once the view is gone, and o.d then throws; this only
        // runs while the view exists.
        RecyclerView recyclerView = (RecyclerView) fragment._$_findCachedViewById(IdResources.recycler_view_recite_list);
        o.d(recyclerView, "recycler_view_recite_list");
        o.d(list, "it");
        recyclerView.setAdapter(new ReciteListAdapter(list, new ListItemClickListener(this, list)));
    }
}
