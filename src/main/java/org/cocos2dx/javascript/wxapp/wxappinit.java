/*
 * Bridges WeChat login between the Cocos2d-x JavaScript layer and the WeChat OpenSDK. init must
 * run before login, because it creates the shared static api that login dereferences. login queues
 * an authorization request on the GL thread. resp passes the returned code back to JavaScript by
 * evaluating a _wxappLoginResp call on that same thread.
 */
package org.cocos2dx.javascript.wxapp;

import android.util.Log;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class wxappinit {
    public static String Tag="WXAppTag";

    public static IWXAPI api;
    public static String appid="WX_APP_ID_PLACEHOLDER";
    public static String appSecret="";
    public static void init(String _appid,String _appSecret){
        appid=_appid;
        appSecret=_appSecret;
        Log.d("wxtestLog","-----appid"+_appid);
        api = WXAPIFactory.createWXAPI(AppActivity.instant, _appid, false);
    }

    public static boolean login(){
        // True means only that the request was queued, not that login succeeded; without WeChat
        // installed, a toast is shown and false is returned.
        if (api.isWXAppInstalled()) {
            AppActivity.instant.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    Log.d("wxtestLog","-----000012");
                    SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    req.state = "wechat_sdk_demo_test";
                    api.sendReq(req);
                }
            });
            return true;
        }else{
            Toast.makeText(AppActivity.instant,"登录失败,用户没有安装微信,",Toast.LENGTH_SHORT).show();
        }
        return false;
    }

    public static void resp(final String code){
        Log.d("wxtestLog","-----resp00000:"+code);
        // Escape the code so it stays inside the JS string literal
        final String escapedCode = code == null ? null : code.replace("\\","\\\\").replace("\"","\\\"")
                .replace("\n","\\n").replace("\r","\\r");
        AppActivity.instant.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Log.d("wxtestLog","-----resp000001");
                // A null code is formatted as the text null inside the quotes, so JavaScript
                // receives the string "null" rather than a null value.
                Cocos2dxJavascriptJavaBridge.evalString(String.format("_wxappLoginResp(\"%s\")",escapedCode));
            }
        });
    }
}
