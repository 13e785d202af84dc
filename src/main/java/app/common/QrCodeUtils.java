/*
 * Turns text into a QR code bitmap with ZXing and can paint a smaller image over its centre.
 * createQrCode encodes the text into a BitMatrix, optionally trims the margin with trimMatrix, and
 * paints each module as a black or white pixel. When an overlay is given, the result then goes
 * through overlayBitmap. An encoding failure is logged and gives null rather than an exception.
 */
package app.common;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Map;

public class QrCodeUtils {


  //将两个bitmap 合并
  public static Bitmap overlayBitmap(Bitmap bmp1, Bitmap bmp2) {
    if (bmp1 == null) {
      return null;
    }
    if (bmp2 == null) {
      return bmp1;
    }
    Bitmap result = null;
    int bmp1Width = bmp1.getWidth();
    int bmp1Height = bmp1.getHeight();
    int bmp2Width = bmp2.getWidth();
    int bmp2Height = bmp2.getHeight();
    if (bmp1Width == 0 || bmp1Height == 0) {
      return null;
    }
    if (bmp2Width == 0 || bmp2Height == 0) {
      return bmp1;
    }
    // The overlay is scaled so its drawn width is one fifth of the base width. For example, a
    // 500-pixel base with a 250-pixel overlay gives a factor of 0.4, so the overlay is drawn 100
    // pixels wide. Height uses the same factor, so the aspect ratio is kept.
    float bmpScaleWidth = bmp1Width * 1.0F / 5.0F / bmp2Width;

    Bitmap newBitmap = Bitmap.createBitmap(bmp1Width, bmp1Height, Bitmap.Config.ARGB_8888);
    try {
      Canvas cv = new Canvas(newBitmap);
      cv.drawBitmap(bmp1, 0, 0, null);
      // Scaling about the base's centre works together with drawing the overlay centred in
      // unscaled coordinates on the next line, so the shrunk overlay stays centred.
      cv.scale(bmpScaleWidth, bmpScaleWidth, bmp1Width / 2, bmp1Height / 2);
      cv.drawBitmap(bmp2, (bmp1Width - bmp2Width) / 2, (bmp1Height - bmp2Height) / 2, null);
      cv.save();
      cv.restore();
      result = newBitmap;
    } catch (Exception e) {
      e.getStackTrace();
    }

    return result;
  }

  /**
   * 创建二维码
   *
   * @param url             二维码内容
   * @param warpSize        宽度
   * @param warpSize2       高度
   * @param bitmapOverlay   覆盖二维码的图
   * @param keepQuietZone 是否保留白边
   * @return 二维码位图
   */
  public static Bitmap createQrCode(String url, int warpSize, int warpSize2,
      Bitmap bitmapOverlay, boolean keepQuietZone) {
    try {
      if (url == null || "".equals(url)) {
        return null;
      }
      //配置参数
      Map<EncodeHintType, Object> hintMap = new HashMap<>();
      // UTF-8 lets non-ASCII text be encoded. Level H is the highest error-correction level of the
      // QR standard.
      hintMap.put(EncodeHintType.CHARACTER_SET, "utf-8");
      //容错级别
      hintMap.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);

      //生成矩阵

      BitMatrix matrix = new QRCodeWriter()
          .encode(url, BarcodeFormat.QR_CODE, warpSize, warpSize2, hintMap);
      //去掉白边
      matrix = keepQuietZone ? matrix : trimMatrix(matrix);

      // 将生成的矩阵转换成二维码图片
      final int blackColor = -16777216;
      final int whiteColor = -1;
      // Pixels are stored row by row, so module (x, y) goes to index y * width + x. In a
      // 25-module-wide matrix, (3, 2) lands at index 53.
      int[] pixels = new int[matrix.getWidth() * matrix.getHeight()];
      for (int y = 0; y < matrix.getHeight(); y++) {
        for (int x = 0; x < matrix.getWidth(); x++) {
          pixels[y * matrix.getWidth() + x] = matrix.get(x, y) ? blackColor : whiteColor;
        }
      }
      Bitmap bmp = Bitmap.createBitmap(matrix.getWidth(), matrix.getHeight(),
          Bitmap.Config.ARGB_8888);
      bmp.setPixels(pixels, 0, matrix.getWidth(), 0, 0, matrix.getWidth(), matrix.getHeight());
      // Without an overlay the plain code bitmap is returned.
      return bitmapOverlay != null ? overlayBitmap(bmp, bitmapOverlay) : bmp;
    } catch (WriterException e) {
      e.printStackTrace();

    }
    return null;
  }


  /**
   * 去掉二维码四周白边
   */
  public static BitMatrix trimMatrix(BitMatrix paramISO1) {
    // The enclosing rectangle of the set modules comes back as left, top, width and height. The
    // copy is one module wider and taller than that rectangle and reads from its top-left corner
    // onward.
    int ai[] = paramISO1.getEnclosingRectangle();
    int k1 = ai[2] + 1;
    int l1 = ai[3] + 1;
    BitMatrix b = new BitMatrix(k1, l1);
    b.clear();
    for (int l = 0; l < k1; l++) {
      for (int i2 = 0; i2 < l1; i2++) {
        if (paramISO1.get(l + ai[0], i2 + ai[1])) {
          b.set(l, i2);
        }
      }

    }

    return b;
  }

}
