package app.speakers2;

public final class DefaultItemClickHandler extends t8.i_2 implements s8.a_2
{
	public static final DefaultItemClickHandler INSTANCE = new DefaultItemClickHandler();

	public DefaultItemClickHandler()
	{
		super(0);
	}

	@Override
	public Object b()
	{
		return j8.i_2.a;
	}
}
