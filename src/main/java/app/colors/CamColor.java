/*
 * Converts an ARGB colour into CAM16 hue, chroma and J and back. fromColor runs sRGB to XYZ, cone
 * adaptation and opponent steps under ViewingConditions.DEFAULT; fromJch takes the values as
 * given; both end in ucs, which adds the UCS coordinates. viewed runs the steps in reverse to XYZ
 * and ARGB.
 */
package app.colors;

import androidx.core.graphics.ColorUtils;

/**
 * A colour in CAM16 under the default viewing conditions: hue (degrees), chroma, lightness J,
 * and its CAM16-UCS coordinates J*, a* and b*.
 */
final class CamColor {
  final float hue;
  final float chroma;
  final float j;
  final float jStar;
  final float aStar;
  final float bStar;

  private CamColor(float hue, float chroma, float j, float jStar, float aStar, float bStar) {
    this.hue = hue;
    this.chroma = chroma;
    this.j = j;
    this.jStar = jStar;
    this.aStar = aStar;
    this.bStar = bStar;
  }

  // The CAM16 of an ARGB colour seen under the default viewing conditions.
  static CamColor fromColor(int argb) {
    ViewingConditions vc = ViewingConditions.DEFAULT;
    // Channels come from shifts and masks and the alpha byte is ignored: 0xFF336699 gives red 51,
    // green 102 and blue 153.
    float red = CamUtils.linearized((argb >> 16) & 0xff);
    float green = CamUtils.linearized((argb >> 8) & 0xff);
    float blue = CamUtils.linearized(argb & 0xff);
    float[][] s = CamUtils.SRGB_TO_XYZ;
    float x = red * s[0][0] + green * s[0][1] + blue * s[0][2];
    float y = red * s[1][0] + green * s[1][1] + blue * s[1][2];
    float z = red * s[2][0] + green * s[2][1] + blue * s[2][2];

    float[][] m = ViewingConditions.XYZ_TO_CAM16RGB;
    float rD = vc.rgbD[0] * (x * m[0][0] + y * m[0][1] + z * m[0][2]);
    float gD = vc.rgbD[1] * (x * m[1][0] + y * m[1][1] + z * m[1][2]);
    float bD = vc.rgbD[2] * (x * m[2][0] + y * m[2][1] + z * m[2][2]);
    float rA = adapt(vc, rD);
    float gA = adapt(vc, gD);
    float bA = adapt(vc, bD);

    // Opponent red-green a and yellow-blue b, and the eccentricity-free parts of the response.
    float redGreen = (11.0f * rA - 12.0f * gA + bA) / 11.0f;
    float yellowBlue = (rA + gA - 2.0f * bA) / 9.0f;
    float u = (20.0f * rA + 20.0f * gA + 21.0f * bA) / 20.0f;
    float p2 = (40.0f * rA + 20.0f * gA + bA) / 20.0f;

    float hue = (float) Math.toDegrees(Math.atan2(yellowBlue, redGreen));
    // atan2 gives -180..180 degrees, so a negative angle is lifted: -90 becomes 270, keeping hue
    // in 0..360.
    if (hue < 0.0f) {
      hue += 360.0f;
    } else if (hue >= 360.0f) {
      hue -= 360.0f;
    }
    float ac = p2 * vc.nbb;
    // J is the achromatic response as a power of its ratio to the white's aw, so ac equal to aw
    // gives J 100.
    float j = 100.0f * (float) Math.pow(ac / vc.aw, vc.c * vc.z);

    // Hues below 20.14 are moved up a turn before the eccentricity cosine: 10 becomes 370.
    float huePrime = hue < 20.14f ? hue + 360.0f : hue;
    float eHue = 0.25f * ((float) Math.cos(Math.toRadians(huePrime) + 2.0) + 3.8f);
    float p1 = 50000.0f / 13.0f * eHue * vc.nc * vc.ncb;
    float t = p1 * (float) Math.hypot(redGreen, yellowBlue) / (u + 0.305f);
    float alpha = (float) Math.pow(1.64 - Math.pow(0.29, vc.n), 0.73) * (float) Math.pow(t, 0.9);
    float chroma = alpha * (float) Math.sqrt(j / 100.0);
    return ucs(hue, chroma, j, vc);
  }

  // The CAM16 with the given J, chroma and hue under the default viewing conditions.
  static CamColor fromJch(float j, float chroma, float hue) {
    return ucs(hue, chroma, j, ViewingConditions.DEFAULT);
  }

  // The ARGB this colour gives under the viewing conditions; out-of-gamut channels are clipped.
  int viewed(ViewingConditions vc) {
    // Zero chroma or zero J gives alpha 0 and skips sqrt(0); then t and gamma are 0 and rA, gA and
    // bA come out equal.
    float alpha = (chroma == 0.0f || j == 0.0f) ? 0.0f : chroma / (float) Math.sqrt(j / 100.0);
    float t = (float) Math.pow(alpha / Math.pow(1.64 - Math.pow(0.29, vc.n), 0.73), 1.0 / 0.9);
    double hRad = Math.toRadians(hue);
    float eHue = 0.25f * ((float) Math.cos(hRad + 2.0) + 3.8f);
    float ac = vc.aw * (float) Math.pow(j / 100.0, 1.0 / vc.c / vc.z);
    float p1 = eHue * (50000.0f / 13.0f) * vc.nc * vc.ncb;
    float p2 = ac / vc.nbb;
    float hSin = (float) Math.sin(hRad);
    float hCos = (float) Math.cos(hRad);
    float gamma = 23.0f * (p2 + 0.305f) * t / (23.0f * p1 + 11.0f * t * hCos + 108.0f * t * hSin);
    float redGreen = gamma * hCos;
    float yellowBlue = gamma * hSin;
    float rA = (460.0f * p2 + 451.0f * redGreen + 288.0f * yellowBlue) / 1403.0f;
    float gA = (460.0f * p2 - 891.0f * redGreen - 261.0f * yellowBlue) / 1403.0f;
    float bA = (460.0f * p2 - 220.0f * redGreen - 6300.0f * yellowBlue) / 1403.0f;

    float rF = unadapt(vc, rA) / vc.rgbD[0];
    float gF = unadapt(vc, gA) / vc.rgbD[1];
    float bF = unadapt(vc, bA) / vc.rgbD[2];
    float[][] m = ViewingConditions.CAM16RGB_TO_XYZ;
    float x = rF * m[0][0] + gF * m[0][1] + bF * m[0][2];
    float y = rF * m[1][0] + gF * m[1][1] + bF * m[1][2];
    float z = rF * m[2][0] + gF * m[2][1] + bF * m[2][2];
    return ColorUtils.XYZToColor(x, y, z);
  }

  // Fills in the CAM16-UCS coordinates from hue, chroma and J.
  private static CamColor ucs(float hue, float chroma, float j, ViewingConditions vc) {
    float m = chroma * vc.flRoot;
    // J* equals J at 0 and 100; in between it is raised: J 50 gives about 62.96.
    float jStar = (1.0f + 100.0f * 0.007f) * j / (1.0f + 0.007f * j);
    float mStar = 1.0f / 0.0228f * (float) Math.log1p(0.0228f * m);
    double hRad = Math.toRadians(hue);
    // a* and b* are M* split along the hue angle: hue 90 gives a* near 0 and b* equal to M*.
    return new CamColor(hue, chroma, j, jStar, mStar * (float) Math.cos(hRad),
        mStar * (float) Math.sin(hRad));
  }

  // Post-adaptation compression of one cone response.
  private static float adapt(ViewingConditions vc, float component) {
    // The sign is kept apart and the size compressed toward 400; a component of 0 gives 0.
    float af = (float) Math.pow(vc.fl * Math.abs(component) / 100.0, 0.42);
    return Math.signum(component) * 400.0f * af / (af + 27.13f);
  }

  private static float unadapt(ViewingConditions vc, float adapted) {
    // Inverts adapt; for an adapted size above 400 the ratio turns negative and is clamped to 0 so
    // the power stays defined.
    float base = Math.max(0.0f, 27.13f * Math.abs(adapted) / (400.0f - Math.abs(adapted)));
    return Math.signum(adapted) * 100.0f / vc.fl * (float) Math.pow(base, 1.0 / 0.42);
  }
}
