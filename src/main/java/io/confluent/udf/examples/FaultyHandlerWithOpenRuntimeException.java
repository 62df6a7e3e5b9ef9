/*
 * Request handler whose open always throws an unchecked exception instead of its declared
 * OpenException; handleRequest returns null and close does nothing.
 */
package io.confluent.udf.examples;

import io.confluent.function.runtime.core.Context;
import io.confluent.function.runtime.core.OpenException;
import io.confluent.function.runtime.core.RequestHandler;

public class FaultyHandlerWithOpenRuntimeException implements RequestHandler {
  public byte[] handleRequest(byte[] input, Context ctx) {
    return null;
  }

  public void open(byte[] payload, Context ctx) throws OpenException {
    // The caller gets a RuntimeException with no error code, not an OpenException.
    throw new RuntimeException("simulated runtime exception during open()");
  }

  public void close(byte[] payload, Context ctx) {
  }
}
