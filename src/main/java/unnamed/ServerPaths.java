/*
 * Mutable static table of server hosts and request paths; resourceHost already includes a path
 * after its address, and each path field starts with a slash so it can follow a host.
 */
package unnamed;

public final class ServerPaths {
	
	public static String musicHost = "app.example";
	public static String musicYdHost = "app2.example";
	public static String resourceHost = "203.0.113.10/resource/act";
	
	public static String confPath = "/conf.aspx";
	public static String uploadHeadPath = "/uphead.aspx";
	public static String updatePath = "/update.aspx";
	public static String keepAlivePath = "/keeplive.aspx";
	public static String registerUserPath = "/registeruser.aspx";
	public static String postVotePath = "/postVote.aspx";
	public static String checkPushMsgPath = "/checkpushmsg.aspx";
}
