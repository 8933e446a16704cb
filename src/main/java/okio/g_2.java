/*
 * Declares a buffered byte source that reads through an internal Buffer and also serves as a
 * ReadableByteChannel. On top of the inherited read, timeout and close, it offers fixed-width
 * reads of bytes, shorts, ints and longs, whole-array and ByteString reads, skipping, and a peek
 * that returns another source of the same type. Several of these declare EOFException for input
 * that ends early.
 */
package okio;

import java.io.EOFException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

/** Source with its own {@link Buffer} that can also be used as a {@link ReadableByteChannel}. */
public interface g_2 extends c0_2, ReadableByteChannel {
  Buffer m();

  boolean g0();

  void W(long byteCount);

  boolean request(long byteCount);

  byte readByte();

  short readShort() throws EOFException;

  int readInt();

  String t0(Charset charset);

  InputStream K0();

  long G0(a0_2 sink);

  void skip(long byteCount) throws EOFException;

  ByteString v0() throws EOFException;

  ByteString Z(long byteCount) throws EOFException;

  boolean H(long offset, ByteString bytes);

  void readFully(byte[] sink) throws EOFException;

  void w(Buffer sink, long byteCount) throws EOFException;

  byte[] f0();

  byte[] R(long byteCount);

  String N() throws EOFException;

  int L0(Options options);

  String A(long limit) throws EOFException;

  long J0() throws EOFException;

  g_2 peek();

  long i0() throws EOFException;

  long readLong() throws EOFException;

  Buffer e();
}
