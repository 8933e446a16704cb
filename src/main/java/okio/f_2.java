package okio;

import java.io.IOException;
import java.nio.channels.WritableByteChannel;

/** Sink with its own {@link Buffer} that can also be used as a {@link WritableByteChannel}. */
public interface f_2 extends a0_2, WritableByteChannel {
  Buffer e();

  f_2 D0(ByteString byteString);

  long J(c0_2 source);

  /**
   * Overloads returning f_2 allow chained writes, unlike the void write(Buffer, long) from a0_2.
   */
  f_2 write(byte[] source);

  f_2 writeByte(int b);

  f_2 writeShort(int s);

  f_2 writeInt(int i);

  f_2 G(String string);

  f_2 X(long v);

  f_2 u0(long v);

  f_2 write(byte[] source, int offset, int byteCount);

  f_2 q();

  f_2 y();

  @Override
  void flush() throws IOException;
}
