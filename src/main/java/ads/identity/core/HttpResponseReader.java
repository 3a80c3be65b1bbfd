package ads.identity.core;

import app.voice.Logger;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.util.zip.GZIPInputStream;

/**
 * HttpResponseReader: To read single http response
 */
public abstract class HttpResponseReader {
    private static final String TAG = HttpResponseReader.class.getSimpleName();
    static final Logger logger = new Logger(TAG);

    public static int requestCount = 0;

    /* Reserved parameter keys */
    public static final String[] RESERVED_KEYS = {
            "e",
            "global_properties",
            "referrer_data"
    };

    /**
     * Method to read http response.
     *
     * @param session     Session passed on to the response handler
     * @param handler     Handler that processes the http response.
     * @param timeStart   Time in millisecond which signifies the starting of request
     * @param requestID   Id of the request
     * @param urlCon      HttpURLConnection object to read http request response via normal stream and gzip stream.
     * @return            Result of the response handler.
     */
    public static boolean readResponse(TrackingSession session,
                               ResponseHandler handler, long timeStart, int requestID,
                               HttpURLConnection urlCon) throws IOException {
        urlCon.connect();

        // The response code is read before the body; HttpURLConnection throws IOException from
        // getInputStream for error codes, so the handler only receives non-error responses.
        final int responseCode = urlCon.getResponseCode();
        final StringBuffer strBuff = new StringBuffer();
        final InputStream in = urlCon.getInputStream();
        BufferedReader br = null;
        String response;
        try {
            final InputStreamReader inr;

            // Check for gzipped response data
            if (urlCon.getContentEncoding() != null
                    && urlCon.getContentEncoding().equals("gzip")) {
                inr = new InputStreamReader(new GZIPInputStream(in));
            } else {
                // Bytes are decoded with the platform default charset.
                inr = new InputStreamReader(in);
            }

            br = new BufferedReader(inr);
            String line;
            // readLine strips line terminators, so a multi-line body is joined without newlines.
            while ((line = br.readLine()) != null) {
                strBuff.append(line);
            }
            response = strBuff.toString();
        } finally {
            try {
                if (br != null) {
                    br.close();
                } else {
                    in.close();
                }
            } finally {
                urlCon.disconnect();
            }
        }
        Utils.networkState.onResponse();
        return handler.handleResponse(session, responseCode, response);
    }
}
