package app.text;

public class SplitIterator extends Splitter.SplitIteratorBase {
    public final MatcherStrategy strategy;

    public SplitIterator(MatcherStrategy strategy, Splitter splitter, CharSequence toSplit) {
        super(splitter, toSplit);
        this.strategy = strategy;
    }
}
