/*
 * Character predicates with a linear search: subclasses define matches, apply adapts it to Guava's
 * Predicate, and indexIn scans a sequence for the first match. IsChar matches one exact character
 * and prints it as a Unicode escape, while NoneMatcher matches nothing and skips the scan.
 */
package app.text;

import com.google.common.base.Preconditions;
import com.google.common.base.Predicate;

/*
 Determines a true or false value for any Java {@code char} value.
 */
public abstract class CharMatcher implements Predicate<Character> {
    public abstract boolean matches(char c);

    @Override
    public boolean apply(Character c) {
        // Unboxing a null Character throws NullPointerException.
        return matches(c);
    }

    /**
     * Fixes toString to the text given at construction; the override is final, so subclasses keep
     * it.
     */
    public abstract static class NamedMatcher extends BaseMatcher
    {
        public final String description;

        public NamedMatcher(String description)
        {
            this.description = description;
        }

        @Override
        public final String toString() {
            return this.description;
        }
    }

    public abstract static class BaseMatcher extends CharMatcher
    {
        
    }

    /**
     * start may equal the length, which returns -1 at once; a negative start or one past the
     * length throws IndexOutOfBoundsException. Example: "a,b" from 0 with a comma matcher gives 1.
     */
    public int indexIn(CharSequence sequence, int start)
    {
        int length = sequence.length();
        Preconditions.checkPositionIndex(start, length);
        for(int i = start; i < length; ++i)
        {
            if(matches(sequence.charAt(i)))
                return i;
        }
        return -1;
    }

    public static final class IsChar extends BaseMatcher
    {
        public final char expected;

        public IsChar(char expected)
        {
            this.expected = expected;
        }

        @Override
        public boolean matches(char c)
        {
            return c == expected;
        }

        @Override
        public String toString()
        {
            StringBuilder builder = new StringBuilder("CharMatcher.is('");
            // A local copy is shifted so the field keeps its value.
            char expected = this.expected;
            // Unicode escape: backslash, 'u' and four hex digits
            char[] chars = new char[6];
            chars[0] = '\\';
            chars[1] = 'u';
            for (int i = 0; i < 4; ++i) {
                // Each round takes the lowest four bits and fills from the right, so 'A' (0x41)
                // puts 1, 4, 0, 0 into positions 5 down to 2 and prints as the digits 0041.
                chars[5 - i] = "0123456789ABCDEF".charAt(expected & 0xF);
                expected = (char)(expected >> 4);
            }
            return builder.append(String.copyValueOf(chars)).append("')").toString();
        }
    }

    public static final class NoneMatcher extends NamedMatcher
    {
        /**
         * Shared instance; Splitter uses it as its trimming matcher, so no characters are trimmed.
         */
        public static final NoneMatcher instance = new NoneMatcher();

        public NoneMatcher()
        {
            super("CharMatcher.none()");
        }

        @Override
        public int indexIn(CharSequence sequence, int start)
        {
            // Keeps the same bounds check as the scanning version, so a bad start still throws,
            // but no character is examined.
            Preconditions.checkPositionIndex(start, sequence.length());
            return -1;
        }

        @Override
        public boolean matches(char c)
        {
            return false;
        }
    }
}
