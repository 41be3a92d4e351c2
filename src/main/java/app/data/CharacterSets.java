/*
 * Lookup contract for hijaiy letters, primary harakah and the same-hurf variant-to-base map.
 */
package app.data;

import java.util.Map;
import java.util.Set;

public interface CharacterSets {
    public boolean isHijaiy(char c);
    public Set<Character> getPrimaryHarakah();
    public Map<Character, Character> getSameHurfMap();
    public Set<Character> getHijaiyLetters();
}
