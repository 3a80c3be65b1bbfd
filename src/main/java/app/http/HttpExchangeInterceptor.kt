/*
 * Sends one HTTP request through the exchange's codec and reads back the response. The request
 * headers go out first. A body, if allowed, follows, with an optional "Expect: 100-continue" step.
 * The request is finished, and then response headers are read past interim codes and the body is
 * wrapped. Codec write failures go to exchange.reportFailure before they are rethrown. An
 * IOException while sending is kept only when the exchange reports a premature close, so the
 * server's response can still be read and returned.
 */
package app.http

import app.ads.MultiRoleHandler
import app.http.exchange.ExchangeFinder
import app.http.exchange.RequestBodySink
import app.http.exchange.ResponseBodySource
import app.http.model.HttpInterceptor
import app.http.model.HttpRequestBody
import app.http.model.HttpResponse
import app.http.model.HttpResponseBuilder
import app.http.util.HttpResponses
import app.push.CacheSink
import app.util.DpConverter
import app.caldaza.VideoGenerationUi
import okhttp3.internal.http2.ConnectionShutdownException
import okio.buffer
import java.io.IOException
import java.net.ProtocolException

class HttpExchangeInterceptor(
    private val forWebSocket: Boolean
) : HttpInterceptor {
    override fun intercept(chain: HttpChain): HttpResponse {
        val exchange = chain.exchange as CacheSink
        val exchangeFinder = exchange.finder as ExchangeFinder
        val exchangeCodec = exchange.codec as ExchangeCodec
        val httpRequestBody = chain.request as HttpRequestBody
        val responseBody = httpRequestBody.body
        // Taken before the headers are written and stamped as sentRequestAtMillis on every
        // builder, interim ones included.
        val sentRequestMillis = System.currentTimeMillis()
        var responseBuilder: HttpResponseBuilder? = null
        var exception: IOException? = null
        try {
            try {
                exchangeCodec.writeRequestHeaders(httpRequestBody)
            } catch (e: IOException) {
                // Each codec failure is reported to the exchange before being rethrown; the same
                // pattern is used when flushing, finishing and opening the response body.
                exchange.reportFailure(e)
                throw e
            }
            if (DpConverter.permitsRequestBody(httpRequestBody.method) && responseBody != null) {
                // With "Expect: 100-continue" the headers are flushed and response headers are
                // read early with true; a null builder means the body is sent, a non-null one
                // means the server already answered.
                if ("100-continue".equals(
                        httpRequestBody.headers.get("Expect"),
                        ignoreCase = true
                    )
                ) {
                    try {
                        exchangeCodec.flushRequest()
                    } catch (e: IOException) {
                        exchange.reportFailure(e)
                        throw e
                    }
                    responseBuilder = exchange.readResponseHeaders(true)
                }
                if (responseBuilder == null) {
                    val contentLength = httpRequestBody.body!!.contentLength()
                    val createRequestBody = exchangeCodec.createRequestBody(
                        httpRequestBody,
                        contentLength
                    )
                    val sink = RequestBodySink(exchange, createRequestBody, contentLength)
                    val originalRequestBody = sink.buffer()
                    responseBody.writeTo(originalRequestBody)
                    // Closing the buffered RequestBodySink flushes the buffered bytes into the
                    // codec's sink and ends the body.
                    originalRequestBody.close()
                } else {
                    // The server answered before the body was sent, so the body is skipped; a
                    // connection with no http2Connection also gets noNewExchanges.
                    exchangeFinder.release(exchange, true, false, null)
                    val isNotMultiplexed =
                        exchange.connection().http2Connection == null
                    if (isNotMultiplexed) {
                        exchangeCodec.connection().noNewExchanges()
                    }
                }
            } else {
                exchangeFinder.release(exchange, true, false, null)
            }
            try {
                exchangeCodec.finishRequest()
            } catch (e3: IOException) {
                exchange.reportFailure(e3)
                throw e3
            }
        } catch (e4: IOException) {
            // ConnectionShutdownException and any failure without a premature close propagate at
            // once; otherwise the error is saved and the response is still read.
            if (e4 is ConnectionShutdownException) {
                throw e4
            }
            if (!exchange.isPrematureClose) {
                throw e4
            }
            exception = e4
        }
        try {
            // Reuses the builder from the 100-continue step; otherwise reads headers with false
            // and assumes a non-null result.
            var responseBuilder2 = responseBuilder ?: exchange.readResponseHeaders(false)!!
            responseBuilder2.request = httpRequestBody
            responseBuilder2.protocol = exchange.connection().protocol
            responseBuilder2.sentRequestAtMillis = sentRequestMillis
            responseBuilder2.receivedResponseAtMillis = System.currentTimeMillis()

            var build = responseBuilder2.build()
            var code = build.code

            // Interim codes 100 and 102 to 199 are skipped by reading the next headers; 101 is
            // left for the upgrade check. Example: 100 then 200 loops once and ends with code 200.
            while (code == 100 || code in 102..199) {
                responseBuilder2 = exchange.readResponseHeaders(false)!!
                responseBuilder2.request = httpRequestBody
                responseBuilder2.protocol = exchange.connection().protocol
                responseBuilder2.sentRequestAtMillis = sentRequestMillis
                responseBuilder2.receivedResponseAtMillis = System.currentTimeMillis()
                build = responseBuilder2.build()
                code = build.code
            }

            val httpResponse: HttpResponse
            // A 101 on a WebSocket exchange goes through HttpResponses.prepareUpgrade without
            // wrapping the body.
            if (forWebSocket && code == 101) {
                httpResponse = HttpResponses.prepareUpgrade(build)
            } else {
                val wrappedBody = try {
                    val header = build.headers.get("Content-Type")
                    val contentLength = exchangeCodec.reportedContentLength(build)
                    val source = exchangeCodec.openResponseBody(build)
                    ResponseBody(
                        header,
                        contentLength,
                        ResponseBodySource(exchange, source, contentLength).buffer()
                    )
                } catch (e6: IOException) {
                    exchange.reportFailure(e6)
                    throw e6
                }
                val builder = build.newBuilder()
                builder.body = wrappedBody
                builder.networkResponse = MultiRoleHandler(7)
                httpResponse = builder.build()
            }

            // "Connection: close" in either the request or the response stops new exchanges on
            // this connection.
            if ("close".equals(
                    httpResponse.request.headers
                        .get(
                            "Connection"
                        ),
                    ignoreCase = true
                ) ||
                "close".equals(
                    httpResponse.headers.get("Connection"), ignoreCase = true
                )
            ) {
                exchangeCodec.connection().noNewExchanges()
            }
            // Example: 204 with Content-Length 10 throws; a length of 0 or -1 passes.
            if ((code == 204 || code == 205) && httpResponse.body.contentLength() > 0) {
                throw ProtocolException("HTTP $code had non-zero Content-Length: ${httpResponse.body.contentLength()}")
            }
            return httpResponse
        } catch (e5: IOException) {
            // If sending had failed earlier, that saved exception is thrown after being passed
            // with e5 to addSuppressedException; otherwise e5 is thrown.
            exception?.let { exception2 ->
                VideoGenerationUi.addSuppressedException(
                    exception2,
                    e5
                )
                throw exception2
            }
            throw e5
        }
    }
}
