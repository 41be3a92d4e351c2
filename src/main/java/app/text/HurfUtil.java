/*
 * Splits Arabic text into hurf units, each made of a hijaiy letter and the characters after it,
 * and reduces a unit to its base letter through a character mapping. The caller supplies the sets
 * and the map. They decide which characters start a unit, how variant letters map to a base form,
 * and which marks count as primary harakah.
 */
package app.text;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public final class HurfUtil {
    public final Map<Character, Character> baseCharMap;
    public final Set<Character> hijaiyCharSet;
    public final Set<Character> primaryHarakahSet;

    public HurfUtil(Set<Character> hijaiyCharSet, Map<Character, Character> baseCharMap, Set<Character> primaryHarakahSet) {
        Intrinsics.checkNotNullParameter(hijaiyCharSet, "hijaiyCharSet");
        Intrinsics.checkNotNullParameter(baseCharMap, "baseCharMap");
        Intrinsics.checkNotNullParameter(primaryHarakahSet, "primaryHarakahSet");
        this.hijaiyCharSet = hijaiyCharSet;
        this.baseCharMap = baseCharMap;
        this.primaryHarakahSet = primaryHarakahSet;
    }

    /**
     * Only the first character is consulted: it is mapped through baseCharMap when it has an entry
     * and returned unchanged otherwise. An empty string makes charAt throw.
     */
    public final char baseHurf(String hurf) {
        Intrinsics.checkNotNullParameter(hurf, "hurf");
        Character ch = this.baseCharMap.get(Character.valueOf(hurf.charAt(0)));
        if (ch != null) {
            return ch.charValue();
        }
        return hurf.charAt(0);
    }

    public final List<String> splitVerse(String verse) {
        Intrinsics.checkNotNullParameter(verse, "verse");
        // every hijaiy letter starts a new hurf; other characters stay with the preceding letter
        ArrayList<String> list = new ArrayList<>();
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < verse.length(); i++) {
            char charAt = verse.charAt(i);
            // A split happens only when the builder already holds characters, so any characters
            // before the first letter form a unit of their own. The units join back into the whole
            // text, and an empty verse gives an empty list.
            if (this.hijaiyCharSet.contains(charAt) && builder.length() > 0) {
                list.add(builder.toString());
                builder.setLength(0);
            }
            builder.append(charAt);
        }
        if (builder.length() > 0) {
            list.add(builder.toString());
            builder.setLength(0);
        }
        return list;
    }
}
