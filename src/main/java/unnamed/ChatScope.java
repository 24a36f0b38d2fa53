package unnamed;

/**
 * A chat scope that can be ended; ALL stands for every open one.
 */
public enum ChatScope
{
	/**
	 * The only constant; passing it to endScope clears every open scope.
	 */
	ALL
}
