// Stand-in for the function runtime's API, which cannot be had here.
package io.confluent.function.runtime.core;

public interface RequestHandler {
  byte[] handleRequest(byte[] input, Context ctx) throws RequestInvocationException;

  void open(byte[] payload, Context ctx) throws OpenException;

  void close(byte[] payload, Context ctx);
}
