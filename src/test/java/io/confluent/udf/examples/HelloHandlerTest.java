/*
 * Runs the hello example handlers through open, one request and close. It checks a fixed greeting
 * followed by a timestamp, the same timestamp echoed to standard output, and an outbound call that
 * fails with code 11 when the connection fails and succeeds when a local TLS listener answers 200.
 */
package io.confluent.udf.examples;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.confluent.function.runtime.core.Context;
import io.confluent.function.runtime.core.RequestHandler;
import io.confluent.function.runtime.core.RequestInvocationException;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.FutureTask;

import javax.net.ssl.SSLServerSocketFactory;

import org.junit.jupiter.api.Test;

class HelloHandlerTest {
  static final Context CTX = new Context() {};
  static final String GREETING = "Hello, World!         --- ";
  /**
   * Matches a three-letter day and month, a two-digit day of month, a time, one zone token and a
   * four-digit year, which is the layout Date.toString() produces.
   */
  static final String DATE = "\\w{3} \\w{3} \\d{2} \\d{2}:\\d{2}:\\d{2} \\S+ \\d{4}";

  /**
   * If open or handleRequest throws, close is skipped and the exception reaches the caller; the
   * reply is decoded with the platform default charset.
   */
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
    // Auto-flush puts each println into the buffer at once, and the finally block restores the
    // real stream even when the handler throws.
    System.setOut(new PrintStream(out, true));
    String result;
    try {
      result = run(new HelloHandlerWithLogging(), "World");
    } finally {
      System.setOut(stdout);
    }
    assertTrue(result.matches(GREETING + DATE), result);
    // GREETING contains no regex metacharacters, so it matched itself literally and its length
    // marks where the date starts.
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

  @Test
  void outboundCallSucceedsOn200AndClosesTheConnection() throws Exception {
    try (ServerSocket server = SSLServerSocketFactory.getDefault()
        .createServerSocket(443, 1, InetAddress.getLoopbackAddress())) {
      FutureTask<String> call =
          new FutureTask<>(() -> run(new HelloHandlerWithOutboundConnection(), "World"));
      new Thread(call).start();
      // These 5000 ms timeouts make the test fail instead of hanging if the handler never connects
      // or never sends a request.
      server.setSoTimeout(5000);
      try (Socket socket = server.accept()) {
        socket.setSoTimeout(5000);
        socket.getInputStream().read(new byte[4096]);
        socket.getOutputStream()
            .write("HTTP/1.1 200 OK\r\nContent-Length: 5\r\n\r\nhello".getBytes());
        assertTrue(call.get().startsWith("Successful invocation: "), call.get());
        // reaches the end of the stream only once the handler has closed the connection
        socket.getInputStream().readAllBytes();
      }
    }
  }
}
