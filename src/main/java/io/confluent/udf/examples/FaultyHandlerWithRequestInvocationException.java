/*
 * Request handler that opens and closes without doing anything but rejects every request by
 * throwing a checked RequestInvocationException.
 */
package io.confluent.udf.examples;

import io.confluent.function.runtime.core.Context;
import io.confluent.function.runtime.core.RequestHandler;
import io.confluent.function.runtime.core.RequestInvocationException;

public class FaultyHandlerWithRequestInvocationException implements RequestHandler {
  public byte[] handleRequest(byte[] input, Context ctx) throws RequestInvocationException {
    // Thrown for any input, null included, carrying code 123 with its message.
    throw new RequestInvocationException(123, "simulated request invocation exception");
  }

  public void open(byte[] payload, Context ctx) {
  }

  public void close(byte[] payload, Context ctx) {
  }
}
