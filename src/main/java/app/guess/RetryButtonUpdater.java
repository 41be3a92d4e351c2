/*
 * A one-argument function that takes a Dhms value and writes it onto the activity's submit button
 * through the try_again_in string. The value's toString fills the format argument. It always
 * returns Unit, so it fits wherever a Kotlin Function1 callback is expected.
 */
package app.guess;

import android.widget.Button;

import app.core.StringIds;
import app.countdown.Dhms;

import com.lorvevia.funmurojaah.guess_surah.GuessSurahActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RetryButtonUpdater extends Lambda implements Function1 {

    public final GuessSurahActivity activity;


    @Override
    public final Object invoke(Object p1) {
        // Any argument that is not a Dhms fails here with a ClassCastException before the button
        // is touched.
        Dhms it = (Dhms) p1;
        Button buttonSubmit = GuessSurahActivity.getBindingOf(activity).buttonSubmit;
        buttonSubmit.setText(activity.getString(StringIds.try_again_in, new Object[]{it.toString()}));
        return Unit.INSTANCE;
    }

    public RetryButtonUpdater(GuessSurahActivity activity) {
        super(1);
        this.activity = activity;
    }
}
