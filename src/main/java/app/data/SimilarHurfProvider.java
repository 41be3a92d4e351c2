/*
 * Supplies groups of similar hurf strings as a ValueList.
 */
package app.data;

import common.ValueList;

public interface SimilarHurfProvider {
    public ValueList<String> getSimilarHurfGroups();
}
