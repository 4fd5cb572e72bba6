/*
 * Splits a character sequence into an unmodifiable list of pieces at each character the strategy's
 * matcher accepts. split drives a SplitIterator over the input; the splitter's own matcher trims
 * the ends of each piece and its limit caps the piece count, and the constructor sets these to
 * match nothing and to Integer.MAX_VALUE.
 */
package app.text;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class Splitter {
    public interface Strategy {}

    public abstract static class SplitIteratorBase extends com.google.common.collect.AbstractIterator<String> {
        /**
         * Start of the next piece; SplitIterator sets it to -1 once the last piece has been handed
         * out.
         */
        public int offset = 0;
        public final CharMatcher matcher;
        public final boolean omitEmpty;
        /**
         * Pieces still allowed; once it reaches 1, the rest of the input becomes a single piece.
         */
        public int limit;
        public final CharSequence toSplit;

        public SplitIteratorBase(Splitter splitter, CharSequence toSplit) {
            this.matcher = splitter.matcher;
            // Empty pieces are always kept, so "a,,b" split on commas gives a, an empty string and
            // b.
            this.omitEmpty = false;
            this.limit = splitter.limit;
            this.toSplit = toSplit;
        }
    }

    public final Strategy strategy;
    public final CharMatcher matcher;
    public final int limit;

    public Splitter(Strategy strategy) {
        CharMatcher matcher = CharMatcher.NoneMatcher.instance;
        this.strategy = strategy;
        this.matcher = matcher;
        this.limit = Integer.MAX_VALUE;
    }

    public List<String> split(CharSequence sequence) {
        Objects.requireNonNull(sequence);
        // Only a MatcherStrategy works here; any other Strategy throws ClassCastException.
        MatcherStrategy strategy = (MatcherStrategy)this.strategy;
        Objects.requireNonNull(strategy);
        SplitIterator iterator = new SplitIterator(strategy, this, sequence);
        ArrayList<String> out = new ArrayList<>();
        while(iterator.hasNext()) {
            out.add(iterator.next());
        }
        // An empty input still yields one empty piece, and "a," yields a followed by an empty
        // piece.
        return Collections.unmodifiableList(out);
    }
}
