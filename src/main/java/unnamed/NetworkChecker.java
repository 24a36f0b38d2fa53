package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.calbedor.tools.android.LogUtil;

import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * Network state check and plain HTTP GET helpers.
 */
public final class NetworkChecker {
	private static final String TAG = "NetworkChecker";

	/**
	 * Latest redirect target, written by RedirectRecorder.
	 */
	public String redirectUrl = null;

	/**
	 * True when there is an active network that is connected.
	 */
	public static boolean isAvailable(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// No connectivity service is treated as offline.
		if (manager == null) {
			return false;
		}
		NetworkInfo info = manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/**
	 * Body of a GET as UTF-8 text; null unless the server answers 200.
	 */
	public static String fetchContent(String url) throws ClientProtocolException, IOException {
		InputStream in = openHttpStream(url);
		// A null stream means any answer but 200, and is passed on as null.
		if (in == null) {
			return null;
		}
		return TextUtility.readStreamAsString(in, "UTF-8");
	}

	/**
	 * Body stream of a GET, redirects logged through LoggingRedirectHandler; null unless the
	 * server answers 200. The caller closes the stream.
	 */
	public static InputStream openHttpStream(String url) throws ClientProtocolException, IOException {
		log("GET " + url);
		DefaultHttpClient client = new DefaultHttpClient();
		// A new client per call, so no connections are shared between requests.
		client.setRedirectHandler(new LoggingRedirectHandler());
		HttpResponse response = client.execute(new HttpGet(url));
		int status = response.getStatusLine().getStatusCode();
		HttpEntity entity = response.getEntity();
		// Only 200 counts; any other 2xx, such as 204, returns null, and the client's connections
		// are shut down.
		if (status != HttpStatus.SC_OK) {
			log("status " + status + " for " + url);
			client.getConnectionManager().shutdown();
			return null;
		}
		if (entity == null) {
			// A 200 with no body also gives null.
			return null;
		}
		// The client is left open here; the caller closes the returned stream.
		return entity.getContent();
	}

	/**
	 * Same as openHttpStream.
	 */
	public static InputStream openStream(String url) throws ClientProtocolException, IOException {
		return openHttpStream(url);
	}

	/**
	 * True for http:// and https:// addresses.
	 */
	public static boolean isHttpUrl(String url) {
		if (url == null) {
			return false;
		}
		String lower = url.toLowerCase();
		return lower.startsWith("http://") || lower.startsWith("https://");
	}

	public static void log(String msg) {
		LogUtil.log(TAG, msg);
	}
}
