package okio;

import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;

/** Destination that takes bytes out of a {@link Buffer}. */
public interface a0_2 extends Closeable, Flushable {

  void write(Buffer source, long byteCount);

  @Override void flush() throws IOException;

  Timeout timeout();

  /**
   * Overrides Closeable.close without IOException, so callers of a0_2.close need not catch it.
   */
  @Override void close();
}
