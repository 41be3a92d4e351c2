package common;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Groups of mutually similar values, looked up by any member: clusterMap maps each value to the
 * group it belongs to (the last group that lists it).
 */
public final class ValueList<T> {
    public final Map<T, Set<T>> clusterMap = new HashMap<>();

    /**
     * Each key maps to the group Set itself, not a copy, so all members share one object; an empty
     * group adds no key.
     */
    public ValueList(List<Set<T>> groups) {
        for (Set<T> group : groups) {
            for (T value : group) {
                clusterMap.put(value, group);
            }
        }
    }
}
