/*
 * Greets the caller: handleRequest decodes the input bytes as a name and returns the encoded
 * greeting followed by the current time; open and close do nothing.
 */
package io.confluent.udf.examples;

import io.confluent.function.runtime.core.Context;
import io.confluent.function.runtime.core.RequestHandler;
import io.confluent.function.runtime.core.RequestInvocationException;

import java.util.Date;

public class HelloHandler implements RequestHandler {

  public byte[] handleRequest(byte[] input, Context ctx) throws RequestInvocationException {
    // Uses the platform default charset; a null input throws NullPointerException here.
    String name = new String(input);
    Date now = new Date();
    // For input "Ana" the result starts "Hello, Ana!", then nine spaces, "--- " and the date's
    // text.
    String result = "Hello, " + name + "!"
        + "         --- " + now;
    return result.getBytes();
  }

  public void open(byte[] payload, Context ctx) {
  }

  public void close(byte[] payload, Context ctx) {
  }
}
