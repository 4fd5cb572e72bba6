package app.speakers2;

public final class DefaultFavoriteClickHandler extends t8.i_2 implements s8.a_2
{
	public static final DefaultFavoriteClickHandler INSTANCE = new DefaultFavoriteClickHandler();

	public DefaultFavoriteClickHandler()
	{
		super(0);
	}

	@Override
	public Object b()
	{
		return j8.i_2.a;
	}
}
