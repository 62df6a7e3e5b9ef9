package io.confluent.udf.examples;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.confluent.function.runtime.core.Context;
import io.confluent.function.runtime.core.RequestHandler;
import io.confluent.function.runtime.core.RequestInvocationException;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

class HelloHandlerTest {
  static final Context CTX = new Context() {};
  static final String GREETING = "Hello, World!         --- ";
  static final String DATE = "\\w{3} \\w{3} \\d{2} \\d{2}:\\d{2}:\\d{2} \\S+ \\d{4}";

  static String run(RequestHandler handler, String input) throws Exception {
    handler.open(new byte[0], CTX);
    String result = new String(handler.handleRequest(input.getBytes(), CTX));
    handler.close(new byte[0], CTX);
    return result;
  }

  @Test
  void greetsWithTheDate() throws Exception {
    String result = run(new HelloHandler(), "World");
    assertTrue(result.matches(GREETING + DATE), result);
  }

  @Test
  void greetsAndWritesTheSameDateToStdout() throws Exception {
    PrintStream stdout = System.out;
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    System.setOut(new PrintStream(out, true));
    String result;
    try {
      result = run(new HelloHandlerWithLogging(), "World");
    } finally {
      System.setOut(stdout);
    }
    assertTrue(result.matches(GREETING + DATE), result);
    String date = result.substring(GREETING.length());
    assertTrue(out.toString().contains("handler log messages by System.out.println --- " + date),
        out.toString());
  }

  @Test
  void outboundCallFailsWithCode11WhenTheConnectionFails() {
    RequestInvocationException e = assertThrows(RequestInvocationException.class,
        () -> run(new HelloHandlerWithOutboundConnection(), "World"));
    assertEquals(11, e.getCode());
  }
}
