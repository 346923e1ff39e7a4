/*
 * Builds a ColorStateList from selector XML by reading each direct item child for a color, an
 * alpha modifier, a lightness (L*) modifier and the states it matches. createFromXml moves to the
 * root tag and hands off to createFromXmlInner. That method walks the items, resolves each color,
 * recursing through createFromXml when the color points at another selector, and fills parallel
 * color and state-spec arrays in step. When an item asks for alpha scaling or a target L*,
 * applyAlphaMod rewrites the color, bisecting over CamColor chroma and J so that the hue is kept.
 */
package app.colors;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.StateSet;
import android.util.TypedValue;
import android.util.Xml;

import androidx.core.math.MathUtils;
import androidx.core.os.BuildCompat;

import java.lang.reflect.Array;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import ru.craftica.girl.skins.R;

public final class ColorStateListInflater {

  /**
   * One TypedValue per thread, reused for every item's resource lookup; each lookup overwrites it,
   * so it must not be kept across calls.
   */
  public static final ThreadLocal<TypedValue> typedValueCache = new ThreadLocal<>();

  public static ColorStateList createFromXml(
      Resources r,
      XmlPullParser parser,
      Resources.Theme theme)
      throws XmlPullParserException, java.io.IOException {
    final AttributeSet attrs = Xml.asAttributeSet(parser);

    int type;
    // Skips every event that is not a start tag; input with no element ends the loop at
    // END_DOCUMENT and raises the exception below.
    while ((type=parser.next())
        !=XmlPullParser.START_TAG
        && type!=XmlPullParser.END_DOCUMENT) {
    }

    if (type != XmlPullParser.START_TAG) {
      throw new XmlPullParserException("No start tag found");
    }

    return createFromXmlInner(r, parser, attrs, theme);
  }

  public static ColorStateList createFromXmlInner(
      Resources r,
      XmlPullParser parser,
      AttributeSet attrs,
      Resources.Theme theme)
      throws XmlPullParserException, java.io.IOException {
    final String name = parser.getName();
    if (!name.equals("selector")) {
      throw new XmlPullParserException(
          parser.getPositionDescription() +": invalid color state list tag "+ name);
    }

    // Only elements exactly one level below the selector count as items; deeper ones are skipped,
    // and an end tag above that level ends the walk.
    final int innerDepth = parser.getDepth() + 1;
    int depth = 0;

    // Parallel buffers: entry k of mColors is the color for the state spec at entry k of
    // mStateSpecs, and i counts the filled entries.
    int mInt = 20;
    
    int[][] mStateSpecs
        = new int[20][];
    int[] mColors = 
      new int[mInt];

    int i = 0;
    while (true) {
      int type = parser.next();
      if (type == XmlPullParser.END_DOCUMENT) {
        break;
      }
      depth = parser.getDepth();
      if (depth < innerDepth && type == XmlPullParser.END_TAG) {
        break;
      }
      if (type != XmlPullParser.START_TAG
          || depth > innerDepth
          || !parser.getName().equals("item")) {
        continue;
      }

      TypedArray a = null;
      if (theme == null) {
          a = r.obtainAttributes(attrs, z.c_2.a);
      } else {
          a = theme.obtainStyledAttributes(attrs, z.c_2.a, 0, 0);
      }
      int baseColor;
      float alphaMod = 1.0f;

      // -1 means the color is not a resource reference, for example a literal hex value, so it is
      // read directly further down.
      int colorRes = 
        a.getResourceId(0, -1);
        
      if (colorRes != -1) {
        TypedValue colorValue = typedValueCache.get();
        if (colorValue == null) {
          colorValue = new TypedValue();
          typedValueCache.set(colorValue);
        }

        // Passing true resolves reference chains, so the type tested next belongs to the final
        // value.
        r.getValue(colorRes, colorValue, true);
        if (!(colorValue.type >= TypedValue.TYPE_FIRST_COLOR_INT
              && colorValue.type <= TypedValue.TYPE_LAST_COLOR_INT)) {
          // The resource is not a plain color, so try it as a nested color state list
          try (XmlResourceParser nested = r.getXml(colorRes)) {
            // If the resource cannot be parsed as a selector, the catch falls back to reading the
            // attribute as a plain color.
            baseColor = 
                createFromXml(r, nested, theme).getDefaultColor();
          } catch (Exception e) {
            baseColor = a.getColor(0, 0xFFFF00FF);
          }
        } else {
          baseColor = a.getColor(0, 0xFFFF00FF);
        }
      } else {
        baseColor = a.getColor(0, 0xFFFF00FF);
      }

      // Index 1 wins over index 3 when both are set; with neither set, alphaMod stays 1.0 and the
      // alpha is left alone.
      if (a.hasValue(1)) {
        alphaMod = a.getFloat(1, 1.0f);
      } else if (a.hasValue(3)) {
        alphaMod = a.getFloat(3, 1.0f);
      }

      float lStarMod;
      // On older platforms, or when index 2 is unset, index 4 is read; -1 means no L* change, as
      // does any value outside 0..100.
      if (BuildCompat.isAtLeastS() && a.hasValue(2)) {
        lStarMod = a.getFloat(2, -1.0f);
      } else {
        lStarMod = a.getFloat(4, -1.0f);
      }

      a.recycle();

      int j = 0;
      final int numAttrs = attrs.getAttributeCount();
      int[] stateSpec 
          = new int[numAttrs];
      // Each attribute other than color, alpha and lStar becomes a state: its id when true and its
      // negated id when false, so state_pressed="false" adds -id. j counts the kept states so that
      // the trim drops the unused slots.
      for (int k = 0; k < numAttrs; k++) {
        final int stateResId
            = attrs.getAttributeNameResource(k);
        if (stateResId != android.R.attr.color
            && stateResId != android.R.attr.alpha
            && stateResId != R.attr.alpha
            && stateResId != R.attr.lStar) {
          stateSpec[j++]
                  = attrs
                      .getAttributeBooleanValue(
                          k, false
                      )
                        ? stateResId
                        : -stateResId;
        }
      }
      
      stateSpec = StateSet.trimStateSet(stateSpec, j);
      final boolean modifyColor
          = lStarMod >= 0.0f
              && lStarMod <= 100.0f;
      // An item with only a color keeps that color exactly, because no conversion runs.
      if (alphaMod != 1.0f || modifyColor) {
        baseColor
            = applyAlphaMod(
                baseColor,
                alphaMod,
                lStarMod,
                modifyColor);
      }

      final int mIndex = i++;
      final int mLength = mColors.length; 
      // Starting from 20 slots, index 20 is the first that does not fit, and the copy then holds
      // 40 entries.
      if (mIndex + 1 > mLength) {
        int n = mIndex <= 4 ? 8
                        : mIndex * 2;
        final int[] iArr
            = new int[n];
        System.arraycopy(
            mColors,
            0,
            iArr,
            0,
            mIndex);
        mColors = iArr;
      }

      mColors[mIndex] 
            = baseColor;

      // Same growth rule for the state specs, so both buffers stay the same length.
      final int mLength1 = mStateSpecs.length;
      if ((mIndex+1) > mLength1) {
        Class<?> componentType = mStateSpecs.getClass().getComponentType();
        int n = mIndex > 4 ? mIndex * 2 : 8;
        int[][] iArr = (int[][]) Array.newInstance(componentType, n);
        System.arraycopy(mStateSpecs, 0, iArr, 0, mIndex);
        mStateSpecs = iArr;
      }
      mStateSpecs[mIndex] = stateSpec;
    }

    // Copies only the i filled entries; a selector with no items gives an empty list.
    int[] colors = new int[i];
    int[][] stateSpecs = new int[i][];
    System.arraycopy(mColors, 0, colors, 0, i);
    System.arraycopy(mStateSpecs, 0, stateSpecs, 0, i);
    return new ColorStateList(stateSpecs, colors);
  }

  // Scales the alpha and, if requested, moves the color to the given L* keeping its hue
  private static
  int applyAlphaMod(
      int tonalColor,
      float alphaMod,
      float lStarMod,
      boolean modifyColor) {
    // Rounds the scaled alpha to the nearest value and clamps it to 0..255; for example, alpha 255
    // with alphaMod 0.5 gives 127.5 + 0.5, which is 128.
    int tonalAlpha = 
      MathUtils.clamp((int) (Color.alpha(tonalColor) * alphaMod + 0.5f), 0, 255);

    if (modifyColor) {
      
      CamColor cam16 
        = CamColor.fromColor(tonalColor);
      
      float sourceHue
          = cam16.hue;
      float sourceChroma
          = cam16.chroma;

      ViewingConditions defaultViewingConditions = ViewingConditions.DEFAULT;
      
      // For near-grey sources, or targets that round to 0 or 100, the color comes from L* alone.
      if (sourceChroma < 1.0 || Math.round(lStarMod) <= 0.0 || Math.round(lStarMod) >= 100.0) {
        tonalColor = CamUtils.intFromLStar(lStarMod);
      } else {
        if (sourceHue < 0.0f) {
          sourceHue = 0.0f;
        } else {
          sourceHue = Math.min(360.0f, sourceHue);
        }

        // Binary search over chroma, with an inner binary search over J for the target L*
        CamColor answer = null;
        // The chroma interval starts at [0, source chroma]; the first pass tries the full source
        // chroma before any halving.
        float high = sourceChroma;
        float mid = sourceChroma;
        float low = 0.0f;
        boolean isFirstLoop = true;
        while (Math.abs(low - high) >= 0.4f) {
          float hueFound = 1000.0f;
          float lStarFound = 1000.0f;

          CamColor possibleAnswer = null;
          float bottomLStar = 0.0f;
          float topLStar = 100.0f;

          // Bisects J between 0 and 100 until the bounds are within 0.01, measuring the L* of the
          // color at each step.
          while (Math.abs(bottomLStar - topLStar) > 0.01f) {
            float midLStar = (topLStar - bottomLStar) / 2.0f + bottomLStar;
            int jmcColor 
              =
              CamColor
                .fromJch(midLStar, mid, sourceHue)
                .viewed(
                  ViewingConditions.DEFAULT);
            
            // The linearized channels are weighted by row 1 of SRGB_TO_XYZ and scaled to 0..1,
            // then mapped to L* by the piecewise formula below.
            float redL = (CamUtils.linearized(Color.red(jmcColor)) * CamUtils.SRGB_TO_XYZ[1][0] + CamUtils.linearized(Color.green(jmcColor)) * CamUtils.SRGB_TO_XYZ[1][1] + CamUtils.linearized(Color.blue(jmcColor)) * CamUtils.SRGB_TO_XYZ[1][2]) / 100.0f;
            if (redL <= 0.008856452f) {
              redL *= 903.2963f;
            } else {
              redL = (float) Math.cbrt(redL) * 116.0f - 16.0f;
            }
            float currentDeltaToTarget = Math.abs(lStarMod - redL);
            // A step counts as a candidate only if its L* is within 0.2 of the target and the
            // color, rebuilt at the source hue, differs by a deltaE of at most 1.
            if (currentDeltaToTarget < 0.2f) {
              CamColor jmcCam = CamColor.fromColor(jmcColor);
              CamColor pair
                  = CamColor.fromJch(
                  jmcCam.j, jmcCam.chroma, sourceHue);
              float deltaJ = jmcCam.jStar - pair.jStar;
              float deltaA = jmcCam.aStar - pair.aStar;
              float deltaB = jmcCam.bStar - pair.bStar;
              float deltaE
                  = (float)
                  (Math.pow(
                      Math.sqrt(deltaB * deltaB + (deltaA * deltaA + deltaJ * deltaJ)),
                      0.63) * 1.41);
              if (deltaE <= 1.0f) {
                possibleAnswer = jmcCam;
                hueFound = currentDeltaToTarget;
                lStarFound = deltaE;
              }
            }
            
            if (hueFound == 0.0f && lStarFound == 0.0f) {
              break;
            }
            
            if (redL < lStarMod) {
              bottomLStar = midLStar;
            } else {
              topLStar = midLStar;
            }
          }

          // A hit on the first pass keeps the full chroma and returns at once; a miss starts the
          // halving.
          if (isFirstLoop) {
            if (possibleAnswer != null) {
              return 0xffffff & possibleAnswer.viewed(defaultViewingConditions) | tonalAlpha << 24;
            }
            mid = (high - low) / 2.0f + low;
            isFirstLoop = false;
          } else {
            // A miss lowers the upper bound; a hit is kept and raises the lower bound, so the
            // search ends at the highest chroma that matched.
            if (possibleAnswer == null) {
              high = mid;
            } else {
              answer = possibleAnswer;
              low = mid;
            }
            mid = (high - low) / 2.0f + low;
          }
        }

        tonalColor = 
            (answer == null)
              ? CamUtils.intFromLStar(lStarMod)
              : answer.viewed(
                  defaultViewingConditions);
      }
    }
    // & binds tighter than |, so the RGB bits are kept and the computed alpha replaces the top
    // byte.
    return 0xffffff & tonalColor | tonalAlpha << 24;
  }

}
