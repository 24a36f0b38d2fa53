package unnamed;

/**
 * Delivery state of a message, used to classify single-message conversations.
 */
public enum MessageStatus
{
	Sending,
	Fail,
	OK
}
