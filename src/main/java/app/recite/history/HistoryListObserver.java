/*
 * Observes the history list and switches the fragment between the list and an empty state. A
 * non-empty list gets a new HistoryAdapter. An empty list shows the no-history text with the
 * action button that opens the recite page. A null list shows the sign-in prompt with the login
 * button. On every change the views are looked up through the fragment's cache.
 */
package app.recite.history;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.core.IdResources;
import app.core.StringIds;

import com.lorvevia.funmurojaah.widget.GoogleButton;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class HistoryListObserver<T> implements Observer {
    public final HistoryFragment fragment;

    @Override
    public final void onChanged(Object value) {
        List items = (List) value;
        // Null and empty both reach the else branch, where the null check below tells the two
        // empty states apart.
        if (items != null && !items.isEmpty()) {
            LinearLayout emptyLayout = (LinearLayout) fragment.findCachedViewById(IdResources.layout_empty);
            Intrinsics.checkNotNullExpressionValue(emptyLayout, "layout_empty");
            emptyLayout.setVisibility(View.GONE);
            RecyclerView recyclerView = (RecyclerView) fragment.findCachedViewById(IdResources.recycler_view_history);
            Intrinsics.checkNotNullExpressionValue(recyclerView, "recycler_view_history");
            recyclerView.setVisibility(View.VISIBLE);
            // A new adapter for each emission replaces the whole list, so each day's results are
            // shown without comparing them against the previous day's.
            recyclerView.setAdapter(new HistoryAdapter(items));
        } else {
            LinearLayout emptyLayout = (LinearLayout) fragment.findCachedViewById(IdResources.layout_empty);
            Intrinsics.checkNotNullExpressionValue(emptyLayout, "layout_empty");
            emptyLayout.setVisibility(View.VISIBLE);
            RecyclerView recyclerView = (RecyclerView) fragment.findCachedViewById(IdResources.recycler_view_history);
            Intrinsics.checkNotNullExpressionValue(recyclerView, "recycler_view_history");
            recyclerView.setVisibility(View.GONE);
            // A null list means there is no signed-in user
            if (items == null) {
                TextView descriptionView = (TextView) fragment.findCachedViewById(IdResources.text_view_description);
                Intrinsics.checkNotNullExpressionValue(descriptionView, "text_view_description");
                descriptionView.setText(fragment.getString(StringIds.text_recitation_history_login_encourage));
                Button actionButton = (Button) fragment.findCachedViewById(IdResources.button_action);
                Intrinsics.checkNotNullExpressionValue(actionButton, "button_action");
                // Exactly one of the two buttons ends up visible: the login button in this branch,
                // the action button in the other.
                actionButton.setVisibility(View.GONE);
                GoogleButton loginButton = (GoogleButton) fragment.findCachedViewById(IdResources.button_login);
                Intrinsics.checkNotNullExpressionValue(loginButton, "button_login");
                loginButton.setVisibility(View.VISIBLE);
            } else {
                TextView descriptionView = (TextView) fragment.findCachedViewById(IdResources.text_view_description);
                Intrinsics.checkNotNullExpressionValue(descriptionView, "text_view_description");
                // An empty list means the fetch returned no entries for the day, so the user is
                // offered the action button that opens the recite page.
                descriptionView.setText(fragment.getString(StringIds.text_no_recitation_history));
                Button actionButton = (Button) fragment.findCachedViewById(IdResources.button_action);
                Intrinsics.checkNotNullExpressionValue(actionButton, "button_action");
                actionButton.setVisibility(View.VISIBLE);
                GoogleButton loginButton = (GoogleButton) fragment.findCachedViewById(IdResources.button_login);
                Intrinsics.checkNotNullExpressionValue(loginButton, "button_login");
                loginButton.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Holds the fragment strongly; it is registered with the view lifecycle owner, so it is
     * removed when the view is destroyed.
     */
    public HistoryListObserver(HistoryFragment fragment) {
        super();
        this.fragment = fragment;
    }

}
