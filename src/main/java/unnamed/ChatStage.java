/*
 * Lists the three chat stages: Starting, UserReply and DevReply.
 */
package unnamed;

public enum ChatStage
{
	Starting,
	UserReply,
	DevReply
}
