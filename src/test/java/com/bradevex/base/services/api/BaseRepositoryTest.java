/*
 * Checks how BaseRepository.getData turns a Retrofit call into an ApiResponse, against a local JDK
 * HttpServer whose status code and body each test sets before calling. answer stores the status
 * and body in fields that the server's handler reads, then fetch runs the call and takes the first
 * emitted value. The cases are a Result of 1 or 0 with its Message, a 0 without Message, a 500
 * error, and a stopped server.
 */
package com.bradevex.base.services.api;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** How a server's answer becomes an ApiResponse: its own flag and message, HTTP errors, no server. */
@RunWith(RobolectricTestRunner.class)
public class BaseRepositoryTest {
    interface Api {
        @GET("answer")
        Call<BaseResponse> answer();
    }

    private HttpServer mServer;
    private int mCode;
    private String mBody;

    @Before
    public void start() throws Exception {
        // Port 0 lets the system pick a free port, which is read back through getAddress.
        mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        mServer.createContext("/", ex -> {
            // The handler reads mCode and mBody only when a request arrives, so answer sets them
            // before fetching.
            byte[] body = mBody.getBytes(StandardCharsets.UTF_8);
            // A non-zero length is sent as Content-Length, so the client reads exactly these
            // bytes.
            ex.sendResponseHeaders(mCode, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        mServer.start();
    }

    @After
    public void stop() {
        mServer.stop(0);
    }

    private ApiResponse fetch(int port) {
        Api api = new Retrofit.Builder().baseUrl("http://127.0.0.1:" + port + "/")
                .addConverterFactory(GsonConverterFactory.create()).build().create(Api.class);
        // blockingFirst waits on the test thread for the first ApiResponse, so each assertion sees
        // a finished result.
        return new BaseRepository().getData(api.answer()).blockingFirst();
    }

    private ApiResponse answer(int code, String body) {
        mCode = code;
        mBody = body;
        return fetch(mServer.getAddress().getPort());
    }

    @Test
    public void theServersFlagDecidesAndItsMessageIsKept() {
        ApiResponse ok = answer(200, "{\"Result\":1,\"Message\":\"Thành công\"}");
        assertTrue(ok.isSuccess());
        assertEquals("Thành công", ok.getMessage());

        ApiResponse refused = answer(200, "{\"Result\":0,\"Message\":\"Sai mật khẩu\"}");
        assertFalse(refused.isSuccess());
        assertEquals("Sai mật khẩu", refused.getMessage());
    }

    @Test
    public void aFailureWithoutMessageOrAnHttpErrorGivesTheDataMessage() {
        assertEquals("Có lỗi trong quá trình xử lý dữ liệu", answer(200, "{\"Result\":0}").getMessage());
        ApiResponse httpError = answer(500, "oops");
        assertFalse(httpError.isSuccess());
        assertEquals("Có lỗi trong quá trình xử lý dữ liệu", httpError.getMessage());
    }

    @Test
    public void anUnreachableServerGivesTheConnectionMessage() {
        int port = mServer.getAddress().getPort();
        // Fetching the old port after the stop makes the connection itself fail.
        mServer.stop(0);
        ApiResponse response = fetch(port);
        assertFalse(response.isSuccess());
        assertEquals("Có lỗi trong quá trình kết nối đến server", response.getMessage());
    }
}
