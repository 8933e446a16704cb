package okio;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

/** Static helpers that create sinks and sources. */
public abstract class p_2 {

  /**
   * Every helper here passes its arguments unchanged to q_2 or r_2, where the behavior lives.
   */
  public static final boolean e(AssertionError e) {
    return q_2.c(e);
  }

  /** Returns a buffered source over {@code $this$buffer}. */
  public static final g_2 d(c0_2 $this$buffer) {
    return r_2.c($this$buffer);
  }

  /** Returns a buffered sink over {@code $this$buffer}. */
  public static final f_2 c(a0_2 $this$buffer) {
    return r_2.b($this$buffer);
  }

  /** Returns a sink for {@code $this$sink}. */
  public static final a0_2 g(OutputStream $this$sink) {
    return q_2.e($this$sink);
  }

  /** Returns a source for {@code $this$source}. */
  public static final c0_2 k(InputStream $this$source) {
    return q_2.i($this$source);
  }

  /**
   * The File helpers declare FileNotFoundException, which callers must catch or declare.
   */
  public static final a0_2 f(File $this$sink, boolean append) throws FileNotFoundException {
    return q_2.d($this$sink, append);
  }

  /** Returns a sink for {@code $this$sink}. */
  public static final a0_2 a(File $this$sink) throws FileNotFoundException {
    return q_2.b($this$sink);
  }

  /**
   * The int and Object arguments are passed through as given.
   */
  public static a0_2 i(File $this$appendingSink, boolean z, int i, Object obj) throws FileNotFoundException {
    return q_2.g($this$appendingSink, z, i, obj);
  }

  /** Returns a source for {@code $this$source}. */
  public static final c0_2 j(File $this$source) throws FileNotFoundException {
    return q_2.h($this$source);
  }

  /** Returns a sink for {@code $this$sink}. */
  public static final a0_2 h(Socket $this$sink) throws IOException {
    // Both Socket helpers declare IOException; the stream helpers declare nothing checked.
    return q_2.f($this$sink);
  }

  /** Returns a source for {@code $this$source}. */
  public static final c0_2 l(Socket $this$source) throws IOException {
    return q_2.j($this$source);
  }

  public static final a0_2 b() {
    return r_2.a();
  }

}
