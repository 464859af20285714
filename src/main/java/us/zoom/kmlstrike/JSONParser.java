package us.zoom.kmlstrike;

import android.util.Log;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;
import java.util.Scanner;

import org.apache.http.NameValuePair;
import org.json.JSONObject;

public class JSONParser {

	/**
	 * Sends the params form-encoded with the given method and parses the reply's body. Any
	 * failure (I/O, an HTTP error, a body that is not JSON) is logged and gives an empty object.
	 */
	public JSONObject makeHttpRequest(String url, String method, List<NameValuePair> params) {
		try {
			StringBuilder body = new StringBuilder();
			for (NameValuePair param : params) {
				if (body.length() > 0) {
					body.append('&');
				}
				body.append(URLEncoder.encode(param.getName(), "UTF-8")).append('=').append(URLEncoder.encode(param.getValue(), "UTF-8"));
			}
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setRequestMethod(method);
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			conn.setDoOutput(true);
			OutputStream out = conn.getOutputStream();
			out.write(body.toString().getBytes("UTF-8"));
			out.close();
			InputStream in = conn.getInputStream();
			Scanner reply = new Scanner(in, "UTF-8").useDelimiter("\\A");
			JSONObject json = new JSONObject(reply.hasNext() ? reply.next() : "");
			in.close();
			return json;
		} catch (Exception e) {
			Log.e("JSONParser", "Request to " + url + " failed", e);
			return new JSONObject();
		}
	}
}
