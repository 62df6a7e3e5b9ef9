/*
 * Request handler with empty open and close whose handleRequest always throws an unchecked
 * RuntimeException.
 */
package io.confluent.udf.examples;

import io.confluent.function.runtime.core.Context;
import io.confluent.function.runtime.core.RequestHandler;
import io.confluent.function.runtime.core.RequestInvocationException;

public class FaultyHandlerWithRuntimeException implements RequestHandler {
  public byte[] handleRequest(byte[] input, Context ctx) throws RequestInvocationException {
    // The declared RequestInvocationException is never thrown, so the caller gets a
    // RuntimeException with no error code.
    throw new RuntimeException("simulated runtime exception during handleRequest()");
  }

  public void open(byte[] payload, Context ctx) {
  }

  public void close(byte[] payload, Context ctx) {
  }
}
