/*
 * Serves the app's portal requests over HTTPS on port 443 from data held in memory. reset reloads
 * that data from a tab-separated file, one row per line with its kind in the first field, and the
 * tests change the public fields between requests. handle decodes each form body and chooses the
 * reply by path under /onlineexam/; question images are read from an images folder beside the data
 * file. Replies are either a "~@~"-joined status and payload or hand-built JSON. Results are keyed
 * by a counting id and have null marks until submit grades them, which is how upload, submit and
 * history tell open exams from finished ones.
 */
package portal;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the school's exam portal, which can't be had here: an HTTPS server (JDK only) on
 * 127.0.0.1:443 that answers every path the app uses under /onlineexam/, for both portal hosts,
 * from the data in stubs/portal-data.txt and from what it is sent. It checks logins, lists a class's
 * exams, opens a result when an exam's questions are fetched, keeps uploaded answer photos, grades
 * the submitted answers and answers the result history from the results it holds.
 * Alone: java stubs/portal/ExamPortal.java stubs/portal-data.txt KEYSTORE.p12 PASSWORD
 */
public class ExamPortal {
	private static ExamPortal running;

	public final Path data;
	public int version;
	public String contactNo;
	public String terms;
	public String policy;
	public final Map<String, String> notices = new HashMap<>();
	public final List<String[]> students = new ArrayList<>();
	public final List<String[]> exams = new ArrayList<>();
	public final List<String[]> questions = new ArrayList<>();
	/** Opened results: result id -> {user_id, exam_id, marks or null while open}. */
	public final Map<String, String[]> results = new LinkedHashMap<>();
	/** Uploaded answer photos: "result_id/q_id" -> image bytes. */
	public final Map<String, byte[]> uploads = new HashMap<>();

	public ExamPortal(Path data) throws IOException {
		this.data = data;
		reset();
	}

	/** Starts the stand-in once per JVM, from the system properties the build sets, and resets its data. */
	public static synchronized ExamPortal start() throws Exception {
		if (running == null) {
			running = new ExamPortal(Paths.get(System.getProperty("portal.data")));
			running.listen(System.getProperty("portal.keystore"), System.getProperty("portal.password"));
		}
		running.reset();
		return running;
	}

	public static void main(String[] args) throws Exception {
		new ExamPortal(Paths.get(args[0])).listen(args[1], args[2]);
		System.out.println("exam portal stand-in on https://127.0.0.1:443/onlineexam/");
	}

	public synchronized void reset() throws IOException {
		notices.clear();
		students.clear();
		exams.clear();
		questions.clear();
		results.clear();
		uploads.clear();
		for (String line : Files.readAllLines(data, StandardCharsets.UTF_8)) {
			String[] f = line.split("\t");
			switch (f[0]) {
			case "version": version = Integer.parseInt(f[1]); break;
			case "contact_no": contactNo = f[1]; break;
			case "terms": terms = f[1]; break;
			case "policy": policy = f[1]; break;
			case "notice": notices.put(f[1], f[2]); break;
			case "student": students.add(f); break;
			case "exam": exams.add(f); break;
			case "question": questions.add(f); break;
			default: break;
			}
		}
	}

	public void listen(String keystore, String password) throws Exception {
		KeyStore keys = KeyStore.getInstance("PKCS12");
		try (FileInputStream in = new FileInputStream(keystore)) {
			keys.load(in, password.toCharArray());
		}
		KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		factory.init(keys, password.toCharArray());
		SSLContext ssl = SSLContext.getInstance("TLS");
		ssl.init(factory.getKeyManagers(), null, null);
		HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
		server.setHttpsConfigurator(new HttpsConfigurator(ssl));
		server.createContext("/onlineexam/", this::handle);
		server.start();
	}

	private void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath().substring("/onlineexam/".length());
		Map<String, String> form = parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
		int status = 200;
		String type = "text/html; charset=utf-8";
		byte[] body;
		synchronized (this) {
			String reply;
			if (path.startsWith("assets/images/question/")) {
				Path image = data.resolveSibling("images").resolve(Paths.get(path).getFileName());
				if (Files.exists(image)) {
					send(exchange, 200, "image/png", Files.readAllBytes(image));
				} else {
					send(exchange, 404, type, "not found".getBytes(StandardCharsets.UTF_8));
				}
				return;
			}
			switch (path) {
			case "Android/login_student":
				String[] student = find(students, 1, form.get("contact"));
				if (student == null) {
					reply = "error";
				} else if (!student[2].equals(form.get("password"))) {
					status = 400;
					reply = "Wrong password for " + student[1];
				} else {
					reply = "[" + object("stu_id", student[3], "school_id", student[4], "class", student[5],
							"stu_name", student[6], "school_name", student[7], "scholar_no", student[8],
							"course_name", student[9], "enroll_prefix", student[10], "mobile", student[11]) + "]";
				}
				break;
			case "Android/dashboard_student":
				reply = dashboard(form);
				break;
			case "Android/exam_avablieable":
				reply = examDetails(form);
				break;
			case "Android/get_all_question_for_exam":
				reply = openExam(form);
				break;
			case "Android/upload_answer_image":
				reply = upload(form);
				type = "application/json";
				break;
			case "Android/submit_exam":
				reply = submit(form);
				break;
			case "Android/result_history":
				reply = history(form);
				break;
			case "Android/terms_conditions":
				reply = terms;
				break;
			case "Android/privacy_policy":
				reply = policy;
				break;
			default:
				status = 404;
				reply = "not found";
			}
			body = reply.getBytes(StandardCharsets.UTF_8);
		}
		send(exchange, status, type, body);
	}

	private String dashboard(Map<String, String> form) {
		String userId = form.getOrDefault("user_id", "");
		if (userId.isEmpty()) {
			return "[]";
		}
		String[] student = find(students, 3, userId);
		String classId = student == null ? "" : student[5];
		StringBuilder available = new StringBuilder();
		for (String[] exam : exams) {
			if (exam[2].equals(classId)) {
				available.append(available.length() == 0 ? "" : ",").append(object("quiz_id", exam[1], "subject_name", exam[5]));
			}
		}
		int checkVersion = Integer.parseInt(form.getOrDefault("checkversion", "0"));
		return "[{" + pairs("app_version", checkVersion < version ? "0" : "1", "contact_no", contactNo,
				"logout_section", student == null ? "1" : "0", "any_information", notices.getOrDefault(classId, ""))
				+ ",\"exam_available\":[" + available + "]}]";
	}

	private String examDetails(Map<String, String> form) {
		String[] exam = find(exams, 1, form.get("quiz_id"));
		if (exam == null || !exam[2].equals(form.get("class_id"))) {
			return "1~@~No such exam for your class";
		}
		if (submitted(form.get("user_id"), exam[3])) {
			return "1~@~You have already submitted this exam";
		}
		return String.join("~@~", "0", exam[4], exam[5], exam[6], exam[7], exam[8], exam[3]);
	}

	private String openExam(Map<String, String> form) {
		String[] exam = find(exams, 3, form.get("exam_id"));
		if (exam == null || find(students, 3, form.get("user_id")) == null) {
			return "1~@~No such exam";
		}
		if (submitted(form.get("user_id"), exam[3])) {
			return "1~@~You have already submitted this exam";
		}
		StringBuilder list = new StringBuilder();
		for (String[] q : questions) {
			if (q[1].equals(exam[3])) {
				list.append(list.length() == 0 ? "" : ",").append(object("examname", exam[4], "marks", exam[8],
						"time_limit", String.valueOf(Integer.parseInt(exam[6]) * 60), "id", q[2], "question", q[3],
						"question_image", q[4], "op1", q[5], "op2", q[6], "op3", q[7], "op4", q[8], "opimg1", q[9],
						"opimg2", q[10], "opimg3", q[11], "opimg4", q[12], "option_descriptive", q[13],
						"correct_ans", q[14], "ques_marks", q[15]));
			}
		}
		String resultId = String.valueOf(results.size() + 1);
		results.put(resultId, new String[] { form.get("user_id"), exam[3], null });
		return "0~@~[" + list + "]~@~" + resultId;
	}

	private String upload(Map<String, String> form) {
		String[] result = results.get(form.get("result_id"));
		if (result == null || result[2] != null || !result[0].equals(form.get("user_id"))) {
			return object("message", "No open exam for this answer");
		}
		uploads.put(form.get("result_id") + "/" + form.get("q_id"), Base64.getMimeDecoder().decode(form.get("image")));
		return object("message", "Answer image uploaded");
	}

	private String submit(Map<String, String> form) {
		String[] result = results.get(form.get("result_id"));
		if (result == null || !result[0].equals(form.get("user_id")) || !result[1].equals(form.get("exam_id"))) {
			return "1~@~No such exam";
		}
		if (result[2] != null) {
			return "1~@~You have already submitted this exam";
		}
		Map<String, String> answers = new HashMap<>();
		Matcher answer = Pattern.compile("\\{([^}]*)\\}").matcher(form.getOrDefault("answers", ""));
		while (answer.find()) {
			answers.put(field(answer.group(1), "q_id"), field(answer.group(1), "ans"));
		}
		int marks = 0;
		for (String[] q : questions) {
			// A photo answer (option type "2") is marked by a teacher, not here.
			if (q[1].equals(result[1]) && !q[13].equals("2") && q[14].equals(answers.get(q[2]))) {
				marks += Integer.parseInt(q[15]);
			}
		}
		result[2] = String.valueOf(marks);
		return "0~@~Exam submitted, you got " + marks + " of " + find(exams, 3, result[1])[8] + " marks";
	}

	private String history(Map<String, String> form) {
		String[] student = find(students, 3, form.get("user_id"));
		StringBuilder list = new StringBuilder();
		for (String[] result : results.values()) {
			if (student != null && result[0].equals(student[3]) && result[2] != null) {
				String[] exam = find(exams, 3, result[1]);
				list.append(list.length() == 0 ? "" : ",").append(object("examname", exam[4], "course_name", student[9],
						"subject_name", exam[5], "total_marks", exam[8], "admin_declear", "Declared", "get_marks", result[2]));
			}
		}
		return list.length() == 0 ? "1~@~No result found" : "0~@~[" + list + "]~@~" + form.get("user_id");
	}

	private boolean submitted(String userId, String examId) {
		for (String[] result : results.values()) {
			if (result[0].equals(userId) && result[1].equals(examId) && result[2] != null) {
				return true;
			}
		}
		return false;
	}

	private static String[] find(List<String[]> rows, int column, String value) {
		for (String[] row : rows) {
			if (row[column].equals(value)) {
				return row;
			}
		}
		return null;
	}

	private static String field(String object, String name) {
		Matcher m = Pattern.compile("\"" + name + "\"\\s*:\\s*\"([^\"]*)\"").matcher(object);
		return m.find() ? m.group(1) : null;
	}

	private static Map<String, String> parseForm(String body) {
		Map<String, String> form = new HashMap<>();
		for (String pair : body.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
						URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
			}
		}
		return form;
	}

	private static String object(String... keysAndValues) {
		return "{" + pairs(keysAndValues) + "}";
	}

	private static String pairs(String... keysAndValues) {
		StringBuilder json = new StringBuilder();
		for (int i = 0; i < keysAndValues.length; i += 2) {
			json.append(i == 0 ? "" : ",").append(quote(keysAndValues[i])).append(':').append(quote(keysAndValues[i + 1]));
		}
		return json.toString();
	}

	private static String quote(String s) {
		return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
	}

	private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}
}
