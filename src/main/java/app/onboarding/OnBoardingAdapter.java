/*
 * Feeds a RecyclerView three onboarding pages that the constructor builds from drawables and
 * strings. Only the last page carries login data, so binding hides the login area on the other two
 * and records the last page's index in loginPagePosition. markLoginPage later replaces that page
 * with a copy whose login data requires login, and redraws it, so it depends on that page having
 * been bound first.
 */
package app.onboarding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.ContextCompat;

import com.lorvevia.funmurojaah.R;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class OnBoardingAdapter extends RecyclerView.Adapter<OnBoardingViewHolder> {

    /**
     * Used both to load the page drawables and strings in the constructor and to inflate item
     * layouts.
     */
    public final Context context;
    /**
     * Mutable so that markLoginPage can replace an entry in place; its size is the item count.
     */
    public final List<OnBoardingData> pages;
    public int loginPagePosition;
    public Function1<? super Boolean, Unit> loginCallback;

    public OnBoardingAdapter(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        // Indices 0 and 1 get null login data and index 2 gets login data, so index 2 is the only
        // position that can end up in loginPagePosition.
        OnBoardingData[] items = new OnBoardingData[3];
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.ic_on_boarding_1);
        String title1 = context.getString(R.string.text_on_boarding_title_1);
        Intrinsics.checkNotNullExpressionValue(title1, "context.getString(R.stri\u2026text_on_boarding_title_1)");
        String description1 = context.getString(R.string.text_on_boarding_description_1);
        Intrinsics.checkNotNullExpressionValue(description1, "context.getString(R.stri\u2026n_boarding_description_1)");
        items[0] = new OnBoardingData(drawable, title1, description1, null);
        Drawable drawable2 = ContextCompat.getDrawable(context, R.drawable.ic_on_boarding_2);
        String title2 = context.getString(R.string.text_on_boarding_title_2);
        Intrinsics.checkNotNullExpressionValue(title2, "context.getString(R.stri\u2026text_on_boarding_title_2)");
        String description2 = context.getString(R.string.text_on_boarding_description_2);
        Intrinsics.checkNotNullExpressionValue(description2, "context.getString(R.stri\u2026n_boarding_description_2)");
        items[1] = new OnBoardingData(drawable2, title2, description2, null);
        Drawable drawable3 = ContextCompat.getDrawable(context, R.drawable.ic_on_boarding_3);
        String title3 = context.getString(R.string.text_on_boarding_title_3);
        Intrinsics.checkNotNullExpressionValue(title3, "context.getString(R.stri\u2026text_on_boarding_title_3)");
        String description3 = context.getString(R.string.text_on_boarding_description_3);
        Intrinsics.checkNotNullExpressionValue(description3, "context.getString(R.stri\u2026n_boarding_description_3)");
        // Mask bit 1 forces requiresLogin to false, so the last page first binds with the
        // continue-without-login button hidden.
        OnBoardingLoginData loginData = new OnBoardingLoginData(false, 1);
        items[2] = new OnBoardingData(drawable3, title3, description3, loginData);
        this.pages = CollectionsKt.mutableListOf(items);
        // Stays -1 until a page with login data is bound; markLoginPage uses it as a list index,
        // so it needs that bind to have happened.
        this.loginPagePosition = -1;
    }

    @Override
    public OnBoardingViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false because RecyclerView attaches item views itself; the parent only
        // supplies layout parameters.
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_on_boarding, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(view, "LayoutInflater.from(cont\u2026_boarding, parent, false)");
        // Mask 126 is 2+4+8+16+32+64, so all six views are looked up in the inflated layout and
        // the null arguments are not used.
        OnBoardingViewHolder onBoardingViewHolder = new OnBoardingViewHolder(view, null, null, null, null, null, null, 126);
        // Listeners are attached once per created holder, not on every bind; the two buttons get
        // listeners built with indexes 0 and 1 and this adapter.
        onBoardingViewHolder.continueWithLoginButton.setOnClickListener(new OnBoardingClickListener(0, this));
        onBoardingViewHolder.continueWithoutLoginButton.setOnClickListener(new OnBoardingClickListener(1, this));
        return onBoardingViewHolder;
    }

    @Override
    public void onBindViewHolder(OnBoardingViewHolder onBoardingViewHolder, int position) {
        Intrinsics.checkNotNullParameter(onBoardingViewHolder, "holder");
        OnBoardingData onBoardingData = this.pages.get(position);
        onBoardingViewHolder.illustrationView.setImageDrawable(onBoardingData.illustration);
        onBoardingViewHolder.titleView.setText(onBoardingData.title);
        onBoardingViewHolder.descriptionView.setText(onBoardingData.description);
        // Pages without login data hide the login area and button, and return early without
        // touching loginPagePosition.
        if (onBoardingData.loginData == null) {
            onBoardingViewHolder.loginLayout.setVisibility(View.GONE);
            onBoardingViewHolder.continueWithLoginButton.setVisibility(View.GONE);
            return;
        }
        // remember the page carrying the login choice
        this.loginPagePosition = position;
        onBoardingViewHolder.loginLayout.setVisibility(View.VISIBLE);
        onBoardingViewHolder.continueWithLoginButton.setVisibility(View.VISIBLE);
        // The continue-without-login button depends on requiresLogin.
        onBoardingViewHolder.continueWithoutLoginButton.setVisibility(onBoardingData.loginData.requiresLogin ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return this.pages.size();
    }

    /**
     * Keeps the page's illustration, title and description but gives it login data with
     * requiresLogin true, then notifies that position so onBindViewHolder reruns and shows the
     * continue-without-login button.
     */
    public final void markLoginPage() {
        OnBoardingData onBoardingData = this.pages.get(this.loginPagePosition);
        // A new OnBoardingData is built because its fields are final.
        this.pages.set(this.loginPagePosition, new OnBoardingData(onBoardingData.illustration, onBoardingData.title, onBoardingData.description, new OnBoardingLoginData(true)));
        notifyItemChanged(this.loginPagePosition);
    }
}
