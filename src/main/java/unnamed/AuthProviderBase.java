package unnamed;

import android.content.Context;

import com.branevan.game.business.config.CommonConfig;
import com.branevan.game.data.net.RequestNetData;

import java.net.URL;
import java.net.URLEncoder;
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
        kotlin.Pair<Integer, String> reply = RequestNetData.send(target, buildBody());
        return new ShareResult(reply.getFirst(), processResponse(request, reply.getSecond(), buildExtras()));
    }

    /** Joins a header map and a body map into one JSON text. */
    protected String composeBody(Map<String, String> header, Map<String, String> body) throws JSONException {
        return new JSONObject().put("header", new JSONObject(header)).put("body", new JSONObject(body)).toString();
    }
}
