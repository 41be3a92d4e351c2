package app.onboarding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.R;

import java.util.List;

import l.r_2;
import l.z.c.o;

/**
 * Three fixed onboarding pages; only the last starts with login data, so only it shows the login
 * controls.
 */
public final class OnBoardingAdapter extends RecyclerView.Adapter<OnBoardingViewHolder> {

    public final Context context;
    public final List<OnBoardingData> pages;
    public int currentPage;
    public l.z.b.l_2<? super Boolean, r_2> loginCallback;

    /**
     * The page list is built once, and markLoginPage later replaces the last entry in place.
     */
    public OnBoardingAdapter(Context context) {
        o.e(context, "context");
        this.context = context;
        OnBoardingData[] items = new OnBoardingData[3];
        Drawable drawable = q.i.f.a.e(context, R.drawable.ic_on_boarding_1);
        String title1 = context.getString(R.string.text_on_boarding_title_1);
        o.d(title1, "context.getString(R.stri\u2026text_on_boarding_title_1)");
        String description1 = context.getString(R.string.text_on_boarding_description_1);
        o.d(description1, "context.getString(R.stri\u2026n_boarding_description_1)");
        items[0] = new OnBoardingData(drawable, title1, description1, null);
        Drawable drawable2 = q.i.f.a.c.b(context, R.drawable.ic_on_boarding_2);
        String title2 = context.getString(R.string.text_on_boarding_title_2);
        o.d(title2, "context.getString(R.stri\u2026text_on_boarding_title_2)");
        String description2 = context.getString(R.string.text_on_boarding_description_2);
        o.d(description2, "context.getString(R.stri\u2026n_boarding_description_2)");
        items[1] = new OnBoardingData(drawable2, title2, description2, null);
        Drawable drawable3 = q.i.f.a.c.b(context, R.drawable.ic_on_boarding_3);
        String title3 = context.getString(R.string.text_on_boarding_title_3);
        o.d(title3, "context.getString(R.stri\u2026text_on_boarding_title_3)");
        String description3 = context.getString(R.string.text_on_boarding_description_3);
        o.d(description3, "context.getString(R.stri\u2026n_boarding_description_3)");
        // Mask bit 1 forces requiresLogin to false, so the continue-without-login button starts
        // hidden.
        OnBoardingLoginData loginData = new OnBoardingLoginData(false, 1);
        items[2] = new OnBoardingData(drawable3, title3, description3, loginData);
        this.pages = h.d.a.c.e0.h_2.N2(items);
        // Stays -1 until the login page is bound; markLoginPage before that would read index -1.
        this.currentPage = -1;
    }

    @Override
    public OnBoardingViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        o.e(viewGroup, "parent");
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_on_boarding, viewGroup, false);
        o.d(view, "LayoutInflater.from(cont\u2026_boarding, parent, false)");
        // Mask 126 sets bits 2 through 64, so all six views are looked up.
        OnBoardingViewHolder onBoardingViewHolder = new OnBoardingViewHolder(view, null, null, null, null, null, null, 126);
        onBoardingViewHolder.continueWithLoginButton.setOnClickListener(new OnBoardingClickListener(0, this));
        onBoardingViewHolder.continueWithoutLoginButton.setOnClickListener(new OnBoardingClickListener(1, this));
        return onBoardingViewHolder;
    }

    @Override
    public void onBindViewHolder(OnBoardingViewHolder onBoardingViewHolder, int i) {
        o.e(onBoardingViewHolder, "holder");
        OnBoardingData onBoardingData = this.pages.get(i);
        onBoardingViewHolder.illustrationView.setImageDrawable(onBoardingData.illustration);
        onBoardingViewHolder.titleView.setText(onBoardingData.title);
        onBoardingViewHolder.descriptionView.setText(onBoardingData.description);
        // Pages without login data hide the login area and button, and return early without
        // touching currentPage.
        if (onBoardingData.loginData == null) {
            onBoardingViewHolder.loginLayout.setVisibility(8);
            onBoardingViewHolder.continueWithLoginButton.setVisibility(8);
            return;
        }
        // remember the page carrying the login choice
        this.currentPage = i;
        onBoardingViewHolder.loginLayout.setVisibility(0);
        onBoardingViewHolder.continueWithLoginButton.setVisibility(0);
        // Visibility 0 shows and 8 hides, so the continue-without-login button depends on
        // requiresLogin.
        onBoardingViewHolder.continueWithoutLoginButton.setVisibility(onBoardingData.loginData.requiresLogin ? 0 : 8);
    }

    @Override
    public int getItemCount() {
        return this.pages.size();
    }

    /**
     * Swaps the remembered page for a copy whose login data has requiresLogin true and redraws it,
     * showing the continue-without-login button.
     */
    public final void markLoginPage() {
        OnBoardingData onBoardingData = this.pages.get(this.currentPage);
        this.pages.set(this.currentPage, new OnBoardingData(onBoardingData.illustration, onBoardingData.title, onBoardingData.description, new OnBoardingLoginData(true)));
        notifyItemChanged(this.currentPage);
    }
}
