/*
 * Callback contract that maps an index and its transition options to a resulting index.
 */
package app.callback;

public interface IndexResolver {
	int resolveIndex(int index, TransitionOptions options);
}
