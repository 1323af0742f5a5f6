package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A local stand-in for the app's own server (sign-in and billing), which can't be had: members are
 * kept in memory only. Paths as the app names them: /app/member/registerMember, /app/member/login,
 * /app/member/delete, /app/member/getVipFlag, /app/pay/unifiedOrder. Replies are JSON with "code"
 * (0 success) and "msg", plus "token"/"phone" (login), "vipFlag" (getVipFlag), "paid" (unifiedOrder).
 * No order is ever paid here; getVipFlag answers 1 only for a member that a test marked paid.
 * The app is pointed at it with the system property watermakercam.server=http://127.0.0.1:PORT.
 * Run: java stubs/server/AppServer.java PORT
 */
public final class AppServer {
    private static final Map<String, String> passwords = new ConcurrentHashMap<>();
    private static final Map<String, String> tokens = new ConcurrentHashMap<>();
    private static final Set<String> paid = ConcurrentHashMap.newKeySet();
    private static final Map<String, String> lastBodies = new ConcurrentHashMap<>();

    private AppServer() {
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("AppServer on http://127.0.0.1:" + server.getAddress().getPort());
    }

    /** Starts on 127.0.0.1; port 0 takes a free one (read it from getAddress()). */
    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        // --- the app's member and order paths ---
        server.createContext("/app/member/registerMember", handler(AppServer::register));
        server.createContext("/app/member/login", handler(AppServer::login));
        server.createContext("/app/member/delete", handler(AppServer::delete));
        server.createContext("/app/member/getVipFlag", handler(AppServer::vipFlag));
        server.createContext("/app/pay/unifiedOrder", handler(AppServer::unifiedOrder));
        // --- end of the app's member and order paths ---
        // --- the licence-plate OCR path ---
        server.createContext("/rest/2.0/ocr/v1/license_plate", handler(AppServer::licensePlate));
        // --- end of the licence-plate OCR path ---
        server.start();
        return server;
    }

    /** A test's own record that this member has paid; nothing in the app can set it. */
    public static void markPaid(String phone) {
        paid.add(phone);
    }

    /** The last request body received on the path, or null. */
    public static String lastBody(String path) {
        return lastBodies.get(path);
    }

    private static String register(String body, HttpExchange exchange) {
        String phone = field(body, "phone");
        if (phone.isEmpty() || passwords.putIfAbsent(phone, field(body, "password")) != null) {
            return reply(1, "该手机号已注册", "");
        }
        return reply(0, "注册成功", "");
    }

    private static String login(String body, HttpExchange exchange) {
        String phone = field(body, "phone");
        String password = passwords.get(phone);
        if (password == null || !password.equals(field(body, "password"))) {
            return reply(1, "手机号或密码错误", "");
        }
        String token = UUID.randomUUID().toString();
        tokens.put(token, phone);
        return reply(0, "登录成功", ",\"token\":\"" + token + "\",\"phone\":\"" + phone + "\"");
    }

    private static String delete(String body, HttpExchange exchange) {
        String token = exchange.getRequestHeaders().getFirst("token");
        String phone = token == null ? null : tokens.get(token);
        if (phone == null) {
            return reply(1, "未登录", "");
        }
        passwords.remove(phone);
        paid.remove(phone);
        tokens.values().removeIf(phone::equals);
        return reply(0, "账户已注销", "");
    }

    private static String vipFlag(String body, HttpExchange exchange) {
        return reply(0, "ok", ",\"vipFlag\":" + (paid.contains(field(body, "phone")) ? 1 : 0));
    }

    private static String unifiedOrder(String body, HttpExchange exchange) {
        return reply(0, "订单未支付", ",\"paid\":false");
    }

    // --- licence-plate OCR: the answer is read from the uploaded image ---

    /**
     * Stands in for the OCR's license_plate: the form field "image" is the URL-encoded Base64 of a
     * JPEG whose comment (COM, 0xFFFE) segment reads "<number> <color>", e.g. "湘A12345 yellow".
     * That gives words_result.number / words_result.color; no such comment gives the OCR's error
     * shape (error_code / error_msg).
     */
    private static String licensePlate(String body, HttpExchange exchange) {
        String comment = null;
        for (String pair : body.split("&")) {
            if (pair.startsWith("image=")) {
                try {
                    byte[] jpeg = java.util.Base64.getMimeDecoder().decode(
                            java.net.URLDecoder.decode(pair.substring(6), StandardCharsets.UTF_8));
                    comment = jpegComment(jpeg);
                } catch (IllegalArgumentException e) {
                    return "{\"error_code\":216201,\"error_msg\":\"image format error\"}";
                }
            }
        }
        String[] parts = comment == null ? new String[0] : comment.trim().split("\\s+");
        if (parts.length < 2) {
            return "{\"error_code\":282102,\"error_msg\":\"target detect error\"}";
        }
        return "{\"log_id\":" + System.nanoTime() + ",\"words_result\":{\"color\":\"" + parts[1]
                + "\",\"number\":\"" + parts[0] + "\"}}";
    }

    /** The text of a JPEG's first COM segment, or null. */
    private static String jpegComment(byte[] jpeg) {
        if (jpeg.length < 2 || (jpeg[0] & 0xFF) != 0xFF || (jpeg[1] & 0xFF) != 0xD8) {
            return null;
        }
        int i = 2;
        while (i + 4 <= jpeg.length && (jpeg[i] & 0xFF) == 0xFF) {
            int marker = jpeg[i + 1] & 0xFF;
            int length = ((jpeg[i + 2] & 0xFF) << 8) | (jpeg[i + 3] & 0xFF);
            if (marker == 0xFE && i + 2 + length <= jpeg.length) {
                return new String(jpeg, i + 4, length - 2, StandardCharsets.UTF_8);
            }
            if (marker == 0xDA || marker == 0xD9) {
                break;
            }
            i += 2 + length;
        }
        return null;
    }

    // --- end of licence-plate OCR ---

    private interface Route {
        String answer(String body, HttpExchange exchange);
    }

    private static HttpHandler handler(Route route) {
        return exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            lastBodies.put(exchange.getHttpContext().getPath(), body);
            byte[] answer = route.answer(body, exchange).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        };
    }

    private static String reply(int code, String msg, String extra) {
        return "{\"code\":" + code + ",\"msg\":\"" + msg + "\"" + extra + "}";
    }

    /** A string or number field of a flat JSON object, "" when absent. */
    private static String field(String json, String name) {
        Matcher m = Pattern.compile("\"" + name + "\"\\s*:\\s*(\"([^\"]*)\"|[-0-9.]+)").matcher(json);
        return !m.find() ? "" : m.group(2) != null ? m.group(2) : m.group(1);
    }
}
