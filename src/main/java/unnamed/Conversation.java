/*
 * Builds a message thread from a JSON array, keeping the parsed messages in order, with links to
 * the first and last, a label taken from the first message's text, and a type. Instances sort
 * newest-first by the date of their last message.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Conversation implements Comparable
{
	public String tag = Conversation.class.getSimpleName();
	public String label;
	public Message first,last;
	public List<Message> messages = new ArrayList<Message>();
	public ConversationType type = ConversationType.Other;

	public Conversation(JSONArray ar)
	{
		for (int i = 0; i < ar.length(); i++)
		{
			// Entries that raise JSONException are printed and skipped, so one bad entry does not
			// drop the rest of the array.
			try
			{
				JSONObject jo = ar.getJSONObject(i);
				Message m = new Message(jo);
				messages.add(m);
			}
			catch (JSONException e)
			{
				e.printStackTrace();
			}
		}
		if (!messages.isEmpty())
		{
			first = messages.get(0);
			last = messages.get(messages.size() - 1);
			label = first.text;
            
            // The type is narrowed only for a thread of exactly one message; longer threads stay
            // Other.
            if (messages.size() == 1)
            {
                if (messages.get(0).status == MessageStatus.Fail)
                    type = ConversationType.PureFail;
                else if (messages.get(0).status == MessageStatus.Sending)
                    type = ConversationType.PureSending;
            }
		}
	}

	/**
	 * Returns null instead of throwing when index is outside 0 to size-1.
	 */
	public final Message getMessage(int index)
	{
		if (index >= 0 && index <= this.messages.size() - 1)
			return this.messages.get(index);
		return null;
	}
    
    public final void removeMessage(int index)
    {
        if (index >= 0 && index <= this.messages.size() - 1)
            this.messages.remove(index);
    }
    
	/**
	 * Orders by last message date, descending: a later date gives -1, so that conversation sorts
	 * first. If either date is null, the pair counts as equal.
	 */
	@Override
	public int compareTo(Object another)
	{
		Conversation that = (Conversation) another;
		Date a = this.last.date;
		Date b = that.last.date;
		if (b != null && a != null)
		{
			if (a.equals(b))
				return 0;
			else
				return a.after(b) ? -1 : 1;
		}

		return 0;
	}
}
