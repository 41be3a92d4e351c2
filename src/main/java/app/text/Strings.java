/*
 * Static helpers that build strings by concatenation or StringBuilder appends, mostly messages
 * mixing text with numbers, views, classes and URIs. Helpers that take a caller's StringBuilder
 * append into it, so that builder keeps the added text after the call. A few non-text helpers sit
 * alongside: creating a Retrofit service with Kotlin null checks, copying a map into a read-only
 * view, storing a string pair in a SparseArray and logging a warning.
 */
package app.text;

import android.net.Uri;
import android.util.Log;
import android.util.Pair;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import org.xmlpull.v1.XmlPullParser;

import retrofit2.Retrofit;

@SuppressWarnings({"UnusedReturnValue", "unused", "SameParameterValue", "rawtypes"})
public class Strings {
    
    // A null str1 or str2 is written as the text null, as Java string concatenation does.
    public static String concatWithInt(String str1, int number, String str2) {
        return (str1 + number + str2);
    }

    // Evaluated left to right starting from a String, so the ints are written as decimal text
    // rather than summed: "a", 1, "b", 2 gives a1b2.
    public static String concatWithTwoInts(String str1, int number1, String str2, int number2) {
        return (str1 + number1 + str2 + number2);
    }

    public static String concatWithLong(String str1, long number) {
        return (str1 + number);
    }

    // Multiplies in int before the truncating division, so scaleAndOffset(7, 3, 2, 1) is 21/2 + 1
    // = 11; a zero divisor throws ArithmeticException and an oversized product wraps.
    public static int scaleAndOffset(int value, int factor, int divisor, int addend) {
        return (value * factor / divisor + addend);
    }

    public static Object resolveInstance(Retrofit container, String key, Class type, String message) {
        // Checks the container against key before the lookup, then the result with
        // message, in that order.
        Intrinsics.checkNotNullParameter(container, key);
        // Retrofit.create returns an implementation of the interface given by type.
        Object instance = container.create(type);
        Intrinsics.checkNotNullExpressionValue(instance, message);
        return instance;
    }

    public static String concatWithUri(String str1, Uri uri) {
        return (str1 + uri);
    }

    public static String concatWithFragment(String str1, Fragment fragment, String str2) {
        return (str1 + fragment + str2);
    }

    public static String concat(String str1, String str2) {
        return (str1 + str2);
    }

    public static String concatThree(String str1, String str2, String str3) {
        return (str1 + str2 + str3);
    }

    // Appends onto whatever the builder already holds and returns the whole contents, not just the
    // new parts.
    public static String appendIntAndString(StringBuilder builder, int number, String str) {
        return builder.append(number).append(str).toString();
    }

    public static String appendTwo(StringBuilder builder, String str1, String str2) {
        return builder.append(str1).append(str2).toString();
    }

    public static String appendThree(StringBuilder builder, String str1, String str2, String str3) {
        return builder.append(str1).append(str2).append(str3).toString();
    }

    public static String appendFour(StringBuilder builder, String str1, String str2, String str3, String str4) {
        return builder.append(str1).append(str2).append(str3).append(str4).toString();
    }

    public static String appendParserPosition(XmlPullParser parser, StringBuilder builder, String str) {
        return builder.append(parser.getPositionDescription()).append(str).toString();
    }

    // Uses the char overload, so the character itself is appended rather than its numeric code.
    public static StringBuilder newBuilderWithChar(char ch) {
        return new StringBuilder().append(ch);
    }

    // capacity only sizes the initial buffer; a negative value throws NegativeArraySizeException.
    public static String buildWithCapacity(int capacity, String str, int number) {
        return new StringBuilder(capacity).append(str).append(number).toString();
    }

    public static StringBuilder newBuilder(String str) {
        return new StringBuilder().append(str);
    }

    // Returns the builder unfinished so the caller can keep appending.
    public static StringBuilder newBuilderWithInt(String str1, int number, String str2) {
        return new StringBuilder().append(str1).append(number).append(str2);
    }

    public static StringBuilder newBuilderWithIntPair(String str1, int number1, String str2, int number2, String str3) {
        return new StringBuilder().append(str1).append(number1).append(str2).append(number2).append(str3);
    }

    public static StringBuilder newBuilderWithTwo(String str1, String str2) {
        return new StringBuilder().append(str1).append(str2);
    }

    public static StringBuilder newBuilderWithThree(String str1, String str2, String str3) {
        return new StringBuilder().append(str1).append(str2).append(str3);
    }

    public static Map unmodifiableCopy(HashMap configs) {
        // Copies first so later changes to configs do not show through; the copy is shallow, so
        // values are shared, and writes to the returned view throw UnsupportedOperationException.
        return Collections.unmodifiableMap(new HashMap(configs));
    }

    public static void putPair(String first, String second, SparseArray informationMap, int key) {
        // SparseArray.put replaces any pair already stored at key.
        informationMap.put(key, new Pair(first, second));
    }

    // Returns nothing; the appended text is visible only through the caller's builder.
    public static void appendFourParts(StringBuilder builder, String str1, String str2, String str3, String str4) {
        builder.append(str1).append(str2).append(str3).append(str4);
    }

    public static void logAppended(StringBuilder builder, String str1, String str2, String str3, String tag) {
        // The whole builder contents, including any earlier text, are logged at warning level
        // under tag, and the builder keeps the three appended strings afterwards.
        String message = builder.append(str1).append(str2).append(str3).toString();
        Log.w(tag, message);
    }

    // Same as buildWithCapacity with a second string and int appended, e.g. "w", 4, "h", 2 gives
    // w4h2.
    public static String buildWithTwoInts(int capacity, String str1, int number1, String str2, int number2) {
        return new StringBuilder(capacity).append(str1).append(number1).append(str2).append(number2).toString();
    }

    public static String appendViewInfo(RecyclerView recyclerView, StringBuilder builder) {
        // Each part is written through its toString, so a null adapter or layout manager appears
        // as null; the leading space separates it from earlier builder contents.
        return builder.append(" ").append(recyclerView).append(", adapter:").append(recyclerView.getAdapter()).append(", layout:").append(recyclerView.getLayoutManager()).append(", context:").append(recyclerView.getContext()).toString();
    }

    public static String appendSimpleNames(Class clazz, StringBuilder builder, String str1, String str2) {
        // Writes the simple name twice: class Foo with str1 "<" and str2 ">" appends Foo<Foo>.
        return builder.append(clazz.getSimpleName()).append(str1).append(clazz.getSimpleName()).append(str2).toString();
    }

    public static String concatInt(String str, int number) {
        return str + number;
    }
}
