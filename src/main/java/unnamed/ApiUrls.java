/*
 * Holds process-wide settings as mutable statics (cache and user directories, a token, a host,
 * path fragments and a raw headline list) and builds two request URLs by plain string
 * concatenation.
 */
package unnamed;

import com.calbedor.tools.android.LogUtil;

import java.util.ArrayList;
import java.util.List;

public final class ApiUrls {
	
	public static String cachePath = null;
	
	public static String imageCacheDir = null;
	
	public static String userDir = null;
	public static String token = null;
	
	public static String host = "app.example";
	
	public static String updatePath = "/update.aspx";
	public static String keepAlivePath = "/keeplive.aspx";
	public static String registerUserPath = "/registeruser.aspx";
	public static List headlines = new ArrayList();
	
	/**生成新闻列表类型连接 */
	public static String buildNewsListUrl(int type, String params, int page) {
		// params is inserted verbatim between type and page, so it should already be key=value
		// pairs joined by &; type 3, params a=1 and page 2 end the query with type=3&a=1&page=2.
		return "http://files.example/iphonenews/newslist.aspx?si=android&type="+type+"&"+params+"&page="+page;
	}
	
	/**生成缩略图url*/
	public static String buildImageUrl(int imageWidth, String url) {
		LogUtil.d("Contant", "http://files.example/resize/resize.aspx?width="+imageWidth+"&url="+url);
		// url is appended exactly as given, so any escaping is left to the caller.
		return "http://files.example/resize/resize.aspx?width="+imageWidth+"&url="+url;
	}
}
