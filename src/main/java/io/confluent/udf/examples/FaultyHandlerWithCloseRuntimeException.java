/*
 * Request handler whose open and request steps do nothing, with handleRequest returning null,
 * while close always throws an unchecked exception.
 */
package io.confluent.udf.examples;

import io.confluent.function.runtime.core.Context;
import io.confluent.function.runtime.core.RequestHandler;

public class FaultyHandlerWithCloseRuntimeException implements RequestHandler {
  public byte[] handleRequest(byte[] input, Context ctx) {
    return null;
  }

  public void open(byte[] payload, Context ctx) {
  }

  public void close(byte[] payload, Context ctx) {
    // Thrown on every call, whatever the payload or context.
    throw new RuntimeException("simulated runtime exception during close()");
  }
}
