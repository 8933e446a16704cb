/*
 * Immutable integer width-and-height pair that orders by area, is equal only on exact width and
 * height, and scales to fit inside or cover another size while keeping its aspect ratio.
 */
package app.preview;

public class Dimensions implements Comparable {
  public final int width;
  public final int height;

  public Dimensions(int w, int h) {
    this.width = w;
    this.height = h;
  }

  /**
   * Returns 1 when this area is larger: 4x3 (12) against 2x5 (10) gives 1, while 2x6 and 3x4 tie
   * at 0 even though equals is false.
   */
  public int compareArea(Dimensions d) {
    int thisArea = height * width;
    int dArea = d.height * d.width;
    return dArea < thisArea ? 1 : (dArea > thisArea ? -1 : 0);
  }

  @Override
  public int compareTo(Object o) {
    return compareArea((Dimensions) o);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    Dimensions that = (Dimensions) o;

    if (width != that.width) return false;
    return height == that.height;

  }

  public Dimensions transpose() {
    return new Dimensions(height, width);
  }

  /**
   * Scales these dimensions, preserving the aspect ratio, so that they fit
   * within the given size.
   */
  public Dimensions scaleToFit(Dimensions size) {
    int w = width;
    int h = height;
    int nw = size.width;
    int nh = size.height;

    // Cross-multiplying compares aspect ratios without floats: 1920x1080 into 1000x1000 gives
    // 1920000 >= 1080000, so the width fills and the height becomes 1000*1080/1920 = 562.
    if (w * nh >= nw *h) {
      return new Dimensions(nw, nw * h / w);
    } else {
      return new Dimensions(nh * w / h, nh);
    }
  }

  /**
   * Scales these dimensions, preserving the aspect ratio, so that they cover
   * the given size.
   */
  public Dimensions scaleToFill(Dimensions size) {
    int w = width;
    int h = height;
    int nw = size.width;
    int nh = size.height;

    // The test is reversed to cover the target: 1920x1080 over 1000x1000 takes the else branch and
    // gives 1777x1000.
    if (w * nh <= nw *h) {
      return new Dimensions(nw, nw * h / w);
    } else {
      return new Dimensions(nh * w / h, nh);
    }
  }

  @Override
  public String toString() {
    return width + "x" + height;
  }

  @Override
  public int hashCode() {
    int result = width;
    result = 31 * result + height;
    return result;
  }
}
