// Stand-in for the device camera behind zxing-android-embedded's BarcodeView (the scanning screens'
// DecoratedBarcodeView holds it through layout/barcode_scanner_barcode2): no camera is opened. On
// resume it reads the image that the run names in the system property bbm.camera.image and decodes
// it with the view's DecoderFactory (the served ZXing), handing the result to the decode callback
// as a camera frame would. Without an image, or when the image holds no barcode the factory
// accepts, nothing is reported.
package stubs.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.BarcodeView;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

public class ImageBarcodeView extends BarcodeView {

    /** The system property naming the image file the camera "sees". */
    public static final String PROPERTY = "bbm.camera.image";

    private BarcodeCallback callback;

    public ImageBarcodeView(Context context) {
        super(context);
    }

    public ImageBarcodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageBarcodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void decodeSingle(BarcodeCallback callback) {
        this.callback = callback;
        super.decodeSingle(callback);
    }

    @Override
    public void decodeContinuous(BarcodeCallback callback) {
        this.callback = callback;
        super.decodeContinuous(callback);
    }

    @Override
    public void stopDecoding() {
        callback = null;
        super.stopDecoding();
    }

    @Override
    public void resume() {
        String path = System.getProperty(PROPERTY);
        if (path == null || callback == null) {
            return;
        }
        Bitmap image;
        try (InputStream in = new FileInputStream(path)) {
            image = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return;
        }
        if (image == null) {
            return;
        }
        int width = image.getWidth();
        int height = image.getHeight();
        int[] pixels = new int[width * height];
        image.getPixels(pixels, 0, width, 0, 0, width, height);
        Result result = getDecoderFactory().createDecoder(new HashMap<>())
                .decode(new RGBLuminanceSource(width, height, pixels));
        if (result != null) {
            BarcodeCallback target = callback;
            new Handler(Looper.getMainLooper()).post(() -> target.barcodeResult(new BarcodeResult(result, null)));
        }
    }

    @Override
    public void pause() {
    }
}
