package unnamed;

import android.content.Context;

import com.branevan.game.business.config.CommonConfig;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class AuthProviderBase {
    public abstract ShareResult authorize(ShareRequest request, Context context, String applicationId) throws Throwable;

    public abstract Map<String, String> buildParams(boolean encrypt, String applicationId);

    public abstract String buildBody() throws JSONException;

    public abstract JSONObject buildExtras() throws JSONException;

    public abstract String processResponse(ShareRequest request, String str, JSONObject accessToken);

    /** Posts buildBody() with the query of buildParams() to the sign-in server, url resolved against it. */
    protected ShareResult sendRequest(ShareRequest request, Context context, String applicationId, String url,
                                      boolean encrypt) throws Throwable {
        StringBuilder query = new StringBuilder();
        for (Map.Entry<String, String> e : buildParams(encrypt, applicationId).entrySet()) {
            if (query.length() > 0) query.append('&');
            query.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(e.getValue(), "UTF-8"));
        }
        URL target = new URL(new URL(CommonConfig.INSTANCE.getServerUrl()), url + "?" + query);
        HttpURLConnection conn = (HttpURLConnection) target.openConnection();
        try {
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream os = conn.getOutputStream()) {
                os.write(buildBody().getBytes(StandardCharsets.UTF_8));
            }
            int status = conn.getResponseCode();
            InputStream in = status >= 400 ? conn.getErrorStream() : conn.getInputStream();
            String reply = in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
            return new ShareResult(status, processResponse(request, reply, buildExtras()));
        } finally {
            conn.disconnect();
        }
    }

    /** Joins a header map and a body map into one JSON text. */
    protected String composeBody(Map<String, String> header, Map<String, String> body) throws JSONException {
        return new JSONObject().put("header", new JSONObject(header)).put("body", new JSONObject(body)).toString();
    }
}
