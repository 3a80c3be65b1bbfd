/*
 * Forwards each call on down the interceptor chain unchanged, passing on the session's request
 * cast to HttpRequestBody.
 */
package api.adapter;

import http.Session2;

import net.CallInterceptor;
import net.HttpRequestBody;
import net.HttpResponse;

public final class ApiCallAdapter implements CallInterceptor {
    @Override
    public final HttpResponse process(Session2 session) {
        return session.proceed((HttpRequestBody) session.request);
    }
}
