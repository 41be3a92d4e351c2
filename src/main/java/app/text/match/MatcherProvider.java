/*
 * Dagger factory that returns a new FuzzyTextMatcher on each get; MatcherHolder keeps a single
 * shared provider.
 */
package app.text.match;

import dagger.internal.Factory;

public final class MatcherProvider implements Factory {
    @Override
    public Object get() {
        return new FuzzyTextMatcher();
    }

    public static final class MatcherHolder {
        public static final MatcherProvider INSTANCE = new MatcherProvider();
    }
}
