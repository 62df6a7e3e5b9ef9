/*
 * Checks that each faulty example handler fails at its intended lifecycle step: open,
 * handleRequest or close. Checked failures must carry a fixed code (456 for open, 123 for
 * requests), while unchecked ones only need to be RuntimeExceptions.
 */
package io.confluent.udf.examples;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import io.confluent.function.runtime.core.Context;
import io.confluent.function.runtime.core.OpenException;
import io.confluent.function.runtime.core.RequestHandler;
import io.confluent.function.runtime.core.RequestInvocationException;

import org.junit.jupiter.api.Test;

class FaultyHandlerTest {
  /**
   * An empty anonymous Context and a zero-length payload serve every open, request and close call
   * in these tests.
   */
  static final Context CTX = new Context() {};
  static final byte[] PAYLOAD = new byte[0];
  static final byte[] INPUT = "World".getBytes();

  @Test
  void openFailsCheckedWithCode456OrUnchecked() {
    OpenException e = assertThrows(OpenException.class,
        () -> new FaultyHandlerWithOpenException().open(PAYLOAD, CTX));
    assertEquals(456, e.getCode());
    assertThrows(RuntimeException.class,
        () -> new FaultyHandlerWithOpenRuntimeException().open(PAYLOAD, CTX));
  }

  @Test
  void requestFailsCheckedWithCode123OrUnchecked() throws Exception {
    RequestHandler checked = new FaultyHandlerWithRequestInvocationException();
    // Open has to succeed first, so the failure asserted below can only come from handleRequest.
    checked.open(PAYLOAD, CTX);
    RequestInvocationException e = assertThrows(RequestInvocationException.class,
        () -> checked.handleRequest(INPUT, CTX));
    assertEquals(123, e.getCode());
    checked.close(PAYLOAD, CTX);

    RequestHandler unchecked = new FaultyHandlerWithRuntimeException();
    unchecked.open(PAYLOAD, CTX);
    assertThrows(RuntimeException.class, () -> unchecked.handleRequest(INPUT, CTX));
    unchecked.close(PAYLOAD, CTX);
  }

  @Test
  void closeFailsUncheckedAfterANullResult() throws Exception {
    RequestHandler handler = new FaultyHandlerWithCloseRuntimeException();
    handler.open(PAYLOAD, CTX);
    // The request returns null rather than throwing, so the exception asserted next comes from
    // close alone.
    assertNull(handler.handleRequest(INPUT, CTX));
    assertThrows(RuntimeException.class, () -> handler.close(PAYLOAD, CTX));
  }
}
