/*
 * Immutable holder for two ints, a juz number and a starting page, both set once at construction.
 */
package app.home.item;

public final class JuzItem {

    public final int juzNumber;
    public final int startingPage;

    public JuzItem(int juzNumber, int startingPage) {
        this.juzNumber = juzNumber;
        this.startingPage = startingPage;
    }
}
