/*
 * Sends a JSON string as a UTF-8 POST body through HttpURLConnection and returns the whole
 * response body decoded as UTF-8. Any failure, including an HTTP error status, which makes
 * getInputStream throw, is printed and becomes null.
 */
package net.velrelio.component.network.Service;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 以 POST 方式发送 JSON 文本
 */
public class PostService {
	/**
	 * POST 文本（UTF-8，Content-Type application/json），返回响应内容；失败时打印错误并返回 null
	 * @param postUrl
	 * @param json
	 * @return Object
	 */
	public static Object PostJSON(String postUrl, String json) {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(postUrl).openConnection();
			conn.setRequestMethod("POST");
			// Must be set before getOutputStream, which connects and sends the request headers.
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
			// Closing the stream ends the body before the response is read.
			try (OutputStream os = conn.getOutputStream()) {
				os.write(json.getBytes("UTF-8"));
			}
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			try (InputStream is = conn.getInputStream()) {
				byte[] buf = new byte[4096];
				int n;
				while ((n = is.read(buf)) != -1) {
					body.write(buf, 0, n);
				}
			}
			conn.disconnect();
			return body.toString("UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
			System.out.println("POST 请求失败: " + e.getMessage());
			return null;
		}
	}
}
