package unnamed;

import java.util.HashSet;

/**
 * Keeps the set of open chat scopes.
 */
public final class ChatController
{
	private static final HashSet openScopes = new HashSet();

	/**
	 * Ends the given scope; ALL ends every open one.
	 */
	public static synchronized void endScope(ChatScope scope)
	{
		// Ending a scope that is not open does nothing.
		if (scope == ChatScope.ALL)
			openScopes.clear();
		else
			openScopes.remove(scope);
	}
}
