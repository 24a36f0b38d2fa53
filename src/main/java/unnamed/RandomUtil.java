package unnamed;

import java.util.Random;

public final class RandomUtil {
	private static final Random random = new Random();

	/**
	 * Random number in [min, max); min when max is not above min.
	 */
	public static int nextInt(int max, int min) {
		// The order is (max, min): nextInt(10, 3) returns 3 to 9.
		if (max <= min) {
			return min;
		}
		return min + random.nextInt(max - min);
	}
}
