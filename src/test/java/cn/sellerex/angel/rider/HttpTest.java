/*
 * Logs the seeded rider in through HttpHelperUser and checks both ways the login request can end.
 * A right password delivers a LoginInfoBean whose access token matches the token the server holds
 * for that account. A wrong password reaches onError as an ApiException that carries the server's
 * numeric code and a non-empty message. The login helper stores whichever callback fires in the
 * shared one-slot array, and each test reads that slot only after waitFor returns.
 */
package cn.sellerex.angel.rider;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import cn.sellerex.angel.rider.http.exception.retrofitexception.ApiException;
import cn.sellerex.angel.rider.http.httphelper.HttpHelperUser;
import cn.sellerex.angel.rider.ui.bean.LoginInfoBean;
import rx.Subscriber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The HTTP layer against stubs/server: requests, the result envelope and its error codes. */
public class HttpTest extends ServerTest {

    /**
     * A field, not a local, so the anonymous subscriber can write into it. A non-null value is
     * what tells the helper that the request has ended.
     */
    private final Object[] result = new Object[1];

    private void login(String password) throws Exception {
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("tel", "13800000000");
        parameters.put("password", password);
        parameters.put("deviceId", "device");
        HttpHelperUser.getInstance(RuntimeEnvironment.getApplication()).login(new Subscriber<LoginInfoBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                result[0] = e;
            }

            @Override
            public void onNext(LoginInfoBean bean) {
                result[0] = bean;
            }
        }, parameters);
        // Polls until onNext or onError has filled the slot. onCompleted leaves the slot alone, so
        // the slot holds either the bean or the error.
        waitFor(() -> result[0] != null);
    }

    @Test
    public void loginGivesTheAccountsToken() throws Exception {
        login("123456");
        assertEquals(server.account("13800000000").token, ((LoginInfoBean) result[0]).getAccessToken());
    }

    @Test
    public void wrongPasswordEndsInApiExceptionWithServersCode() throws Exception {
        login("654321");
        assertTrue(result[0] instanceof ApiException);
        ApiException e = (ApiException) result[0];
        // Only a lower bound is checked, so any server code at or above it passes. parseInt throws
        // here if the code is not numeric.
        assertTrue(Integer.parseInt(e.getApiCode()) >= 20101000);
        assertTrue(e.getMessage().length() > 0);
    }
}
