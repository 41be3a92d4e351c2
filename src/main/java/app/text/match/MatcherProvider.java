package app.text.match;

public final class MatcherProvider implements r.b.b {
    @Override
    public Object get() {
        return new FuzzyTextMatcher();
    }

    public static final class MatcherHolder {
        public static final MatcherProvider INSTANCE = new MatcherProvider();
    }
}
