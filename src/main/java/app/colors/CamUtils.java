package app.colors;

import androidx.core.graphics.ColorUtils;

/**
 * sRGB and CIE L* helpers for the CAM16 code: L* to a grey ARGB, a channel's linear value and
 * the sRGB (D65) to XYZ matrix.
 */
final class CamUtils {
  private CamUtils() {
  }

  // Linear sRGB (0..100) to CIE XYZ, D65 white.
  static final float[][] SRGB_TO_XYZ = {
      {0.41233895f, 0.35762064f, 0.18051042f},
      {0.2126f, 0.7152f, 0.0722f},
      {0.01932141f, 0.11916382f, 0.95034478f},
  };

  // The ARGB of the neutral grey with the given L*: a* and b* are zero, so X, Y and Z share one
  // f value, scaled by the D65 white point.
  static int intFromLStar(float lStar) {
    // Below L* 1 this gives black, and above 99 white, without running the formula.
    if (lStar < 1.0f) {
      return 0xff000000;
    } else if (lStar > 99.0f) {
      return 0xffffffff;
    }
    // For L* 50, f is about 0.569 and f3 about 0.184, so Y is about 18.4.
    float f = (lStar + 16.0f) / 116.0f;
    float kappa = 24389.0f / 27.0f;
    float epsilon = 216.0f / 24389.0f;
    float f3 = f * f * f;
    float y = lStar > 8.0f ? f3 : lStar / kappa;
    float xz = f3 > epsilon ? f3 : (116.0f * f - 16.0f) / kappa;
    return ColorUtils.XYZToColor(xz * ViewingConditions.WHITE_POINT_D65[0], y * ViewingConditions.WHITE_POINT_D65[1],
        xz * ViewingConditions.WHITE_POINT_D65[2]);
  }

  // An 8-bit sRGB channel to its linear value on a 0..100 scale.
  static float linearized(int rgbComponent) {
    // 0 gives 0, 255 gives 100, and 128 gives about 21.6. At or below 0.04045 the linear segment
    // applies.
    float normalized = rgbComponent / 255.0f;
    if (normalized <= 0.04045f) {
      return normalized / 12.92f * 100.0f;
    }
    return (float) Math.pow((normalized + 0.055f) / 1.055f, 2.4f) * 100.0f;
  }
}
