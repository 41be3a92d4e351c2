/*
 * Describes a drawable resource with an optional tint color resource. It can be sent through a
 * Parcel and turned into a Drawable on demand.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import kotlin.jvm.internal.Intrinsics;

public final class TintedIcon implements Parcelable {
    public static final Creator<TintedIcon> CREATOR = new TintedIconCreator();
    public final int iconRes;
    /**
     * A color resource id, not a color value, because resolveDrawable looks it up with
     * ContextCompat.getColor; null leaves the drawable untinted.
     */
    public final Integer tintColor;

    @Override
    public int describeContents() {
        return 0;
    }

    public TintedIcon(int iconRes, Integer tintColor) {
        this.iconRes = iconRes;
        this.tintColor = tintColor;
    }

    public final Drawable resolveDrawable(Context context) {
        Drawable drawable;
        Intrinsics.checkNotNullParameter(context, "context");
        Drawable icon = ContextCompat.getDrawable(context, this.iconRes);
        if (icon != null) {
            drawable = icon;
            if (this.tintColor != null) {
                // Wrapping before setTint lets DrawableCompat apply the tint on older platform
                // versions.
                drawable = DrawableCompat.wrap(icon);
                drawable.setTint(ContextCompat.getColor(context, this.tintColor));
            }
            return drawable;
        }
        // A drawable that cannot be found yields null, and any tint is then ignored.
        drawable = null;
        return drawable;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeInt(this.iconRes);
        Integer tint = this.tintColor;
        // Writes a presence flag: 1 followed by the tint when one is set, or a single 0 when
        // absent. For example, iconRes 7 with no tint writes 7 then 0.
        if (tint != null) {
            parcel.writeInt(1);
            i = tint.intValue();
        } else {
            i = 0;
        }
        parcel.writeInt(i);
    }

    public static final class TintedIconCreator implements Creator {
        @Override
        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "in");
            // Reads in write order, the icon and then the flag; the tint int is read only when the
            // flag is nonzero, which matches the variable-length layout written above.
            return new TintedIcon(parcel.readInt(), parcel.readInt() != 0 ? Integer.valueOf(parcel.readInt()) : null);
        }

        @Override
        public Object[] newArray(int size) {
            return new TintedIcon[size];
        }
    }
}
