/*
 * String helpers for reading a whole stream as text in a given charset and for case-insensitive
 * regex search.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.calbedor.tools.android.LogUtil;

public final class TextUtility {

	public TextUtility() {
		
	}

	public static String readStreamAsString(InputStream in,String encoding) {
		StringBuilder buffer = new StringBuilder();
		try {
			LogUtil.log("charset", "getString:charSet="+ encoding);
			InputStreamReader isr = new InputStreamReader(in, encoding);
			BufferedReader reader = new BufferedReader(isr);
			String line = "";
			// Each line is followed by CR LF, so line endings become CRLF and a trailing one is
			// added: "a\nb" comes back as "a\r\nb\r\n".
			while ((line = reader.readLine()) != null) {
				buffer.append(line);
				buffer.append("\r\n");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The stream is closed even after a bad charset or a read error, and whatever text was
		// built up to that point is returned.
		try {
			in.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return buffer.toString();
	}
	
    /**
     * Uses find, so a match anywhere in the input counts: matches("Hello World", "world") is true.
     * An invalid pattern throws PatternSyntaxException.
     */
    public static boolean matches(String input, String pattern)
    {
    	if (input != null && pattern != null) {
    		Pattern p = Pattern.compile(pattern, Pattern.CASE_INSENSITIVE
                    | Pattern.UNICODE_CASE);
    		Matcher m = p.matcher(input);
    		return m.find();
		}
    	return false;
    }

    /**
     * Returns the matcher before any search has run, so callers must call find or matches
     * themselves; returns null if either argument is null.
     */
    public static Matcher matcher(String input,String pattern) {
    	if (input != null && pattern != null) {
    		Pattern p = Pattern.compile(pattern, Pattern.CASE_INSENSITIVE
                    | Pattern.UNICODE_CASE);
    		Matcher m = p.matcher(input);
    		return m;
    	}
    	return null;
	}
}
