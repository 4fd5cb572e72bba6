package app.text;

public class SplitIterator extends Splitter.SplitIteratorBase {
    public final MatcherStrategy strategy;

    public SplitIterator(MatcherStrategy strategy, Splitter splitter, CharSequence toSplit) {
        super(splitter, toSplit);
        this.strategy = strategy;
    }

    /**
     * The next piece of toSplit: from offset up to the next char the strategy's matcher accepts,
     * trimmed at both ends of the chars the splitter's matcher accepts. An offset of -1 means the
     * last piece has been handed out; a separator at the very end gives a last, empty piece.
     */
    @Override
    protected String computeNext() {
        while (offset != -1) {
            int start = offset;
            int end = limit == 1 ? -1 : strategy.matcher.indexIn(toSplit, offset);
            if (end == -1) {
                end = toSplit.length();
                offset = -1;
            } else {
                offset = end + 1;
            }
            while (start < end && matcher.matches(toSplit.charAt(start))) {
                start++;
            }
            while (end > start && matcher.matches(toSplit.charAt(end - 1))) {
                end--;
            }
            if (omitEmpty && start == end) {
                continue;
            }
            limit--;
            return toSplit.subSequence(start, end).toString();
        }
        return endOfData();
    }
}
