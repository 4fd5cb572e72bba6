/*
 * Callback interface receiving an index together with its transition options.
 */
package app.callback;

public interface IndexListener {
	void accept(int index, TransitionOptions options);
}
