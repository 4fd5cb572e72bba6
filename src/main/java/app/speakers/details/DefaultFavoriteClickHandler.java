/*
 * A zero-argument function that does nothing and returns Unit, shared through one instance as the
 * default favorite click handler.
 */
package app.speakers.details;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultFavoriteClickHandler extends Lambda implements Function0
{
	public static final DefaultFavoriteClickHandler INSTANCE = new DefaultFavoriteClickHandler();

	public DefaultFavoriteClickHandler()
	{
		// 0 is the arity given to Lambda, matching Function0.
		super(0);
	}

	@Override
	public Object invoke()
	{
		return Unit.INSTANCE;
	}
}
