/*
 * Manual run rather than a check: it asserts nothing and only prints login's result, so its
 * outcome is read from the console.
 */
package org.cocos2dx.javascript.wxapp;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// Plays the game's scripts: init(-Dappid), login, resp(-Dcode).
@RunWith(RobolectricTestRunner.class)
public class Example {
    @Test
    public void run() {
        Robolectric.setupActivity(AppActivity.class);
        // If the appid property is unset, System.getProperty passes null here.
        wxappinit.init(System.getProperty("appid"), "");
        System.out.println("login: " + wxappinit.login());
        wxappinit.resp(System.getProperty("code"));
    }
}
