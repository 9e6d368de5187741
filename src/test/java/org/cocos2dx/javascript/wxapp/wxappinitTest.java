/*
 * Robolectric checks that login fails with a toast until com.tencent.mm is installed and then
 * starts an activity, and that resp escapes its code for the JS bridge.
 */
package org.cocos2dx.javascript.wxapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class wxappinitTest {
    @Test
    public void loginNeedsWeChat() {
        AppActivity activity = Robolectric.setupActivity(AppActivity.class);
        wxappinit.init("wx1", "");
        assertEquals(false, wxappinit.login());
        assertEquals("登录失败,用户没有安装微信,", ShadowToast.getTextOfLatestToast());
        shadowOf(activity.getPackageManager()).addPackage("com.tencent.mm");
        assertEquals(true, wxappinit.login());
        // Reads the scope extra from the intent that login started.
        assertEquals("snsapi_userinfo", shadowOf(activity).getNextStartedActivity().getStringExtra("_wxapi_sendauth_req_scope"));
    }

    @Test
    public void respEscapesCode() {
        Robolectric.setupActivity(AppActivity.class);
        // Quote, backslash and newline each become a two-character escape inside the quoted call.
        wxappinit.resp("\"\\\n");
        // evalString logs every script under this tag, so entry 0 is the first script sent.
        assertEquals("_wxappLoginResp(\"\\\"\\\\\\n\")", ShadowLog.getLogsForTag("Cocos2dxJavascriptJavaBridge").get(0).msg);
    }
}
