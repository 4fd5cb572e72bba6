/*
 * Separator strategy for Splitter, holding the matcher whose characters end each piece.
 */
package app.text;

public final class MatcherStrategy implements Splitter.Strategy {
    public final CharMatcher matcher;

    public MatcherStrategy(CharMatcher matcher) {
        this.matcher = matcher;
    }
}
