/*
 * Value object for one onboarding page, with equality, hash code and text form computed over all
 * four fields.
 */
package app.onboarding;

import android.graphics.drawable.Drawable;

import kotlin.jvm.internal.Intrinsics;

public final class OnBoardingData {

    public final Drawable illustration;
    public final String title;
    public final String description;
    public final OnBoardingLoginData loginData;

    /**
     * Title and description must be non-null; the illustration may be null, and null login data
     * makes the adapter hide the login area for this page.
     */
    public OnBoardingData(Drawable illustration, String title, String description, OnBoardingLoginData onBoardingLoginData) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(description, "description");
        this.illustration = illustration;
        this.title = title;
        this.description = description;
        this.loginData = onBoardingLoginData;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof OnBoardingData) {
                OnBoardingData other = (OnBoardingData) obj;
                // Fields are compared with areEqual, which accepts nulls; OnBoardingLoginData does
                // not override equals, so two pages are equal only if they share the same login
                // data object or both have none.
                if (Intrinsics.areEqual(this.illustration, other.illustration) && Intrinsics.areEqual(this.title, other.title) && Intrinsics.areEqual(this.description, other.description) && Intrinsics.areEqual(this.loginData, other.loginData)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Drawable illustration = this.illustration;
        // Hash is ((h(illustration)*31 + h(title))*31 + h(description))*31 + h(loginData), where a
        // null field counts as 0; for example, a page with every hash 1 gives 29791+961+31+1 =
        // 30784.
        int result = (illustration != null ? illustration.hashCode() : 0) * 31;
        String title = this.title;
        result = (result + (title != null ? title.hashCode() : 0)) * 31;
        String description = this.description;
        result = (result + (description != null ? description.hashCode() : 0)) * 31;
        OnBoardingLoginData loginData = this.loginData;
        return result + (loginData != null ? loginData.hashCode() : 0);
    }

    @Override
    public String toString() {
        // The login data is printed under the label onBoardingLoginData, not under its field name.
        return new StringBuilder("OnBoardingData(illustration=").append(this.illustration).append(", title=").append(this.title)
                .append(", description=").append(this.description).append(", onBoardingLoginData=").append(this.loginData).append(")").toString();
    }
}
