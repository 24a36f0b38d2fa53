// Stand-in for the servers the app talks to (news, update, headline page); see the class comment.
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * Stand-in for the app's news server (files.example), update server (app.example) and headline page
 * (wap.baidu.com); it is not a rebuild of them. Every answer is computed from the request and the small
 * data set stubs/data/site.tsv (found next to the hosts file named by -Djdk.net.hosts.file, else under
 * ./stubs). It listens on 127.0.0.1 port 80 and dispatches on the Host header and the path.
 */
public final class StubServer {

	private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
	private static final Pattern ITEM_ID = Pattern.compile("([npv])(\\d+)-(\\d+)");
	/**
	 * Kept in the system properties: each Robolectric sandbox of a test JVM loads its own copy of this
	 * class, and all of them must see the log of the one server that holds the port.
	 */
	@SuppressWarnings("unchecked")
	private static final List<String> REQUESTS = (List<String>) System.getProperties().computeIfAbsent(
			"stubs.requests", key -> Collections.synchronizedList(new ArrayList<String>()));
	private static boolean started = false;

	/** The data set: first pubTime, categories {type, id, title, count}, origins, topics, versions {code, name, note}. */
	static LocalDateTime base;
	static ArrayList categories = new ArrayList();
	static ArrayList origins = new ArrayList();
	static ArrayList topics = new ArrayList();
	static ArrayList versions = new ArrayList();

	private StubServer() {
	}

	/**
	 * Starts the server once in this JVM, on daemon threads; does nothing when port 80 is already taken.
	 */
	public static synchronized void ensureRunning() {
		if (started) {
			return;
		}
		try {
			loadData();
			final HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
			server.createContext("/", new Dispatcher());
			server.setExecutor(Executors.newFixedThreadPool(6, new ThreadFactory() {
				public Thread newThread(Runnable r) {
					Thread t = new Thread(r, "stub-http");
					t.setDaemon(true);
					return t;
				}
			}));
			// The dispatcher thread takes its daemon flag from the thread that starts the server.
			Thread starter = new Thread(new Runnable() {
				public void run() {
					server.start();
				}
			});
			starter.setDaemon(true);
			starter.start();
			starter.join();
		} catch (BindException e) {
			// already running elsewhere
		} catch (Exception e) {
			throw new IllegalStateException("stub server failed to start", e);
		}
		started = true;
	}

	/** The path and query of every request received, in order. */
	public static List<String> requests() {
		synchronized (REQUESTS) {
			return new ArrayList<String>(REQUESTS);
		}
	}

	public static void clearRequests() {
		REQUESTS.clear();
	}

	private static void loadData() throws IOException {
		String hosts = System.getProperty("jdk.net.hosts.file", "stubs/hosts");
		File file = new File(new File(hosts).getAbsoluteFile().getParentFile(), "data/site.tsv");
		BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"));
		try {
			String line;
			while ((line = reader.readLine()) != null) {
				if (line.startsWith("#") || line.trim().length() == 0) {
					continue;
				}
				String[] f = line.split("\t");
				String[] rest = new String[f.length - 1];
				System.arraycopy(f, 1, rest, 0, rest.length);
				if (f[0].equals("base")) {
					base = LocalDateTime.parse(f[1], TIME);
				} else if (f[0].equals("category")) {
					categories.add(rest);
				} else if (f[0].equals("origin")) {
					origins.add(f[1]);
				} else if (f[0].equals("topic")) {
					topics.add(f[1]);
				} else if (f[0].equals("version")) {
					versions.add(rest);
				}
			}
		} finally {
			reader.close();
		}
	}

	/** Routes one request by host and path; anything unknown is a 404. */
	static final class Dispatcher implements HttpHandler {
		public void handle(HttpExchange ex) throws IOException {
			URI uri = ex.getRequestURI();
			String path = uri.getRawPath();
			String full = path + (uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery());
			REQUESTS.add(full);
			String host = String.valueOf(ex.getRequestHeaders().getFirst("Host")).replaceFirst(":\\d+$", "").toLowerCase();
			Map q = query(uri.getRawQuery());
			Matcher m;
			try {
				if (host.equals("files.example") && path.equals("/iphonenews/category.aspx")) {
					send(ex, 200, "text/html", categoryPage((String) q.get("type")));
				} else if (host.equals("files.example") && path.equals("/iphonenews/newslist.aspx")) {
					send(ex, 200, "text/xml", newsList((String) q.get("type"), (String) q.get("cateid"), num((String) q.get("page"), 1)));
				} else if (host.equals("files.example") && path.equals("/iphonenews/detail.aspx") && item((String) q.get("id")) != null) {
					send(ex, 200, "text/html", detail((String) q.get("id")));
				} else if (host.equals("files.example") && (m = Pattern.compile("/img/([\\w-]+)\\.png").matcher(path)).matches()) {
					send(ex, 200, "image/png", png(m.group(1)));
				} else if (host.equals("files.example") && (m = Pattern.compile("/video/([\\w-]+)\\.mp4").matcher(path)).matches() && item(m.group(1)) != null) {
					send(ex, 200, "video/mp4", mp4(m.group(1)));
				} else if (host.equals("app.example") && path.equals("/update.aspx")) {
					send(ex, 200, "text/xml", update(num((String) q.get("ver"), 0)));
				} else if (host.equals("app.example") && (m = Pattern.compile("/download/update-(\\d+)\\.apk").matcher(path)).matches() && version(m.group(1)) != null) {
					send(ex, 200, "application/vnd.android.package-archive", apk(Integer.parseInt(m.group(1))));
				} else if (host.equals("app.example") && path.equals("/keeplive.aspx")) {
					send(ex, 200, "text/xml", "<result>ok</result>");
				} else if (host.equals("wap.baidu.com") && (path.startsWith("/ssid=") || full.contains("news?"))) {
					send(ex, 200, "text/html", headlines());
				} else if (host.equals("wap.baidu.com") && (m = Pattern.compile("/news/(\\d+)\\.html").matcher(path)).matches()
						&& num(m.group(1), 0) >= 1 && num(m.group(1), 0) <= topics.size()) {
					send(ex, 200, "text/html", headline(num(m.group(1), 0)));
				} else {
					send(ex, 404, "text/html", page("404", "<p>未找到 " + esc(host + full) + "</p>"));
				}
			} finally {
				ex.close();
			}
		}
	}

	static void send(HttpExchange ex, int status, String type, Object body) throws IOException {
		byte[] bytes = body instanceof byte[] ? (byte[]) body : ((String) body).getBytes("UTF-8");
		ex.getResponseHeaders().set("Content-Type", body instanceof String ? type + "; charset=utf-8" : type);
		ex.sendResponseHeaders(status, bytes.length);
		OutputStream os = ex.getResponseBody();
		os.write(bytes);
		os.close();
	}

	static Map query(String raw) throws IOException {
		Map map = new HashMap();
		if (raw != null) {
			String[] pairs = raw.split("&");
			for (int i = 0; i < pairs.length; i++) {
				int eq = pairs[i].indexOf('=');
				if (eq > 0) {
					map.put(URLDecoder.decode(pairs[i].substring(0, eq), "UTF-8"), URLDecoder.decode(pairs[i].substring(eq + 1), "UTF-8"));
				}
			}
		}
		return map;
	}

	static int num(String s, int fallback) {
		try {
			return Integer.parseInt(s);
		} catch (NumberFormatException e) {
			return fallback;
		}
	}

	static String esc(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}

	static String page(String title, String body) {
		return "<html><head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\" /><title>" + esc(title)
				+ "</title></head><body>\n" + body + "</body></html>\n";
	}

	static String topic(int n) {
		return (String) topics.get(Math.abs(n) % topics.size());
	}

	static String prefix(String type) {
		return type.equals("1") ? "n" : type.equals("2") ? "p" : "v";
	}

	/** The category holding the item with this uuid (e.g. n12-7), or null when there is none. */
	static String[] item(String uuid) {
		Matcher m = ITEM_ID.matcher(String.valueOf(uuid));
		if (m.matches()) {
			for (int i = 0; i < categories.size(); i++) {
				String[] c = (String[]) categories.get(i);
				int n = num(m.group(3), 0);
				if (c[1].equals(m.group(2)) && prefix(c[0]).equals(m.group(1)) && n >= 1 && n <= num(c[3], 0)) {
					return c;
				}
			}
		}
		return null;
	}

	static String[] version(String code) {
		for (int i = 0; i < versions.size(); i++) {
			if (((String[]) versions.get(i))[0].equals(code)) {
				return (String[]) versions.get(i);
			}
		}
		return null;
	}

	static String title(String[] c, int i) {
		return c[2] + "：" + topic(num(c[1], 0) * 7 + i) + "（" + i + "）";
	}

	static String origin(String[] c, int i) {
		return (String) origins.get((num(c[1], 0) + i) % origins.size());
	}

	static String desc(String[] c, int i) {
		return origin(c, i) + "消息：" + topic(num(c[1], 0) * 7 + i) + "，" + c[2] + "频道第" + i + "条报道。";
	}

	static String categoryPage(String type) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < categories.size(); i++) {
			String[] c = (String[]) categories.get(i);
			if (c[0].equals(type)) {
				sb.append("<a href=\"http://files.example/iphonenews/newslist.aspx?cateid=").append(c[1])
						.append("\"><img src=\"http://files.example/img/cate-").append(c[1]).append(".png\" /><span>")
						.append(esc(c[2])).append("</span></a>\n");
			}
		}
		return page("分类", sb.toString());
	}

	static String newsList(String type, String cateid, int pageNo) {
		StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?><newslist>");
		for (int k = 0; k < categories.size(); k++) {
			String[] c = (String[]) categories.get(k);
			if (!c[0].equals(type) || !c[1].equals(cateid)) {
				continue;
			}
			int id = num(c[1], 0);
			for (int i = Math.max(pageNo - 1, 0) * 10 + 1; i <= Math.min(pageNo * 10, num(c[3], 0)); i++) {
				String uuid = prefix(type) + id + "-" + i;
				sb.append("\n<news><type>").append(type).append("</type><newsUuid>").append(uuid)
						.append("</newsUuid><bigTitle>").append(esc(title(c, i))).append("</bigTitle><pubTime>")
						.append(base.minusMinutes((i - 1) * 97L + id).format(TIME)).append("</pubTime><origin>")
						.append(esc(origin(c, i))).append("</origin>");
				if (type.equals("1")) {
					sb.append("<newsDesc>").append(esc(desc(c, i))).append("</newsDesc><Content>http://files.example/iphonenews/detail.aspx?id=")
							.append(uuid).append("&amp;si=android</Content>");
				} else if (type.equals("2")) {
					sb.append("<img>http://files.example/img/").append(uuid).append(".png</img>");
					for (int j = 1; j <= 3 + (id + i) % 3; j++) {
						sb.append("<con><image>http://files.example/img/").append(uuid).append("-").append(j)
								.append(".png</image><picDesc>").append(esc(topic(id * 7 + i + j))).append("图").append(j).append("</picDesc></con>");
					}
				} else {
					int seconds = 60 + (id * 37 + i * 53) % 300;
					sb.append("<img>http://files.example/img/").append(uuid).append(".png</img><newsDesc>").append(esc(desc(c, i)))
							.append("</newsDesc><newsUrl>http://files.example/video/").append(uuid).append(".mp4</newsUrl><playTime>")
							.append(String.format("%02d:%02d", seconds / 60, seconds % 60)).append("</playTime>");
				}
				sb.append("</news>");
			}
		}
		return sb.append("</newslist>").toString();
	}

	static String detail(String uuid) {
		String[] c = item(uuid);
		int id = num(c[1], 0);
		int i = num(uuid.substring(uuid.indexOf('-') + 1), 0);
		StringBuilder sb = new StringBuilder("<h1>").append(esc(title(c, i))).append("</h1>\n<p>").append(esc(origin(c, i)))
				.append(" ").append(base.minusMinutes((i - 1) * 97L + id).format(TIME)).append("</p>\n");
		sb.append("<img src=\"http://files.example/img/").append(uuid).append(".png\" />\n");
		for (int k = 0; k < 3; k++) {
			sb.append("<p>据").append(esc(origin(c, i + k))).append("报道，").append(esc(topic(id * 7 + i + k))).append("。")
					.append(esc(c[2])).append("频道将持续关注。</p>\n");
		}
		return page(title(c, i), sb.toString());
	}

	/** A 160x120 PNG in a colour taken from the name's hash, with a darker square in the middle. */
	static byte[] png(String name) throws IOException {
		int rgb = name.hashCode() & 0xffffff;
		int dark = ((rgb >> 1) & 0x7f7f7f);
		BufferedImage image = new BufferedImage(160, 120, BufferedImage.TYPE_INT_RGB);
		for (int y = 0; y < 120; y++) {
			for (int x = 0; x < 160; x++) {
				image.setRGB(x, y, x >= 50 && x < 110 && y >= 30 && y < 90 ? dark : rgb);
			}
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(image, "png", out);
		return out.toByteArray();
	}

	/** An MP4 file-type box followed by a free box holding the name. */
	static byte[] mp4(String name) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		out.write(new byte[] { 0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0, 'i', 's', 'o', 'm', 'm', 'p', '4', '1' });
		byte[] text = name.getBytes("UTF-8");
		out.write(new byte[] { 0, 0, 0, (byte) (8 + text.length), 'f', 'r', 'e', 'e' });
		out.write(text);
		return out.toByteArray();
	}

	static String update(int ver) {
		String[] newest = null;
		for (int i = 0; i < versions.size(); i++) {
			String[] v = (String[]) versions.get(i);
			if (newest == null || num(v[0], 0) > num(newest[0], 0)) {
				newest = v;
			}
		}
		if (ver >= num(newest[0], 0)) {
			return "<update><description>-1</description></update>";
		}
		return "<update><description>发现新版本" + esc(newest[1]) + "：" + esc(newest[2]) + "</description><downloadurl>http://app.example/download/update-"
				+ newest[0] + ".apk</downloadurl></update>";
	}

	/** 2 KB plus 1 KB per version number of bytes from a generator seeded with it. */
	static byte[] apk(int code) {
		byte[] bytes = new byte[2048 + 1024 * code];
		long x = code;
		for (int i = 0; i < bytes.length; i++) {
			x = x * 1103515245L + 12345L;
			bytes[i] = (byte) (x >>> 16);
		}
		return bytes;
	}

	static String headlines() {
		StringBuilder sb = new StringBuilder();
		for (int k = 1; k <= topics.size(); k++) {
			sb.append("<a href=\"http://wap.baidu.com/news/").append(k).append(".html\">").append(esc(topic(k - 1))).append("</a>\n");
		}
		return page("新闻", sb.toString());
	}

	static String headline(int k) {
		return page(topic(k - 1), "<h1>" + esc(topic(k - 1)) + "</h1>\n<p>" + esc(topic(k - 1)) + "，更多内容请见" + esc((String) origins.get(k % origins.size())) + "。</p>\n");
	}
}
