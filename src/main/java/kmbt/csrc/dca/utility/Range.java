/*
 * Tests whether a value lies within two inclusive bounds given in either order.
 */
package kmbt.csrc.dca.utility;

public class Range {
	public static boolean range(int src, int min, int max) {
		int a=min;
		int b=max;
		int c;
		// Reversed bounds are swapped, so range(5, 9, 1) checks 1 to 9.
		if (b<a) {
			c=a; a=b; b=c;
		}
		return src>=a && src<=b?true:false;
	}
}
