// Stand-in for the training server (BuildConfig.url). From the project root: java stubs/TrainingServer.java [port]
import com.sun.net.httpserver.*;

import java.net.*;
import java.nio.file.*;
import java.security.MessageDigest;
import java.util.*;
import java.util.regex.*;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import static java.nio.charset.StandardCharsets.UTF_8;

public class TrainingServer {
    static final List<String[]> users = new ArrayList<>(), records = new ArrayList<>();

    public static void main(String[] args) throws Exception {
        for (String line : Files.readAllLines(Path.of("stubs/training-data.txt")))
            (line.startsWith("user") ? users : records).add(line.split(" "));
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", args.length > 0 ? Integer.parseInt(args[0]) : 8080), 0);
        server.createContext("/", ex -> {
            int code = 200;
            String body;
            try {
                body = answer(ex);
            } catch (Exception e) {
                code = 400;
                body = e.toString();
            }
            byte[] bytes = body.getBytes(UTF_8);
            ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
            ex.sendResponseHeaders(code, bytes.length);
            ex.getResponseBody().write(bytes);
            ex.close();
        });
        server.start();
        System.out.println("port " + server.getAddress().getPort());
    }

    static String answer(HttpExchange ex) throws Exception {
        Map<String, String> q = new HashMap<>();
        for (String pair : (ex.getRequestURI().getRawQuery() + "&" + new String(ex.getRequestBody().readAllBytes(), UTF_8)).split("&")) {
            String[] kv = (pair + "=").split("=", 3);
            q.put(URLDecoder.decode(kv[0], UTF_8), URLDecoder.decode(kv[1], UTF_8));
        }
        if (q.containsKey("param")) {
            // Base64 of the AES (AesUtil's key) of a flat JSON object of strings
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec("sxzjpx@learn2018".getBytes(UTF_8), "AES"));
            Matcher m = Pattern.compile("\"(\\w+)\":\"((?:[^\"\\\\]|\\\\.)*)\"").matcher(new String(cipher.doFinal(Base64.getDecoder().decode(q.get("param"))), UTF_8));
            while (m.find()) q.put(m.group(1), m.group(2).replaceAll("\\\\(.)", "$1"));
        }
        String path = ex.getRequestURI().getPath(), id = q.get("user_id"), name = q.getOrDefault("username", ""), password = q.get("password");
        String[] user = users.stream().filter(u -> u[1].equals(id) || u[2].equals(name)).findFirst().orElse(null);
        switch (path) {
            case "/device/login.do":
                return user == null || !user[3].equals(password) ? "{\"status\":0,\"message\":\"用户名或密码错误\"}"
                        : "{\"status\":1,\"user\":{\"user_id\":" + user[1] + ",\"uuid\":\"" + user[4] + "\"}}";
            case "/device/register.do":
                String msg = !ex.getRequestMethod().equals("POST") ? "" : !(name + " " + password).matches("\\S+ \\S+") ? "帐号密码不能为空"
                        : user != null ? "帐号已存在" : "注册成功，请返回登录";
                if (msg.startsWith("注册成功")) users.add(new String[]{"user", "" + (users.size() + 1), name, password, UUID.randomUUID().toString()});
                return "<p>" + msg + "<form method=post>帐号 <input name=username> 密码 <input name=password type=password> <button>注册</button></form>";
            case "/device/user_record_year.do":
                return "{\"status\":1,\"years\":[" + String.join(",", records.stream().filter(r -> r[1].equals(id)).map(r -> "\"" + r[2] + "\"").distinct().sorted().toList()) + "]}";
            case "/device/user_record.do":
                if (user == null || !HexFormat.of().formatHex(MessageDigest.getInstance("MD5").digest((id + user[4]).getBytes(UTF_8))).equals(q.get("digest")))
                    throw new SecurityException("校验失败");
                return "<table>" + String.join("", records.stream().filter(r -> r[1].equals(id) && r[2].equals(q.get("year")))
                        .map(r -> "<tr><td>" + r[3] + "<td>" + r[4] + "学时").toList()) + "</table>";
        }
        throw new IllegalArgumentException(path);
    }
}
