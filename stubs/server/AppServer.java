// Stand-in for the app's remote server (not this app's code): a small in-memory HTTP server on
// 127.0.0.1 (JDK com.sun.net.httpserver) that answers the paths HttpUtils and the screens call,
// with the reply shapes they parse. Users, sessions, follows, uploaded files, forum posts with
// replies and likes, videos with comments, likes and play counts, and feedback live in memory.
// Videos come from a JSON catalogue file:
//   [{"title", "description", "owner" (username, made with password 123456),
//     "streaming_url" (e.g. "sea_1920p.mp4"), "snapshot" (image path relative to the file)}]
// An uploaded file's location is "f{id}.{ext}" (png, jpg, gif, bmp or bin); it is served at
// file_upload/{location}, and an image as a PNG of W×H at thumb/{location minus ext}_w{W}_h{H}.png.
package server;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public class AppServer {

	static {
		System.setProperty("java.awt.headless", "true");
	}

	private static final String OWNER_PASSWORD = "123456";
	private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
	private static final Pattern THUMB = Pattern.compile("thumb/(.+)_w(\\d+)_h(\\d+)\\.png");
	private static final Pattern PART_NAME = Pattern.compile("\\bname=\"([^\"]*)\"");
	private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)\"?");

	private static class User {
		int id;
		String username, password, email, nick;
		Upload avatar;
		final Set<User> follows = new LinkedHashSet<User>();
	}

	private static class Upload {
		int id, width, height;
		String location;
		byte[] data;
	}

	/** a forum reply or a video comment */
	private static class Message {
		User user;
		String msg, time;
	}

	private static class Post {
		int id;
		User user;
		String msg, time;
		final List<Upload> files = new ArrayList<Upload>();
		final List<Message> replies = new ArrayList<Message>(); // newest first
		final Set<User> likes = new LinkedHashSet<User>();
	}

	private static class Video {
		int id, played;
		String title, description, url;
		User owner;
		Upload snapshot;
		final List<Message> comments = new ArrayList<Message>(); // newest first
		final Set<User> likes = new LinkedHashSet<User>();
	}

	/** one HTTP answer */
	private static class Out {
		final int status;
		final String type;
		final byte[] body;

		Out(int status, String type, byte[] body) {
			this.status = status;
			this.type = type;
			this.body = body;
		}
	}

	private final Map<Integer, User> users = new LinkedHashMap<Integer, User>();
	private final Map<String, User> sessions = new HashMap<String, User>();
	private final Map<Integer, Upload> uploads = new LinkedHashMap<Integer, Upload>();
	private final List<Post> posts = new ArrayList<Post>(); // newest first
	private final List<Video> videos = new ArrayList<Video>();
	private final List<JSONObject> feedback = new ArrayList<JSONObject>();
	private int userSeq, uploadSeq, postSeq, videoSeq;
	private HttpServer http;
	private ExecutorService pool;

	public AppServer(File catalogue) throws Exception {
		String text = new String(Files.readAllBytes(catalogue.toPath()), StandardCharsets.UTF_8);
		JSONArray items = new JSONArray(text);
		File dir = catalogue.getAbsoluteFile().getParentFile();
		for (int i = 0; i < items.length(); i++) {
			JSONObject item = items.getJSONObject(i);
			String owner = item.getString("owner");
			User user = byName(owner);
			if (user == null) {
				user = addUser(owner, OWNER_PASSWORD, "");
			}
			File snapshot = new File(dir, item.getString("snapshot"));
			Video video = new Video();
			video.id = ++videoSeq;
			video.title = item.optString("title", "");
			video.description = item.optString("description", "");
			video.url = item.getString("streaming_url");
			video.owner = user;
			video.snapshot = store(Files.readAllBytes(snapshot.toPath()), snapshot.getName());
			videos.add(video);
		}
	}

	/** port 0 = any free port; binds 127.0.0.1 only; returns "http://127.0.0.1:PORT/" */
	public String start(int port) throws IOException {
		http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
		pool = Executors.newCachedThreadPool(r -> {
			Thread t = new Thread(r, "AppServer");
			t.setDaemon(true);
			return t;
		});
		http.setExecutor(pool);
		http.createContext("/", this::handle);
		http.start();
		return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
	}

	public void stop() {
		if (http != null) {
			http.stop(0);
			pool.shutdownNow();
			http = null;
		}
	}

	/** args: catalogue path, port */
	public static void main(String[] args) throws Exception {
		AppServer server = new AppServer(new File(args[0]));
		System.out.println(server.start(args.length > 1 ? Integer.parseInt(args[1]) : 0));
	}

	// ---- HTTP ----

	private void handle(HttpExchange ex) throws IOException {
		Out out;
		try {
			String path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
			byte[] body = ex.getRequestBody().readAllBytes();
			Map<String, String> p = new HashMap<String, String>();
			Map<String, byte[]> files = new HashMap<String, byte[]>();
			form(ex.getRequestURI().getRawQuery(), p);
			String type = ex.getRequestHeaders().getFirst("Content-Type");
			Matcher boundary = type == null ? null : BOUNDARY.matcher(type);
			if (type != null && type.startsWith("multipart/") && boundary.find()) {
				multipart(body, boundary.group(1), p, files);
			} else {
				form(new String(body, StandardCharsets.UTF_8), p);
			}
			synchronized (this) {
				out = route(path, p, files, ex.getRequestHeaders());
			}
		} catch (Exception e) {
			e.printStackTrace();
			out = new Out(500, "application/json; charset=utf-8", "{\"ok\":false}".getBytes(StandardCharsets.UTF_8));
		}
		ex.getResponseHeaders().set("Content-Type", out.type);
		ex.sendResponseHeaders(out.status, out.body.length == 0 ? -1 : out.body.length);
		try (OutputStream os = ex.getResponseBody()) {
			os.write(out.body);
		}
	}

	private static Out json(int status, JSONObject reply) {
		return new Out(status, "application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
	}

	private static JSONObject ok(boolean ok) throws Exception {
		return new JSONObject().put("ok", ok);
	}

	private static JSONObject ok(Object data) throws Exception {
		return new JSONObject().put("ok", true).put("data", data);
	}

	/** fills p from an x-www-form-urlencoded string (a query string or a POST body) */
	private static void form(String s, Map<String, String> p) {
		if (s == null || s.isEmpty()) {
			return;
		}
		for (String pair : s.split("&")) {
			if (pair.isEmpty()) {
				continue;
			}
			int eq = pair.indexOf('=');
			String k = eq < 0 ? pair : pair.substring(0, eq);
			String v = eq < 0 ? "" : pair.substring(eq + 1);
			p.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
		}
	}

	/** splits a multipart/form-data body: parts with a filename go to files, the rest to p */
	private static void multipart(byte[] body, String boundary, Map<String, String> p, Map<String, byte[]> files) {
		byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
		byte[] gap = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
		int pos = indexOf(body, delim, 0);
		while (pos >= 0) {
			int start = pos + delim.length;
			if (start + 1 >= body.length || (body[start] == '-' && body[start + 1] == '-')) {
				return;
			}
			start += 2;
			int next = indexOf(body, delim, start);
			int headEnd = indexOf(body, gap, start);
			if (next < 0 || headEnd < 0 || headEnd > next) {
				return;
			}
			String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
			byte[] content = Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
			Matcher name = PART_NAME.matcher(head);
			if (name.find()) {
				if (head.contains("filename=")) {
					files.put(name.group(1), content);
				} else {
					p.put(name.group(1), new String(content, StandardCharsets.UTF_8));
				}
			}
			pos = next;
		}
	}

	private static int indexOf(byte[] data, byte[] what, int from) {
		outer:
		for (int i = from; i <= data.length - what.length; i++) {
			for (int j = 0; j < what.length; j++) {
				if (data[i + j] != what[j]) {
					continue outer;
				}
			}
			return i;
		}
		return -1;
	}

	private Out route(String path, Map<String, String> p, Map<String, byte[]> files, Headers headers) throws Exception {
		if (path.startsWith("file_upload/")) {
			Upload f = byLocation(path.substring("file_upload/".length()));
			return f == null ? notFound() : new Out(200, mime(f.location), f.data);
		}
		Matcher thumb = THUMB.matcher(path);
		if (thumb.matches()) {
			return thumb(thumb.group(1), Integer.parseInt(thumb.group(2)), Integer.parseInt(thumb.group(3)));
		}
		JSONObject reply = api(path, p, files, headers);
		return reply == null ? notFound() : json(200, reply);
	}

	private static Out notFound() throws Exception {
		return json(404, ok(false));
	}

	private static String mime(String location) {
		String ext = location.substring(location.lastIndexOf('.') + 1);
		return ext.matches("png|gif|bmp") ? "image/" + ext : ext.equals("jpg") ? "image/jpeg" : "application/octet-stream";
	}

	/** the stored image whose location minus extension is name, scaled to w×h, as PNG */
	private Out thumb(String name, int w, int h) throws Exception {
		Upload f = null;
		for (Upload u : uploads.values()) {
			if (u.location.substring(0, u.location.lastIndexOf('.')).equals(name)) {
				f = u;
			}
		}
		BufferedImage src = f == null ? null : ImageIO.read(new ByteArrayInputStream(f.data));
		if (src == null || w < 1 || h < 1 || w > 4096 || h > 4096) {
			return notFound();
		}
		BufferedImage dst = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = dst.createGraphics();
		g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
		g.drawImage(src, 0, 0, w, h, null);
		g.dispose();
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		ImageIO.write(dst, "png", png);
		return new Out(200, "image/png", png.toByteArray());
	}

	// ---- the API ----

	private JSONObject api(String path, Map<String, String> p, Map<String, byte[]> files, Headers headers) throws Exception {
		switch (path) {
		// users
		case "api/user/register": {
			String name = p.getOrDefault("username", "");
			String password = p.getOrDefault("password", "");
			if (name.isEmpty() || password.isEmpty() || byName(name) != null) {
				return ok(false);
			}
			addUser(name, password, p.getOrDefault("email", ""));
			return ok(true);
		}
		case "api/user/login": {
			User u = byName(p.getOrDefault("username", ""));
			if (u == null || !u.password.equals(p.get("password"))) {
				return ok(false);
			}
			String session = UUID.randomUUID().toString().replace("-", "");
			sessions.put(session, u);
			return ok(new JSONObject().put("id", u.id).put("session_id", session).put("avatar_uri", avatar(u))
					.put("is_vip", false).put("nick", u.nick));
		}
		case "api/user/update/password": {
			User u = user(p.get("user_id"));
			if (u == null) {
				return ok(false);
			}
			String fresh = p.getOrDefault("new_password", "");
			boolean changed = u.password.equals(p.get("old_password")) && !fresh.isEmpty();
			if (changed) {
				u.password = fresh;
			}
			return ok(new JSONObject().put("changed", changed));
		}
		case "api/user/update/info": {
			User u = user(p.get("user_id"));
			if (u == null || !p.containsKey("nick")) {
				return ok(false);
			}
			u.nick = p.get("nick");
			return ok(true);
		}
		case "api/user/query/info": {
			User u = user(p.get("user_id"));
			return u == null ? ok(false) : ok(new JSONObject().put("user", json(u)));
		}
		case "api/user/query/batch": {
			JSONArray list = new JSONArray();
			for (String id : p.getOrDefault("ids", "").split(",")) {
				User u = user(id.trim());
				if (u != null) {
					list.put(json(u));
				}
			}
			return ok(list);
		}
		case "api/user/logout": {
			// the app sends its session in a Cookie header: a "name=value" piece of it that is a live
			// session ends that session
			List<String> tokens = new ArrayList<String>();
			tokens.add(p.get("session_id"));
			if (headers.containsKey("Cookie")) {
				for (String v : headers.get("Cookie")) {
					for (String piece : v.split(";")) {
						tokens.add(piece.substring(piece.indexOf('=') + 1).trim());
					}
				}
			}
			boolean ended = false;
			for (String t : tokens) {
				ended |= t != null && sessions.remove(t) != null;
			}
			return ok(ended);
		}
		case "api/user/session/query": {
			User u = session(p);
			return u == null ? ok(false) : ok(new JSONObject().put("user", json(u)));
		}
		case "api/user/create/follower": {
			User followed = user(p.get("user_id"));
			User follower = user(p.get("follower_id"));
			return ok(followed != null && follower != null && follower.follows.add(followed));
		}
		case "api/user/query/follow": {
			User u = user(p.get("user_id"));
			if (u == null) {
				return ok(false);
			}
			JSONArray list = new JSONArray();
			for (User f : u.follows) {
				list.put(new JSONObject().put("follow", new JSONObject().put("username", f.username).put("nick", f.nick)
						.put("user_id", f.id).put("avatar_uri", avatar(f)).put("is_vip", false)));
			}
			return ok(list);
		}
		case "api/user/update/avatar": {
			User u = user(p.get("user_id"));
			Upload f = upload(p.get("file_id"));
			if (u == null || f == null) {
				return ok(false);
			}
			u.avatar = f;
			return ok(true);
		}
		case "api/feedback/create": {
			if (p.getOrDefault("comments", "").isEmpty()) {
				return ok(false);
			}
			JSONObject item = new JSONObject().put("time", now());
			for (String k : new String[] {"username", "organization", "email", "phone", "comments"}) {
				item.put(k, p.getOrDefault(k, ""));
			}
			feedback.add(item);
			return ok(true);
		}
		// files
		case "api/file/upload": {
			byte[] data = files.get("file_data");
			if (data == null) {
				return ok(false);
			}
			Upload f = store(data, "");
			return ok(new JSONObject().put("id", f.id).put("location", f.location));
		}
		case "api/file/query/info": {
			Upload f = upload(p.get("file_id"));
			return f == null ? ok(false) : ok(json(f).put("id", f.id));
		}
		// forum
		case "api/tweet/create": {
			User u = session(p);
			String msg = p.getOrDefault("msg", "");
			if (u == null) {
				return ok(false);
			}
			Post t = new Post();
			for (String id : p.getOrDefault("file_ids", "").split(",")) {
				if (!id.trim().isEmpty()) {
					Upload f = upload(id.trim());
					if (f == null) {
						return ok(false);
					}
					t.files.add(f);
				}
			}
			if (msg.isEmpty() && t.files.isEmpty()) {
				return ok(false);
			}
			t.id = ++postSeq;
			t.user = u;
			t.msg = msg;
			t.time = now();
			posts.add(0, t);
			return ok(true);
		}
		case "api/tweet/timeline":
		case "api/tweet/user/timeline": {
			User only = path.contains("/user/") ? user(p.get("user_id")) : null;
			if (path.contains("/user/") && only == null) {
				return ok(false);
			}
			List<Post> list = new ArrayList<Post>();
			for (Post t : posts) {
				if (only == null || t.user == only) {
					list.add(t);
				}
			}
			JSONArray tweets = new JSONArray();
			for (Post t : page(list, p, 7)) {
				tweets.put(json(t));
			}
			return ok(new JSONObject().put("tweet", tweets));
		}
		case "api/tweet/like/create": {
			User u = session(p);
			Post t = post(p.get("tweet_id"));
			return ok(u != null && t != null && t.likes.add(u));
		}
		case "api/tweet/delete": {
			User u = session(p);
			Post t = post(p.get("id"));
			return ok(u != null && t != null && t.user == u && posts.remove(t));
		}
		case "api/tweet/reply/list": {
			Post t = post(p.get("tweet_id"));
			if (t == null) {
				return ok(false);
			}
			JSONArray list = new JSONArray();
			for (Message m : page(t.replies, p, 7)) {
				list.put(json(m));
			}
			return ok(new JSONObject().put("reply", list));
		}
		case "api/tweet/reply/create": {
			Post t = post(p.get("tweet_id"));
			Message m = message(p);
			if (t == null || m == null) {
				return ok(false);
			}
			t.replies.add(0, m);
			return ok(true);
		}
		// videos
		case "api/file/streaming/video/timeline": {
			JSONArray list = new JSONArray();
			for (Video v : page(videos, p, 10)) {
				list.put(new JSONObject().put("id", v.id).put("title", v.title).put("description", v.description)
						.put("played_count", v.played).put("avatar_uri", avatar(v.owner)).put("streaming_url", v.url)
						.put("snapshot", v.snapshot.location).put("is_vip", false));
			}
			return ok(new JSONObject().put("streaming_video", list));
		}
		case "api/file/query/streaming/video/info": {
			Video v = video(p.get("id"));
			if (v == null) {
				return ok(false);
			}
			return ok(new JSONObject().put("nick", v.owner.nick).put("user_id", v.owner.id).put("streaming_url", v.url)
					.put("like_count", v.likes.size()).put("avatar_uri", avatar(v.owner)).put("snapshot", v.snapshot.location));
		}
		case "api/file/streaming/video/user/timeline": {
			User u = user(p.get("user_id"));
			if (u == null) {
				return ok(false);
			}
			List<Video> own = new ArrayList<Video>();
			for (Video v : videos) {
				if (v.owner == u) {
					own.add(v);
				}
			}
			JSONArray list = new JSONArray();
			for (Video v : page(own, p, 10)) {
				list.put(new JSONObject().put("id", v.id).put("username", u.username).put("avatar_uri", avatar(u))
						.put("snapshot", v.snapshot.location).put("like_count", v.likes.size())
						.put("comment_count", v.comments.size()));
			}
			return ok(new JSONObject().put("streaming_video", list));
		}
		case "api/file/streaming/video/played/create": {
			// counted for every play, logged in or not (the app sends "12" when logged out)
			Video v = video(p.get("streaming_video_id"));
			if (v == null) {
				return ok(false);
			}
			v.played++;
			return ok(true);
		}
		case "api/file/streaming/video/comment/list": {
			Video v = video(p.get("streaming_video_id"));
			if (v == null) {
				return ok(false);
			}
			JSONArray list = new JSONArray();
			for (Message m : page(v.comments, p, 10)) {
				list.put(json(m));
			}
			return ok(new JSONObject().put("count", v.comments.size()).put("comments", list));
		}
		case "api/file/streaming/video/comment/create": {
			Video v = video(p.get("streaming_video_id"));
			Message m = message(p);
			if (v == null || m == null) {
				return ok(false);
			}
			v.comments.add(0, m);
			return ok(true);
		}
		case "api/file/streaming/video/like/create": {
			User u = session(p);
			Video v = video(p.get("streaming_video_id"));
			return ok(u != null && v != null && v.likes.add(u));
		}
		default:
			return null;
		}
	}

	// ---- the store ----

	private User addUser(String name, String password, String email) {
		User u = new User();
		u.id = ++userSeq;
		u.username = name;
		u.password = password;
		u.email = email;
		u.nick = name;
		users.put(u.id, u);
		return u;
	}

	/** keeps the bytes under a fresh location "f{id}.{ext}"; an image keeps its width and height */
	private Upload store(byte[] data, String fileName) throws IOException {
		Upload f = new Upload();
		f.id = ++uploadSeq;
		f.data = data;
		String ext = imageType(data);
		if (ext != null) {
			BufferedImage img = ImageIO.read(new ByteArrayInputStream(data));
			if (img != null) {
				f.width = img.getWidth();
				f.height = img.getHeight();
			}
		} else {
			ext = fileName.matches(".*\\.[A-Za-z0-9]{3}") ? fileName.substring(fileName.length() - 3).toLowerCase() : "bin";
		}
		f.location = "f" + f.id + "." + ext;
		uploads.put(f.id, f);
		return f;
	}

	private static String imageType(byte[] d) {
		if (d.length > 4 && (d[0] & 0xff) == 0x89 && d[1] == 'P' && d[2] == 'N' && d[3] == 'G') {
			return "png";
		}
		if (d.length > 3 && (d[0] & 0xff) == 0xff && (d[1] & 0xff) == 0xd8) {
			return "jpg";
		}
		if (d.length > 4 && d[0] == 'G' && d[1] == 'I' && d[2] == 'F' && d[3] == '8') {
			return "gif";
		}
		if (d.length > 2 && d[0] == 'B' && d[1] == 'M') {
			return "bmp";
		}
		return null;
	}

	private User byName(String name) {
		for (User u : users.values()) {
			if (u.username.equals(name)) {
				return u;
			}
		}
		return null;
	}

	private Upload byLocation(String location) {
		for (Upload f : uploads.values()) {
			if (f.location.equals(location)) {
				return f;
			}
		}
		return null;
	}

	private static int num(String s, int fallback) {
		try {
			return Integer.parseInt(s.trim());
		} catch (RuntimeException e) {
			return fallback;
		}
	}

	private User user(String id) {
		return users.get(num(id, -1));
	}

	private Upload upload(String id) {
		return uploads.get(num(id, -1));
	}

	private User session(Map<String, String> p) {
		String id = p.get("session_id");
		return id == null ? null : sessions.get(id);
	}

	private Post post(String id) {
		int n = num(id, -1);
		for (Post t : posts) {
			if (t.id == n) {
				return t;
			}
		}
		return null;
	}

	private Video video(String id) {
		int n = num(id, -1);
		for (Video v : videos) {
			if (v.id == n) {
				return v;
			}
		}
		return null;
	}

	/** a reply or comment from the session's user, or null without a session or text */
	private Message message(Map<String, String> p) {
		User u = session(p);
		String msg = p.getOrDefault("msg", "");
		if (u == null || msg.isEmpty()) {
			return null;
		}
		Message m = new Message();
		m.user = u;
		m.msg = msg;
		m.time = now();
		return m;
	}

	/** page (from 1) of page_size items */
	private static <T> List<T> page(List<T> all, Map<String, String> p, int defaultSize) {
		int page = Math.max(1, num(p.get("page"), 1));
		int size = Math.max(1, num(p.get("page_size"), defaultSize));
		long from = (long) (page - 1) * size;
		if (from >= all.size()) {
			return new ArrayList<T>();
		}
		return all.subList((int) from, (int) Math.min(all.size(), from + size));
	}

	private static String now() {
		return LocalDateTime.now().format(TIME);
	}

	// ---- JSON shapes ----

	private static Object avatar(User u) {
		return u.avatar == null ? JSONObject.NULL : u.avatar.location;
	}

	private static JSONObject json(User u) throws Exception {
		return new JSONObject().put("id", u.id).put("username", u.username).put("nick", u.nick)
				.put("avatar_uri", avatar(u)).put("is_vip", false);
	}

	private static JSONObject json(Upload f) throws Exception {
		return new JSONObject().put("location", f.location).put("width", f.width).put("height", f.height);
	}

	private static JSONObject json(Message m) throws Exception {
		return new JSONObject().put("user_id", m.user.id).put("nick", m.user.nick).put("msg", m.msg)
				.put("avatar_uri", avatar(m.user)).put("create_time", m.time).put("is_vip", false);
	}

	private static JSONObject json(Post t) throws Exception {
		JSONArray files = new JSONArray();
		for (Upload f : t.files) {
			files.put(json(f));
		}
		JSONArray replies = new JSONArray();
		for (Message m : t.replies) {
			replies.put(json(m));
		}
		JSONArray likes = new JSONArray();
		for (User u : t.likes) {
			likes.put(new JSONObject().put("user_id", u.id).put("nick", u.nick));
		}
		return new JSONObject().put("id", t.id).put("user_id", t.user.id).put("username", t.user.username)
				.put("nick", t.user.nick).put("avatar_uri", avatar(t.user)).put("is_vip", false).put("msg", t.msg)
				.put("create_time", t.time).put("file_list", files).put("reply_list", replies).put("like_list", likes);
	}
}
