package app.beacon;

// Callback that does nothing
public final class DefaultReadyCallback extends t8.i_2 implements s8.a_2
{
	/**
	 * Shared instance used as BeaconScanner's initial readyCallback.
	 */
	public static final DefaultReadyCallback instance = new DefaultReadyCallback();

	public DefaultReadyCallback()
	{
		super(0);
	}

	@Override
	public Object b()
	{
		return j8.i_2.a;
	}
}
