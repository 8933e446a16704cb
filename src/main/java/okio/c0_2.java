package okio;

import java.io.Closeable;
import java.io.IOException;

/** Origin of bytes that are read into a {@link Buffer}. */
public interface c0_2 extends Closeable {
  long read(Buffer sink, long byteCount);

  Timeout timeout();

  /**
   * Unlike a0_2.close, this declares IOException, so callers must handle it.
   */
  @Override void close() throws IOException;
}
