package unnamed;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Shortens the feed's publish time to date, hour and minute.
 */
public final class TimeFormatter {
	private static final Pattern TIME = Pattern.compile("^(\\d{4}-\\d{2}-\\d{2})\\s*(\\d{2}:\\d{2})(:\\d{2})?$");

	/**
	 * "2012-05-0814:30:00" or "2012-05-08 14:30:00" becomes "2012-05-08 14:30"; other text is
	 * returned as is.
	 */
	public static String format(String time) {
		// A null time throws NullPointerException; only the match is trimmed, and unmatched text
		// comes back untrimmed.
		Matcher m = TIME.matcher(time.trim());
		if (m.matches()) {
			return m.group(1) + " " + m.group(2);
		}
		return time;
	}
}
