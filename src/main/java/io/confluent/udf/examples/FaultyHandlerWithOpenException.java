/*
 * Request handler that always fails to open by throwing a checked OpenException; handleRequest
 * returns null and close does nothing.
 */
package io.confluent.udf.examples;

import io.confluent.function.runtime.core.Context;
import io.confluent.function.runtime.core.OpenException;
import io.confluent.function.runtime.core.RequestHandler;

public class FaultyHandlerWithOpenException implements RequestHandler {
  public byte[] handleRequest(byte[] input, Context ctx) {
    return null;
  }

  public void open(byte[] payload, Context ctx) throws OpenException {
    // The code 456 and the message go with the exception to the caller of open.
    throw new OpenException(456, "simulated open exception");
  }

  public void close(byte[] payload, Context ctx) {
  }
}
