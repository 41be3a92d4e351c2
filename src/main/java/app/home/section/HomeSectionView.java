/*
 * Shows one home section: the constructor inflates the section layout into this view, and
 * setViewModel binds a HomeSection to the title, subtitle, background, an item list and a bottom
 * button. Items appear as a vertical list or a grid depending on the section type, fed by a new
 * SectionAdapter on each binding. Taps on items and on the bottom button are passed to the
 * HomeSectionViewListener with the section id; the listener is read at click time, so it may be
 * set before or after binding. Child views are found through findCachedView, which keeps each
 * lookup in viewCache.
 */
package app.home.section;

import app.core.LayoutIds;
import app.core.IdResources;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.DrawableResources;
import com.lorvevia.funmurojaah.R;
import app.home.sections.GridType;
import app.home.sections.DefaultType;
import app.home.sections.HomeSection;
import app.home.sections.SectionType;
import app.listeners.ItemClickListener;
import app.ui.adapter.TintedIcon;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.DividerItemDecoration;

public final class HomeSectionView extends FrameLayout {

    /**
     * Maps a view id to the child found for it; created on the first findCachedView call.
     */
    public HashMap viewCache;

    public HomeSectionView(Context context, AttributeSet attributeSet, int defStyleAttr, int defaultFlags) {
        // Bit 4 of defaultFlags replaces defStyleAttr with 0, e.g. flags 4 with style 7 passes 0.
        super(context, null, (defaultFlags & 4) != 0 ? 0 : defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        // Attaching to this view makes the layout's views its children, so the later id lookups
        // find them.
        LayoutInflater.from(context).inflate(LayoutIds.section_home, this, true);
    }

    public final void setViewModel(HomeSection homeSection) {
        Intrinsics.checkNotNullParameter(homeSection, "homeSection");
        TextView text_view_title = (TextView) this.findCachedView(IdResources.text_view_title);
        Intrinsics.checkNotNullExpressionValue(text_view_title, "text_view_title");
        text_view_title.setText(homeSection.title);
        TextView text_view_subtitle = (TextView) this.findCachedView(IdResources.text_view_subtitle);
        Intrinsics.checkNotNullExpressionValue(text_view_subtitle, "text_view_subtitle");
        text_view_subtitle.setText(homeSection.subtitle);
        String subtitle = homeSection.subtitle;
        // Only a null subtitle hides the row; an empty string still leaves it visible.
        text_view_subtitle.setVisibility(subtitle == null ? View.GONE : View.VISIBLE);

        TintedIcon background = homeSection.background;
        Drawable backgroundDrawable;

        // A null background is still applied, clearing whatever an earlier binding set.
        if (background == null) {
            backgroundDrawable = null;
        } else {
            Context context = this.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            backgroundDrawable = background.resolveDrawable(context);
        }
        this.setBackground(backgroundDrawable);
        RecyclerView recycler_view = (RecyclerView) this.findCachedView(IdResources.recycler_view);
        recycler_view.setOverScrollMode(View.OVER_SCROLL_NEVER);
        SectionType type = homeSection.type;
        LinearLayoutManager layoutManager;

        // DefaultType gives a single vertical list. GridType gives a grid with count columns,
        // e.g. count 2 puts two items on each row. Any other type throws.
        if (type instanceof DefaultType) {
            layoutManager = new LinearLayoutManager(recycler_view.getContext());
        } else {
            if (!(type instanceof GridType)) {
                throw new kotlin.NoWhenBranchMatchedException();
            }

            layoutManager = new GridLayoutManager(recycler_view.getContext(), ((GridType) homeSection.type).count);
        }

        recycler_view.setLayoutManager(layoutManager);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(recycler_view.getContext(), DividerItemDecoration.VERTICAL);
        // If the spacing drawable cannot be loaded, the decoration keeps its default divider.
        Drawable drawable = androidx.core.content.ContextCompat.getDrawable(recycler_view.getContext(), R.drawable.spacing_vertical_item_home);
        if (drawable != null) {
            itemDecoration.setDrawable(drawable);
        }

        // A rebind replaces the divider of the earlier binding instead of adding a second one.
        if (recycler_view.getItemDecorationCount() > 0) {
            recycler_view.removeItemDecorationAt(0);
        }
        recycler_view.addItemDecoration(itemDecoration);
        // A fresh adapter per binding, so its click listener refers to this section's items.
        SectionAdapter adapter = new SectionAdapter(homeSection.items);
        adapter.itemClickListener = new ItemClickListener() {
            @Override
            public void onItemClicked(int position) {
                // The listener is looked up on each click, so it can be set or replaced after
                // binding. The position indexes homeSection.items, the same list the adapter shows.
                HomeSectionViewListener listener = getHomeSectionViewListener();
                if (listener != null) {
                    listener.onItemSelected(homeSection.id, homeSection.items.get(position));
                }
            }
        };

        recycler_view.setAdapter(adapter);
        // Nested scrolling is turned off for the list, so it does not dispatch nested scroll
        // events to a scrolling parent.
        recycler_view.setNestedScrollingEnabled(false);
        Button button_bottom = (Button) this.findCachedView(IdResources.button_bottom);
        button_bottom.setText(homeSection.bottomButton);
        // A null label hides the button; when shown, its click reports the section id.
        button_bottom.setVisibility(homeSection.bottomButton != null ? VISIBLE : GONE);
        button_bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                HomeSectionViewListener viewListener = getHomeSectionViewListener();
                if (viewListener != null) {
                    viewListener.onMoreClicked(homeSection.id);
                }

            }
        });
    }

    /**
     * Returns the child with this id, searching the view tree only on the first request; a missing
     * id is stored as null and searched again on the next call.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    public final HomeSectionViewListener getHomeSectionViewListener() {
        return this.homeSectionViewListener;
    }

    public final void setHomeSectionViewListener(HomeSectionViewListener homeSectionViewListener) {
        this.homeSectionViewListener = homeSectionViewListener;
    }

    /**
     * Receives item and bottom-button taps; may stay null, in which case taps do nothing.
     */
    public HomeSectionViewListener homeSectionViewListener;
}
