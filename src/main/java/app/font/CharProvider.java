/*
 * Supplies one char; FontFamilyProvider.findCharProvider returns implementations by name.
 */
package app.font;

public interface CharProvider {
  char getChar();
}
