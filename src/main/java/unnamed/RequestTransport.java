/*
 * Methods cover writing a request's headers and body, flushing and finishing it, reading response
 * headers, body, trailers and length, plus cancel and reuse checks.
 */
package unnamed;

import java.io.IOException;

public interface RequestTransport {
  ByteSinkBase createRequestBody(ComponentContainer request, long contentLength);

  void writeRequestHeaders(ComponentContainer request) throws IOException;

  void flushRequest();

  void finishRequest();

  ResponseBuilder readResponseHeaders(boolean expectContinue) throws IOException;

  SU openResponseBody(DQ response);

  tp getConnection();

  void cancel();

  IU getTrailers();

  long reportedContentLength(DQ response);

  boolean isReusable();
}
