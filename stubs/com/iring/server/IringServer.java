/*
 * Replacement for the app's own server (the com.iring API), which is not in this project: it
 * keeps members, their files and the poem catalogue (seeded from iring-data.txt), pages and counts
 * them through the DAOs over Hessian, takes the upload form, and serves the pictures and mp3s that
 * the data names as placeholders (or the uploaded bytes). It listens on 127.0.0.1 only.
 */
package com.iring.server;

import com.caucho.hessian.server.HessianSkeleton;
import com.iring.dao.FilesDao;
import com.iring.dao.MemberDao;
import com.iring.dao.MusicDao;
import com.iring.entity.Files;
import com.iring.entity.Member;
import com.iring.entity.Music;
import com.iring.rpc.FilesRpc;
import com.iring.rpc.MemberRpc;
import com.iring.rpc.MusicRpc;
import com.iring.rpc.RpcSerializable;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class IringServer implements MusicDao, MemberDao, FilesDao {
	private final List<Music> musics = new ArrayList<Music>();
	/** Members and files in the order they were made; newest last. */
	private final List<Member> members = new ArrayList<Member>();
	private final List<Files> files = new ArrayList<Files>();
	private final Map<Integer, Integer> ages = new HashMap<Integer, Integer>();
	private final Map<Integer, Integer> downloads = new ConcurrentHashMap<Integer, Integer>();
	private final Map<String, byte[]> uploads = new ConcurrentHashMap<String, byte[]>();
	private byte[] placeholderPicture;
	private HttpServer http;

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8999;
		IringServer server = start(port);
		System.out.println("Server listening on 127.0.0.1:" + server.getPort());
	}

	/** Starts a server seeded from the data file; port 0 takes a free one. */
	public static IringServer start(int port) throws IOException {
		IringServer server = new IringServer();
		server.load();
		server.listen(port);
		return server;
	}

	public int getPort() {
		return http.getAddress().getPort();
	}

	public void stop() {
		http.stop(0);
	}

	/** How often the poem or file with this id was downloaded. */
	public int getDownloads(int id) {
		Integer count = downloads.get(id);
		return count == null ? 0 : count;
	}

	private void load() throws IOException {
		placeholderPicture = readAll(IringServer.class.getResourceAsStream("/iringdata/placeholder.png"));
		BufferedReader reader = new BufferedReader(new InputStreamReader(
				IringServer.class.getResourceAsStream("/iring-data.txt"), StandardCharsets.UTF_8));
		String line;
		while ((line = reader.readLine()) != null) {
			String[] f = line.split("\t", -1);
			if (f[0].equals("music")) {
				Music m = new Music();
				m.setId(Integer.parseInt(f[1]));
				m.setName(f[2]);
				m.setArtist(f[3]);
				m.setPic(f[4]);
				m.setUrl(f[5]);
				m.setSimeplelyric(f[6]);
				m.setLyric(f[7].replace("\\n", "\n"));
				musics.add(m);
			} else if (f[0].equals("member")) {
				Member m = new Member();
				m.setId(Integer.parseInt(f[1]));
				m.setNickname(f[2]);
				ages.put(m.getId(), Integer.parseInt(f[3]));
				m.setMessages(f[4]);
				m.setMinpicture(f[5]);
				m.setHit(Integer.parseInt(f[6]));
				members.add(m);
			} else if (f[0].equals("file")) {
				addFile(Integer.parseInt(f[1]), Integer.parseInt(f[2]), f[3], f[4], f[5]);
			}
		}
		reader.close();
	}

	/** Adds a file of a member; id 0 takes the next one. */
	public synchronized Files addFile(int id, int memberid, String name, String url, String picurl) {
		Files file = new Files();
		file.setId(id > 0 ? id : files.isEmpty() ? 1 : files.get(files.size() - 1).getId() + 1);
		file.setMemberid(memberid);
		file.setName(name);
		file.setUrl(url);
		file.setPicurl(picurl);
		file.setMinpicture(picurl);
		Member member = findById(memberid);
		if (member != null) {
			file.setMembername(member.getNickname());
			file.setAge(ages.get(memberid));
		}
		files.add(file);
		return file;
	}

	private void listen(int port) throws IOException {
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		rpc("MusicDao", MusicDao.class);
		rpc("MemberDao", MemberDao.class);
		rpc("FilesDao", FilesDao.class);
		http.createContext("/uploadfiles.php", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				upload(exchange);
			}
		});
		http.createContext("/iringdata/", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				serveFile(exchange);
			}
		});
		http.start();
	}

	private void rpc(String name, Class<?> api) {
		final HessianSkeleton skeleton = new HessianSkeleton(this, api);
		http.createContext("/rpc/" + name, new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				exchange.getResponseHeaders().set("Content-Type", "x-application/hessian");
				exchange.sendResponseHeaders(200, 0);
				try {
					skeleton.invoke(exchange.getRequestBody(), exchange.getResponseBody());
				} catch (Exception e) {
					throw new IOException(e);
				} finally {
					exchange.close();
				}
			}
		});
	}

	private void serveFile(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		byte[] body = uploads.get(path);
		if (body == null && path.endsWith(".mp3")) {
			body = silentMp3();
		} else if (body == null && (path.endsWith(".png") || path.endsWith(".jpg") || path.endsWith(".gif"))) {
			body = placeholderPicture;
		}
		if (body == null) {
			exchange.sendResponseHeaders(404, -1);
		} else {
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
		}
		exchange.close();
	}

	/** A second of silence: MPEG-1 layer III frames (128 kbit/s, 44.1 kHz) with empty audio data. */
	static byte[] silentMp3() {
		byte[] mp3 = new byte[417 * 38];
		for (int frame = 0; frame < 38; frame++) {
			mp3[frame * 417] = (byte) 0xFF;
			mp3[frame * 417 + 1] = (byte) 0xFB;
			mp3[frame * 417 + 2] = (byte) 0x90;
			mp3[frame * 417 + 3] = (byte) 0x64;
		}
		return mp3;
	}

	/** The upload form: uploadpic, uploadaudio, name, catalog, memberid, messages. */
	private void upload(HttpExchange exchange) throws IOException {
		String type = exchange.getRequestHeaders().getFirst("Content-Type");
		int at = type == null ? -1 : type.indexOf("boundary=");
		if (!"POST".equals(exchange.getRequestMethod()) || at < 0) {
			exchange.sendResponseHeaders(400, -1);
			exchange.close();
			return;
		}
		Map<String, Part> parts = Part.parse(readAll(exchange.getRequestBody()), type.substring(at + 9).split(";")[0].trim());
		Part name = parts.get("name");
		Part memberid = parts.get("memberid");
		Part pic = parts.get("uploadpic");
		Part audio = parts.get("uploadaudio");
		int code = 400;
		if (name != null && memberid != null && (pic != null || audio != null)) {
			synchronized (this) {
				int id = files.isEmpty() ? 1 : files.get(files.size() - 1).getId() + 1;
				String picurl = save(pic, id);
				String url = save(audio, id);
				addFile(id, Integer.parseInt(memberid.text().trim()), name.text(), url, picurl);
			}
			code = 200;
		}
		byte[] answer = (code == 200 ? "ok" : "missing fields").getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(code, answer.length);
		exchange.getResponseBody().write(answer);
		exchange.close();
	}

	private String save(Part part, int id) {
		if (part == null) {
			return "";
		}
		String filename = part.filename == null ? "" : part.filename;
		int dot = filename.lastIndexOf('.');
		String path = "/iringdata/upload/" + id + (dot >= 0 ? filename.substring(dot) : "");
		uploads.put(path, part.data);
		return path;
	}

	static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		int count;
		while ((count = in.read(buffer)) != -1) {
			out.write(buffer, 0, count);
		}
		in.close();
		return out.toByteArray();
	}

	/** One page of a list, newest first when reversed. */
	private static <T> List<T> page(List<T> all, int size, int page, boolean newestFirst) {
		List<T> result = new ArrayList<T>();
		for (int i = page * size; i < all.size() && i < (page + 1) * size && i >= 0; i++) {
			result.add(all.get(newestFirst ? all.size() - 1 - i : i));
		}
		return result;
	}

	private static RpcSerializable answer(int code) {
		RpcSerializable rpc = new RpcSerializable();
		rpc.setCode(code);
		return rpc;
	}

	@Override
	public synchronized MusicRpc pageBySpecialTop(int special, int type, int size, int page) {
		MusicRpc rpc = new MusicRpc();
		rpc.setDatas(page(musics, size, page, false));
		return rpc;
	}

	@Override
	public RpcSerializable addDown(int id) {
		downloads.merge(id, 1, Integer::sum);
		return answer(0);
	}

	@Override
	public synchronized MemberRpc pageByMemberTime(int pagesize, int page) {
		MemberRpc rpc = new MemberRpc();
		rpc.setDatas(page(members, pagesize, page, true));
		return rpc;
	}

	@Override
	public synchronized RpcSerializable updateKey(int id, String key, String value) {
		Member member = findById(id);
		if (member == null) {
			return answer(-1);
		}
		if (key.equals("hit")) {
			member.setHit(Integer.parseInt(value));
		} else if (key.equals("nickname")) {
			member.setNickname(value);
		} else if (key.equals("messages")) {
			member.setMessages(value);
		} else if (key.equals("minpicture")) {
			member.setMinpicture(value);
		} else {
			return answer(-1);
		}
		return answer(0);
	}

	@Override
	public synchronized Member findById(int id) {
		for (Member member : members) {
			if (member.getId() == id) {
				return member;
			}
		}
		return null;
	}

	@Override
	public synchronized Member newMember() {
		Member member = new Member();
		member.setId(members.isEmpty() ? 1 : members.get(members.size() - 1).getId() + 1);
		member.setNickname("宝宝" + member.getId());
		member.setMessages("");
		member.setMinpicture("/iringdata/images/member.png");
		ages.put(member.getId(), 1);
		members.add(member);
		return member;
	}

	@Override
	public synchronized FilesRpc pageByUser(int type, int userid, int size, int page) {
		List<Files> mine = new ArrayList<Files>();
		for (Files file : files) {
			if (file.getMemberid() == userid && matches(type, file)) {
				mine.add(file);
			}
		}
		FilesRpc rpc = new FilesRpc();
		rpc.setDatas(page(mine, size, page, true));
		return rpc;
	}

	@Override
	public synchronized FilesRpc pageByAllNew(int type, int size, int page) {
		List<Files> all = new ArrayList<Files>();
		for (Files file : files) {
			if (matches(type, file)) {
				all.add(file);
			}
		}
		FilesRpc rpc = new FilesRpc();
		rpc.setDatas(page(all, size, page, true));
		return rpc;
	}

	/** Type 0 is every file, type 1 the files with a picture. */
	private static boolean matches(int type, Files file) {
		return type != 1 || (file.getPicurl() != null && file.getPicurl().length() > 0);
	}

	@Override
	public synchronized RpcSerializable deleteByid(int id) {
		for (int i = 0; i < files.size(); i++) {
			if (files.get(i).getId() == id) {
				files.remove(i);
				return answer(0);
			}
		}
		return answer(-1);
	}
}
