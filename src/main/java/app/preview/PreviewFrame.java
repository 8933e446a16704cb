/*
 * Wraps one camera preview frame of YUV data with its rotation, and turns it into either a ZXing
 * luminance source for decoding or a Bitmap. The crop set through setCropRect is used by
 * toLuminanceSource and mapPoint. mapPoint maps result points from the cropped frame back to
 * preview coordinates and flips x when the frame is mirrored.
 */
package app.preview;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;

import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.RawImageData;

import java.io.ByteArrayOutputStream;

public class PreviewFrame {
  private int previewScale = 1;

  private RawImageData yuvBuffer;
  private int rotation;
  private int imageFormat;
  private Rect cropRect;
  private boolean mirrored;

  public PreviewFrame(byte[] data, int width, int height, int format, int rotation) {
    this.yuvBuffer = new RawImageData(data, width, height);
    this.rotation = rotation;
    this.imageFormat = format;

    // The luminance plane alone needs width*height bytes, so a 640x480 frame needs at least
    // 307200.
    if (width * height > data.length) {
      throw new IllegalArgumentException("Image data does not match the resolution. "
          + width + "x" + height + " > " + data.length);
    }
  }

  public PlanarYUVLuminanceSource toLuminanceSource() {
    // Rotation is applied before cropping, so cropRect is taken in rotated coordinates;
    // previewScale stays 1 because nothing in this class changes it.
    RawImageData frame = yuvBuffer
        .rotateCameraPreview(rotation)
        .cropAndScale(cropRect, previewScale);
    return new PlanarYUVLuminanceSource(frame.getData(),
        frame.getWidth(), frame.getHeight(),
        0, 0, frame.getWidth(), frame.getHeight(), false);
  }

  public Bitmap decodeBitmap(Rect region, int inSampleSize) {
    // A null region means the whole unrotated buffer. At 90 or 270 degrees a given region has its
    // axes swapped to match the unrotated YUV data, so (10,20,110,220) becomes (20,10,220,110).
    if (region == null)
      region = new Rect(0, 0, yuvBuffer.getWidth(), yuvBuffer.getHeight());
    else if (isRotated())
      region = new Rect(region.top, region.left, region.bottom, region.right);

    final YuvImage yuvImage = new YuvImage(yuvBuffer.getData(), imageFormat,
        yuvBuffer.getWidth(), yuvBuffer.getHeight(), null);
    ByteArrayOutputStream stream = new ByteArrayOutputStream();
    yuvImage.compressToJpeg(region, 90, stream);

    byte[] buffer = stream.toByteArray();
    BitmapFactory.Options options = new BitmapFactory.Options();
    options.inSampleSize = inSampleSize;

    Bitmap bitmap = BitmapFactory.decodeByteArray(buffer, 0, buffer.length, options);

    // The decoded JPEG still has the buffer's unrotated orientation, so it is turned by the
    // frame's degrees here.
    if (rotation != 0) {
      Matrix matrix = new Matrix();
      matrix.postRotate(rotation);
      bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
    }

    return bitmap;
  }

  public boolean isRotated() {
    return this.rotation % 180 != 0;
  }

  public void setCropRect(Rect cropRect) {
    this.cropRect = cropRect;
  }

  public void setMirrored(boolean mirrored) {
    this.mirrored = mirrored;
  }

  /** Maps a point in the cropped, scaled frame back to preview coordinates. */
  public ResultPoint mapPoint(ResultPoint point) {
    // A null cropRect throws NullPointerException here. For example, point (10,5) with a crop at
    // left 100 and top 50 gives (110,55), and if mirrored with a 640-wide buffer, x becomes 530.
    float x = point.getX() * previewScale + cropRect.left;
    float y = point.getY() * previewScale + cropRect.top;
    if (mirrored) x = yuvBuffer.getWidth() - x;
    return new ResultPoint(x, y);
  }
}
