/*
 * Integer string resource identifiers. The res_ fields, set in the static block, are not
 * compile-time constants.
 */
package bbm.privacypolicy;

public final class R$string
{
	private R$string() { }

	public static final int define_AboutLibraries=2132019346;
	public static final int define_fastadapter=2132019347;
	public static final int res_2132023302;
	public static final int res_2132023304;

	static
	{
		res_2132023302=2132023302;
		res_2132023304=2132023304;
	}
}
