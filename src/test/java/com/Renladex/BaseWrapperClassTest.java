/*
 * Robolectric tests that post a login through BaseWrapperClass to the backend started before each
 * test, then check the JSON delivered to the callback. login fills a LoginRequestGS and passes an
 * anonymous BaseWrapperInterface that stores the reply and tag in this test's fields. It then
 * idles the main looper through Backend.await until a reply is stored. A failure stores the
 * Throwable in the same field, so a test's cast to JSONObject then fails at once rather than
 * waiting out the timeout.
 */
package com.Renladex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.teldanor.Backend;
import com.teldanor.Model.Request.LoginRequestGS;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BaseWrapperClassTest {

    /**
     * Null until a callback runs; then holds the JSONObject on success or the Throwable on
     * failure.
     */
    private Object response;
    private String tag;

    @Before
    public void startBackend() throws Exception {
        // Runs before every test and resets the seeded store, so each login sees the same
        // accounts.
        Backend.start();
    }

    private void login(String email, String password) throws Exception {
        LoginRequestGS request = new LoginRequestGS();
        request.setCompany_id("1076");
        request.setEmail(email);
        request.setPassword(password);
        request.setPlatform("android");
        // The tag passed here is returned to onSuccess, which the first test checks.
        new BaseWrapperClass(RuntimeEnvironment.getApplication(), new BaseWrapperInterface() {
            @Override
            public void onSuccess(Object response, String tag) {
                BaseWrapperClassTest.this.response = response;
                BaseWrapperClassTest.this.tag = tag;
            }

            @Override
            public void onFailure(Throwable t) {
                response = t;
            }
        }, "LoginApiResponse").PostLoginData(request);
        // Replies are posted to the main looper, so the test must idle it; await fails after 10 s
        // with no callback.
        Backend.await(() -> response != null);
    }

    @Test
    public void loginThroughTheEncryptedEnvelopeGivesTheUsersRecord() throws Exception {
        login("ann.rider@mail.example", "Secret#1");
        assertEquals("LoginApiResponse", tag);
        JSONObject json = (JSONObject) response;
        assertEquals("success", json.getString("status"));
        assertEquals("Ann", json.getJSONObject("record").getString("first_name"));
        // Only checks that a non-empty session value came back, not its content.
        assertTrue(json.getJSONObject("record").getString("session").length() > 0);
    }

    @Test
    public void wrongPasswordGivesTheErrorStatus() throws Exception {
        login("ann.rider@mail.example", "wrong");
        JSONObject json = (JSONObject) response;
        assertEquals("error", json.getString("status"));
        assertEquals("Invalid email or password.", json.getString("message"));
    }
}
