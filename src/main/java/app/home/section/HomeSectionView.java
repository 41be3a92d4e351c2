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
import app.home.sections.CountSection;
import app.home.sections.DefaultType;
import app.home.sections.HomeSection;
import app.home.sections.SectionType;
import app.listeners.ItemClickListener;
import app.ui.adapter.TintedIcon;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.DividerItemDecoration;

/**
 * Frame that shows one home section: title, optional subtitle, background, a list or grid of items
 * and an optional bottom button.
 */
public final class HomeSectionView extends FrameLayout {

    public HashMap viewCache;

    public HomeSectionView(Context context, AttributeSet attributeSet, int defStyleAttr, int defaultFlags) {
        // Bit 4 of defaultFlags forces a zero style attribute. The attribute set is not passed on
        // to the superclass.
        super(context, null, (defaultFlags & 4) != 0 ? 0 : defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        int attributeFlag2 = defaultFlags & 2;
        // Inflates and attaches to this frame, so the ids looked up in setViewModel are children
        // of this view.
        LayoutInflater.from(context).inflate(LayoutIds.section_home, this, true);
    }

    /**
     * Rebinds everything on each call: texts, background, a new layout manager, adapter and click
     * handlers.
     */
    public final void setViewModel(HomeSection homeSection) {
        Intrinsics.checkNotNullParameter(homeSection, "homeSection");
        TextView text_view_title = (TextView) this.findCachedView(IdResources.text_view_title);
        Intrinsics.checkNotNullExpressionValue(text_view_title, "text_view_title");
        text_view_title.setText(homeSection.title);
        TextView text_view_subtitle = (TextView) this.findCachedView(IdResources.text_view_subtitle);
        Intrinsics.checkNotNullExpressionValue(text_view_subtitle, "text_view_subtitle");
        text_view_subtitle.setText(homeSection.subtitle);
        text_view_subtitle = (TextView) this.findCachedView(IdResources.text_view_subtitle);
        Intrinsics.checkNotNullExpressionValue(text_view_subtitle, "text_view_subtitle");
        String subtitle = homeSection.subtitle;
        // The subtitle row is hidden when the section has no subtitle.
        text_view_subtitle.setVisibility(subtitle == null ? View.GONE : View.VISIBLE);

        HomeSection section = homeSection;

        TintedIcon background = section.background;
        Drawable background2;

        if (background == null) {
            background2 = null;
        } else {
            Context context = this.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            background2 = background.resolveDrawable(context);
        }
        // A section without a background clears any background left from an earlier binding.
        this.setBackground(background2);
        RecyclerView recycler_view = (RecyclerView) this.findCachedView(IdResources.recycler_view);
        recycler_view.setOverScrollMode(View.OVER_SCROLL_NEVER);
        SectionType type = section.type;
        LinearLayoutManager defaultType;

        // DefaultType gives a single vertical list. CountSection gives a grid with count columns,
        // e.g. count 2 puts two items on each row. Any other type throws.
        if (type instanceof DefaultType) {
            defaultType = new LinearLayoutManager(recycler_view.getContext());
        } else {
            if (!(type instanceof CountSection)) {
                throw new kotlin.NoWhenBranchMatchedException();
            }

            defaultType = new GridLayoutManager(recycler_view.getContext(), ((CountSection) section.type).count);
        }

        LinearLayoutManager layoutManager = defaultType;
        recycler_view.setLayoutManager(layoutManager);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(recycler_view.getContext(), 1);
        Drawable drawable = androidx.core.content.ContextCompat.getDrawable(recycler_view.getContext(), R.drawable.spacing_vertical_item_home);
        // The spacing drawable replaces the default one only when it resolves.
        if (drawable != null) {
            itemDecoration.setDrawable(drawable);
        }

        DividerItemDecoration divider = itemDecoration;
        // A rebind replaces the divider of the earlier binding instead of adding a second one.
        if (recycler_view.getItemDecorationCount() > 0) {
            recycler_view.removeItemDecorationAt(0);
        }
        recycler_view.addItemDecoration(divider);
        SectionAdapter adapter = new SectionAdapter(section.items);
        adapter.imageLoader = new ItemClickListener() {
            @Override
            public void onItemClicked(int position) {
                // The listener is looked up on each click, so it can be set or replaced after
                // binding. The position indexes section.items, the same list the adapter shows.
                HomeSectionViewListener listener = getHomeSectionViewListener();
                if (listener != null) {
                    HomeSection current = section;
                    listener.onItemSelected(current.id, current.items.get(position));
                }
            }
        };

        recycler_view.setAdapter(adapter);
        // Nested scrolling is off, so the list moves with the enclosing scroll container.
        recycler_view.setNestedScrollingEnabled(false);
        Button button_bottom = (Button) this.findCachedView(IdResources.button_bottom);
        button_bottom.setText(section.bottomButton);
        // The button is hidden when the section has no bottom button text.
        button_bottom.setVisibility(section.bottomButton != null ? VISIBLE : GONE);
        button_bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                HomeSectionViewListener viewListener = getHomeSectionViewListener();
                if (viewListener != null) {
                    viewListener.onMoreClicked(section.id);
                }

            }
        });
    }

    /**
     * Looks a child up by id once and caches it. A null result is treated as not cached, so a
     * missing id is searched again on every call.
     */
    public View findCachedView(int intValue) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(intValue);
        if (view == null) {
            view = this.findViewById(intValue);
            this.viewCache.put(intValue, view);
        }

        return view;
    }

    public final HomeSectionViewListener getHomeSectionViewListener() {
        return this.homeSectionViewListener;
    }

    public final void setHomeSectionViewListener(HomeSectionViewListener homeSectionViewListener) {
        this.homeSectionViewListener = homeSectionViewListener;
    }

    public HomeSectionViewListener homeSectionViewListener;
}
