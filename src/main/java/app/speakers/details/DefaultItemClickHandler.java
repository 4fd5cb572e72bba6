/*
 * A zero-argument function that does nothing and returns Unit, shared through one instance as the
 * default row click handler.
 */
package app.speakers.details;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultItemClickHandler extends Lambda implements Function0
{
	public static final DefaultItemClickHandler INSTANCE = new DefaultItemClickHandler();

	public DefaultItemClickHandler()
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
