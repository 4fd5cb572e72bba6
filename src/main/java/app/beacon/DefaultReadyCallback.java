/*
 * Its shared instance is BeaconScanner's initial readyCallback, letting the updater invoke it
 * before a real listener is set.
 */
package app.beacon;

// Callback that does nothing
public final class DefaultReadyCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0
{
	public static final DefaultReadyCallback instance = new DefaultReadyCallback();

	public DefaultReadyCallback()
	{
		super(0);
	}

	@Override
	public Object invoke()
	{
		return kotlin.Unit.INSTANCE;
	}
}
