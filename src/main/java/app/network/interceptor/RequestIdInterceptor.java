/*
 * Adds headers to each outgoing OkHttp request and checks that successful responses echo the
 * request id back. Each call sets a JSON content type, the process-wide session id from SessionId
 * and a fresh request id, then passes the request down the chain. A successful response whose
 * Request-Id header differs from the id sent is closed and replaced by a synthetic 500 with no
 * body whose message carries both ids. Unsuccessful responses are returned unchecked. The one
 * shared instance holds no state between calls.
 */
package app.network.interceptor;

import java.io.IOException;
import java.util.Objects;
import java.util.UUID;

import app.network.session.SessionId;

import okhttp3.Interceptor;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

public final class RequestIdInterceptor implements Interceptor {
    public static final RequestIdInterceptor INSTANCE = new RequestIdInterceptor();

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        // A random UUID with its four hyphens removed leaves a 32-character hex id.
        String requestId = UUID.randomUUID().toString().replace("-", "");

        Request request = chain.request();
        Request newRequest = request.newBuilder()
                .header("Content-Type", "application/json")
                .header("Session", SessionId.sessionId)
                .header("Request-Id", requestId)
                .method(request.method(), request.body())
                .build();

        Response response = chain.proceed(newRequest);
        if (response.isSuccessful()) {
            // The server must echo the request id back; otherwise the response is treated as an error.
            String headerRequestId = response.header("Request-Id");
            if (!Objects.equals(headerRequestId, requestId)) {
                // The synthetic 500 has no body and replaces the server response, which is closed.
                response.close();
                response = new Response.Builder()
                        .code(500)
                        .protocol(Protocol.HTTP_2)
                        .message("RequestId doesn't match, actual: " + headerRequestId + " expected: " + requestId)
                        .request(chain.request())
                        .build();
            }
        }
        return response;
    }
}
