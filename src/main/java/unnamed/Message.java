package unnamed;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One chat message: "text" (required), "status" (a MessageStatus name) and "date" (epoch
 * milliseconds).
 */
public class Message {
	public String text;
	public MessageStatus status;
	public Date date;

	public Message(JSONObject jo) throws JSONException {
		// Throws JSONException when "text" is absent.
		text = jo.getString("text");
		if (jo.has("status")) {
			String name = jo.getString("status");
			try {
				// The name must match a constant exactly, case included; absent "status" or "date"
				// leave the field null.
				status = MessageStatus.valueOf(name);
			} catch (IllegalArgumentException e) {
				// Rethrown so that callers handle a single exception type.
				throw new JSONException("unknown status: " + name);
			}
		}
		if (jo.has("date")) {
			date = new Date(jo.getLong("date"));
		}
	}
}
