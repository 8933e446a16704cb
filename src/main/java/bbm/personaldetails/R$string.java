/*
 * Integer string resource identifiers kept as static constants. The private constructor blocks
 * instances.
 */
package bbm.personaldetails;

public final class R$string
{
	private R$string() { }

	public static final int define_AboutLibraries=2132019346;
	public static final int define_fastadapter=2132019347;
	/**
	 * These are assigned in the static block, not here, so unlike the define_ fields they are not
	 * compile-time constants and are read at run time.
	 */
	public static final int res_2132017729;
	public static final int res_2132018791;
	public static final int res_2132023240;
	public static final int res_2132023248;
	public static final int res_2132023250;
	public static final int res_2132023451;
	public static final int res_2132024155;

	static
	{
		res_2132017729=2132017729;
		res_2132018791=2132018791;
		res_2132023240=2132023240;
		res_2132023248=2132023248;
		res_2132023250=2132023250;
		res_2132023451=2132023451;
		res_2132024155=2132024155;
	}
}
