/*
 * Supplies the pieces of one authorization request on top of AuthProviderBase. authorize hands the
 * request, context and application id to the inherited sendRequest. The other overrides return the
 * query parameters, a JSON body built from a header map and a body map, no extras, and the
 * response text unchanged.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AuthRequest extends AuthProviderBase {
    /**
     * Public name of the single entry that buildBody puts in its body map, so the same key is
     * reachable from outside this class.
     */
    public static final String KEY = StringDecoder.decode("");

    @Override
    public ShareResult authorize(ShareRequest request, Context context, final String applicationId) throws Throwable {
        // The decoded string and the final true go to sendRequest as fixed arguments on every
        // call; what they select is up to the base class.
        return sendRequest(request, context, applicationId, StringDecoder.decode(""), true);
    }

    @Override
    public Map<String, String> buildParams(boolean encrypt, String applicationId) {
        Map<String, String> params = new HashMap<>();
        // String.valueOf stores the flag as the text "true" or "false", since every map value must
        // be a String.
        params.put(StringDecoder.decode(""), String.valueOf(encrypt));
        params.put(StringDecoder.decode(""), StringDecoder.decode(""));
        params.put(StringDecoder.decode(""), StringDecoder.decode(""));
        return params;
    }

    @Override
    public String buildBody() throws JSONException {
        HashMap<String, String> header = new HashMap<>();
        header.put(StringDecoder.decode(""), StringDecoder.decode(""));
        header.put(StringDecoder.decode(""), StringDecoder.decode(""));
        HashMap<String, String> body = new HashMap<>();
        body.put(KEY, StringDecoder.decode(""));
        // The header and body maps are built fresh on each call and handed to the inherited
        // composeBody, which produces the returned text.
        return composeBody(header, body);
    }

    @Override
    public JSONObject buildExtras() throws JSONException {
        // No extra JSON is supplied, so any caller of buildExtras must handle null.
        return null;
    }

    @Override
    public String processResponse(ShareRequest request, String str, JSONObject accessToken) {
        // The response text is returned as received; the request and the accessToken object are
        // not read.
        return str;
    }
}
