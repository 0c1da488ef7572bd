/*
 * Stand-in for Umeng's share SDK (com.umeng.socialize), which is not served: the listener of the
 * platform-info call. No sign-in service is rebuilt.
 */
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public interface UMAuthListener {
    void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data);

    void onError(SHARE_MEDIA platform, int action, Throwable t);
}
