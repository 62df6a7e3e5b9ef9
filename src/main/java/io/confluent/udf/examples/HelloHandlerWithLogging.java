package io.confluent.udf.examples;

import io.confluent.function.runtime.core.Context;
import io.confluent.function.runtime.core.RequestHandler;
import io.confluent.function.runtime.core.RequestInvocationException;

import java.util.Date;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Returns the same greeting as HelloHandler, and also writes one line per request to stdout and
 * one through log4j.
 */
public class HelloHandlerWithLogging implements RequestHandler {
  private static final Logger LOGGER = LogManager.getLogger();

  public byte[] handleRequest(byte[] input, Context ctx) throws RequestInvocationException {
    String name = new String(input);
    Date now = new Date();
    String result = "Hello, " + name + "!"
        + "         --- " + now;

    /*
     * handler log-messages can be written by:
     *
     * 1. calling any logging utilities (e.g., log4j logger) used in your artifact Or
     * 2. you can use the System.out.println or System.err.println API
     *
     */
    System.out.println("handler log messages by System.out.println --- " + now);
    // Both log lines carry the greeting's timestamp, so each log entry can be matched to its
    // response.
    LOGGER.info("handler log messages by log4j logger --- " + now);

    return result.getBytes();
  }

  public void open(byte[] payload, Context ctx) {
  }

  public void close(byte[] payload, Context ctx) {
  }
}
